/*
 * Lets the user create, edit or delete one professional-experience entry belonging to a user, and
 * rename that user's section label. onCreate reads the entry and user from the launching Intent,
 * fills the form and remembers dates in two Calendar fields. The date pickers write into the same
 * Calendars, and the save action reads them back. Saving, updating and deleting go through
 * ExperienciaProfissionalDAO, while label changes go through UsuarioDAO. A banner ad stays hidden
 * until it has loaded.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.adkey.ToastAdListener;
import br.com.dorbetix.mycurriculumvitae.free.dao.ExperienciaProfissionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.ExperienciaProfissional;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;
import br.com.dorbetix.mycurriculumvitae.free.util.Util;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.Random;

public class ExperienciaProfissionalEditActivity extends SherlockActivity {
	private TextView title;
	/**
	 * Activity reference kept for dialogs, toasts and the ad listener, which need a Context from
	 * inside anonymous classes.
	 */
	private Context context = this;
	/**
	 * Entry being edited, or null when the screen creates a new one; that null check decides
	 * title, menu items, save vs update and picker defaults.
	 */
	private ExperienciaProfissional experienciaProfissional;
	private Usuario usuario;
	private ExperienciaProfissionalDAO experienciaProfissionalDAO;
	private UsuarioDAO usuarioDAO;
	/**
	 * Menu titles loaded from resources in onCreate; onOptionsItemSelected identifies items by
	 * comparing titles against these, so both must be set before the menu is used.
	 */
	private String MENU_SALVAR, MENU_EXCLUIR;
	/**
	 * editLabel is not part of the form layout; it is assigned only when showDialogAlterar
	 * inflates its dialog.
	 */
	private EditText editEmpresa, editCargo, editDtInicio, editDtFim, editAtividades, editLabel;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	   setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_experiencia_profissional_edit);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		ActionBar ab = getSupportActionBar();

		ab.setDisplayHomeAsUpEnabled(true);
		
		ab.setDisplayShowTitleEnabled(false);
		
		ab.setDisplayShowCustomEnabled(true);
		ab.setCustomView(R.layout.action_bar_custom_view);

		experienciaProfissionalDAO = ExperienciaProfissionalDAO.getInstance(this);
		// Both extras are read with the key names the caller must use; a missing "usuario" extra
		// makes the title setup further down fail.
		experienciaProfissional = (ExperienciaProfissional) getIntent().getSerializableExtra("experienciaProfissional");
		usuario = (Usuario) getIntent().getSerializableExtra("usuario");
		usuarioDAO = UsuarioDAO.getInstance(this);
		
		editEmpresa = (EditText) findViewById(R.id.editTextExperienciaProfissionalEmpresa);
		editCargo = (EditText) findViewById(R.id.editTextExperienciaProfissionalCargo);
		editDtInicio = (EditText) findViewById(R.id.editTextExperienciaProfissionalDtInicio);
		editDtFim = (EditText) findViewById(R.id.editTextExperienciaProfissionalDtFim);
		editAtividades = (EditText) findViewById(R.id.editTextExperienciaProfissionalAtividades);
		
		MENU_SALVAR = getResources().getString(R.string.menu_action_salvar);
		MENU_EXCLUIR = getResources().getString(R.string.menu_action_deletar);
		
		if (experienciaProfissional != null){
			editEmpresa.setText(experienciaProfissional.getEmpresa() + "");
			editCargo.setText(experienciaProfissional.getCargo() + "");
			
			// Dates are stored as strings split on "-" into year, month and day; an empty string
			// skips parsing and leaves the Calendar at the current time. For "2010-03-15" the
			// parts are 2010, 3 and 15, passed to set unchanged.
			if(!experienciaProfissional.getDt_inicio().trim().equals("")){
				int ano = Integer.parseInt(experienciaProfissional.getDt_inicio().split("-")[0]);
				int mes = Integer.parseInt(experienciaProfissional.getDt_inicio().split("-")[1]);
				int dia = Integer.parseInt(experienciaProfissional.getDt_inicio().split("-")[2]);
				
				calendar_dt_inicio.set(ano, mes, dia);
			}
			// The field shows the stored string after Util reformats it, not a value derived from
			// the Calendar.
			editDtInicio.setText(Util.setFormatDataCalendar(experienciaProfissional.getDt_inicio()));
			
			if(!experienciaProfissional.getDt_fim().trim().equals("")){
				int ano = Integer.parseInt(experienciaProfissional.getDt_fim().split("-")[0]);
				int mes = Integer.parseInt(experienciaProfissional.getDt_fim().split("-")[1]);
				int dia = Integer.parseInt(experienciaProfissional.getDt_fim().split("-")[2]);
				
				calendar_dt_fim.set(ano, mes, dia);
			}
			editDtFim.setText(Util.setFormatDataCalendar(experienciaProfissional.getDt_fim()));
			editAtividades.setText(experienciaProfissional.getAtividades() + "");
			
			setTitle("Editar Experiencia Profissional");
		}
		else{
			setTitle("Nova Experiencia Profissional");
		}

		
		title = (TextView) findViewById(R.id.textViewCustom);
		// The custom action-bar view shows the user's own section label, and tapping it opens the
		// rename dialog with that label prefilled.
		title.setText(usuario.getLabel_experiencia_profissional());
		title.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialogAlterar(getResources().getString(R.string.menu_action_editar), usuario.getLabel_experiencia_profissional());
			}
		});

		
		mAdView = (AdView) findViewById(R.id.adView);
		// The ad view starts hidden and is shown only from onAdLoaded, so a failed load leaves no
		// empty space.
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
	public boolean onCreateOptionsMenu(Menu menu) {
		// Delete is offered only for an existing entry; save is always added.
		if (experienciaProfissional != null)
			menu.add(MENU_EXCLUIR).setIcon(R.drawable.ic_menu_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		menu.add(MENU_SALVAR).setIcon(R.drawable.abs__ic_cab_done_holo_dark).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Required fields are checked in order, and only the first empty one gets an error before
		// returning; the end date is optional.
		if (MENU_SALVAR.equals(item.getTitle())) {
			if (editEmpresa.getText().toString().trim().equals("")) {
				editEmpresa.setError(getResources().getString(R.string.campo_obrigatorio));
				return false;
			} 

			else if (editCargo.getText().toString().trim().equals("")) {
				editCargo.setError(getResources().getString(R.string.campo_obrigatorio));
				return false;
			} 
			
			else if (editDtInicio.getText().toString().trim().equals("")) {
				editDtInicio.setError(getResources().getString(R.string.campo_obrigatorio));
				return false;
			} 

			else if (editAtividades.getText().toString().trim().equals("")) {
				editAtividades.setError(getResources().getString(R.string.campo_obrigatorio));
				return false;
			} 
			
			else {
				if (experienciaProfissional == null) {
					experienciaProfissional = new ExperienciaProfissional();
					experienciaProfissional.setId_usuario(usuario.getId());
					experienciaProfissional.setEmpresa(editEmpresa.getText().toString().trim()); 
					experienciaProfissional.setCargo(editCargo.getText().toString().trim()); 
					// The start date is taken from calendar_dt_inicio, not from the text field, so
					// the field check above only proves a date was shown, loaded or picked.
					experienciaProfissional.setDt_inicio(Util.getFormatDataBanco(calendar_dt_inicio));
					
					// The end date is decided by the text field: a cleared field stores "" even
					// though calendar_dt_fim still holds an earlier value.
					if(!editDtFim.getText().toString().trim().equals("")){
						experienciaProfissional.setDt_fim(Util.getFormatDataBanco(calendar_dt_fim));
					}
					else 
						experienciaProfissional.setDt_fim("");
					
					experienciaProfissional.setAtividades(editAtividades.getText().toString().trim()); 

					
					// A new object is built and saved with save; the existing branch below reuses
					// the same object and calls updade.
					experienciaProfissionalDAO.save(experienciaProfissional);
					Toast.makeText(this,getResources().getString(R.string.salvo_sucesso), Toast.LENGTH_SHORT).show();

				} 
				else {
					experienciaProfissional.setId_usuario(usuario.getId());
					experienciaProfissional.setEmpresa(editEmpresa.getText().toString().trim()); 
					experienciaProfissional.setCargo(editCargo.getText().toString().trim()); 
					experienciaProfissional.setDt_inicio(Util.getFormatDataBanco(calendar_dt_inicio));
					
					if(!editDtFim.getText().toString().trim().equals("")){
						experienciaProfissional.setDt_fim(Util.getFormatDataBanco(calendar_dt_fim));
					}
					else 
						experienciaProfissional.setDt_fim("");
					
					experienciaProfissional.setAtividades(editAtividades.getText().toString().trim()); 

					experienciaProfissionalDAO.updade(experienciaProfissional);
					Toast.makeText(this,getResources().getString(R.string.alterado_sucesso), Toast.LENGTH_SHORT).show();
				}

				// Both save paths report RESULT_OK to the caller before closing.
				setResult(RESULT_OK);
				finish();
			}
		} else if (MENU_EXCLUIR.equals(item.getTitle())){
			// Deletion asks for confirmation; only the positive button deletes, then closes the
			// screen without setting a result.
			AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
			builder1.setIcon(android.R.drawable.ic_dialog_alert);
			builder1.setTitle(android.R.string.dialog_alert_title);
			builder1.setMessage(getResources().getString(R.string.get_msg_excluir_mensagem));
			builder1.setCancelable(true);
			builder1.setNegativeButton(android.R.string.cancel, null);
			builder1.setPositiveButton(android.R.string.yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						ExperienciaProfissionalDAO dao = ExperienciaProfissionalDAO.getInstance(context);
						dao.delete(experienciaProfissional);
						dialog.cancel();
						finish();
					}
			});

			AlertDialog alert11 = builder1.create();
			alert11.show();
		}
			
	    // Home is checked after the title matches, so it also closes the screen; every path
	    // returns true.
	    if (item.getItemId() == android.R.id.home) {
	        // action bar home button closes the screen
	        finish();
	    }

		return true;
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	/************************DATA****************************************/
	private Calendar calendar_dt_inicio = Calendar.getInstance();
	/**
	 * Request code for the start-date picker, matched in onCreateDialog; the value only needs to
	 * differ from the end-date one.
	 */
	public final int DATE_DIALOG_ID_DT_INICIO = 1341;
	
	private Calendar calendar_dt_fim = Calendar.getInstance();
	public final int DATE_DIALOG_ID_DT_FIM = 5868;
	
