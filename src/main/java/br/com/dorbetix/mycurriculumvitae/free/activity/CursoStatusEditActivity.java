/*
 * Creates or edits one CursoStatus record. If the intent carries a "cursoStatus" extra, its text
 * prefills the field and saving updates that record; otherwise saving creates a new one. After a
 * non-blank save, the record is returned under "RESULT_CURSO_STATUS" with RESULT_OK and the screen
 * closes.
 */
package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.dao.CursoStatusDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.CursoStatus;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class CursoStatusEditActivity extends SherlockActivity {
	private CursoStatusDAO cursoStatusDAO;	
	private CursoStatus cursoStatus;
	private EditText editCursoStatus;
	private String MENU_SALVAR;
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_curso_status_edit);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		cursoStatusDAO = CursoStatusDAO.getInstance(this);		
		cursoStatus = (CursoStatus) getIntent().getSerializableExtra("cursoStatus");

		editCursoStatus = (EditText) findViewById(R.id.editTextCursoStatusCursoStatus);
		MENU_SALVAR = getResources().getString(R.string.menu_action_salvar);

		if (cursoStatus != null) {
			// Concatenating with "" turns the value into a String for setText; a null value would
			// show as the text "null".
			editCursoStatus.setText(cursoStatus.getCurso_status() + "");
			setTitle("Editar Curso Status");
		} else {
			setTitle("Nova Curso Status");
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The save item has no id and is recognised by its title in onOptionsItemSelected.
		menu.add(MENU_SALVAR).setIcon(R.drawable.abs__ic_cab_done_holo_dark).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (MENU_SALVAR.equals(item.getTitle())) {
			// Text that is blank after trimming gets an error on the field, and the screen stays
			// open.
			if (editCursoStatus.getText().toString().trim().equals("")) {
				editCursoStatus.setError(getResources().getString(R.string.campo_obrigatorio));
				return false;
			} else {
				// A null record means the new case. After saving, the field holds the new object,
				// so it is the one returned to the caller.
				if (cursoStatus == null) {
					cursoStatus = new CursoStatus();
					// The text is saved trimmed; for example, "  Concluído " is stored as
					// "Concluído".
					cursoStatus.setCurso_status(editCursoStatus.getText().toString().trim());
					cursoStatusDAO.save(cursoStatus);
					Toast.makeText(CursoStatusEditActivity.this, "Salvo com sucesso!", Toast.LENGTH_SHORT).show();
				} else {
					cursoStatus.setCurso_status(editCursoStatus.getText().toString().trim());
					cursoStatusDAO.updade(cursoStatus);
					Toast.makeText(CursoStatusEditActivity.this, getResources().getString(R.string.alterado_sucesso), Toast.LENGTH_SHORT).show();
				}

				Intent data = new Intent();
				data.putExtra("RESULT_CURSO_STATUS", cursoStatus);
				setResult(RESULT_OK, data);
				finish();
			}
		}
		// Up navigation closes the screen without setting a result.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
