/*
 * Edits the presentation text of a user object received through the intent extra "usuario", and
 * lets the presentation label shown in the custom action bar title be renamed through a dialog.
 * That user object is shared state: save copies the text field into it and writes it through the
 * DAO, and the rename dialog does the same for the label. The screen is left from the menu save
 * item, the home button, the next button (which opens the PDF generator only when save succeeds)
 * or the previous button (which saves and returns to the languages list with the user). The banner
 * ad stays hidden until a load succeeds.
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
import br.com.dorbetix.mycurriculumvitae.free.pdf.GeradorPDFActivity;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ApresentacaoEditActivity extends SherlockActivity {

	private EditText editTextApresentacao;
	private Button btnNext, btnPreview;
	private UsuarioDAO usuarioDAO;
	private Usuario usuario;
	private String MENU_SALVAR;
	/**
	 * The field initializer captures the activity itself, so every dialog, toast and intent below
	 * uses the activity as its context.
	 */
	private Context context = this;
	private TextView title;
	private EditText editLabel;
	private AdView mAdView;
	
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apresentacao_edit);
		
		//objeto action bar
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.action_bar_custom_view);
		
		//texto do menu
		MENU_SALVAR = getResources().getString(R.string.menu_action_salvar);
		
		editTextApresentacao = (EditText) findViewById(R.id.editTextApresentacao);
		
		//criar objeto DAO
		usuarioDAO = UsuarioDAO.getInstance(context);
		
		//recuperar objeto transferido da outra activity
		Intent myIntenet = getIntent();
		// Without this extra, the text field stays empty and the buttons keep their layout text.
		usuario = (Usuario) myIntenet.getSerializableExtra("usuario");
		
		if(usuario != null){
			setTitle(usuario.getLabel_apresentacao());
			
			//seta o texto no campo
			editTextApresentacao.setText(usuario.getApresentacao());
		
			//botoes
			btnPreview = (Button) findViewById(R.id.ApresentacaoPreview);
			btnNext    = (Button) findViewById(R.id.ApresentacaoNext);
			// The previous button is labelled with the language section's label, because
			// actionPrev goes back to the languages list.
			btnPreview.setText("< "+ usuario.getLabel_idioma());
			btnNext.setText( getResources().getString(R.string.apresentacao_btn)+" >");
		}
		
		//TITULO DA ACTION BAR
		title = (TextView) findViewById(R.id.textViewCustom);
		// Without a user there is no stored label, so the default one is shown and not renamed.
		title.setText(usuario != null ? usuario.getLabel_apresentacao() : getResources().getString(R.string.label_apresentacao));
		title.setOnClickListener(new View.OnClickListener() {
			//alterar titulo
			@Override
			public void onClick(View v) {
				if(usuario != null){
					showDialogAlterar(getResources().getString(R.string.menu_action_editar), usuario.getLabel_apresentacao());
				}
			}
		});	
		
		//anuncio
		mAdView = (AdView) findViewById(R.id.adView);
		// The view takes no space until onAdLoaded makes it visible, so a failed load leaves it
		// hidden.
		mAdView.setVisibility(View.GONE);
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
	
	public boolean onCreateOptionsMenu(Menu menu){
		// The save item gets no ID, so onOptionsItemSelected recognises it by comparing its title
		// with MENU_SALVAR.
		menu.add(MENU_SALVAR)
			.setIcon(R.drawable.abs__ic_cab_done_holo_dark)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT );
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The screen closes even when save returns false, so with no user the edit is dropped
		// without a message.
		if(MENU_SALVAR.equals(item.getTitle())) {
			save();
			finish();
		}
		// Home closes the screen without saving. Every item returns true, including unrecognised
		// ones.
		if (item.getItemId() == android.R.id.home) {
		    finish();
		}
		return true;
	}
	
	public boolean save(){
		if(editTextApresentacao.getText().toString().trim().equals("")){
			//campo obrigatorio
		}
		// Without a user there is no record to write to.
		if(usuario == null){
			return false;
		}
		// The text is stored as typed, with surrounding spaces kept.
		usuario.setApresentacao(editTextApresentacao.getText().toString());
		//atualizar usuario
		usuarioDAO.updade(usuario);
		
		Toast.makeText(context,
				getResources().getString(R.string.salvo_sucesso),
				Toast.LENGTH_SHORT).show();
		return true;
	}
	
	public void actionNext(View v){
		// Here save returns false only when no user was received; the screen then shows an error
		// toast and stays open.
		if(save()){
			Toast.makeText(context,
					getResources().getString(R.string.apresentacao_ok),
					Toast.LENGTH_SHORT).show();
			
			//gerar o cv.
			Intent intentGerarCV = new Intent(context, GeradorPDFActivity.class );
			startActivity(intentGerarCV);
			finish();
		}else{
			Toast.makeText(context,
					getResources().getString(R.string.salvo_not_sucesso),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	public void actionPrev(View v){
		//salva antes de voltar para pagina anterior.
		this.save();
		//vai para pagina de idiomas
		//criar objeto intent
		Intent intentPrev = new Intent(context, IdiomaListActivity.class );
		//passa o objeto para a proxima activity
		intentPrev.putExtra("usuario", usuario );
		startActivity(intentPrev);
		//fecha a atual
		finish();
	}
	
	void showDialogAlterar(String titulo, String mensagem){
		LayoutInflater li = LayoutInflater.from(context);
		
		//se tiver sugestão
		View promptsView;
		
		// The suggestion layout is used only when the suggestion array has entries, so the
		// suggestion picker is offered only when there is something to pick.
		if (getResources().getStringArray(R.array.apresentacao).length > 0 ) {
			promptsView = li.inflate(R.layout.dialog_edit_sugestao, null);
		}else{
			promptsView = li.inflate(R.layout.dialog_edit, null);
		}
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( context );
		alertDialogBuilder.setView( promptsView );
		
		// The field is kept in a member so onClickSugestao can write a chosen suggestion into the
		// dialog that is currently open.
		editLabel  = ((EditText) promptsView.findViewById(R.id.editTextDialog));
		editLabel.setText( usuario.getLabel_apresentacao() );

		//Dialog like ALERTA.
		alertDialogBuilder.setTitle( titulo )
			.setCancelable( true )
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					String alter = editLabel.getText().toString();
					// A label that is blank after trimming is rejected with a toast. The dialog
					// still closes, because the positive button dismisses it, so the user must
					// open it again.
					if(alter.trim().equals("")){
						Toast.makeText(context,
								getResources().getString(R.string.campo_obrigatorio),
								Toast.LENGTH_SHORT).show();
					}else{
						editLabel.setText( usuario.getLabel_apresentacao() );
						//alterar titulo
						usuario.setLabel_apresentacao( alter );
						//persist text
						usuarioDAO.updade( usuario );
						//set Titulo activity
						title.setText( alter );
						Toast.makeText(context,
								getResources().getString(R.string.alterado_sucesso),
								Toast.LENGTH_SHORT).show();
					}
				}
			})
			.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
	}

	/**
	 * This depends on showDialogAlterar having set editLabel first; the chosen suggestion replaces
	 * the label being edited.
	 */
	public void onClickSugestao(View v){
		
		new AlertDialog.Builder(ApresentacaoEditActivity.this)
		
		.setTitle(getResources().getString(R.string.titulo_dialog_sugestao))
		.setItems(R.array.apresentacao, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//array com as sugestões
				String[] array_sugestao = getResources().getStringArray(R.array.apresentacao);
				// The picker was built from this same array, so the index which selects the row
				// the user tapped. For example, tapping the second row gives which = 1 and copies
				// the second entry.
				editLabel.setText(array_sugestao[which]);
			}
		})
		.setIcon(android.R.drawable.ic_dialog_alert)
		.show();
	}
}
