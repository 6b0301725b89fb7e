/*
 * List of EstadoCivil entries that doubles as a picker, depending on the "COMBO_ESTADO_CIVIL"
 * intent extra. updateList fetches all rows or filtered ones, shows either the list or the empty
 * message, and rebinds the adapter and click handlers. In plain mode, a tap or the Adicionar item
 * opens EstadoCivilEditActivity, and any return with REQ_ESTADO_CIVIL_EDIT reloads the list. In
 * picker mode, a tap returns the chosen entry and finishes. A long press confirms and deletes, and
 * search text filters on each change.
 */
package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.app.Activity;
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
import br.com.dorbetix.mycurriculumvitae.free.adapter.EstadoCivilAdapter;
import br.com.dorbetix.mycurriculumvitae.free.dao.EstadoCivilDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.EstadoCivil;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;

import java.util.List;

public class EstadoCivilListActivity extends SherlockActivity implements SearchView.OnQueryTextListener {

    /**
     * The add item is recognised only by this title, not by an item id.
     */
    private String MENU_ADICIONAR = "Adicionar";
    /**
     * Shared by the tap-to-edit path and the add path, so onActivityResult reloads after either
     * one.
     */
    public static final int REQ_ESTADO_CIVIL_EDIT = 107869;

    EstadoCivilDAO estadoCivilDAO;
    EstadoCivilAdapter estadoCivilAdapter;
    ListView listView;
    TextView textViewVazio;
    private String COMBO;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estado_civil_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The views are looked up here because updateList, called at the end of onCreate, uses
        // them.
        listView = (ListView) findViewById(R.id.listViewEstadoCivil);
        textViewVazio = (TextView) findViewById(R.id.textViewEstadoCivilVazio);

        estadoCivilDAO = EstadoCivilDAO.getInstance(this);

        // Null means plain list. Any other value is parsed as an int in updateList and passed to
        // the adapter together with the picker flag.
        COMBO = getIntent().getStringExtra("COMBO_ESTADO_CIVIL");
        if (COMBO == null) {
            setTitle("Lista Estado Civil");
        } else {
            setTitle("Selecione a Estado Civil");
            getSupportActionBar().setSubtitle("Toque no linha para selecionar.");
        }

        updateList(null);

    }

    /**
     * Called with null from onCreate, after an edit returns and after a delete, and with the
     * current text on each search change; every call replaces the adapter and both listeners.
     */
    public void updateList(String filtro) {
        List<EstadoCivil> estadoCivilList;

        if (filtro == null) {
            estadoCivilList = estadoCivilDAO.list();
        } else {
            estadoCivilList = estadoCivilDAO.list(filtro);
        }

        // Size 0 shows only the empty message; any other size shows only the list.
        if (estadoCivilList.size() == 0) {
            textViewVazio.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            textViewVazio.setVisibility(View.GONE);
        }

        if (COMBO == null) {
            estadoCivilAdapter = new EstadoCivilAdapter(this, estadoCivilList);
        } else {
            // A COMBO that is not a decimal integer throws NumberFormatException here.
            estadoCivilAdapter = new EstadoCivilAdapter(this, estadoCivilList, true, Integer.parseInt(COMBO));
        }

        listView.setAdapter(estadoCivilAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The mode check runs at tap time, against the field set once in onCreate.
                if (COMBO == null) {
                    EstadoCivil estadoCivil = (EstadoCivil) parent.getItemAtPosition(position);
                    Intent intent = new Intent(EstadoCivilListActivity.this, EstadoCivilEditActivity.class);
                    intent.putExtra("estadoCivil", estadoCivil);
                    startActivityForResult(intent, REQ_ESTADO_CIVIL_EDIT);
                } else {
                    EstadoCivil estadoCivil = (EstadoCivil) parent.getItemAtPosition(position);
                    Intent data = new Intent();
                    // The key matches the one EstadoCivilEditActivity uses for its own result.
                    data.putExtra("RESULT_COMBO_ESTADO_CIVIL", estadoCivil);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Declared final so the confirm listener can read it when the button is pressed.
                final EstadoCivil estadoCivil = (EstadoCivil) parent.getItemAtPosition(position);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                builder1.setIcon(android.R.drawable.ic_dialog_alert);
                builder1.setTitle(android.R.string.dialog_alert_title);
                builder1.setMessage(getResources().getString(R.string.get_msg_excluir_mensagem));
                builder1.setCancelable(true);
                builder1.setNegativeButton(android.R.string.cancel, null);
                builder1.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        EstadoCivilDAO dao = EstadoCivilDAO.getInstance(context);
                        dao.delete(estadoCivil);
                        // The reload is unfiltered, which drops any active search filter from the
                        // shown list.
                        updateList(null);
                        dialog.cancel();
                    }
                });

                AlertDialog alert11 = builder1.create();
                alert11.show();
                // true consumes the long press, so the tap handler does not also run.
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
        searchView.setQueryHint("Pesquisar estadoCivil");
        searchView.setOnQueryTextListener(this);
        // The add item is text-only and is added in picker mode too, where it still opens the edit
        // screen for a new entry.
        menu.add(MENU_ADICIONAR).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        menu.add("Search")
                .setIcon(R.drawable.abs__ic_search)
                .setActionView(searchView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (MENU_ADICIONAR.equals(item.getTitle())) {
            Intent intent = new Intent(EstadoCivilListActivity.this, EstadoCivilEditActivity.class);
            startActivityForResult(intent, REQ_ESTADO_CIVIL_EDIT);
        }

        if (item.getItemId() == android.R.id.home) {
            finish();
        }


        // true is returned for every item, whether or not it was handled.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for any result code, so backing out of the edit screen also refreshes the list.
        if (requestCode == REQ_ESTADO_CIVIL_EDIT) {
            updateList(null);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the default handling, since onQueryTextChange already
        // filters.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every change rebuilds the adapter with the current text as the filter; an empty box
        // still takes the list(filtro) path.
        updateList(newText);
        return false;
    }

}
