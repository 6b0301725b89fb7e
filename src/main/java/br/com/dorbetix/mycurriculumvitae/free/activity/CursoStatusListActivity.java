/*
 * Lists every CursoStatus record and filters the list live from a search box in the action bar.
 * Tapping a row opens CursoStatusEditActivity, and a long press deletes the record after
 * confirmation. When the intent carries a "COMBO_CURSO_STATUS" extra, the screen works as a picker
 * that returns the tapped record to the caller. Every change, from the edit screen, a delete or
 * the search text, goes back through updateList, which queries the DAO again and rebuilds the
 * adapter and listeners.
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
import br.com.dorbetix.mycurriculumvitae.free.adapter.CursoStatusAdapter;
import br.com.dorbetix.mycurriculumvitae.free.dao.CursoStatusDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.CursoStatus;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;

import java.util.List;

public class CursoStatusListActivity extends SherlockActivity implements SearchView.OnQueryTextListener {
	/**
	 * Request code for launches of the edit screen; onActivityResult refreshes only when this code
	 * comes back.
	 */
	public static final int REQ_CURSO_STATUS_EDIT = 102700;
	CursoStatusAdapter cursoStatusAdapter;
	ListView listView;
	TextView textViewVazio;
	CursoStatusDAO cursoStatusDAO;
	/**
	 * The add item is recognised by this title, so the text given to menu.add and the comparison
	 * must stay the same.
	 */
	private String MENU_ADICIONAR = "Adicionar";
	/**
	 * Null means normal mode. Any other value must parse as an int, because updateList calls
	 * Integer.parseInt on it.
	 */
	private String COMBO;
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_curso_status_list);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		listView = (ListView) findViewById(R.id.listViewCursoStatus);
		textViewVazio = (TextView) findViewById(R.id.textViewCursoStatusVazio);
		cursoStatusDAO = CursoStatusDAO.getInstance(this);

		// fazendo a comparação do COMBO COM A ACTIVITY PAI
		COMBO = getIntent().getStringExtra("COMBO_CURSO_STATUS");

		// Se o objeto combo for nulo ai vamos abrir diretamente da activit
		// principal
		if (COMBO == null) {
			setTitle("Lista Curso Status");
		} else {
			setTitle("Selecione a Curso Status");
			getSupportActionBar().setSubtitle("Toque no linha para selecionar.");
		}

		updateList(null);
	}

	public void updateList(String filtro) {
		List<CursoStatus> cursoStatuss;
		// Null lists all records. Any other value, including the empty string sent when the search
		// box is cleared, goes to the DAO's filtering overload.
		if (filtro == null) {
			cursoStatuss = cursoStatusDAO.list();
		} else {
			cursoStatuss = cursoStatusDAO.list(filtro);
		}
		// With no rows, the empty-state text replaces the list.
		if (cursoStatuss.size() == 0) {
			textViewVazio.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
			textViewVazio.setVisibility(View.GONE);
		}
		if (COMBO == null) {
			cursoStatusAdapter = new CursoStatusAdapter(this, cursoStatuss);
		} else {
			// In picker mode the adapter also gets the flag true and the number parsed from COMBO;
			// for example, "5" becomes 5.
			cursoStatusAdapter = new CursoStatusAdapter(this, cursoStatuss, true, Integer.parseInt(COMBO));
		// Esse caso siginifica que eu vou levar os dados alterados para a cursoStatus
		}
		listView.setAdapter(cursoStatusAdapter);

		// These listeners replace the ones set by the previous refresh and read COMBO when a row
		// is tapped.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tem que verificar se a activity foi chamada por outra activty
				// dessa aplicativo
				if (COMBO == null) {
					CursoStatus cursoStatus = (CursoStatus) parent.getItemAtPosition(position);
					Intent intent = new Intent(CursoStatusListActivity.this, CursoStatusEditActivity.class);
					intent.putExtra("cursoStatus", cursoStatus);
					startActivityForResult(intent, REQ_CURSO_STATUS_EDIT);
				} else {
					CursoStatus cursoStatus = (CursoStatus) parent.getItemAtPosition(position);
					Intent data = new Intent();
					data.putExtra("RESULT_COMBO_CURSO_STATUS", cursoStatus);
					setResult(RESULT_OK, data);
					finish();
				}
			}
		});

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				final CursoStatus cursoStatus = (CursoStatus) parent.getItemAtPosition(position);
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setIcon(android.R.drawable.ic_dialog_alert);
				builder.setTitle(android.R.string.dialog_alert_title);
				builder.setMessage(getResources().getString(R.string.get_msg_excluir_mensagem));
				builder.setCancelable(true);
				builder.setNegativeButton(android.R.string.cancel, null);
				builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						CursoStatusDAO dao = CursoStatusDAO.getInstance(context);
						// The list is queried again after the delete, so the empty state appears
						// once the last row is gone.
						dao.delete(cursoStatus);
						updateList(null);
						dialog.cancel();
					}
				});
				AlertDialog alert11 = builder.create();
				alert11.show();
				// Returning true consumes the long press, so the normal click does not also fire.
				return true;
			}
		});		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A new SearchView is built each time the menu is created, with this activity as its text
		// listener.
		SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
		searchView.setQueryHint("Pesquisar cursoStatus");
		searchView.setOnQueryTextListener(this);		
		menu.add(MENU_ADICIONAR).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);		
		// The search item collapses into its icon until it is tapped.
		menu.add("Search").setIcon(R.drawable.abs__ic_search).setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The edit screen opens with no "cursoStatus" extra, which it treats as a new record.
		if (MENU_ADICIONAR.equals(item.getTitle())) {
			Intent intent = new Intent(this, CursoStatusEditActivity.class);
			startActivityForResult(intent, REQ_CURSO_STATUS_EDIT);
			
		}
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The list is refreshed for any result code, including a cancelled edit.
		if (requestCode == REQ_CURSO_STATUS_EDIT) {
			updateList(null);
		}

	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves the submit to the SearchView's default handling; filtering
		// already happens as the text changes.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Every change to the text queries the DAO again and rebuilds the adapter.
		updateList(newText);
		return false;
	}
}
