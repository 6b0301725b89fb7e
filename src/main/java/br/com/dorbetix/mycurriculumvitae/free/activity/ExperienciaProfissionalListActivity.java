/*
 * Shows the current user's professional experience records in a list, in one of two modes. Normal
 * mode lets the user browse, edit and delete records; selection mode applies when the launching
 * intent carries "COMBO_EXPERIENCIA_PROFISSIONAL", and a tapped row is handed back to the caller
 * as the result. onCreate reads the Usuario from the intent, wires the views and calls updateList,
 * which reloads from the DAO, toggles the empty-state views and rebuilds the adapter and row
 * listeners. Add and edit go through ExperienciaProfissionalEditActivity, whose return triggers
 * another updateList. Tapping the action-bar title renames the section label stored on Usuario,
 * and the next and previous buttons hand the user to neighbouring list screens.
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
import br.com.dorbetix.mycurriculumvitae.free.adapter.ExperienciaProfissionalAdapter;
import br.com.dorbetix.mycurriculumvitae.free.adkey.ToastAdListener;
import br.com.dorbetix.mycurriculumvitae.free.dao.ExperienciaProfissionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.ExperienciaProfissional;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class ExperienciaProfissionalListActivity extends SherlockActivity {

	ListView listView;
	ExperienciaProfissionalAdapter experienciaProfissionalAdapter;
	private Button buttonAdd, buttonNext, buttonPrev;
	TextView textViewVazio;
	ExperienciaProfissionalDAO experienciaProfissionalDAO;
	/**
	 * Activity reference for the anonymous listeners below, where a bare this would mean the
	 * listener object.
	 */
	Context context = this;
	/**
	 * MENU_ADICIONAR is both the add item's text and the key onOptionsItemSelected matches against
	 * the clicked item's title, since the item is added without an id.
	 */
	private String MENU_ADICIONAR, COMBO;
	private Usuario usuario;
	private UsuarioDAO usuarioDAO;
	private TextView title;
	private EditText editLabel;
	/**
	 * Request code for every editor launch in this class; onActivityResult reloads the list when
	 * it comes back.
	 */
	public static final int REQ_EXPERIENCIA_PROFISSIONAL_EDIT = 109538;
	public static final int REQ_EXP_PROFISSIOANL_EDIT = 10126;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView so the inflated views
		// pick it up.
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_experiencia_profissional_list);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		// The custom view stands in for the normal title (hidden just above); its textViewCustom
		// holds the section label.
		actionBar.setCustomView(R.layout.action_bar_custom_view);

		listView = (ListView) findViewById(R.id.listViewExperienciaProfissional);
		buttonAdd = (Button) findViewById(R.id.buttonAddExp);
		buttonNext = (Button) findViewById(R.id.buttonNext);
		buttonPrev = (Button) findViewById(R.id.buttonPrev);
		textViewVazio = (TextView) findViewById(R.id.textViewExperienciaProfissionalVazio);

		experienciaProfissionalDAO = ExperienciaProfissionalDAO.getInstance(this);
		MENU_ADICIONAR = getResources().getString(R.string.menu_action_adicionar);

		// A null COMBO means normal mode; otherwise updateList parses it with Integer.parseInt, so
		// it must be a numeric string.
		COMBO = getIntent().getStringExtra("COMBO_EXPERIENCIA_PROFISSIONAL");
		usuario = (Usuario) getIntent().getSerializableExtra("usuario");
		usuarioDAO = UsuarioDAO.getInstance(context);

		// Only the button labels are guarded; the title setup below and onResume read usuario
		// without a check, so the intent must supply it.
		if (usuario != null) {
			buttonPrev.setText("< " + usuario.getLabel_info_educacional());
			buttonNext.setText(usuario.getLabel_curso_extra_curricular() + " >");
		}

		if (COMBO == null) {
			setTitle(usuario.getLabel_experiencia_profissional());
		} else {
			setTitle("Selecione a Experiencia Profissional");
			getSupportActionBar().setSubtitle("Toque no linha para selecionar.");
		}

		title = (TextView) findViewById(R.id.textViewCustom);
		title.setText(usuario.getLabel_experiencia_profissional());
		title.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialogAlterar(getResources().getString(R.string.menu_action_editar), usuario.getLabel_experiencia_profissional());
			}
		});

		// A null filter lists every record belonging to usuario's id.
		updateList(null);

		// LOAD AD
		mAdView = (AdView) findViewById(R.id.adView);
		// The banner stays hidden until onAdLoaded shows it, so a failed load takes up no space.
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

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the user by id so a label renamed on another screen shows when this one returns
		// to the foreground.
		usuario = usuarioDAO.objetct(usuario.getId());
		title.setText(usuario.getLabel_experiencia_profissional());
	}

	/**
	 * Non-null filtro lists by that string instead of by user id. An empty result shows the empty
	 * text and the inline add button and hides the list; otherwise the add button hides and adding
	 * stays possible through the action-bar item. The adapter and both row listeners are rebuilt
	 * on each call.
	 */
	public void updateList(String filtro) {
		List<ExperienciaProfissional> experienciaProfissionals;

		if (filtro == null) {
			experienciaProfissionals = experienciaProfissionalDAO.list(usuario.getId());
		} else {
			experienciaProfissionals = experienciaProfissionalDAO.list(filtro);
		}

		if (experienciaProfissionals.size() == 0) {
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
			experienciaProfissionalAdapter = new ExperienciaProfissionalAdapter(this, experienciaProfissionals);
		} else {
			// Selection mode passes true and the parsed COMBO value to the adapter's four-argument
			// constructor.
			experienciaProfissionalAdapter = new ExperienciaProfissionalAdapter(this, experienciaProfissionals, true, Integer.parseInt(COMBO));
		}

		listView.setAdapter(experienciaProfissionalAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

				// Normal mode opens the editor with the row and user; selection mode returns the
				// row under "RESULT_COMBO_EXPERIENCIA_PROFISSIONAL" with RESULT_OK and closes.
				if (COMBO == null) {
					// ir para editar
					ExperienciaProfissional experienciaProfissional = (ExperienciaProfissional) adapter.getItemAtPosition(position);
					Intent intent = new Intent(ExperienciaProfissionalListActivity.this, ExperienciaProfissionalEditActivity.class);
					intent.putExtra("experienciaProfissional", experienciaProfissional);
					intent.putExtra("usuario", usuario);
					startActivityForResult(intent, REQ_EXPERIENCIA_PROFISSIONAL_EDIT);
				} else {
					// finalizar retorno para combo
					ExperienciaProfissional experienciaProfissional = (ExperienciaProfissional) adapter.getItemAtPosition(position);
					Intent data = new Intent();
					data.putExtra("RESULT_COMBO_EXPERIENCIA_PROFISSIONAL", experienciaProfissional);
					setResult(RESULT_OK, data);
					finish();
				}

			}
		});

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
				// Final so the confirm button's callback can capture the pressed row.
				final ExperienciaProfissional experienciaProfissional = (ExperienciaProfissional) adapter.getItemAtPosition(position);

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setIcon(android.R.drawable.ic_dialog_alert);
				builder.setTitle(android.R.string.dialog_alert_title);
				builder.setMessage(getResources().getString(R.string.get_msg_excluir_mensagem));
				builder.setCancelable(true);
				builder.setNegativeButton(android.R.string.cancel, null);
				builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						ExperienciaProfissionalDAO dao = ExperienciaProfissionalDAO.getInstance(context);
						// Deleting and then calling updateList refreshes both the rows and the
						// empty-state views; removing the last record brings back the empty text.
						dao.delete(experienciaProfissional);

						updateList(null);
						dialog.cancel();
					}
				});
				AlertDialog alert11 = builder.create();
				alert11.show();
				// Returning true consumes the long press, so the short-click listener does not
				// also fire.
				return true;
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		menu.add(MENU_ADICIONAR).setIcon(R.drawable.ic_add_dark).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Identifies the add item by comparing titles, which only works while the item's text
		// matches MENU_ADICIONAR exactly.
		if (MENU_ADICIONAR.equals(item.getTitle())) {
			// acao para adicionar um novo item
			Intent intent = new Intent(ExperienciaProfissionalListActivity.this, ExperienciaProfissionalEditActivity.class);
			intent.putExtra("usuario", usuario);
			startActivityForResult(intent, REQ_EXPERIENCIA_PROFISSIONAL_EDIT);
		}

		// The action-bar up arrow just closes this screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}

		// Reports every item as handled, including ones matched by neither check.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// resultCode is not checked, so the list reloads even when the editor was cancelled.
		if (requestCode == REQ_EXPERIENCIA_PROFISSIONAL_EDIT) {
			updateList(null);
		}
	}

	/**
	 * Public with a View parameter, the signature Android uses for android:onClick handlers; opens
	 * the editor with only the user, meaning a new record.
	 */
	public void actionAdd(View v) {

		Intent intent = new Intent(context, ExperienciaProfissionalEditActivity.class);
		intent.putExtra("usuario", usuario);
		startActivityForResult(intent, REQ_EXPERIENCIA_PROFISSIONAL_EDIT);
	}

	/**
	 * Same action as actionAdd under a second handler name.
	 */
	public void addTextView(View v) {

		Intent intent = new Intent(context, ExperienciaProfissionalEditActivity.class);
		intent.putExtra("usuario", usuario);
		startActivityForResult(intent, REQ_EXPERIENCIA_PROFISSIONAL_EDIT);
	}

	/**
	 * Passes usuario forward and finishes, so back from the next screen does not return here.
	 */
	public void actionNext(View v) {
		Intent intentNext = new Intent(context, CursoExtraCurricularListActivity.class);
		intentNext.putExtra("usuario", usuario);
		startActivity(intentNext);
		finish();
	}

	/**
	 * Mirrors actionNext toward the education list screen.
	 */
	public void actionPrev(View v) {
		Intent intentPrev = new Intent(context, InfoEducacionalListActivity.class);
		intentPrev.putExtra("usuario", usuario);
		startActivity(intentPrev);
		finish();
	}

	/**
	 * Uses the layout with a suggestion button only when the suggestion array is non-empty.
	 * editLabel is kept in a field so onClickSugestao can write into the open dialog's text box.
	 */
	void showDialogAlterar(String titulo, String mensagem) {
		LayoutInflater li = LayoutInflater.from(context);
		View promptsView;
		if (getResources().getStringArray(R.array.experiencia_profissional).length > 0) {
			promptsView = li.inflate(R.layout.dialog_edit_sugestao, null);
		} else {
			promptsView = li.inflate(R.layout.dialog_edit, null);
		}

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setView(promptsView);

		editLabel = (EditText) promptsView.findViewById(R.id.editTextDialog);
		editLabel.setText(usuario.getLabel_experiencia_profissional());
		alertDialogBuilder.setTitle(titulo).setCancelable(true).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				String alter = editLabel.getText().toString();
				// Blank or whitespace-only input only shows a toast, and the label stays
				// unchanged.
				if (alter.trim().equals("")) {
					Toast.makeText(context, getResources().getString(R.string.campo_obrigatorio), Toast.LENGTH_SHORT).show();
				} else {
					editLabel.setText(usuario.getLabel_experiencia_profissional());
					// The new label is set on usuario, saved through usuarioDAO and shown in the
					// title straight away, without waiting for onResume.
					usuario.setLabel_experiencia_profissional(alter);
					usuarioDAO.updade(usuario);
					title.setText(alter);
					Toast.makeText(context, getResources().getString(R.string.alterado_sucesso), Toast.LENGTH_SHORT).show();
				}
			}
		}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}

	// para selecionar dicas/sugestoes
	public void onClickSugestao(View v) {

		// Lists the suggestion array; the chosen index is looked up in that same array and copied
		// into editLabel, so showDialogAlterar must have run first.
		new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.titulo_dialog_sugestao)).setItems(R.array.experiencia_profissional, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String[] array_sugestao = getResources().getStringArray(R.array.experiencia_profissional);
				editLabel.setText(array_sugestao[which]);
			}
		}).setIcon(android.R.drawable.ic_dialog_alert).show();

	}
}
