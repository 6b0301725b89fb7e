/*
 * Edits or creates one professional-qualification record for a user, and lets the user rename the
 * section's label. onCreate reads the "qualificacaoProfissional" and "usuario" extras; a non-null
 * record puts the screen in update mode, which fills in the fields and adds a delete action in
 * onCreateOptionsMenu. onOptionsItemSelected tells menu items apart by comparing their titles with
 * the localized strings loaded in onCreate, validates both fields, then saves or updates through
 * the DAO and finishes with RESULT_OK. showDialogAlterar writes a new section label to the Usuario
 * through UsuarioDAO, and onClickSugestao fills that dialog's text field from a string array, so
 * it relies on editLabel having been set by showDialogAlterar.
 */
package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;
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

import java.util.Random;

public class QualificacaoProfissionalEditActivity extends SherlockActivity {

	private EditText editAtividade;
	private EditText editDescricao;
	private EditText editIdUsuario;

	private QualificacaoProfissionalDAO qualificacaoProfissionalDAO;
	private QualificacaoProfissional qualificacaoProfissional;

	private String MENU_SALVAR;
	private String MENU_EXCLUIR;

	private UsuarioDAO usuarioDAO;
	private Usuario usuario;
	private TextView title;
	private EditText editLabel;

	private AdView mAdView;

	/**
	 * Kept as a field so the anonymous listeners below can use the activity as a Context.
	 */
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so the inflated views pick it
		// up.
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qualificacao_profissional_edit);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);

		actionBar.setCustomView(R.layout.action_bar_custom_view);

		qualificacaoProfissionalDAO = QualificacaoProfissionalDAO
				.getInstance(this);
		// Null when the list screen's add actions launch this activity, since they pass only
		// "usuario"; that null selects create mode here, in the menu and in the save branch.
		qualificacaoProfissional = (QualificacaoProfissional) getIntent()
				.getSerializableExtra("qualificacaoProfissional");

		editAtividade = (EditText) findViewById(R.id.editTextQualificacaoProfissionalAtividade);
		editDescricao = (EditText) findViewById(R.id.editTextQualificacaoProfissionalDescricao);

		// Read without a null check here, in the title setup and in save, so every launch must
		// carry this extra.
		usuario = (Usuario) getIntent().getSerializableExtra("usuario");
		usuarioDAO = UsuarioDAO.getInstance(context);

		// Menu items are added by title with no ids, so these localized strings are the only way
		// onOptionsItemSelected recognises them.
		MENU_SALVAR = getResources().getString(R.string.menu_action_salvar);
		MENU_EXCLUIR = getResources().getString(R.string.menu_action_deletar);

		if (qualificacaoProfissional != null) {
			editAtividade.setText("" + qualificacaoProfissional.getAtividade());
			editDescricao.setText("" + qualificacaoProfissional.getDescricao());

			setTitle("Editar Qualificacao Profissional");
		} else {
			setTitle("Nova Qualificacao Profissional");
		}

		title = (TextView) findViewById(R.id.textViewCustom);
		title.setText(usuario.getLabel_quali_profissional());

		// Tapping the custom action-bar title opens the label-rename dialog; showDialogAlterar
		// ignores its second argument.
		title.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialogAlterar("Editar", usuario
						.getLabel_quali_profissional());
			}
		});
		
		// The ad view starts hidden and becomes visible only in onAdLoaded, so a failed load keeps
		// it out of the layout.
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

	public boolean onCreateOptionsMenu(Menu menu) {

		if (qualificacaoProfissional != null) {
			// Delete is added only in update mode.
			menu.add(MENU_EXCLUIR).setIcon(R.drawable.ic_menu_delete)
					.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		}

		// Save is offered in both modes, after the optional delete item.
		menu.add(MENU_SALVAR).setIcon(R.drawable.abs__ic_cab_done_holo_dark)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {

		// Matching is by title text, so MENU_SALVAR and MENU_EXCLUIR must resolve to different
		// strings.
		if (MENU_SALVAR.equals(item.getTitle())) {

			// Fields are checked in order and the first blank one stops the save. For example, "
			// " in Atividade trims to "" and gets the error, and Descricao is not checked.
			// Returning false keeps the screen open.
			if (editAtividade.getText().toString().trim().equals("")) {
				editAtividade.setError(getResources().getString(
						R.string.campo_obrigatorio));
				return false;
			} else if (editDescricao.getText().toString().trim().equals("")) {
				editDescricao.setError(getResources().getString(
						R.string.campo_obrigatorio));
				return false;
			} else {
				// Create mode builds a new object with the user's id and the trimmed texts and
				// passes it to save. Update mode changes the received object in place and passes
				// it to updade.
				if (qualificacaoProfissional == null) {
					qualificacaoProfissional = new QualificacaoProfissional();
					qualificacaoProfissional.setId_usuario(usuario.getId());
					qualificacaoProfissional.setAtividade(editAtividade
							.getText().toString().trim());
					qualificacaoProfissional.setDescricao(editDescricao
							.getText().toString().trim());
					qualificacaoProfissionalDAO
							.save(qualificacaoProfissional);
					Toast.makeText(this,
							getResources().getString(R.string.salvo_sucesso),
							Toast.LENGTH_SHORT).show();
				} else {
					qualificacaoProfissional.setId_usuario(usuario.getId());
					qualificacaoProfissional.setAtividade(editAtividade
							.getText().toString().trim());
					qualificacaoProfissional.setDescricao(editDescricao
							.getText().toString().trim());
					qualificacaoProfissionalDAO
							.updade(qualificacaoProfissional);
					Toast.makeText(this,
							getResources().getString(R.string.alterado_sucesso),
							Toast.LENGTH_SHORT).show();
				}

				// The list screen refreshes on the request code alone, so this result code is
				// informative rather than required.
				setResult(RESULT_OK);
				finish();
			}

		} else if (MENU_EXCLUIR.equals(item.getTitle())) {
			// Delete asks for confirmation first; only the positive button deletes the record and
			// closes the screen.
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

							dialog.cancel();
							// No result is set before finishing, but the list still reloads
							// because its onActivityResult checks only the request code.
							finish();
						}
					});

			AlertDialog alert11 = builder1.create();

			alert11.show();
		}

		// Checked independently of the title matching so the Up arrow closes the screen; every
		// path except a failed validation returns true.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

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
		// Uses the layout with a suggestion option when the qualifi_profissional array has
		// entries, otherwise the plain edit layout; both must contain editTextDialog.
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

		// Kept in a field because onClickSugestao writes the chosen suggestion into it.
		editLabel = (EditText) promptsView.findViewById(R.id.editTextDialog);
		editLabel.setText(usuario.getLabel_quali_profissional());

		alertDialogBuilder.setTitle(titulo).setCancelable(true)
				.setPositiveButton(android.R.string.ok, new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						String alter = editLabel.getText().toString();

						// A blank label is rejected with a toast and nothing is saved.
						if (alter.trim().equals("")) {
							Toast.makeText(
									context,
									getResources().getString(
											R.string.campo_obrigatorio),
									Toast.LENGTH_SHORT).show();
						} else {
							editLabel.setText(usuario
									.getLabel_quali_profissional());
							// The Usuario is changed in memory, persisted with updade, and then
							// the action-bar title shows the new text.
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

		// Lists the suggestion strings; picking index which copies that entry into editLabel, so
		// showDialogAlterar must have run first to set editLabel.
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
