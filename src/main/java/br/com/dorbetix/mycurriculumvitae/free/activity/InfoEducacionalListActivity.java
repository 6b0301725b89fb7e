/*
 * Lists a user's educational entries and lets the user add, edit, delete or pick one, and rename
 * this section's label. onCreate reads the user and an optional COMBO extra from the intent. It
 * then calls updateList, which loads entries from InfoEducacionalDAO and wires the tap and
 * long-press handlers. Without COMBO, a tap opens InfoEducacionalEditActivity and onActivityResult
 * reloads the list; with COMBO, a tap returns the chosen entry to the caller and closes. The
 * usuario field is shared by every handler and is reloaded from UsuarioDAO in onResume.
 */
package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.adapter.InfoEducacionalAdapter;
import br.com.dorbetix.mycurriculumvitae.free.adkey.ToastAdListener;
import br.com.dorbetix.mycurriculumvitae.free.dao.InfoEducacionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.InfoEducacional;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class InfoEducacionalListActivity extends SherlockActivity {

	/**
	 * Captured at construction and used inside anonymous listeners, where this would refer to the
	 * listener rather than the activity.
	 */
	private Context context = this;
	
	private ListView listView;
	
	TextView textViewVazio;
	
	InfoEducacionalDAO  infoEducacionalDAO;
	
	Usuario usuario;
	
	UsuarioDAO usuarioDAO;
	
	private Button buttonAdd;
	private Button buttonNext;
	private Button buttonPrev;
	
	private TextView title;
	
	/**
	 * Set by showDialogAlterar each time the rename dialog is built; onClickSugestao writes into
	 * it, so it must run after that dialog exists.
	 */
	private EditText editLabel;

    /**
     * Request code for every launch of the edit screen; onActivityResult reloads the list only for
     * this code.
     */
    public static final int REQ_INFO_EDUCACIONAL_EDIT = 10126;
    
    /**
     * Title of the add menu item; onOptionsItemSelected recognizes the item by comparing this
     * text, since the item is added without an id.
     */
    private String MENU_ADICIONAR;
    
    InfoEducacionalAdapter infoEducacionalAdapter;
    
    /**
     * Non-null only when the screen is opened as a picker; updateList parses its text as an int.
     */
    private String COMBO;
    
    private AdView mAdView;
	
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_educacional_list);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.action_bar_custom_view);

		listView = (ListView) findViewById(R.id.listViewInfoEducacional);

		textViewVazio = (TextView) findViewById(R.id.textViewInfoEducacionalVazio);
		
		infoEducacionalDAO = InfoEducacionalDAO.getInstance(this);

		buttonAdd = (Button) findViewById(R.id.buttonAdd);
		
		buttonNext = (Button) findViewById(R.id.buttonNext);
		buttonPrev = (Button) findViewById(R.id.buttonPrev);
		
		COMBO = getIntent().getStringExtra("COMBO_INFO_EDUCACIONAL");
		
		usuario = (Usuario) getIntent().getSerializableExtra("usuario");
		
		usuarioDAO = UsuarioDAO.getInstance(context);
		
		// Navigation button labels come from the user's own section names; without a user the
		// layout's default text stays.
		if(usuario != null) {
			buttonPrev.setText(usuario.getLabel_experiencia_profissional() + " >");
			buttonNext.setText("< " + usuario.getLabel_objetivo());
		}
		
		MENU_ADICIONAR = getResources().getString(R.string.menu_action_adicionar);
		
		// Outside picker mode the title is the user's label for this section; in picker mode a
		// fixed prompt and hint are shown instead.
		if(COMBO == null) {
			setTitle(usuario.getLabel_info_educacional());
		} else {
			setTitle("Selecione a Info Educacional");
			
			getSupportActionBar().setSubtitle("Toque no linha para selecionar.");
		}
		
		title = (TextView) findViewById(R.id.textViewCustom);
		title.setText(usuario.getLabel_info_educacional());
		// Tapping the custom action bar title opens the rename dialog for the section label.
		title.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialogAlterar(getResources().getString(R.string.menu_action_editar), usuario.getLabel_info_educacional());
			}
		});
		
		// A null filter loads every entry of the current user.
		updateList(null);
		
		mAdView = (AdView) findViewById(R.id.adView);
    	// Hidden until an ad arrives; onAdLoaded reveals it, and after a failed load it stays
    	// hidden.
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

    protected void onResume() {
    	super.onResume();
    	// Reloads the user by id, so label changes saved on other screens show in the title when
    	// returning here.
    	usuario = usuarioDAO.objetct(usuario.getId());
    	title.setText(usuario.getLabel_info_educacional());
    }
    
	/**
	 * With filtro null it lists by the current user's id; otherwise the string goes to the DAO's
	 * String overload. The adapter and both listeners are rebuilt on every call.
	 */
	public void updateList(String filtro) {
		List<InfoEducacional> infoEducacionals;

		if (filtro == null) {
			infoEducacionals = infoEducacionalDAO.list(usuario.getId());
		} else {
			infoEducacionals = infoEducacionalDAO.list(filtro);
		}

		// An empty list shows the placeholder text and the add button and hides the list;
		// otherwise the reverse. The navigation buttons are visible in both cases.
		if (infoEducacionals.size() == 0) {
			textViewVazio.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			buttonAdd.setVisibility(View.VISIBLE);
			
			buttonNext.setVisibility(View.VISIBLE);
			buttonPrev.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			textViewVazio.setVisibility(View.GONE);
			buttonAdd.setVisibility(View.GONE);
			
			buttonNext.setVisibility(View.VISIBLE);
			buttonPrev.setVisibility(View.VISIBLE);
		}

		if(COMBO == null) {
			infoEducacionalAdapter = new InfoEducacionalAdapter(this, infoEducacionals);
		} else {
			// Picker mode passes the parsed COMBO value to the adapter; text that is not an
			// integer makes Integer.parseInt throw NumberFormatException.
			infoEducacionalAdapter = new InfoEducacionalAdapter(this, infoEducacionals, true, Integer.parseInt(COMBO));
		}
		
		listView.setAdapter(infoEducacionalAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				// Normal mode opens the editor with the tapped entry; picker mode returns it under
				// RESULT_COMBO_INFO_EDUCACIONAL with RESULT_OK and closes.
				if(COMBO == null) {
					InfoEducacional infoEducacional = (InfoEducacional) adapter.getItemAtPosition(position);
					Intent intent = new Intent(InfoEducacionalListActivity.this, InfoEducacionalEditActivity.class);
					intent.putExtra("usuario", usuario);
					intent.putExtra("infoEducacional", infoEducacional);
					startActivityForResult(intent, REQ_INFO_EDUCACIONAL_EDIT);
				} else {
					InfoEducacional infoEducacional = (InfoEducacional) adapter.getItemAtPosition(position);
					 
		            Intent data = new Intent();
		            data.putExtra("RESULT_COMBO_INFO_EDUCACIONAL", infoEducacional);
		 
		            setResult(RESULT_OK, data);
		            finish();
				}
			}
			
		});

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> adapter, View view,
					int position, long id) {
				// Nota: Lembre que o parâmetro position traz a posição do
				// item que foi clicado. Sendo assim, podemos manipular a
				// linha
				// dependendo do item que foi clicado.
				final InfoEducacional infoEducacional = (InfoEducacional) adapter.getItemAtPosition(position);
				
				AlertDialog.Builder builder = new AlertDialog.Builder(context);   
				builder.setIcon(android.R.drawable.ic_dialog_alert);
				builder.setTitle(android.R.string.dialog_alert_title);
				builder.setMessage(getResources().getString(R.string.get_msg_excluir_mensagem));

				builder.setCancelable(true);
				builder.setNegativeButton(android.R.string.cancel, null);
				builder.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog, int id) {
								// Chamada do método do BD
								InfoEducacionalDAO dao = InfoEducacionalDAO.getInstance(context);
								// The delete is followed by a reload by user id, so any filter
								// passed earlier is dropped.
								dao.delete(infoEducacional);

								updateList(null);

								dialog.cancel();
							}
						});

				AlertDialog alert = builder.create();
				alert.show();

				// Returning true consumes the long press, so the tap handler does not also fire.
				return true;
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		menu.add(MENU_ADICIONAR)
			.setIcon(R.drawable.ic_add_dark)
			.setShowAsAction(
				MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Both checks run independently. The add item opens the editor with only the user, so it
		// starts a new entry; Home closes the screen.
		if(MENU_ADICIONAR.equals(item.getTitle())) {
			Intent intent = new Intent(InfoEducacionalListActivity.this, InfoEducacionalEditActivity.class);
			intent.putExtra("usuario", usuario);
			startActivityForResult(intent, REQ_INFO_EDUCACIONAL_EDIT);
		}
		
		if(item.getItemId() == android.R.id.home) {
			finish();
		}
		
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Reloads whatever the result code is, so a cancelled edit also refreshes the list.
		if (requestCode == REQ_INFO_EDUCACIONAL_EDIT) {
			updateList(null);
		}
	}
	
	/**
	 * Takes a View, the signature of a click handler; it opens the editor for a new entry, the
	 * same as the add menu item.
	 */
	public void actionAdd(View v) {
		Intent intent = new Intent(InfoEducacionalListActivity.this, InfoEducacionalEditActivity.class);
		intent.putExtra("usuario", usuario);
		startActivityForResult(intent, REQ_INFO_EDUCACIONAL_EDIT);
	}
	
	/**
	 * Same behaviour as actionAdd: opens the editor for a new entry with the current user.
	 */
	public void addTextView (View v) {
		Intent intent = new Intent(InfoEducacionalListActivity.this, InfoEducacionalEditActivity.class);
		intent.putExtra("usuario", usuario);
		startActivityForResult(intent, REQ_INFO_EDUCACIONAL_EDIT);
	}
	
	/**
	 * Opens the professional experience list with the current user and finishes this screen, so
	 * Back does not return here.
	 */
	public void actionNext(View v) {
		Intent intentNext = new Intent(context,
				ExperienciaProfissionalListActivity.class);
		intentNext.putExtra("usuario", usuario);
		startActivity(intentNext);

		finish();
	}

	/**
	 * Opens the objective editor with the current user and finishes this screen.
	 */
	public void actionPrev(View v) {
		Intent intentPrev = new Intent(context, ObjetivoEditActivity.class);
		intentPrev.putExtra("usuario", usuario);
		startActivity(intentPrev);
		
		finish();
	}
	
	void showDialogAlterar(String titulo, String mensagem) {

		View promptsView;
		
		LayoutInflater li = LayoutInflater.from(context);
		// Uses the layout with a suggestion button when the info_educacional array has entries,
		// and the plain edit layout otherwise.
		if(getResources().getStringArray(R.array.info_educacional).length > 0) {
			promptsView = li.inflate(R.layout.dialog_edit_sugestao, null);
		} else {
			promptsView = li.inflate(R.layout.dialog_edit, null);
		}
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setView(promptsView);

		editLabel = (EditText) promptsView.findViewById(R.id.editTextDialog);
		// Set text for edit
		editLabel.setText(usuario.getLabel_info_educacional());

		alertDialogBuilder
			.setTitle(titulo)
			.setCancelable(true)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
	
					// The typed text is read before the field is reset below, so the reset cannot
					// lose it.
					String alter = editLabel.getText().toString();
	
					// Redefinindo o EditText com o mesmo valor contido no
					// banco.
					editLabel.setText(usuario.getLabel_info_educacional());
					
					// Any text, blank included, is stored as the new label and persisted through
					// UsuarioDAO before the title is updated.
					usuario.setLabel_info_educacional(alter);
					usuarioDAO.updade(usuario);
					
					title.setText(alter);
					
					Toast.makeText(context, getResources().getString(R.string.alterado_sucesso),Toast.LENGTH_SHORT).show();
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
	 * The picked suggestion only replaces editLabel's text; nothing is stored until OK is pressed
	 * in the rename dialog.
	 */
	public void onClickSugestao(View v) {

		new AlertDialog.Builder(this)
			.setTitle(getResources().getString(R.string.titulo_dialog_sugestao))
			.setItems(R.array.info_educacional, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    	// which indexes the same array the list was built from, so it stays in range.
			    	String array_sugestao[] = getResources().getStringArray(R.array.info_educacional);
			    	editLabel.setText(array_sugestao[which]);
			    }
			})
			.setIcon(android.R.drawable.ic_dialog_alert).show();
	}

}
