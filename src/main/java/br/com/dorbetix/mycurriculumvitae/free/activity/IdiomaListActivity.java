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
import br.com.dorbetix.mycurriculumvitae.free.adapter.IdiomaAdapter;
import br.com.dorbetix.mycurriculumvitae.free.adkey.ToastAdListener;
import br.com.dorbetix.mycurriculumvitae.free.dao.IdiomaDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.Idioma;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Random;

/**
 * Lists the languages of the user passed in "usuario". When the "COMBO_IDIOMA" extra is present,
 * it works as a picker that returns the tapped row to the caller instead of opening the editor.
 */
public class IdiomaListActivity extends SherlockActivity {

	ListView listView;
	IdiomaAdapter idiomaAdapter;
	private String MENU_ADICIONAR;
	IdiomaDAO idiomaDAO;
	TextView textViewVazio;
	private Button buttonAdd;
	private Button buttonNext;
	private Button buttonPrev;

	private AdView mAdView;
	Context context = this;

	public static final int REQ_IDIOMA_EDIT = 101859;

	private Usuario usuario;
	private UsuarioDAO usuarioDAO;

	private String COMBO;

	private TextView title;

	private EditText editLabel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so it applies to the views inflated below.
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idioma_list);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Configurações da ActionBar
		final ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		// Seta o customizado
		ab.setDisplayShowTitleEnabled(false);
		ab.setDisplayShowCustomEnabled(true);
		ab.setCustomView(R.layout.action_bar_custom_view);

		// preparando o listview
		listView = (ListView) findViewById(R.id.listViewIdioma);
		// Instaciando o botao de adionar no centro saso a listview esteja vazio
		buttonAdd = (Button) findViewById(R.id.buttonAddIdioma);

		// Instaciando o botao de navegação
		buttonPrev = (Button) findViewById(R.id.buttonPrevIdioma);

		// Instaciando o botao de navegação
		buttonNext = (Button) findViewById(R.id.buttonNextIdioma);

		// obtendo o menu adicionar na actionbar
		MENU_ADICIONAR = getResources().getString(
				R.string.menu_action_adicionar);
		// view que exibira uma msg caso o banco esteja vazio
		textViewVazio = (TextView) findViewById(R.id.textViewIdiomaVazio);
		// preparando DAO
		idiomaDAO = IdiomaDAO.getInstance(this);

		// pegar o get do combo para decidir se é
		// combo ou lista
		COMBO = getIntent().getStringExtra("COMBO_IDIOMA");

		// pega usuario passado por parametro
		usuario = (Usuario) getIntent().getSerializableExtra("usuario");
		// preparando DAO
		usuarioDAO = UsuarioDAO.getInstance(context);

		if (usuario != null) {
			// The navigation buttons are labelled with the user's own section labels, so renaming
			// a section changes these captions.
			buttonNext.setText(usuario.getLabel_apresentacao() + " >");
			buttonPrev.setText("< " + usuario.getLabel_quali_profissional());

		}

		// verifica se a tela não está na finalidade de combo
		if (COMBO == null) {
			// Without COMBO this is the normal list. The title is the user's custom label for this
			// section.
			setTitle(usuario.getLabel_idioma());
		} else {
			// SENÃO – seta titulo de idioma para combo
			setTitle("Selecione a Idioma");
			// In combo mode a tap selects a row rather than editing it, as the subtitle tells the
			// user.
			getSupportActionBar().setSubtitle("Toque no linha para selecionar.");
		}

		title = (TextView) findViewById(R.id.textViewCustom);
		title.setText(usuario.getLabel_idioma());
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogAlterar(getResources().getString(R.string.menu_action_editar), usuario.getLabel_idioma());
				
			}
		});

		// exibnindo a lista
		updateList(null);

		// adiciona a propagandas do ADMOB
		mAdView = (AdView) findViewById(R.id.adView);
		// The ad stays hidden until a load succeeds, so no empty banner space shows.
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

	};
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Reloads the user from the database, so a label renamed in the edit screen's dialog shows
		// here. The copy from the intent would be stale.
		usuario = usuarioDAO.objetct(usuario.getId());
		title.setText(usuario.getLabel_idioma());
		
	};

	/**
	 * With a null filter, the rows belonging to the current user are listed. Otherwise the result
	 * of idiomaDAO.list(filtro) is shown. An empty result swaps the list for the empty message and
	 * the central add button.
	 */
	public void updateList(String filtro) {

		List<Idioma> idiomas;

		// se nf no filtro langar todos senão langar o resultado do filtro
		if (filtro == null) {
			idiomas = idiomaDAO.list(usuario.getId());
		} else {
			idiomas = idiomaDAO.list(filtro);
		}

		// se nao houver idiomas sentro bd, exibi
		// uma msg e o button centro da tela
		if (idiomas.size() == 0) {
			textViewVazio.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);

			buttonAdd.setVisibility(View.VISIBLE);

			buttonPrev.setVisibility(View.VISIBLE);
			buttonNext.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			textViewVazio.setVisibility(View.GONE);

			buttonAdd.setVisibility(View.GONE);

			// The navigation buttons stay visible in both branches, so the user can move on
			// whether or not rows exist.
			buttonPrev.setVisibility(View.VISIBLE);
			buttonNext.setVisibility(View.VISIBLE);
		}

		// PEGA FINALIDADE DA ACTIVI
		if (COMBO == null) {
			// LIST ITEM
			// idiomaAdapter é inicializada com os itens da lista
			idiomaAdapter = new IdiomaAdapter(this, idiomas);
		} else {
			// COMBO must hold an integer string. Integer.parseInt throws NumberFormatException
			// otherwise.
			idiomaAdapter = new IdiomaAdapter(this, idiomas, true,
					Integer.parseInt(COMBO));
		}
		// seta o adaptador no list view
		listView.setAdapter(idiomaAdapter);

		// Quando é selecionado um item da lista
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view,int position, long id) {

				// verifica se não é na finalidade do combo
				if (COMBO == null) {
					// vai p/ EDIT, leva o obj para modificação no banco
					Idioma idioma = (Idioma) adapter.getItemAtPosition(position);
					Intent intent = new Intent(IdiomaListActivity.this,IdiomaEditActivity.class);
					intent.putExtra("idioma", idioma);
					intent.putExtra("usuario", usuario);
					startActivityForResult(intent,REQ_IDIOMA_EDIT);
				} else {
					// na finalidade do combo o usuario clica no item
					// para selecioná-lo, devolvendo-o à activity de origem

					Idioma idioma = (Idioma) adapter.getItemAtPosition(position);

					// The caller receives the chosen row under "RESULT_COMBO_IDIOMA" together with
					// RESULT_OK.
					Intent data = new Intent();
					// Enviando o item pra act de origem
					data.putExtra("RESULT_COMBO_IDIOMA", idioma);
					// setando mensagen de OK para a activity de origem
					setResult(RESULT_OK, data);
					// finalizada esta act
					finish();

				}
			}
		});

		// ao manter pressionado um item, pergunta se deve excluí-lo
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> adapter, View view,
					int position, long id) {
				final Idioma idioma = (Idioma) adapter
						.getItemAtPosition(position);

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setIcon(android.R.drawable.ic_dialog_alert);
				builder.setTitle(android.R.string.dialog_alert_title);
				builder.setMessage(getResources().getString(
						R.string.get_msg_excluir_mensagem));
				builder.setCancelable(true);
				builder.setNegativeButton(android.R.string.cancel, null);
				builder.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								IdiomaDAO dao = IdiomaDAO.getInstance(context);
								dao.delete(idioma);
								// The list is reloaded right after the delete, so the removed row
								// and the empty state show at once.
								updateList(null);
								dialog.cancel();
							}
						});
				AlertDialog alertDialog = builder.create();
				alertDialog.show();

				return true;
			}
		});

	};

	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {

		// Aqui está sendo iniciado o menu da actionbar, colocando o botao +
		// Adicionar
		MenuItem itemGrid = menu.add(MENU_ADICIONAR).setIcon(
				R.drawable.ic_add_dark);
		// qui está setando para exibir o item
		itemGrid.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
				| MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		return super.onCreateOptionsMenu(menu);
	};

	public boolean onOptionsItemSelected(
			com.actionbarsherlock.view.MenuItem item) {
		// se for clicado o menu adicionar
		if (MENU_ADICIONAR.equals(item.getTitle())) {

			// abre a edição sem idioma, para executar o insert

			Intent intent = new Intent(this, IdiomaEditActivity.class);
			intent.putExtra("usuario", usuario);
			startActivityForResult(intent, REQ_IDIOMA_EDIT);

		}

		// seta o botao de voltar
		if (item.getItemId() == android.R.id.home) {
			finish();
		}

		return true;
	}

	/**
	 * The list is reloaded for any result code on this request. A delete in the edit screen
	 * finishes without setting RESULT_OK, and it must still be reflected here.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// quando excutar a tela idiomaE, caso ao excluir ou alterar
		// algum item, é preciso esta alteração ser exibida na tela principal
		// por este motivo eu excuto o método da list updata
		if (requestCode == REQ_IDIOMA_EDIT) {
			updateList(null);
		}
	};

	/**
	 * Opens the editor with no idioma extra, so it inserts. Only the user goes along, for the new
	 * row's owner and the label.
	 */
	public void actionAdd(View v) {
		// abre a edição para um novo idioma
		Intent intent = new Intent(context, IdiomaEditActivity.class);
		intent.putExtra("usuario", usuario);
		startActivityForResult(intent, REQ_IDIOMA_EDIT);
	}

	/**
	 * Same insert flow as actionAdd, wired to a different view in the layout.
	 */
	public void addTextView(View v) {
		// abre a edição para um novo idioma
		Intent intent = new Intent(context, IdiomaEditActivity.class);
		intent.putExtra("usuario", usuario);
		startActivityForResult(intent, REQ_IDIOMA_EDIT);
	}
	
	/**
	 * Finishing here keeps the section screens from piling up on the back stack while the user
	 * steps through them.
	 */
	public void actionNext(View v) {
		Intent intentNext = new Intent(context, ApresentacaoEditActivity.class);
		// passa o usuario para a próxima tela
		intentNext.putExtra("usuario", usuario);
		startActivity(intentNext);
		
		finish();
	}

	/**
	 * The user is passed back so the previous section loads the same person's data.
	 */
	public void actionPrev(View v) {
		Intent intentPrev = new Intent(context, QualificacaoProfissionalListActivity.class);
		// passa o usuario para a tela anterior
		intentPrev.putExtra("usuario", usuario);
		startActivity(intentPrev);
		
		finish();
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
										
										// Saved first and then shown in the custom title. onResume
										// reloads the user, so the new label also survives
										// returning to this screen.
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
		
		@Override
		public void onBackPressed() {

		  Random r = new Random();
		  r.nextInt(3);
			
		  super.onBackPressed();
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
