/*
 * Provides the screen for creating or editing one extra-curricular course record, and for renaming
 * the user's label for that section. onCreate reads the record and user from the Intent, fills the
 * status spinner from CursoStatusDAO, and copies any existing values into the inputs. Both date
 * pickers write into two Calendar fields, and those calendars, not the date text, are what get
 * saved. The action-bar items save or update through CursoExtraCurricularDAO, or delete after a
 * confirmation. The status editor returns through onActivityResult, which rebuilds the spinner.
 */
package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.adkey.ToastAdListener;
import br.com.dorbetix.mycurriculumvitae.free.dao.CursoExtraCurricularDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.CursoStatusDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.CursoExtraCurricular;
import br.com.dorbetix.mycurriculumvitae.free.object.CursoStatus;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;
import br.com.dorbetix.mycurriculumvitae.free.util.Util;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.List;

public class CursoExtraCurricularEditActivity extends SherlockActivity{
	/**
	 * Kept so that anonymous listeners can reach the activity as a Context without qualifying
	 * this.
	 */
	private Context context = this;

	private CursoExtraCurricularDAO cursoExtraCurricularDAO;
	private UsuarioDAO usuarioDAO;
	/**
	 * Required Intent extra: its label is read in onCreate without a null check, and its id
	 * becomes the owner of any saved record.
	 */
	private Usuario usuario;
	
	private AdView mAdView;

	// VARIAVEIS DE NOMEnCLATURA PARA MENU ACTION BAR
	private String MENU_SALVAR;
	/**
	 * Both menu titles are loaded from resources in onCreate, and onOptionsItemSelected identifies
	 * the tapped item by comparing its title with these strings.
	 */
	private String MENU_EXCLUIR;

	/**
	 * A null value means create mode: no delete item, and saving inserts instead of updating.
	 */
	private CursoExtraCurricular cursoExtraCurricular;

	// INPUTS
	private EditText editCurso;
	private EditText editInstituicao;
	private Spinner spinnerIdCursoStatus;
	private EditText editDtInicio;
	private Calendar calendar_dt_inicio = Calendar.getInstance();
	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog; they only need to differ from
	 * each other.
	 */
	public final int DATE_DIALOG_ID_DT_INICIO = 5479; // data Inicio
	private EditText editDtFim;
	private Calendar calendar_dt_fim = Calendar.getInstance();
	public final int DATE_DIALOG_ID_DT_FIM = 4307; // data Fim
	private EditText editDescricao;
	private EditText editLabel;

	// TITULO DO CABECALHO
	private TextView title;

