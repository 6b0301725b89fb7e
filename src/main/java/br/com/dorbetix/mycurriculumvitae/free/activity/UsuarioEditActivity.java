/*
 * Edits the personal-data record of a curriculum. It creates a new record when the intent carries
 * no "usuario" extra and edits the passed-in record otherwise. onCreate fills the form and the
 * marital-status spinner from their DAOs. The photo, birth date and marital status come back
 * through the crop-image activity, a date dialog and onActivityResult, and are held in
 * caminhoPhoto, calendar_data_nascimento and the spinner. saveUsuario validates the fields and
 * inserts or updates through UsuarioDAO; the save menu item then closes the screen, while
 * actionSaveUsuario moves on to the objective screen. The section title can be renamed through a
 * dialog whose text field the suggestion list also writes to.
 */
package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.adkey.ToastAdListener;
import br.com.dorbetix.mycurriculumvitae.free.dao.EstadoCivilDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.EstadoCivil;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;
import br.com.dorbetix.mycurriculumvitae.free.util.Util;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import integracao.cropimage.FrameWorkCropImageActivity;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class UsuarioEditActivity extends SherlockActivity {

	/**
	 * Title of the save menu item, read from resources in onCreate. onOptionsItemSelected
	 * recognizes the item by comparing titles, since the item is added without an id.
	 */
	private String MENU_SALVAR;

	Context context = this;
	private ImageButton imageFoto;
	private EditText editNome;
	private EditText editNacionalidade;
	private Spinner spinnerIdEstadoCivil;
	private EditText editDataNascimento;
	private EditText editTelefones;
	private EditText editEmail;
	private EditText editEndereco;
	 private static final int REQ_IMAGEM_FOTO = 3029; 
	 private static final int RESULT_LOAD_IMAGE = 12323;
	private static final int REQ_ESTADO_CIVIL_EDIT = 432432;

	
	Bitmap thumbnail = null;
	private UsuarioDAO usuarioDAO;
	private Usuario usuario;

	/**
	 * Path of the chosen photo, written by onCreate, onActivityResult and actionRemoverFoto and
	 * copied into the record on save. It stays null for a new record until a photo is chosen or
	 * removed.
	 */
	String caminhoPhoto;

	private Calendar c_data_nascimento;

	private Button btnNext;
	
	 private AdView mAdView;
	private TextView title;
	EditText editLabel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	        setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	        
		super.onCreate(savedInstanceState);
		MENU_SALVAR = getResources().getString(R.string.menu_action_salvar);
		setContentView(R.layout.activity_usuario_edit);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		
		 ActionBar actionBar = getSupportActionBar();
	        actionBar.setDisplayHomeAsUpEnabled(true);
	        actionBar.setDisplayShowTitleEnabled(false);
	        actionBar.setDisplayShowCustomEnabled(true);
	        actionBar.setCustomView(R.layout.action_bar_custom_view);

		usuarioDAO = UsuarioDAO.getInstance(this);
		// Null means a new record. saveUsuario later puts the inserted record into this same
		// field, so from then on changes update it.
		usuario = (Usuario) getIntent().getSerializableExtra("usuario");

		imageFoto = (ImageButton) findViewById(R.id.imageButtonPhoto);
		editNome = (EditText) findViewById(R.id.editTextUsuarioNome);
		editNacionalidade = (EditText) findViewById(R.id.editTextUsuarioNacionalidade);
		spinnerIdEstadoCivil = (Spinner) findViewById(R.id.spinnerUsuarioIdEstadoCivil);
		editDataNascimento = (EditText) findViewById(R.id.editTextUsuarioDataNascimento);
		editTelefones = (EditText) findViewById(R.id.editTextUsuarioTelefones);
		editEmail = (EditText) findViewById(R.id.editTextUsuarioEmail);
		editEndereco = (EditText) findViewById(R.id.editTextUsuarioEndereco);

		// The spinner is filled before the record's fields so that the setSelection below can find
		// the stored marital-status id among its items.
		EstadoCivilDAO dao = EstadoCivilDAO.getInstance(this);
	    List<EstadoCivil> listEstadoCivil = dao.list();
		ArrayAdapter<EstadoCivil> dataAdapter = new ArrayAdapter<EstadoCivil>(this, android.R.layout.simple_spinner_item, listEstadoCivil);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinnerIdEstadoCivil.setAdapter(dataAdapter);

		if (usuario != null) {

			// A stored photo that cannot be loaded or resized clears the record's photo path
			// instead of stopping the screen.
			if (usuario.getFoto() != null && !usuario.getFoto().equals("")) {
				try {
					Bitmap bmap = BitmapFactory.decodeFile(usuario.getFoto());
					imageFoto.setImageBitmap(Util.getResizedBitmap(bmap, 100, 100));
					caminhoPhoto = usuario.getFoto();
				} catch (Exception e) {
					usuario.setFoto("");
					caminhoPhoto = "";
				}
			}

			// The stored date is read as three dash-separated numbers with the year first, so
			// "1990-05-12" becomes set(1990, 5, 12) on the calendar that saveUsuario and the date
			// dialog read.
			if (!usuario.getData_nascimento().trim().equals("")) {
				int yyyy_data_nascimento = Integer.parseInt(usuario.getData_nascimento().split("-")[0]);
				int mm_data_nascimento = Integer.parseInt(usuario.getData_nascimento().split("-")[1]);
				int dd_data_nascimento = Integer.parseInt(usuario.getData_nascimento().split("-")[2]);

				calendar_data_nascimento.set(yyyy_data_nascimento, mm_data_nascimento,
						dd_data_nascimento);

			}

			caminhoPhoto = usuario.getFoto();

			editNome.setText("" + usuario.getNome());
			editNacionalidade.setText("" + usuario.getNacionalidade());

			spinnerIdEstadoCivil.setSelection(getIndexEstadoCivil(spinnerIdEstadoCivil, usuario.getId_estado_civil()));
			editDataNascimento.setText(Util.setFormatDataCalendar(usuario.getData_nascimento()));
			editTelefones.setText("" + usuario.getTelefones());
			editEmail.setText("" + usuario.getEmail());
			editEndereco.setText("" + usuario.getEndereco());

			// The next button is labelled only for an existing record, using its stored label for
			// the objective section.
			btnNext = (Button) findViewById(R.id.usuarioBtnNext);
			btnNext.setText(usuario.getLabel_objetivo() + " >");
		}

		 title = (TextView) findViewById(R.id.textViewCustom);
		// A new record has no stored label yet, so it shows the default one.
		title.setText(usuario != null ? usuario.getLabel_dados_pessoais() : getResources().getString(R.string.label_dados_pessois));

		title.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A new record has no stored label to rename until it is saved.
				if (usuario != null) {
					showDialogAlterar(getResources().getString(R.string.menu_action_editar), usuario.getLabel_dados_pessoais());
				}
			}
		});
		 // The ad stays hidden until onAdLoaded makes it visible, so a failed load leaves no empty
		 // space.
		 mAdView = (AdView) findViewById(R.id.adView);
	     mAdView.setVisibility(View.GONE);
	     mAdView.loadAd(new AdRequest.Builder().build());
		        // Set an AdListener for the AdView.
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
	 * Scans every item and keeps the last position whose id matches. With no match it returns 0,
	 * which selects the first item.
	 */
	private int getIndexEstadoCivil(Spinner spinner, int id) {
		int index = 0;

		for (int i = 0; i < spinner.getCount(); i++) {

			if (((EstadoCivil) spinner.getItemAtPosition(i)).getId() == id) {
				index = i;
			}

		}
		return index;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(MENU_SALVAR).setIcon(R.drawable.abs__ic_cab_done_holo_dark).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// If validation fails, it returns false and the screen stays open, with the error shown on
		// the first empty field.
		if (MENU_SALVAR.equals(item.getTitle())) {

			if (saveUsuario() == false) {
				return false;
			}

			setResult(RESULT_OK);
			finish();

		}

		if (item.getItemId() == android.R.id.home) {
			finish();
		}

		return true;
	}
	
	/**
	 * Wired from the layout. After a successful save the record is never null here, so it is
	 * passed on to the objective screen. This screen then finishes without setting a result.
	 */
	public void actionSaveUsuario(View v){
		if (saveUsuario() == true) {
			Intent intent = new Intent(context, ObjetivoEditActivity.class);		
			intent.putExtra("usuario", usuario);
			startActivity(intent);	
			finish();
		}
	}

	/**
	 * Checks the required fields in order and marks only the first empty one, then returns false.
	 * Otherwise it copies the form into the record, inserts it when new or updates it when it
	 * exists, and returns true. The birth date is saved from calendar_data_nascimento, not parsed
	 * from the text field; the text is only checked for being non-empty.
	 */
	public boolean saveUsuario() {
		boolean retorno;

		// validar
		if (editNome.getText().toString().trim().equals("")) {
			editNome.setError(getResources().getString(R.string.campo_obrigatorio));
			retorno = false;
		} else if (editNacionalidade.getText().toString().trim().equals("")) {
			editNacionalidade.setError(getResources().getString(R.string.campo_obrigatorio));
			retorno = false;
		} else if (editDataNascimento.getText().toString().trim().equals("")) {
			editDataNascimento.setError(getResources().getString(R.string.campo_obrigatorio));
			retorno = false;
		} else if (editTelefones.getText().toString().trim().equals("")) {
			editTelefones.setError(getResources().getString(R.string.campo_obrigatorio));
			retorno = false;
		} else if (editEmail.getText().toString().trim().equals("")) {
			editEmail.setError(getResources().getString(R.string.campo_obrigatorio));
			retorno = false;
		} else if (editEndereco.getText().toString().trim().equals("")) {
			editEndereco.setError(getResources().getString(R.string.campo_obrigatorio));
			retorno = false;
		} else {

			if (usuario == null) {
				// The new object stays in usuario after the insert. Later photo changes, label
				// renames and saves therefore update the stored record.
				usuario = new Usuario();

				// caminhoPhoto stays null when no photo was chosen.
				usuario.setFoto(caminhoPhoto == null ? "" : caminhoPhoto.trim());

				usuario.setNome(editNome.getText().toString().trim());
				usuario.setNacionalidade(editNacionalidade.getText().toString().trim());
				usuario.setId_estado_civil(((EstadoCivil)spinnerIdEstadoCivil.getSelectedItem()).getId());
				usuario.setData_nascimento(Util.getFormatDataBanco(calendar_data_nascimento));
				usuario.setTelefones(editTelefones.getText().toString().trim());
				usuario.setEmail(editEmail.getText().toString().trim());
				usuario.setEndereco(editEndereco.getText().toString().trim());

				usuarioDAO.save(usuario);
				Toast.makeText(this, "Salvo com sucesso!", Toast.LENGTH_SHORT).show();
			} else {

				usuario.setFoto(caminhoPhoto.trim());

				usuario.setNome(editNome.getText().toString().trim());
				usuario.setNacionalidade(editNacionalidade.getText().toString().trim());
				usuario.setId_estado_civil(((EstadoCivil)spinnerIdEstadoCivil.getSelectedItem()).getId());
				usuario.setData_nascimento(Util.getFormatDataBanco(calendar_data_nascimento));
				usuario.setTelefones(editTelefones.getText().toString().trim());
				usuario.setEmail(editEmail.getText().toString().trim());
				usuario.setEndereco(editEndereco.getText().toString().trim());

				usuarioDAO.updade(usuario);
				Toast.makeText(this, getResources().getString(R.string.alterado_sucesso), Toast.LENGTH_SHORT).show();
			}

			retorno = true;

		}

		return retorno;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The crop activity returns a string array with the folder at index 0 and the file name at
		// index 1. The thumbnail in folder/thumb/name is displayed, while folder/name is kept as
		// the photo path. An existing record is updated at once; a new one only receives the path
		// when it is saved.
		if (requestCode == REQ_IMAGEM_FOTO && resultCode == RESULT_OK && null != data) {

			String[] url = data.getExtras().getStringArray("RESULT_NOME_IAMGEM");

			Bitmap thumbnail = BitmapFactory.decodeFile(url[0] + "/thumb/" + url[1]);
			imageFoto.setImageBitmap(thumbnail);

			caminhoPhoto = url[0] + "/" + url[1];

			if (usuario != null) {
				usuario.setFoto(caminhoPhoto.trim());
				usuarioDAO.updade(usuario);
			}

		} 
		
		
		else if (requestCode == REQ_ESTADO_CIVIL_EDIT && resultCode == RESULT_OK) {

			// Marital statuses are reloaded because the edit screen may have changed them. The
			// spinner then selects the entry whose id came back in the result.
			EstadoCivilDAO dao = EstadoCivilDAO.getInstance(this);
			List<EstadoCivil> listEstadoCivil = dao.list();
			ArrayAdapter<EstadoCivil> dataAdapter = new ArrayAdapter<EstadoCivil>(this, android.R.layout.simple_spinner_item, listEstadoCivil);
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			spinnerIdEstadoCivil.setAdapter(dataAdapter);

			EstadoCivil estadoCivil = (EstadoCivil) data.getSerializableExtra("RESULT_COMBO_ESTADO_CIVIL");
			spinnerIdEstadoCivil.setSelection(getIndexEstadoCivil(spinnerIdEstadoCivil, estadoCivil.getId()));

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public final int			DATE_DIALOG_ID_DATA_NASCIMENTO	= 2017;
	/**
	 * Holds the chosen birth date. It starts at the current moment and is overwritten by the
	 * stored date in onCreate and by the date dialog.
	 */
	private Calendar			calendar_data_nascimento		= Calendar.getInstance();
	private DatePickerDialog.OnDateSetListener	datePickerDataNascimentoListener;

	public UsuarioEditActivity() {
		// Updates both the calendar, which is what gets saved, and the text field, which is what
		// validation checks, keeping the two in step.
		datePickerDataNascimentoListener = new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				calendar_data_nascimento.set(year, monthOfYear, dayOfMonth);
				editDataNascimento.setText(Util.getFormatDataCalendar(year, monthOfYear, dayOfMonth));
			}
		};
	}
	public void onClickUsuarioDataNascimento(View v) {
		showDialog(DATE_DIALOG_ID_DATA_NASCIMENTO);
	}

	/**
	 * The deprecated dialog API builds the dialog on the first showDialog for an id and reuses it
	 * afterwards. A new record opens on today's date and an existing one on
	 * calendar_data_nascimento. Any other id returns null.
	 */
	@Deprecated
	@Override
	protected Dialog onCreateDialog(int id) {
		// Create a new instance of DatePickerDialog and return it
		Dialog dialog = null;

		c_data_nascimento = Calendar.getInstance();

		int yyyy_data_nascimento = c_data_nascimento.get(Calendar.YEAR);
		int mm_data_nascimento = c_data_nascimento.get(Calendar.MONTH);
		int dd_data_nascimento = c_data_nascimento.get(Calendar.DAY_OF_MONTH);

		if (usuario != null) {
			yyyy_data_nascimento = calendar_data_nascimento.get(Calendar.YEAR);
			mm_data_nascimento = calendar_data_nascimento.get(Calendar.MONTH);
			dd_data_nascimento = calendar_data_nascimento.get(Calendar.DAY_OF_MONTH);
		}

		switch (id) {

		case (DATE_DIALOG_ID_DATA_NASCIMENTO):
			dialog = new DatePickerDialog(context, datePickerDataNascimentoListener, yyyy_data_nascimento, mm_data_nascimento, dd_data_nascimento);
			break;

		default:
			break;
		}
		return dialog;
	}

	public void actionPhoto(View v) {
		Intent intentImage = new Intent(context, FrameWorkCropImageActivity.class);
		startActivityForResult(intentImage, REQ_IMAGEM_FOTO);

	}

	public void actionRemoverFoto(View v) {

		// Deletes every file in curriculo_foto, not just the current photo, then clears the kept
		// path and, for an existing record, its photo. Does nothing if the folder is absent.
		File dir = new File(Environment.getExternalStorageDirectory() + "/curriculo_foto/");
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				new File(dir, children[i]).delete();
			}

			imageFoto.setImageResource(R.drawable.face);

			// Cleared here too, or the next save would store the removed path again.
			caminhoPhoto = "";
			if (usuario != null) {
				usuario.setFoto("");
				usuarioDAO.updade(usuario);
			}

		}

	}

	/**
	 * Opens a dialog to rename the personal-data section label. It inflates the layout with a
	 * suggestion control when the dados_pessoais array has entries. editLabel is kept as a field
	 * so that onClickSugestao can fill it. It reads usuario directly, so it needs an existing
	 * record; the title listener ensures this.
	 */
	void showDialogAlterar(String titulo, String mensagem) {
		LayoutInflater li = LayoutInflater.from(context);
		View promptsView = null;

		String[] array_sugestao = getResources().getStringArray(R.array.dados_pessoais);

		if (array_sugestao.length > 0) {
			promptsView = li.inflate(R.layout.dialog_edit_sugestao, null);
		} else {
			promptsView = li.inflate(R.layout.dialog_edit, null);
		}

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

		// set the inflated view to the alert dialog builder
		alertDialogBuilder.setView(promptsView);

		editLabel = (EditText) promptsView.findViewById(R.id.editTextDialog);
		editLabel.setText(usuario.getLabel_dados_pessoais());

		// set dialog message
		alertDialogBuilder.setTitle(titulo).setCancelable(true).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				String alter = editLabel.getText().toString();

				// A blank label only shows a toast, and the stored label is left unchanged.
				if (alter.trim().equals("")) {
					Toast.makeText(context, "Campo obrigat\u00f3rio.", Toast.LENGTH_SHORT).show();
				} else {

					editLabel.setText(usuario.getLabel_dados_pessoais());
					// The new label is stored at once and mirrored in the action-bar title.
					usuario.setLabel_dados_pessoais(alter);
					usuarioDAO.updade(usuario);

					title.setText(alter);
					
					Toast.makeText(context, "Alterado com sucesso.", Toast.LENGTH_SHORT).show();
				}

			}
		}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	public void onClickEditCivil(View v) {
		
		// The current selection is sent so the edit screen starts from it. The chosen entry comes
		// back through onActivityResult under REQ_ESTADO_CIVIL_EDIT.
		EstadoCivil estadoCivil = (EstadoCivil) spinnerIdEstadoCivil.getSelectedItem();
		
		Intent intent = new Intent(context, EstadoCivilEditActivity.class);
		
		intent.putExtra("estadoCivil", estadoCivil);
		
		startActivityForResult(intent, REQ_ESTADO_CIVIL_EDIT);
		
	}
	
	 /**
	  * Lists the dados_pessoais suggestions and writes the picked one into editLabel, the text
	  * field of the rename dialog. It therefore relies on showDialogAlterar having run first.
	  */
	 public void onClickSugestao(View v) {
	    	
	    	new AlertDialog.Builder(this)
	        .setTitle(getResources().getString(R.string.titulo_dialog_sugestao))
	        .setItems(R.array.dados_pessoais, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	
	            	String[] array_sugestao = getResources().getStringArray(R.array.dados_pessoais);
	            	editLabel.setText(array_sugestao[which]);
	            	
	            }
	        })
	        .setIcon(android.R.drawable.ic_dialog_alert)
	        .show();
	   	
	    }

}
