/*
 * Shows the stored personal-data records in a list, either for browsing or, when the intent
 * carries a "COMBO_USUARIO" extra, for picking one to return. updateList reloads the records from
 * UsuarioDAO, optionally filtered, rebuilds the adapter and reattaches the click handlers.
 * onCreate, the search view, the delete confirmation and every return from the edit or detail
 * screens call it. A tap opens the detail screen when browsing, or ends the activity with the
 * chosen record when picking; a long press asks before deleting.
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
import br.com.dorbetix.mycurriculumvitae.free.adapter.UsuarioAdapter;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;

import java.util.List;

public class UsuarioListActivity extends SherlockActivity  implements SearchView.OnQueryTextListener{

	public static final int REQ_USUARIO_EDIT = 102216;

	/**
	 * Non-null switches to picker mode. Its text is parsed as an int for the adapter, so it must
	 * hold an integer string.
	 */
	private String COMBO;
	
	/**
	 * The add item is recognized by this title in onOptionsItemSelected.
	 */
	private String MENU_ADICIONAR = "Adicionar";
	
	Context context = this;

	ListView listView;
	TextView textViewVazio;
	
	UsuarioAdapter usuarioAdapter;
	UsuarioDAO usuarioDAO;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usuario_list);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		listView = (ListView) findViewById(R.id.listViewUsuario);
	    textViewVazio = (TextView) findViewById(R.id.textViewUsuarioVazio);
		usuarioDAO = UsuarioDAO.getInstance(this);
		
		COMBO = getIntent().getStringExtra("COMBO_USUARIO");
		
		if(COMBO == null){
			this.setTitle("Lista Usuario");
		}else{
			this.setTitle("Selecione a Usuario");
			getSupportActionBar().setSubtitle("Toque no linha para selecionar.");
		}
		
		updateList(null);

	}

	/**
	 * carrega a lista
	 * */
	public void updateList(String filtro) {
		List<Usuario> usuarios = null;
		
		// Null loads every record, and any other text uses the DAO's filtered list. The search box
		// passes each edit, so clearing it passes an empty string rather than null.
		if(filtro == null){
			usuarios = usuarioDAO.list();
		}else {
			usuarios = usuarioDAO.list(filtro);
		}
		
		// An empty result hides the list and shows the empty-state text instead.
		if(usuarios.size() == 0){
			textViewVazio.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else{
			listView.setVisibility(View.VISIBLE);
			textViewVazio.setVisibility(View.GONE);
		}
		
		if(COMBO == null){
			usuarioAdapter = new UsuarioAdapter(this, usuarios);
	    }else {
	    	// Picker mode hands the adapter a flag and COMBO parsed as an int, so "12" becomes 12.
	    	usuarioAdapter = new UsuarioAdapter(this, usuarios,true, Integer.parseInt(COMBO));
		}
		
		listView.setAdapter(usuarioAdapter);
		
		
		// listener click
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				 // Browsing opens the detail screen for a result; picking returns the tapped
				 // record under "RESULT_COMBO_USUARIO" and closes.
				 if(COMBO == null){
					Usuario usuario = (Usuario) parent.getItemAtPosition(position);

					Intent intent = new Intent(UsuarioListActivity.this, UsuarioDetailActivity.class);
					intent.putExtra("usuario", usuario);
					startActivityForResult(intent, REQ_USUARIO_EDIT);
			        }else {
			        	Usuario usuario = (Usuario) parent.getItemAtPosition(position);
			        	Intent data = new Intent();	
						data.putExtra("RESULT_COMBO_USUARIO", usuario);
						
						setResult(RESULT_OK, data);
						finish();
				}
				
			}
		});
		
		
		// excluir
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Declared final so the confirmation listener below can delete this record.
				final Usuario usuario = (Usuario) parent.getItemAtPosition(position);

				AlertDialog.Builder builder1 = new AlertDialog.Builder(context);

				builder1.setIcon(android.R.drawable.ic_dialog_alert);
				builder1.setTitle(android.R.string.dialog_alert_title);
				builder1.setMessage(getResources().getString(R.string.get_msg_excluir_mensagem));
				builder1.setCancelable(true);

				builder1.setNegativeButton(android.R.string.cancel, null);

				builder1.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						UsuarioDAO dao = UsuarioDAO.getInstance(context);
						dao.delete(usuario);
						// Reloads the full list, so any active search filter is no longer applied.
						updateList(null);

						dialog.cancel();
					}

				});

				AlertDialog alert11 = builder1.create();
				alert11.show();
				// Returning true consumes the long press, so the tap listener does not also fire.
				return true;
			}
		});


	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
        searchView.setQueryHint("Pesquisar usuario");
        searchView.setOnQueryTextListener(this);
		menu.add(MENU_ADICIONAR).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		
		menu.add("Search").setIcon(R.drawable.abs__ic_search)
				.setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

		
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (MENU_ADICIONAR.equals(item.getTitle())) {
			Intent intent = new Intent(this, UsuarioEditActivity.class);
			startActivityForResult(intent, REQ_USUARIO_EDIT);
		}

		if (item.getItemId() == android.R.id.home) {
			finish();
		}

	
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Refreshes whenever the edit or detail screen returns, whatever the result code, since
		// both are started with REQ_USUARIO_EDIT.
		if (requestCode == REQ_USUARIO_EDIT) {
			updateList(null);
		}
		
	}
	
	@Override
	public boolean onQueryTextSubmit(String query) {
		
		// Filtering already happens on each text change, so submission is left to the search
		// view's default handling.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		updateList(newText);
		return false;
	}
}