	/**
	 * Request code linking onClickEditSpeener to the branch in onActivityResult.
	 */
	private static final int REQ_STATUS_CURSO_EXTRA_EDIT = 4590;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_curso_extra_curricular_edit);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.action_bar_custom_view);

		cursoExtraCurricularDAO = CursoExtraCurricularDAO.getInstance(this);

		cursoExtraCurricular = (CursoExtraCurricular) getIntent().getSerializableExtra("cursoExtraCurricular");
		usuario = (Usuario) getIntent().getSerializableExtra("usuario");

		usuarioDAO = UsuarioDAO.getInstance(context);

		MENU_SALVAR = getResources().getString(R.string.menu_action_salvar);
		MENU_EXCLUIR = getResources().getString(R.string.menu_action_deletar);

		editCurso = (EditText) findViewById(R.id.editTextCursoExtraCurricularCurso);
		editInstituicao = (EditText) findViewById(R.id.editTextCursoExtraCurricularInstituicao);
		spinnerIdCursoStatus = (Spinner) findViewById(R.id.spinnerCursoExtraCurricularIdCursoStatus);
		editDtInicio = (EditText) findViewById(R.id.editTextCursoExtraCurricularDtInicio);
		editDtFim = (EditText) findViewById(R.id.editTextCursoExtraCurricularDtFim);
		editDescricao = (EditText) findViewById(R.id.editTextCursoExtraCurricularDescricao);

		// CARREGAR SPNNER DE STATUS
		CursoStatusDAO cursoStatusDAO = CursoStatusDAO.getInstance(this);
		List<CursoStatus> cursoStatuss = cursoStatusDAO.list();
		ArrayAdapter<CursoStatus> dataAdapter = new ArrayAdapter<CursoStatus>(this, android.R.layout.simple_spinner_item, cursoStatuss);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerIdCursoStatus.setAdapter(dataAdapter);

		// Edit mode copies the stored values into the inputs; the + "" turns a null field into the
		// text "null" instead of throwing.
		if (cursoExtraCurricular != null) {
			editCurso.setText(cursoExtraCurricular.getCurso() + "");
			editInstituicao.setText(cursoExtraCurricular.getInstituicao() + "");
			// Chooses the spinner position holding the record's status id, or position 0 if none
			// matches.
			spinnerIdCursoStatus.setSelection(getIndexCursoStatus(spinnerIdCursoStatus, cursoExtraCurricular.getId_curso_status()));

			// Stored dates are split on "-" into year, month and day, and the numbers go to
			// Calendar.set unchanged; an empty date leaves the calendar at the moment the activity
			// was created.
			if (!cursoExtraCurricular.getDt_inicio().trim().equals("")) {
				int ano = Integer.parseInt(cursoExtraCurricular.getDt_inicio().split("-")[0]);
				int mes = Integer.parseInt(cursoExtraCurricular.getDt_inicio().split("-")[1]);
				int dia = Integer.parseInt(cursoExtraCurricular.getDt_inicio().split("-")[2]);
				calendar_dt_inicio.set(ano, mes, dia);
			}
			editDtInicio.setText(Util.setFormatDataCalendar(cursoExtraCurricular.getDt_inicio()));

			if (!cursoExtraCurricular.getDt_fim().trim().equals("")) {
				int ano = Integer.parseInt(cursoExtraCurricular.getDt_fim().split("-")[0]);
				int mes = Integer.parseInt(cursoExtraCurricular.getDt_fim().split("-")[1]);
				int dia = Integer.parseInt(cursoExtraCurricular.getDt_fim().split("-")[2]);
				calendar_dt_fim.set(ano, mes, dia);
			}
			editDtFim.setText(Util.setFormatDataCalendar(cursoExtraCurricular.getDt_fim()));
			editDescricao.setText(cursoExtraCurricular.getDescricao() + "");

			setTitle("Editar Curso Extra Curricular");
		} else {
			setTitle("Nova Curso Extra Curricular");
		}

		title = (TextView) findViewById(R.id.textViewCustom);
		// The custom action-bar title shows the user's own label for this section, and tapping it
		// opens the rename dialog.
		title.setText(usuario.getLabel_curso_extra_curricular());
		title.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialogAlterar("Editar", usuario.getLabel_curso_extra_curricular());
			}
		});
		
		mAdView = (AdView) findViewById(R.id.adView);
		// The ad view stays hidden until onAdLoaded makes it visible, so a failed load leaves no
		// empty space.
		mAdView.setVisibility(View.GONE);
		mAdView.loadAd(new AdRequest.Builder().build());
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
	 * Scans every spinner item and keeps the last position whose id matches, falling back to 0
	 * when nothing matches; with status ids 3, 7, 9, id 7 gives 1 and id 5 gives 0.
	 */
	private int getIndexCursoStatus(Spinner spinner, int id) {
		int index = 0;
		for (int i = 0; i < spinner.getCount(); i++) {
			if (((CursoStatus) spinner.getItemAtPosition(i)).getId() == id) {
				index = i;
			}
		}
		return index;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Delete is offered only when an existing record was passed in.
		if (cursoExtraCurricular != null) {
			menu.add(MENU_EXCLUIR).setIcon(R.drawable.ic_menu_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		}

		menu.add(MENU_SALVAR).setIcon(R.drawable.abs__ic_cab_done_holo_dark).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Required fields are checked in this order, and the first empty one gets an error and
		// stops the save, so only one error shows at a time.
		if (MENU_SALVAR.equals(item.getTitle())) {
			if (editCurso.getText().toString().trim().equals("")) {
				editCurso.setError(getResources().getString(R.string.campo_obrigatorio));
				return false;
			}
			if (editInstituicao.getText().toString().trim().equals("")) {
				editInstituicao.setError(getResources().getString(R.string.campo_obrigatorio));
				return false;
			}
			if (editDtInicio.getText().toString().trim().equals("")) {
				editDtInicio.setError(getResources().getString(R.string.campo_obrigatorio));
				return false;
			}
			if (editDtFim.getText().toString().trim().equals("")) {
				editDtFim.setError(getResources().getString(R.string.campo_obrigatorio));
				return false;
			}
			// Both branches copy the same fields; the dates come from the calendars, which the
			// pickers and onCreate keep in step with the text fields.
			if (cursoExtraCurricular == null) {
				cursoExtraCurricular = new CursoExtraCurricular();
				cursoExtraCurricular.setId_usuario(usuario.getId());
				cursoExtraCurricular.setCurso(editCurso.getText().toString().trim());
				cursoExtraCurricular.setInstituicao(editInstituicao.getText().toString().trim());
				cursoExtraCurricular.setId_curso_status(((CursoStatus) spinnerIdCursoStatus.getSelectedItem()).getId());
				cursoExtraCurricular.setDt_inicio(Util.getFormatDataBanco(calendar_dt_inicio));
				cursoExtraCurricular.setDt_fim(Util.getFormatDataBanco(calendar_dt_fim));
				cursoExtraCurricular.setDescricao(editDescricao.getText().toString().trim());

				cursoExtraCurricularDAO.save(cursoExtraCurricular);
				Toast.makeText(this, getResources().getString(R.string.salvo_sucesso), Toast.LENGTH_SHORT).show();
			} else {
				cursoExtraCurricular.setId_usuario(usuario.getId());
				cursoExtraCurricular.setCurso(editCurso.getText().toString().trim());
				cursoExtraCurricular.setInstituicao(editInstituicao.getText().toString().trim());
				cursoExtraCurricular.setId_curso_status(((CursoStatus) spinnerIdCursoStatus.getSelectedItem()).getId());
				cursoExtraCurricular.setDt_inicio(Util.getFormatDataBanco(calendar_dt_inicio));
				cursoExtraCurricular.setDt_fim(Util.getFormatDataBanco(calendar_dt_fim));
				cursoExtraCurricular.setDescricao(editDescricao.getText().toString().trim());

				cursoExtraCurricularDAO.updade(cursoExtraCurricular);
				Toast.makeText(this, getResources().getString(R.string.alterado_sucesso), Toast.LENGTH_SHORT).show();
			}
			// RESULT_OK lets the calling screen know it should reload its data.
			setResult(RESULT_OK);
			finish();
		} else if (MENU_EXCLUIR.equals(item.getTitle())) {
			AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
			builder1.setIcon(android.R.drawable.ic_dialog_alert);
			builder1.setTitle(android.R.string.dialog_alert_title);
			builder1.setMessage(getResources().getString(R.string.get_msg_excluir_mensagem));
			builder1.setCancelable(true);
			builder1.setNegativeButton(android.R.string.cancel, null);
			builder1.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					CursoExtraCurricularDAO dao = CursoExtraCurricularDAO.getInstance(context);
					// Deletes the record held by this screen, then closes it; this path sets no
					// result code.
					dao.delete(cursoExtraCurricular);
					dialog.cancel();
					finish();
				}
			});

			AlertDialog alert11 = builder1.create();
			alert11.show();
		}

		// The up arrow only closes the screen, discarding unsaved input.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}

		// Returning true marks every item as handled, including a save that completed.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After the status editor returns OK, the list is reloaded because statuses may have been
		// added or renamed, and the spinner then selects the status passed back under
		// "RESULT_CURSO_STATUS".
		if (requestCode == REQ_STATUS_CURSO_EXTRA_EDIT) {
			if (resultCode == RESULT_OK) {
				CursoStatusDAO cursoStatusDAO = CursoStatusDAO.getInstance(this);
				List<CursoStatus> cursoStatuss = cursoStatusDAO.list();
				ArrayAdapter<CursoStatus> dataAdapter = new ArrayAdapter<CursoStatus>(this, android.R.layout.simple_spinner_item, cursoStatuss);
				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinnerIdCursoStatus.setAdapter(dataAdapter);

				CursoStatus status = (CursoStatus) data.getSerializableExtra("RESULT_CURSO_STATUS");
				spinnerIdCursoStatus.setSelection(getIndexCursoStatus(spinnerIdCursoStatus, status.getId()));
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// FUNCAO DO BOTAO DATA INICIO
	public void onClickCursoExtraCurricularDtInicio(View v) {
		// Uses the managed dialog API: Android calls onCreateDialog for an id only the first time,
		// then reuses the same dialog, so the initial date is worked out once.
		showDialog(DATE_DIALOG_ID_DT_INICIO);
	}

	// FUNCAO DO BOTAO DATA FIM
	public void onClickCursoExtraCurricularDtFim(View v) {
		showDialog(DATE_DIALOG_ID_DT_FIM);
	}

	// FUNCAO DA CRIACAO DAS CAIXAS DE DIALOGS(DATA INICIO, DATA FIM)
	@Deprecated
	@Override
	protected Dialog onCreateDialog(int id) {
		// Both pickers start on today's date; in edit mode they start instead from the calendars
		// that onCreate filled from the stored dates.
		DatePickerDialog dialog = null;

		// DATA INICIO
		Calendar c_dt_inicio = Calendar.getInstance();
		int yyyy_dt_inicio = c_dt_inicio.get(Calendar.YEAR);
		int mm_dt_inicio = c_dt_inicio.get(Calendar.MONTH);
		int dd_dt_inicio = c_dt_inicio.get(Calendar.DAY_OF_MONTH);

		// DATA FIM
		Calendar c_dt_fim = Calendar.getInstance();
		int yyyy_dt_fim = c_dt_fim.get(Calendar.YEAR);
		int mm_dt_fim = c_dt_fim.get(Calendar.MONTH);
		int dd_dt_fim = c_dt_fim.get(Calendar.DAY_OF_MONTH);

		if (cursoExtraCurricular != null) {
			yyyy_dt_inicio = calendar_dt_inicio.get(Calendar.YEAR);
			mm_dt_inicio = calendar_dt_inicio.get(Calendar.MONTH);
			dd_dt_inicio = calendar_dt_inicio.get(Calendar.DAY_OF_MONTH);
			yyyy_dt_fim = calendar_dt_fim.get(Calendar.YEAR);
			mm_dt_fim = calendar_dt_fim.get(Calendar.MONTH);
			dd_dt_fim = calendar_dt_fim.get(Calendar.DAY_OF_MONTH);
		}

		switch (id) {

		case DATE_DIALOG_ID_DT_FIM:
			dialog = new DatePickerDialog(context, datePickerDtFimListener, yyyy_dt_fim, mm_dt_fim, dd_dt_fim);
			break;

		case DATE_DIALOG_ID_DT_INICIO:
			dialog = new DatePickerDialog(context, datePickerDtInicioListener, yyyy_dt_inicio, mm_dt_inicio, dd_dt_inicio);
			break;

		}

		// An id other than the two date ids returns null.
		return dialog;
	}

	// LISTENER DO DIALOGO DATA INICIO
	private DatePickerDialog.OnDateSetListener datePickerDtInicioListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// The calendar is what gets saved and the text is what gets shown and checked as
			// required, so both are updated together.
			calendar_dt_inicio.set(year, monthOfYear, dayOfMonth);
			editDtInicio.setText(Util.getFormatDataCalendar(year, monthOfYear, dayOfMonth));
		}
	};

	// LISTENER DO DIALOGO DATA FIM
	private DatePickerDialog.OnDateSetListener datePickerDtFimListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// Same as the start-date listener, but for the end date.
			calendar_dt_fim.set(year, monthOfYear, dayOfMonth);
			editDtFim.setText(Util.getFormatDataCalendar(year, monthOfYear, dayOfMonth));
		}
	};

	/**
	 * Renames the user's label for this section; it is stored through UsuarioDAO and applies
	 * beyond this record.
	 */
	void showDialogAlterar(String titulo, String mensagem) {
		LayoutInflater li = LayoutInflater.from(context);
		
		View promptsView;
		// Uses the layout with a suggestion button only when the suggestion array has entries.
		if (getResources().getStringArray(R.array.curso_extra).length > 0) {
			promptsView = li.inflate(R.layout.dialog_edit_sugestao, null);
		} else {
			promptsView = li.inflate(R.layout.dialog_edit, null);
		}

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

		alertDialogBuilder.setView(promptsView);
		// Kept in a field so that onClickSugestao can fill this input while the dialog is open.
		editLabel = (EditText) promptsView.findViewById(R.id.editTextDialog);
		editLabel.setText(usuario.getLabel_curso_extra_curricular());

		alertDialogBuilder.setTitle(titulo).setCancelable(true).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				String alter = editLabel.getText().toString();
				// An empty name shows a message and changes nothing; the dialog still closes.
				if (alter.trim().equals("")) {
					Toast.makeText(context, getResources().getString(R.string.campo_obrigatorio), Toast.LENGTH_SHORT).show();
				} else {
					editLabel.setText(usuario.getLabel_curso_extra_curricular());
					// The new label is written to the user object, saved, and shown in the
					// action-bar title right away.
					usuario.setLabel_curso_extra_curricular(alter);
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
	
	/**
	 * Opens the status editor on the currently selected status; the result comes back in
	 * onActivityResult under REQ_STATUS_CURSO_EXTRA_EDIT.
	 */
	public void onClickEditSpeener(View v) {
		CursoStatus cursoStatus = (CursoStatus) spinnerIdCursoStatus.getSelectedItem();

		Intent intent = new Intent(context, CursoStatusEditActivity.class);
		intent.putExtra("cursoStatus", cursoStatus);
		startActivityForResult(intent, REQ_STATUS_CURSO_EXTRA_EDIT);
	}
	
	/**
	 * Writes the chosen suggestion into editLabel, so it needs the rename dialog from
	 * showDialogAlterar to have been created first.
	 */
	public void onClickSugestao(View v) {

		new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.titulo_dialog_sugestao)).setItems(R.array.curso_extra, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The array is read again with the same resource id as the list shown, so which
				// indexes the same entries.
				String[] array_sugestao = getResources().getStringArray(R.array.curso_extra);
				editLabel.setText(array_sugestao[which]);
			}
		}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}
}
