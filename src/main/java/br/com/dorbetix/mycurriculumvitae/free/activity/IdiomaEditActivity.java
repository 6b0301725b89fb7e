package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.adkey.ToastAdListener;
import br.com.dorbetix.mycurriculumvitae.free.dao.IdiomaDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.IdiomaNivelDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.Idioma;
import br.com.dorbetix.mycurriculumvitae.free.object.IdiomaNivel;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * Screen that creates or edits one Idioma for the user passed in the "usuario" extra. An "idioma"
 * extra selects edit mode. Without it, saving inserts a new row.
 */
public class IdiomaEditActivity extends SherlockActivity {

	private AdView mAdView;
	private Idioma idioma;
	private IdiomaDAO idiomaDAO;
	private EditText editIdioma;
	private Spinner spinnerIdIdiomaNivel;
	private String MENU_SALVAR;
	private String MENU_EXCLUIR;
	Context context = this;
	private static final int REQ_IDIOMA_NIVEL_EDIT = 3425;
	private Usuario usuario;
	private UsuarioDAO usuarioDAO;
	private TextView title;
	private EditText editLabel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so the Sherlock action bar style is in place
		// before any view is inflated.
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idioma_edit);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Configurações da ActionBar
		final ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		// Seta o customizado
		ab.setDisplayShowTitleEnabled(false);
		ab.setDisplayShowCustomEnabled(true);
		ab.setCustomView(R.layout.action_bar_custom_view);
		
		// preparando DAO
        idiomaDAO = IdiomaDAO.getInstance(this);
        // A null idioma marks insert mode. That one check decides the title, whether the delete
        // menu appears, and which branch save takes.
        idioma = (Idioma) getIntent().getSerializableExtra("idioma");
		// pega usuario passado por parametro
        usuario = (Usuario) getIntent().getSerializableExtra("usuario");
        
        // preparando DAO
     	usuarioDAO = UsuarioDAO.getInstance(context);
        
		// vincula o campo de idioma e o spinner de nível
		editIdioma = (EditText) findViewById(R.id.editTextIdiomaIdioma);
		spinnerIdIdiomaNivel = (Spinner) findViewById(R.id.spinnerIdiomaIdIdiomaNivel);
		
		  // define recursos dos menus
		MENU_SALVAR = getResources().getString(R.string.menu_action_salvar);
		MENU_EXCLUIR = getResources().getString(R.string.menu_action_deletar);

		
		
		/** SPINNER NIVEL Idioma */
		// Carregando o combo de nível
		IdiomaNivelDAO idiomaNivelDAO = IdiomaNivelDAO.getInstance(this);
		List<IdiomaNivel> idiomaNivels = idiomaNivelDAO.list();

		// Criando um adaptador do tipo ArrayAdapter para a classe IdiomaNivel
		ArrayAdapter<IdiomaNivel> adapter = new ArrayAdapter<IdiomaNivel>(
				this, android.R.layout.simple_spinner_item, idiomaNivels);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// The adapter must be set before setSelection, because getIndexIdiomaNivel searches the
		// items the spinner already holds.
		spinnerIdIdiomaNivel.setAdapter(adapter);
		
		// verifica se o objeto é nulo, se for excutar INSERT, seto TITLE da tela
		if (idioma != null) {
			editIdioma.setText(idioma.getIdioma() + "");
			// setando o spinner para Idioma já salva
			spinnerIdIdiomaNivel.setSelection(getIndexIdiomaNivel(spinnerIdIdiomaNivel, idioma.getId_idioma_nivel()));
			setTitle("Editar Idioma");
		}else {
			setTitle("Nova Idioma");
		}
		
		
		title = (TextView) findViewById(R.id.textViewCustom);
		// Requires the "usuario" extra. The title, the save branch and the label dialog all read
		// it without a null check.
		title.setText(usuario.getLabel_idioma());
		title.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialogAlterar(getResources().getString(R.string.menu_action_editar), usuario.getLabel_idioma());
			}
		});

		mAdView = (AdView) findViewById(R.id.adView);
		// The ad stays hidden until a load succeeds, so no empty banner space shows. A failed load
		// leaves it hidden.
		mAdView.setVisibility(View.GONE);
		AdRequest request = new AdRequest.Builder().build();
		mAdView.loadAd(request);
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

	/**
	 * Returns the position of the last item whose id equals id, or 0 when none match or the
	 * spinner is empty. Example: item ids [4, 7, 9] with id 7 gives 1, and id 5 gives 0.
	 */
	private int getIndexIdiomaNivel(Spinner spinner, int id) {
		int index = 0;
		for (int i = 0; i < spinner.getCount(); i++) {
			if (((IdiomaNivel) spinner.getItemAtPosition(i)).getId() == id) {
				index = i;
			}
		}
		return index;
	}

	// inflater menu e adicionar ao actionbar
	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		// o menu excluir só aparece ao editar um idioma existente
		if (idioma != null) {
			// Delete is offered only for a row that already exists. In insert mode there is
			// nothing to remove.
			menu.add(MENU_EXCLUIR).setIcon(R.drawable.ic_menu_delete)
					.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		}

		// Menu items are told apart by their title text, so MENU_SALVAR and MENU_EXCLUIR must come
		// from distinct strings.
		menu.add(MENU_SALVAR).setIcon(R.drawable.abs__ic_cab_done_holo_dark)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return super.onCreateOptionsMenu(menu);
	}

	// actionbar ações ao ser clicado
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		// se for clicado salvar executa este bloco
		if (MENU_SALVAR.equals(item.getTitle())) {
			//verifica se o campo idioma está vazio
			if (editIdioma.getText().toString().trim().equals("")) {
				editIdioma.setError(getResources().getString(R.string.campo_obrigatorio));
				// Returning false keeps the screen open, with the required-field error shown on
				// the input.
				return false;
			}else{
				//verifica se o objeto é nulo, se for excutar INSERT
				if (idioma == null) {
					idioma = new Idioma();
					idioma.setIdioma(editIdioma.getText().toString().trim());
					idioma.setId_usuario(usuario.getId());
					// Needs at least one level in the spinner. getSelectedItem returns null when
					// the adapter is empty.
					idioma.setId_idioma_nivel(((IdiomaNivel) spinnerIdIdiomaNivel.getSelectedItem()).getId());
					idiomaDAO.save(idioma);
					//msg salvo com sucesso
					Toast.makeText(this, getResources().getString(R.string.salvo_sucesso), Toast.LENGTH_SHORT).show();
				}else {
					// On update, the user id and level are rewritten along with the text. The row
					// always ends up tied to the user passed in.
					idioma.setIdioma(editIdioma.getText().toString().trim());
					idioma.setId_usuario(usuario.getId());
					idioma.setId_idioma_nivel(((IdiomaNivel) spinnerIdIdiomaNivel.getSelectedItem()).getId());
					idiomaDAO.updade(idioma);
					//msg alterado com sucesso
					Toast.makeText(this, getResources().getString(R.string.alterado_sucesso), Toast.LENGTH_SHORT).show();
				}
				// The list screen reloads on return for this request code, so the new or changed
				// row shows there.
				setResult(RESULT_OK);
				//finaliza a activity
				finish();
			}
		}else if(MENU_EXCLUIR.equals(item.getTitle())){
			// SE FOR CLICADO EXCLUIR EXCUTA ESTE BLOCO
			
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.setTitle(android.R.string.dialog_alert_title);
			builder.setMessage(getResources().getString(R.string.get_msg_excluir_mensagem));
			builder.setCancelable(true);
			builder.setNegativeButton(android.R.string.cancel, null);
			// com o clicl exluir as informações é excluida
			builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// DAO Idioma para exluir o obeto
					IdiomaDAO dao = IdiomaDAO.getInstance(context);
					// The row removed is the one received in the extra. No result is set here, and
					// the list screen reloads for any result code.
					dao.delete(idioma);
					dialog.cancel();
					// finaliza a activity
					finish();
				}
			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}

		// Home is checked after the title matches. Every path returns true, except an empty name
		// on save.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// ao voltar da edição do nível, recarrega o spinner
		// e seleciona o nível retornado
		if (requestCode == REQ_IDIOMA_NIVEL_EDIT && resultCode == RESULT_OK) {
			
			/** SPINNER NIVEL Idioma */
			// Carregando o combo de nível
			IdiomaNivelDAO idiomaNivelDAO = IdiomaNivelDAO.getInstance(this);
			// The level edit screen may have added or changed levels, so the list is read again
			// and a fresh adapter is built before selecting.
			List<IdiomaNivel> idiomaNivels = idiomaNivelDAO.list();

			// Criando um adaptador do tipo ArrayAdapter para a classe IdiomaNivel
			ArrayAdapter<IdiomaNivel> adapter = new ArrayAdapter<IdiomaNivel>(
					this, android.R.layout.simple_spinner_item, idiomaNivels);

			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			spinnerIdIdiomaNivel.setAdapter(adapter);
			
			// pega o nível retornado pela tela de edição do nível
			IdiomaNivel idiomaNivel = (IdiomaNivel) data.getSerializableExtra("RESULT_IDIOMA_NIVEL");
			
			// Requires data to carry "RESULT_IDIOMA_NIVEL" whenever the level screen returns
			// RESULT_OK.
			spinnerIdIdiomaNivel.setSelection(getIndexIdiomaNivel(spinnerIdIdiomaNivel, idiomaNivel.getId()));
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	// Metodo que exibe a caixa dialog para altera o label
		void showDialogAlterar(String titulo, final String mensagem) {
			LayoutInflater li = LayoutInflater.from(context);
			View promptsView;
			
			// The suggestion layout is used only when R.array.idioma has entries. That layout is
			// where onClickSugestao gets triggered.
			String[] array_sugestao = getResources().getStringArray(R.array.idioma);
			
			if (array_sugestao.length > 0) {
				promptsView = li.inflate(R.layout.dialog_edit_sugestao, null);	
			}else {
				promptsView = li.inflate(R.layout.dialog_edit, null);
			}
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			// seta o dialog para alertdialog
			alertDialogBuilder.setView(promptsView);
			// vincula o campo de texto do dialog
			editLabel = (EditText) promptsView.findViewById(R.id.editTextDialog);
			// informa a mensagem para ser exibida
			editLabel.setText(usuario.getLabel_idioma());
			// configura a dialog
			alertDialogBuilder
					.setTitle(titulo)
					.setCancelable(true)
					// configura botao de alterar
					.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									// recuperango mensagem digitada no dialog
									String alter = editLabel.getText().toString();
									// verifica se o campo está vazio
									if (alter.trim().equals("")) {
										Toast.makeText(context,getResources().getString(R.string.campo_obrigatorio), Toast.LENGTH_SHORT).show();
									} else {
										
										editLabel.setText(usuario.getLabel_idioma());
										
										// The label is saved on the user first, then shown in the
										// custom title, so the title matches the stored value.
										usuario.setLabel_idioma(alter);
										usuarioDAO.updade(usuario);
										
										title.setText(alter);
										
										Toast.makeText(context,getResources().getString(R.string.alterado_sucesso), Toast.LENGTH_SHORT).show();
									}

								}
							})
					// configura boteo de cancelar a dialog
					.setNegativeButton(android.R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.cancel();
								}
					});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
		}
		
		public void onClickEditSpeener(View v) {
			
			// pega o nível selecionado no spinner
			IdiomaNivel idiomaNivel = (IdiomaNivel) spinnerIdIdiomaNivel.getSelectedItem();
			
			// vou para activity de edição do nível
			Intent intent = new Intent(context,IdiomaNivelEditActivity.class);
			intent.putExtra("idiomaNivel", idiomaNivel);
			// The request code routes the returned level to onActivityResult, which reloads the
			// spinner.
			startActivityForResult(intent, REQ_IDIOMA_NIVEL_EDIT);
		}
		
		/**
		 * Only works after showDialogAlterar has set editLabel. The which index maps into the same
		 * array the dialog lists.
		 */
		public void onClickSugestao(View v) {
			// exibe a lista de sugestões para o label
			new AlertDialog.Builder(this)

			.setTitle(getResources().getString(R.string.titulo_dialog_sugestao))
			.setItems(R.array.idioma, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    	
			    	String[] array_sugestao = getResources().getStringArray(R.array.idioma);
			    	editLabel.setText(array_sugestao[which]);
			    	
			    }
			})

			.setIcon(android.R.drawable.ic_dialog_alert).show();
		}
}
