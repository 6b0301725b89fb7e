/*
 * Edits the user's career objective and the label shown for that section. onCreate takes the user
 * from the intent, fills the field and button labels, and wires the title to the rename dialog.
 * save validates the objective and writes it through UsuarioDAO. The save menu, actionNext and
 * actionPrev all call save, but only the menu and actionNext act on its result. The rename dialog
 * and the suggestion picker share the editLabel field.
 */
package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.adkey.ToastAdListener;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ObjetivoEditActivity extends SherlockFragmentActivity {

	private Context context = this;
	
	private EditText editTextObjetivo;

	private Button btnPreview;
	private Button btnNext;
	
	private UsuarioDAO usuarioDAO;
	
	private Usuario usuario;
	
	private TextView title;
	
	/**
	 * Title of the save item; onOptionsItemSelected matches the item by this text, since it has no
	 * id.
	 */
	private String MENU_SALVAR;
	
    private AdView mAdView;

	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Sherlock___Theme_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_objetivo_edit);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.action_bar_custom_view);
		
		editTextObjetivo = (EditText) findViewById(R.id.editTextObjetivo);
		
		usuarioDAO = UsuarioDAO.getInstance(context);
		usuario = (Usuario) getIntent().getSerializableExtra(
				"usuario");
		
		MENU_SALVAR = getResources().getString(R.string.menu_action_salvar);
		
		// The objective field and the navigation button labels are filled only when a user was
		// passed.
		if(usuario != null) {
			editTextObjetivo.setText(usuario.getObjetivo());
			btnPreview = (Button) findViewById(R.id.objetivoBtnPreview);
			btnNext = (Button) findViewById(R.id.objetivoBtnNext);
			
			btnPreview.setText("< " + usuario.getLabel_dados_pessoais());
			btnNext.setText(usuario.getLabel_info_educacional() + " >");
		}

		title = (TextView) findViewById(R.id.textViewCustom);
		title.setText(usuario.getLabel_objetivo());
		title.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialogAlterar(getResources().getString(R.string.menu_action_editar), usuario.getLabel_objetivo());
			}
		});
		
		mAdView = (AdView) findViewById(R.id.adView);
    	// Stays hidden until the listener below reports a loaded ad.
    	mAdView.setVisibility(View.GONE);
    	
    	// Request ads
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        mAdView.setAdListener(new ToastAdListener(context) {
        	
        	@Override
        	public void onAdLoaded() {
        		super.onAdLoaded();
        		mAdView.setVisibility(View.VISIBLE);
        	}
        	
        	@Override
        	public void onAdFailedToLoad(int errorCode) {
        		super.onAdFailedToLoad(errorCode);
        	}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		MenuItem actionBarItem = menu.add(MENU_SALVAR);
		actionBarItem.setIcon(R.drawable.abs__ic_cab_done_holo_dark);
		actionBarItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		if(MENU_SALVAR.equals(item.getTitle())) {
			// Closes only after a successful save; on a blank objective the field error stays
			// visible.
			if(save()) {
				finish();
			}
		}
		
		if(item.getItemId() == android.R.id.home) {
			finish();
		}
		
		return true;
	}
	
	/**
	 * Returns true after storing. A blank or whitespace-only field, e.g. "   " trimmed to "", sets
	 * a required-field error and returns false. The text is stored untrimmed.
	 */
	public boolean save() {
		boolean retorno = false;
		
		if (editTextObjetivo.getText().toString().trim().equals("")) {
			editTextObjetivo.setError(getResources().getString(R.string.campo_obrigatorio));
		} else {
			usuario.setObjetivo(editTextObjetivo.getText().toString());

			usuarioDAO.updade(usuario);

			Toast.makeText(context, getResources().getString(R.string.salvo_sucesso), Toast.LENGTH_SHORT).show();
			
			retorno = true;
		}
		
		return retorno;
	}
	
	public void actionNext(View v) {
		// Moves on to the education list, closing this screen, only after a successful save;
		// otherwise it shows a not-saved toast next to the field error.
		if(save()){
			Intent intentNext = new Intent(context, InfoEducacionalListActivity.class);
			intentNext.putExtra("usuario", usuario);
			startActivity(intentNext);
			
			finish();
		} else {
			Toast.makeText(context, getResources().getString(R.string.salvo_not_sucesso), Toast.LENGTH_SHORT).show();
		}
	}

	public void actionPrev(View v) {
		// The save result is ignored: a blank objective shows its error, but the screen still goes
		// back to the personal data editor.
		save();
		Intent intentPrev = new Intent(context, UsuarioEditActivity.class);
		intentPrev.putExtra("usuario", usuario);
		startActivity(intentPrev);
		
		finish();
	}

	/**
	 * Set by showDialogAlterar; onClickSugestao fills it, so the rename dialog must have been
	 * built first.
	 */
	EditText editLabel;
	
	void showDialogAlterar(String titulo, String mensagem) {

		View promptsView;
		
		LayoutInflater li = LayoutInflater.from(context);
		if(getResources().getStringArray(R.array.objetivos).length > 0) {
			promptsView = li.inflate(R.layout.dialog_edit_sugestao, null);
		} else {
			promptsView = li.inflate(R.layout.dialog_edit, null);
		}
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setView(promptsView);

		editLabel = (EditText) promptsView.findViewById(R.id.editTextDialog);
		// Set text for edit
		editLabel.setText(usuario.getLabel_objetivo());

		alertDialogBuilder
			.setTitle(titulo)
			.setCancelable(true)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
	
					// The typed text is read before the field is reset below, so it is kept.
					String alter = editLabel.getText().toString();
					
					// A blank label is rejected with a toast and nothing is stored; the dialog
					// still closes, because AlertDialog buttons dismiss it.
					if (alter.trim().equals("")) {
						Toast.makeText(context, getResources().getString(R.string.campo_obrigatorio), Toast.LENGTH_SHORT).show();
					} else {
	
						// Redefinindo o EditText com o mesmo valor contido no
						// banco.
						editLabel.setText(usuario.getLabel_objetivo());
						
						usuario.setLabel_objetivo(alter);
						usuarioDAO.updade(usuario);
						
						title.setText(alter);
						
						Toast.makeText(context, getResources().getString(R.string.alterado_sucesso),Toast.LENGTH_SHORT).show();
					}
				}
			})
			.setNegativeButton(android.R.string.cancel, 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
			});
		
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * The picked suggestion only fills editLabel; storing waits for OK in the rename dialog.
	 */
	public void onClickSugestao(View v) {

		new AlertDialog.Builder(this)
			.setTitle(getResources().getString(R.string.titulo_dialog_sugestao))
			.setItems(R.array.objetivos, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    	String objetivos[] = getResources().getStringArray(R.array.objetivos);
			    	editLabel.setText(objetivos[which]);
			    }
			})
			.setIcon(android.R.drawable.ic_dialog_alert).show();
	}
}
