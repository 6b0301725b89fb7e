/*
 * Creates or edits one language-level record. onCreate reads an optional IdiomaNivel from the
 * "idiomaNivel" extra, fills the text field from it and picks the title. The save menu item checks
 * the trimmed text, then either builds and saves a new object or updates the one passed in through
 * the DAO singleton. It then returns the object under "RESULT_IDIOMA_NIVEL" with RESULT_OK and
 * finishes. Whether idiomaNivel is null at save time is what separates insert from update.
 */
package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.dao.IdiomaNivelDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.IdiomaNivel;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class IdiomaNivelEditActivity extends SherlockActivity {
	Context	context				= this;
	
	/**
	 * The menu item is recognised by its title, not by an id, so the text added in
	 * onCreateOptionsMenu and the one compared in onOptionsItemSelected must stay identical.
	 */
	private String		MENU_SALVAR			= "Salvar";
	
	private EditText			editIdiomaNivel;
	
	private IdiomaNivelDAO idiomaNivelDAO;
	
	private IdiomaNivel	idiomaNivel;
	
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so the inflated views use
		// it.
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idioma_nivel_edit);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		idiomaNivelDAO = IdiomaNivelDAO.getInstance(this);
		
		// This is null when the list screen opens this activity from its add item, which puts the
		// screen in insert mode.
		idiomaNivel = (IdiomaNivel) getIntent().getSerializableExtra("idiomaNivel");
		
		editIdiomaNivel = (EditText) findViewById(R.id.editTextIdiomaNivelIdiomaNivel);
		if (idiomaNivel != null) {
			editIdiomaNivel.setText(idiomaNivel.getIdioma_nivel() + "");
			setTitle("Editar Idioma Nivel");
		} else {
			setTitle("Nova Idioma Nivel");
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		menu.add(MENU_SALVAR).setIcon(R.drawable.abs__ic_cab_done_holo_dark)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		
		if (MENU_SALVAR.equals(item.getTitle())) {
			
			// A blank or whitespace-only entry marks the field with the required-field error,
			// returns false and leaves the activity open without saving.
			if (editIdiomaNivel.getText().toString().trim().equals("")) {
				editIdiomaNivel.setError(getResources().getString(R.string.campo_obrigatorio));
				return false;
			} else {
				
				// Salvar
				if (idiomaNivel == null) {
					// The new object gets only the trimmed text before save; any other fields keep
					// their defaults.
					idiomaNivel = new IdiomaNivel();
					idiomaNivel.setIdioma_nivel(editIdiomaNivel.getText().toString().trim());

					idiomaNivelDAO.save(idiomaNivel);
					
					Toast.makeText(this, "Salvo com sucesso!", Toast.LENGTH_SHORT).show();
					
				}
				// Alterar
				else {
					idiomaNivel.setIdioma_nivel(editIdiomaNivel.getText().toString().trim());

					idiomaNivelDAO.updade(idiomaNivel);
					
					Toast.makeText(this, getResources().getString(R.string.alterado_sucesso), Toast.LENGTH_SHORT).show();
				}
				
				// Devolve à activity chamadora o idioma nível salvo
				Intent data = new Intent();
				data.putExtra("RESULT_IDIOMA_NIVEL", idiomaNivel);
				setResult(RESULT_OK, data);
				finish();
			}
			
		}
		// Voltar
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		
		// Returns true for every item, including ones this method does not handle.
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
