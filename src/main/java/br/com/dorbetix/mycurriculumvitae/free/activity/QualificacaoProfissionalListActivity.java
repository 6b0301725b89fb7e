/*
 * Lists a user's professional qualifications and works in two modes, chosen by the
 * "COMBO_QUALIFICACAO_PROFISSIONAL" extra. Without that extra, tapping a row opens
 * QualificacaoProfissionalEditActivity for the record, and onActivityResult reloads the list when
 * the editor returns. With it, tapping a row returns the record to the caller as the activity
 * result. updateList reads from the DAO, switches between the empty-state and list views, and
 * reattaches the adapter and click listeners; a long press deletes after confirmation. The prev
 * and next buttons move to the neighbouring sections with the same Usuario, and the title label
 * can be renamed the same way as in the editor.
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
import br.com.dorbetix.mycurriculumvitae.free.adapter.QualificacaoProfissionalAdapter;
import br.com.dorbetix.mycurriculumvitae.free.adkey.ToastAdListener;
import br.com.dorbetix.mycurriculumvitae.free.dao.QualificacaoProfissionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.QualificacaoProfissional;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Random;

public class QualificacaoProfissionalListActivity extends SherlockActivity {
	/**
	 * Used in onItemClick, onOptionsItemSelected, actionAdd, addTextView and onActivityResult.
	 * Returning from the editor with this code refreshes the list.
	 */
	public static final int REQ_QUALIFICACAO_PROFISSIONAL_EDIT = 103331;
	ListView listView;
	QualificacaoProfissionalAdapter qualificacaoProfissionalAdapter;
	QualificacaoProfissionalDAO qualificacaoProfissionalDAO;
	TextView textViewVazio;

	/**
	 * Null means browse mode. Otherwise the value goes through Integer.parseInt for the adapter,
	 * so it must be numeric text.
	 */
	private String COMBO;

	private String MENU_ADICIONAR;

	private UsuarioDAO usuarioDAO;
	private Usuario usuario;
	private Button buttonAdd;
	private EditText editLabel;
	private Button buttonNext;
	private Button buttonPrev;

	private static final int REQ_QUALI_PROFISSIOANL_EDIT = 23323;
	private TextView title;

	private AdView mAdView;

	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qualificacao_profissional_list);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.action_bar_custom_view);

		listView = (ListView) findViewById(R.id.listViewQualificacaoProfissional);
		buttonAdd = (Button) findViewById(R.id.buttonAddExp);
		buttonNext = (Button) findViewById(R.id.buttonNextQuali);
		buttonPrev = (Button) findViewById(R.id.buttonPrevQuali);

		textViewVazio = (TextView) findViewById(R.id.textViewQualificacaoProfissionalVazio);

		qualificacaoProfissionalDAO = QualificacaoProfissionalDAO
				.getInstance(this);

		// The presence of this extra alone switches the screen into selection mode.
		COMBO = getIntent().getStringExtra("COMBO_QUALIFICACAO_PROFISSIONAL");

		MENU_ADICIONAR = getResources().getString(R.string.menu_action_adicionar);

		usuario = (Usuario) getIntent().getSerializableExtra("usuario");

		usuarioDAO = UsuarioDAO.getInstance(context);

		// The buttons show the neighbouring section names, e.g. a label "Idiomas" becomes "Idiomas
		// >" on next.
		if (usuario != null) {
			buttonPrev.setText("< " + usuario.getLabel_curso_extra_curricular());
			buttonNext.setText(usuario.getLabel_idioma() + " >");

		}

		if (COMBO == null) {
			// The null check above does not cover this line or the title below, so the "usuario"
			// extra is required.
			setTitle(usuario.getLabel_quali_profissional());
		} else {
			setTitle("Selecione a Qualificacao Profissional");
			getSupportActionBar().setSubtitle("Toque no linha para selecionar.");
		}

		title = (TextView) findViewById(R.id.textViewCustom);
		title.setText(usuario.getLabel_quali_profissional());

		title.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialogAlterar(getResources().getString(
						R.string.menu_action_editar), usuario
						.getLabel_quali_profissional());
			}
		});

		// Passing null loads every entry of the current user.
		updateList(null);

		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.setVisibility(View.GONE);
		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);

		mAdView.setAdListener(new ToastAdListener(context) {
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

		// The user is reloaded by id on every resume, so a label renamed in the editor appears in
		// the title on return. This depends on usuario having been set in onCreate.
		usuario = usuarioDAO.objetct(usuario.getId());

		title.setText(usuario.getLabel_quali_profissional());

	}

	/**
	 * A null filtro lists by the user's id; any other value goes to the DAO's list(String)
	 * overload. An empty result shows the empty message and the add button and hides the list;
	 * prev and next stay visible in both cases.
	 */
	public void updateList(String filtro) {
		List<QualificacaoProfissional> qualificacaoProfissionals;

		if (filtro == null) {
			qualificacaoProfissionals = qualificacaoProfissionalDAO
					.list(usuario.getId());
		} else {
			qualificacaoProfissionals = qualificacaoProfissionalDAO
					.list(filtro);
		}

		if (qualificacaoProfissionals.size() == 0) {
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

		if (COMBO == null) {
			qualificacaoProfissionalAdapter = new QualificacaoProfissionalAdapter(
					this, qualificacaoProfissionals);
		} else {
			// Selection mode gives the adapter a true flag and the parsed COMBO number.
			qualificacaoProfissionalAdapter = new QualificacaoProfissionalAdapter(
					this, qualificacaoProfissionals, true, Integer.parseInt(COMBO));
		}

		listView.setAdapter(qualificacaoProfissionalAdapter);

		// A new adapter is created on each call, and the listeners are set again with it.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				if (COMBO == null) {
					QualificacaoProfissional qualificacaoProfissional = (QualificacaoProfissional) adapter.getItemAtPosition(position);

					Intent intent = new Intent(
							QualificacaoProfissionalListActivity.this,
							QualificacaoProfissionalEditActivity.class);
					intent.putExtra("qualificacaoProfissional", qualificacaoProfissional);
					intent.putExtra("usuario", usuario);

					// This request code is what onActivityResult checks before reloading.
					startActivityForResult(intent,
							QualificacaoProfissionalListActivity.REQ_QUALIFICACAO_PROFISSIONAL_EDIT);
				} else {

					QualificacaoProfissional qualificacaoProfissional = (QualificacaoProfissional) adapter.getItemAtPosition(position);

					Intent data = new Intent();

					// The caller reads the chosen record under this key.
					data.putExtra("RESULT_COMBO_QUALIFICACAO_PROFISSIONAL", qualificacaoProfissional);
					setResult(RESULT_OK, data);
					finish();
				}

			}
		});

		// Deleting calls updateList(null) straight away, which rebuilds the adapter and listeners.
		// Returning true consumes the long press so the short-click handler does not also run.
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> adapter, View view,
						int position, long id) {

						// Declared final so the confirmation listener can reach the row's record.
						final QualificacaoProfissional qualificacaoProfissional = (QualificacaoProfissional) adapter.getItemAtPosition(position);

						AlertDialog.Builder builder1 = new AlertDialog.Builder(context);

						builder1.setIcon(android.R.drawable.ic_dialog_alert);
						builder1.setTitle(android.R.string.dialog_alert_title);

						builder1.setMessage(getResources().getString(
								R.string.get_msg_excluir_mensagem));
						builder1.setCancelable(true);
						builder1.setNegativeButton(android.R.string.cancel, null);
						builder1.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {

										QualificacaoProfissionalDAO dao = QualificacaoProfissionalDAO
												.getInstance(context);
										dao.delete(qualificacaoProfissional);
										updateList(null);

										dialog.cancel();
									}
								});

						AlertDialog alert11 = builder1.create();

						alert11.show();

						return true;
					}
				});

	}

	public boolean onCreateOptionsMenu(Menu menu) {

		menu.add(MENU_ADICIONAR).setIcon(R.drawable.ic_add_dark)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {

		// Recognised by title text, the same way the editor tells its items apart.
		if (MENU_ADICIONAR.equals(item.getTitle())) {
			Intent intent = new Intent(this,
					QualificacaoProfissionalEditActivity.class);
			intent.putExtra("usuario", usuario);
			startActivityForResult(intent, REQ_QUALIFICACAO_PROFISSIONAL_EDIT);
		}

		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}

	/**
	 * Reloads whenever the editor returns with this request code, whatever the result code,
	 * including after Back or delete.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == REQ_QUALIFICACAO_PROFISSIONAL_EDIT) {
			updateList(null);

		}
	}

	/**
	 * Launches the editor without a "qualificacaoProfissional" extra, so it opens in create mode.
	 */
	public void actionAdd(View v) {
		Intent intent = new Intent(context,
				QualificacaoProfissionalEditActivity.class);
		intent.putExtra("usuario", usuario);
		startActivityForResult(intent, REQ_QUALIFICACAO_PROFISSIONAL_EDIT);
	}

	/**
	 * Does the same as actionAdd: it opens the editor in create mode with only the user passed.
	 */
	public void addTextView(View v) {
		Intent intent = new Intent(context,
				QualificacaoProfissionalEditActivity.class);
		intent.putExtra("usuario", usuario);
		startActivityForResult(intent, REQ_QUALIFICACAO_PROFISSIONAL_EDIT);
	}

	/**
	 * Calling finish after startActivity removes this screen from the back stack, so Back from the
	 * language section does not return here.
	 */
	public void actionNext(View v) {
		Intent intentNext = new Intent(context, IdiomaListActivity.class);
		intentNext.putExtra("usuario", usuario);

		startActivity(intentNext);

		finish();

	}

	/**
	 * Mirror of actionNext, going to the extra-curricular course section and finishing this
	 * screen.
	 */
	public void actionPrev(View v) {
		Intent intentPrev = new Intent(context,
				CursoExtraCurricularListActivity.class);
		intentPrev.putExtra("usuario", usuario);

		startActivity(intentPrev);

		finish();
	}

	/**
	 * Funcao que abre uma dialog box para alterar a label da secao.
	 * 
	 * @param titulo
	 *            - Titulo da dialog
	 * @param mensagem
	 *            - Nao utilizada
	 */
	void showDialogAlterar(String titulo, String mensagem) {

		// Picks the suggestion layout when the qualifi_profissional array is non-empty, otherwise
		// the plain one; both provide editTextDialog.
		LayoutInflater li = LayoutInflater.from(context);

		// chamada de layout
		View promptsView;

		String[] array_sugestao = getResources().getStringArray(R.array.qualifi_profissional);
		if(array_sugestao.length > 0){
			promptsView = li.inflate(R.layout.dialog_edit_sugestao, null);
		} else {
			promptsView = li.inflate(R.layout.dialog_edit, null);
		}
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

		alertDialogBuilder.setView(promptsView);

		// Stored in a field so onClickSugestao can fill it with the chosen suggestion.
		editLabel = (EditText) promptsView.findViewById(R.id.editTextDialog);
		editLabel.setText(usuario.getLabel_quali_profissional());

		alertDialogBuilder.setTitle(titulo).setCancelable(true)
				.setPositiveButton(android.R.string.ok, new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						String alter = editLabel.getText().toString();

						// A blank label only shows a toast; the user record stays unchanged.
						if (alter.trim().equals("")) {
							Toast.makeText(
									context,
									getResources().getString(
											R.string.campo_obrigatorio),
									Toast.LENGTH_SHORT).show();
						} else {
							editLabel.setText(usuario
									.getLabel_quali_profissional());
							// Persists the new label through updade and shows it in the title.
							// onResume later reloads the same value from the DAO.
							usuario.setLabel_quali_profissional(alter);
							usuarioDAO.updade(usuario);

							title.setText(alter);

							Toast.makeText(
									context,
									getResources().getString(
											R.string.alterado_sucesso),
									Toast.LENGTH_SHORT).show();
						}

					}
				}).setNegativeButton(android.R.string.cancel, new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}

	@Override
	public void onBackPressed() {
		Random r = new Random();
		r.nextInt(3);
		super.onBackPressed();
	}

	public void onClickSugestao(View v) {

		// Picking entry which copies that string into editLabel, so this works only after
		// showDialogAlterar has set editLabel.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.titulo_dialog_sugestao))
				.setItems(R.array.qualifi_profissional, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

								// The 'which' argument contains the index position
								// of the selected item
								String[] array_sugestao = getResources()
										.getStringArray(R.array.qualifi_profissional);
								editLabel.setText(array_sugestao[which]);
							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}
}
