/*
 * Lists the extra-curricular courses of the user received in the intent. From here the user opens
 * the edit screen to add or change a course, deletes a course after a confirmation dialog, and
 * renames the section label shown in the custom action bar. The Usuario object is shared state:
 * its id selects the rows, its labels caption the title and the prev/next buttons, and onResume
 * reloads it through UsuarioDAO. When the intent carries a "COMBO_CURSO_EXTRA_CURRICULAR" extra,
 * the screen works as a picker, and tapping a row returns that course to the caller instead of
 * editing it. Each return from the edit screen calls updateList, which rebuilds the adapter and
 * the row listeners.
 */
package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.annotation.SuppressLint;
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
import br.com.dorbetix.mycurriculumvitae.free.adapter.CursoExtraCurricularAdapter;
import br.com.dorbetix.mycurriculumvitae.free.adkey.ToastAdListener;
import br.com.dorbetix.mycurriculumvitae.free.dao.CursoExtraCurricularDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.CursoExtraCurricular;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class CursoExtraCurricularListActivity extends SherlockActivity {
	/**
	 * Request code for every launch of the edit screen; onActivityResult refreshes the list only
	 * when this code comes back.
	 */
	public static final int REQ_CURSO_EXTRA_CURRICULAR_EDIT = 109010;
	CursoExtraCurricularAdapter cursoExtraCurricularAdapter;
	ListView listView;
	TextView textViewVazio;
	CursoExtraCurricularDAO cursoExtraCurricularDAO;
	private String MENU_ADICIONAR;
	/**
	 * Null means the screen was opened normally. Any other value must parse as an int, because
	 * updateList passes Integer.parseInt(COMBO) to the adapter.
	 */
	private String COMBO;
	private Button buttonAdd;
	private Button buttonNext;
	private Button buttonPrev;
	private TextView title;
	/**
	 * Set when the object is built, so the anonymous listeners and dialogs below can reach the
	 * activity where "this" would mean the listener.
	 */
	Context context = this;
	private AdView mAdView;

	// Objeto para trabalhar com a classe
	private Usuario usuario;
	private UsuarioDAO usuarioDAO;
	/**
	 * Holds the text field of the rename dialog opened most recently. Both the OK button and
	 * onClickSugestao write through this field, so a suggestion has to be picked after
	 * showDialogAlterar has run.
	 */
	private EditText editLabel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView, so the views inflated from
		// the layout are built with it.
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_curso_extra_curricular_list);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		// The built-in title is hidden and replaced by the custom view; its TextView
		// (textViewCustom) becomes the clickable title below.
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.action_bar_custom_view);

		// Botão para adição
		MENU_ADICIONAR = getResources().getString(R.string.menu_action_adicionar);
		listView = (ListView) findViewById(R.id.listViewCursoExtraCurricular);
		textViewVazio = (TextView) findViewById(R.id.textViewCursoExtraCurricularVazio);
		cursoExtraCurricularDAO = CursoExtraCurricularDAO.getInstance(this);

		// fazendo a comparação do COMBO COM A ACTIVITY PAI
		COMBO = getIntent().getStringExtra("COMBO_CURSO_EXTRA_CURRICULAR");

		// Recebendo os botoes do Layout
		buttonAdd = (Button) findViewById(R.id.buttonAddExtra);
		buttonNext = (Button) findViewById(R.id.buttonNextExtra);
		buttonPrev = (Button) findViewById(R.id.buttonPrevExtra);

		// Recebendo o usuario enviado pela intent
		usuario = (Usuario) getIntent().getSerializableExtra("usuario");
		// Criando um objeto persistencia para receber a label dos parãmetros
		usuarioDAO = UsuarioDAO.getInstance(context);

		// Validando usuario nulo
		if (usuario != null) {
			// Each navigation button is captioned with the user's label for the neighbouring
			// section; for example, a label "Experiência" gives "< Experiência".
			buttonPrev.setText("< " + usuario.getLabel_experiencia_profissional());
			buttonNext.setText(usuario.getLabel_quali_profissional() + " >");
		}

		// Se o objeto combo for nulo ai vamos abrir diretamente da activit
		// principal
		if (COMBO == null) {
			setTitle(usuario.getLabel_curso_extra_curricular());
		} else {
			setTitle("Selecione a Curso Extra Curricular");
			getSupportActionBar().setSubtitle("Toque no linha para selecionar.");
		}
		// set o cutsom do actionabar para dar o esclick na label
		title = (TextView) findViewById(R.id.textViewCustom);
		// Tapping the title opens the rename dialog, prefilled with the current label.
		title.setText(usuario.getLabel_curso_extra_curricular());
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogAlterar(getResources().getString(R.string.menu_action_editar), usuario.getLabel_curso_extra_curricular());
			}
		});

		// Atualiza a lista
		updateList(null);
		// Adicionar SDK do Google Admob
				mAdView = (AdView) this.findViewById(R.id.adView);
				// The ad stays GONE until onAdLoaded makes it visible, so a failed load leaves no
				// empty space on screen.
				mAdView.setVisibility(View.GONE);
				mAdView.loadAd((new AdRequest.Builder().build()));

				mAdView.setAdListener(new ToastAdListener(context) {
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						mAdView.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAdFailedToLoad(final int errorCode) {
						// A failure is only passed to ToastAdListener, so the ad view stays
						// hidden.
						super.onAdFailedToLoad(errorCode);
					}
				});
	}

	/**
	 * Método para atualizar a label quando retornar do edit.
	 * 
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The user is reloaded by id, so a label saved on another screen shows in the title when
		// this screen returns. This also runs right after onCreate.
		usuario = usuarioDAO.objetct(usuario.getId());
		title.setText(usuario.getLabel_curso_extra_curricular());
	}

	/**
	 * Método para atualizar a lista de curso extra curricular
	 * 
	 * @param filtro
	 */
	public void updateList(String filtro) {
		List<CursoExtraCurricular> cursoExtraCurriculars;
		// A null filter lists the current user's courses. Any other value uses the DAO's String
		// overload, and nothing in this class passes one.
		if (filtro == null) {
			cursoExtraCurriculars = cursoExtraCurricularDAO.list(usuario.getId());
		} else {
			cursoExtraCurriculars = cursoExtraCurricularDAO.list(filtro);
		}
		// With no rows, the empty-state text and the inline add button are shown. Once rows exist,
		// the add button is hidden and adding is still possible through the menu item. Prev and
		// next stay visible in both cases.
		if (cursoExtraCurriculars.size() == 0) {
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
		// A new adapter is built on every refresh. In picker mode it also gets the flag true and
		// the number parsed from COMBO; for example, "3" becomes 3.
		if (COMBO == null) {
			cursoExtraCurricularAdapter = new CursoExtraCurricularAdapter(this, cursoExtraCurriculars);
		} else {
			cursoExtraCurricularAdapter = new CursoExtraCurricularAdapter(this, cursoExtraCurriculars, true, Integer.parseInt(COMBO));
		// Esse caso siginifica que eu vou levar os dados alterados para a
			// curso extra curricular
		}
		listView.setAdapter(cursoExtraCurricularAdapter);

		// These listeners replace the ones set by the previous refresh. They read COMBO when a row
		// is tapped.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tem que verificar se a activity foi chamada por outra activty
				// dessa aplicativo
				if (COMBO == null) {
					CursoExtraCurricular cursoExtraCurricular = (CursoExtraCurricular) parent.getItemAtPosition(position);
					Intent intent = new Intent(CursoExtraCurricularListActivity.this, CursoExtraCurricularEditActivity.class);
					intent.putExtra("cursoExtraCurricular", cursoExtraCurricular);
					intent.putExtra("usuario", usuario);
					startActivityForResult(intent, REQ_CURSO_EXTRA_CURRICULAR_EDIT);
				} else {
					CursoExtraCurricular cursoExtraCurricular = (CursoExtraCurricular) parent.getItemAtPosition(position);
					Intent data = new Intent();
					data.putExtra("RESULT_COMBO_CURSO_EXTRA_CURRICULAR", cursoExtraCurricular);
					setResult(RESULT_OK, data);
					finish();
				}
			}
		});

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The row's course is captured as a final variable so the confirm callback can
				// delete it.
				final CursoExtraCurricular cursoExtraCurricular = (CursoExtraCurricular) parent.getItemAtPosition(position);
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setIcon(android.R.drawable.ic_dialog_alert);
				builder.setTitle(android.R.string.dialog_alert_title);
				builder.setMessage(getResources().getString(R.string.get_msg_excluir_mensagem));
				builder.setCancelable(true);
				builder.setNegativeButton(android.R.string.cancel, null);
				builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						CursoExtraCurricularDAO dao = CursoExtraCurricularDAO.getInstance(context);
						dao.delete(cursoExtraCurricular);
						// The list is queried again after the delete, so the row disappears and
						// the empty state appears once the last row is gone.
						updateList(null);
						dialog.cancel();
					}
				});
				AlertDialog alert11 = builder.create();
				alert11.show();
				// Returning true consumes the long press, so the normal item click does not also
				// fire.
				return true;
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item has no id and is recognised by its title in onOptionsItemSelected.
		menu.add(MENU_ADICIONAR).setIcon(R.drawable.ic_add_dark).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);				
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The selected item is matched by comparing its title with MENU_ADICIONAR. The result is
		// true for any item.
		if (MENU_ADICIONAR.equals(item.getTitle())) {
			Intent intent = new Intent(this, CursoExtraCurricularEditActivity.class);
			intent.putExtra("usuario", usuario);
			startActivityForResult(intent, REQ_CURSO_EXTRA_CURRICULAR_EDIT);			
		}
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The list is refreshed for any result code, so backing out of the edit screen also
		// reloads it.
		if (requestCode == REQ_CURSO_EXTRA_CURRICULAR_EDIT) {
			updateList(null);
		}

	}

	/**
	 * Starts the edit screen with only the user and no course, which is the add case;
	 * AddCursoExtraEmpty does the same.
	 */
	public void actionAdd(View v) {
		Intent intent = new Intent(context, CursoExtraCurricularEditActivity.class);
		intent.putExtra("usuario", usuario);
		startActivityForResult(intent, REQ_CURSO_EXTRA_CURRICULAR_EDIT);

	}

	public void AddCursoExtraEmpty(View v) {
		Intent intent = new Intent(context, CursoExtraCurricularEditActivity.class);
		intent.putExtra("usuario", usuario);
		startActivityForResult(intent, REQ_CURSO_EXTRA_CURRICULAR_EDIT);

	}

	/**
	 * The next section's list gets the same user, and this screen finishes, so Back does not
	 * return to it.
	 */
	public void actionNext(View v) {
		Intent intentNext = new Intent(context, QualificacaoProfissionalListActivity.class);
		intentNext.putExtra("usuario", usuario);
		startActivity(intentNext);
		finish();
	}

	public void actionPrev(View v) {
		Intent intentPrev = new Intent(context, ExperienciaProfissionalListActivity.class);
		intentPrev.putExtra("usuario", usuario);
		startActivity(intentPrev);
		finish();

	}

	/**
	 * Método editar a label do curso extra curricular
	 * 
	 * @param titulo
	 * @param mensagem
	 */
	@SuppressLint("InflateParams")
	void showDialogAlterar(String titulo, String mensagem) {
		// get prompts.xml view
		LayoutInflater li = LayoutInflater.from(context);		
		View promptsView;
		// The layout with suggestions is used only when the curso_extra string array has at least
		// one entry.
		if (getResources().getStringArray(R.array.curso_extra).length > 0) {
			promptsView = li.inflate(R.layout.dialog_edit_sugestao, null);
		} else {
			promptsView = li.inflate(R.layout.dialog_edit, null);
		}
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setView(promptsView);
		editLabel = (EditText) promptsView.findViewById(R.id.editTextDialog);
		editLabel.setText(usuario.getLabel_curso_extra_curricular());			
		// set dialog message
		alertDialogBuilder.setTitle(titulo).setCancelable(true).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				String alter = editLabel.getText().toString();
				// Blank or whitespace-only text is rejected with a toast and nothing is saved. The
				// dialog still closes.
				if (alter.trim().equals("")) {
					Toast.makeText(context, getResources().getString(R.string.campo_obrigatorio), Toast.LENGTH_SHORT).show();
				} else {
					editLabel.setText(usuario.getLabel_curso_extra_curricular());					
					// The new label is stored on the user object, persisted with updade, and shown
					// in the title without a reload.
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
	
	
	public void onClickSugestao(View v) {
		new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.titulo_dialog_sugestao)).setItems(R.array.curso_extra, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String[] array_sugestao = getResources().getStringArray(R.array.curso_extra);
				// "which" is the index of the tapped entry in the same array the dialog lists, and
				// that entry replaces the text of the rename field.
				editLabel.setText(array_sugestao[which]);							
			}
		}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}
}
