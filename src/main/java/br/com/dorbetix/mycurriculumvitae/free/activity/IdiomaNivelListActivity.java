/*
 * Shows language levels in one of two modes chosen by the "COMBO_IDIOMA_NIVEL" extra. In browse
 * mode a tap opens the edit screen and a long press offers deletion. In selection mode a tap
 * returns the item under "RESULT_COMBO_IDIOMA_NIVEL" and closes the screen. updateList is the
 * single refresh path: it runs on create, when the edit screen returns, after a delete and on each
 * search text change. Each call reloads data from the DAO and rebuilds the adapter and both click
 * listeners.
 */
package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.adapter.IdiomaNivelAdapter;
import br.com.dorbetix.mycurriculumvitae.free.dao.IdiomaNivelDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.IdiomaNivel;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;

import java.util.List;

public class IdiomaNivelListActivity extends SherlockActivity implements SearchView.OnQueryTextListener {
	
	Context				context					= this;
	
	/**
	 * Matched against the item title in onOptionsItemSelected, so both uses must keep the same
	 * text.
	 */
	private String		MENU_ADICIONAR		= "Adicionar";
	
	TextView		textViewVazio;
	
	ListView		listView;
	
	/**
	 * The same request code is used for both add and edit launches, so onActivityResult refreshes
	 * after either one.
	 */
	public static final int	REQ_IDIOMA_NIVEL_EDIT	= 106094;
	
	IdiomaNivelDAO		idiomaNivelDAO;
	
	IdiomaNivelAdapter	idiomaNivelAdapter;
	
	/**
	 * Null means browse mode. Otherwise the value must be a string that Integer.parseInt accepts,
	 * because updateList passes it to the adapter as an int.
	 */
	private String COMBO;
	
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idioma_nivel_list);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		listView = (ListView) findViewById(R.id.listViewIdiomaNivel);
		textViewVazio = (TextView) findViewById(R.id.textViewIdiomaNivelVazio);
		idiomaNivelDAO = IdiomaNivelDAO.getInstance(this);
		
		COMBO = getIntent().getStringExtra("COMBO_IDIOMA_NIVEL");
		
		// Modo de seleção (combo)
		if (COMBO == null) {
			setTitle("Lista Idioma Nivel");
		} else {
			setTitle("Selecione a Idioma Nivel");
			getSupportActionBar().setSubtitle("Toque no linha para selecionar.");
		}
		
		updateList(null);
	}
	
	/**
	 * A null filter loads every record, while any other value, even an empty string, goes to the
	 * DAO's filtered query. An empty result hides the list and shows the empty-state text instead.
	 */
	public void updateList(String filtro) {
		List<IdiomaNivel> idiomaNivels;
		
		if (filtro == null) {
			idiomaNivels = idiomaNivelDAO.list();
		} else {
			idiomaNivels = idiomaNivelDAO.list(filtro);
		}
		
		if (idiomaNivels.size() == 0) {
			textViewVazio.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
			textViewVazio.setVisibility(View.GONE);
		}
		
		if (COMBO == null) {
			idiomaNivelAdapter = new IdiomaNivelAdapter(this, idiomaNivels);
		} else {
			// In selection mode the adapter gets a true flag plus the parsed COMBO value.
			idiomaNivelAdapter = new IdiomaNivelAdapter(this, idiomaNivels, true, Integer.parseInt(COMBO));
		}
		
		listView.setAdapter(idiomaNivelAdapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				if (COMBO == null) {
					IdiomaNivel idiomaNivel = (IdiomaNivel) parent.getItemAtPosition(position);
					Intent intent = new Intent(IdiomaNivelListActivity.this, IdiomaNivelEditActivity.class);
					intent.putExtra("idiomaNivel", idiomaNivel);
					// When the edit screen closes, onActivityResult reloads the list whatever
					// result it reports.
					startActivityForResult(intent, REQ_IDIOMA_NIVEL_EDIT);
				} else {
					// Devolve à activity chamadora o idioma nível selecionado
					IdiomaNivel idiomaNivel = (IdiomaNivel) parent.getItemAtPosition(position);
					Intent data = new Intent();
					data.putExtra("RESULT_COMBO_IDIOMA_NIVEL", idiomaNivel);
					setResult(RESULT_OK, data);
					// Finishing here hands the chosen item back to the caller through the result
					// set just above.
					finish();
				}
				
			}
		});
		
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				
				// Declared final so the dialog's confirm listener can capture the long-pressed
				// item.
				final IdiomaNivel idiomaNivel = (IdiomaNivel) parent.getItemAtPosition(position);
				AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
				builder1.setIcon(android.R.drawable.ic_dialog_alert);
				builder1.setTitle(android.R.string.dialog_alert_title);
				builder1.setMessage(getResources().getString(R.string.get_msg_excluir_mensagem));
				builder1.setCancelable(true);
				builder1.setNegativeButton(android.R.string.cancel, null);
				builder1.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int id) {
						IdiomaNivelDAO idiomaNivelDAO = IdiomaNivelDAO.getInstance(context);
						
						idiomaNivelDAO.delete(idiomaNivel);
						
						// Reloads with a null filter, so after a delete the full list is shown
						// even if a search was active.
						updateList(null);
						
						dialog.cancel();
					}
				});
				
				AlertDialog alert11 = builder1.create();
				alert11.show();
				
				// Returning true consumes the long press, so the normal item click does not also
				// fire.
				return true;
			}
		});
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Built with the action bar's themed context so the search field matches the dark action
		// bar styling.
		SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
		searchView.setQueryHint("Pesquisar idiomaNivel");
		searchView.setOnQueryTextListener(this);
		
		menu.add(MENU_ADICIONAR).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		// The collapse flag shows only the search icon until tapped, then expands it into the
		// search field.
		menu.add("Search").setIcon(R.drawable.abs__ic_search).setActionView(searchView)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Adicionar
		if (MENU_ADICIONAR.equals(item.getTitle())) {
			Intent intent = new Intent(this, IdiomaNivelEditActivity.class);
			startActivityForResult(intent, REQ_IDIOMA_NIVEL_EDIT);
		}
		// Voltar
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		
		return true;
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Refreshes on any result code, including when the user backs out without saving.
		if (requestCode == REQ_IDIOMA_NIVEL_EDIT) {
			updateList(null);
		}
		
	}
	
	public boolean onQueryTextSubmit(String query) {
		// Filtering already happens as the text changes, so submit does nothing extra and returns
		// false to leave the default handling.
		return false;
	}
	
	public boolean onQueryTextChange(String newText) {
		// Each keystroke reloads the list from the DAO with the current text as the filter.
		updateList(newText);
		return false;
	}
	
}