/**
 * Each listener stores the picked date in its Calendar for saving and shows it formatted in the
 * matching field.
 */
private DatePickerDialog.OnDateSetListener datePickerDtInicioListener = new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			calendar_dt_inicio.set(year, monthOfYear, dayOfMonth);
			editDtInicio.setText(Util.getFormatDataCalendar(year, monthOfYear,dayOfMonth));
			
		}
	};
	
	private DatePickerDialog.OnDateSetListener datePickerDtFimListener = new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			calendar_dt_fim.set(year, monthOfYear, dayOfMonth);
			editDtFim.setText(Util.getFormatDataCalendar(year, monthOfYear,dayOfMonth));
			
		}
	};
	
	/**
	 * Layout click handlers; showDialog calls onCreateDialog only the first time for each id and
	 * reuses that dialog afterwards, so later openings keep the dialog's last date.
	 */
	public void onClickExperienciaProfissionalDtInicio(View v){
		showDialog(DATE_DIALOG_ID_DT_INICIO);
	}
	
	public void onClickExperienciaProfissionalDtFim(View v){
		showDialog(DATE_DIALOG_ID_DT_FIM);
	}
	
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		
		Calendar c_dt_inicio = Calendar.getInstance();
		int yyyy_dt_inicio = c_dt_inicio.get(Calendar.YEAR);
		int mm_dt_inicio = c_dt_inicio.get(Calendar.MONTH);
		int dd_dt_inicio = c_dt_inicio.get(Calendar.DAY_OF_MONTH);
		
		Calendar c_dt_fim = Calendar.getInstance();
		int yyyy_dt_fim = c_dt_fim.get(Calendar.YEAR);
		int mm_dt_fim = c_dt_fim.get(Calendar.MONTH);
		int dd_dt_fim = c_dt_fim.get(Calendar.DAY_OF_MONTH);
		
		// New entries start both pickers at today; existing entries start them from the Calendars
		// filled in onCreate, which are themselves today when the stored date was empty.
		if (experienciaProfissional != null){
			yyyy_dt_inicio = calendar_dt_inicio.get(Calendar.YEAR);
			mm_dt_inicio = calendar_dt_inicio.get(Calendar.MONTH);
			dd_dt_inicio = calendar_dt_inicio.get(Calendar.DAY_OF_MONTH);
			
			yyyy_dt_fim = calendar_dt_fim.get(Calendar.YEAR);
			mm_dt_fim = calendar_dt_fim.get(Calendar.MONTH);
			dd_dt_fim = calendar_dt_fim.get(Calendar.DAY_OF_MONTH);
		}
		
		switch (id) {
		case DATE_DIALOG_ID_DT_INICIO:
			   dialog = new DatePickerDialog(context, datePickerDtInicioListener, yyyy_dt_inicio, mm_dt_inicio, dd_dt_inicio);
			   break;
		case DATE_DIALOG_ID_DT_FIM:
			   dialog = new DatePickerDialog(context, datePickerDtFimListener, yyyy_dt_fim, mm_dt_fim, dd_dt_fim);
			   break;
		}
		
		
		return dialog;
	}
	/************************DATA****************************************/
	
    
	void showDialogAlterar(String titulo, String mensagem) {
		LayoutInflater li = LayoutInflater.from(context);
		View promptsView;
		// The dialog layout with suggestions is used whenever the experiencia_profissional array
		// has at least one entry.
		if(getResources().getStringArray(R.array.experiencia_profissional).length > 0)
			promptsView = li.inflate(R.layout.dialog_edit_sugestao, null);
		else
			promptsView = li.inflate(R.layout.dialog_edit, null);
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

		alertDialogBuilder.setView(promptsView);

		editLabel = (EditText) promptsView.findViewById(R.id.editTextDialog);
		editLabel.setText(usuario.getLabel_experiencia_profissional());

		
		alertDialogBuilder.setTitle(titulo)
			.setCancelable(true)
			.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					    // An empty or blank label is rejected with a toast.
					    String alter = editLabel.getText().toString();
					    if(alter.trim().equals("")){
							Toast.makeText(context, getResources().getString(R.string.campo_obrigatorio), Toast.LENGTH_SHORT).show();
							return;
					    }
					    
					    editLabel.setText(usuario.getLabel_experiencia_profissional());
					    // The new label is set on the in-memory user, persisted with updade, and
					    // shown in the action bar at once.
					    usuario.setLabel_experiencia_profissional(alter);
					    usuarioDAO.updade(usuario);
					    title.setText(alter);
					    Toast.makeText(context, getResources().getString(R.string.alterado_sucesso), Toast.LENGTH_SHORT).show();
					}
		}).setNegativeButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create(); 

		alertDialog.show();
	}
	
	
	
	/**
	 * Clearing only the text is enough to make the next save store an empty end date.
	 */
	public void onClickRemoverDataFim(View v){
		editDtFim.setText("");
	}
	
	
	@Override
	public void onBackPressed() {
		Random random = new Random();
		random.nextInt(3);
		
		super.onBackPressed();
	}
	
	/**
	 * Shows the experiencia_profissional array as a list; the chosen item replaces the text of
	 * editLabel.
	 */
	public void onClickSugestao(View v) {
		new AlertDialog.Builder(this)
		   .setTitle(getResources().getString(R.string.titulo_dialog_sugestao))
		   .setItems(R.array.experiencia_profissional, new DialogInterface.OnClickListener() {
		       public void onClick(DialogInterface dialog, int which) {
		     	 // The 'which' argument contains the index position of the selected item
		    	  String[] array_sugestao = getResources().getStringArray(R.array.experiencia_profissional);
		    	  editLabel.setText(array_sugestao[which]);
		     }
		}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}
	
	
}
