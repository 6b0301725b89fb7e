/*
 * List screen for DicionarioDados entries that also works as a picker. onCreate first loads eleven
 * built-in entries by their PalavrasCV keys, overwrites their labels with the current string
 * resources, and writes each one back through the DAO before building the list with updateList.
 * Without the "COMBO_DICIONARIO_DADOS" extra, a tap opens DicionarioDadosEditActivity for that
 * entry and any return from it reloads the list. With the extra, a tap returns the chosen entry to
 * the caller and finishes. A long press asks for confirmation and deletes, and the search view
 * rebuilds the list filtered on every text change.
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
import br.com.dorbetix.mycurriculumvitae.free.adapter.DicionarioDadosAdapter;
import br.com.dorbetix.mycurriculumvitae.free.contract.DicionarioDadosContract.PalavrasCV;
import br.com.dorbetix.mycurriculumvitae.free.dao.DicionarioDadosDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.DicionarioDados;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;

import java.util.List;

public class DicionarioDadosListActivity extends SherlockActivity implements SearchView.OnQueryTextListener {

    /**
     * onActivityResult matches this request code to reload the list after an edit.
     */
    public static final int REQ_DICIONARIO_DADOS_EDIT = 107559;

    DicionarioDadosDAO dicionarioDadosDAO;
    DicionarioDadosAdapter dicionarioDadosAdapter;
    ListView listView;
    TextView textViewVazio;
    /**
     * Raw string from the intent. Null means plain list mode; otherwise it must parse as an int,
     * because updateList passes Integer.parseInt(COMBO) to the adapter.
     */
    private String COMBO;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dicionario_dados_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dicionarioDadosDAO = DicionarioDadosDAO.getInstance(this);

        // Each result is used below without a null check, so a stored entry must exist for all
        // eleven keys before this screen opens.
        DicionarioDados dicionarioDados1 = dicionarioDadosDAO.objetct(PalavrasCV._1CV_ANOS);
        DicionarioDados dicionarioDados2 = dicionarioDadosDAO.objetct(PalavrasCV._2CV_IDADE);
        DicionarioDados dicionarioDados3 = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES);
        DicionarioDados dicionarioDados4 = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL);
        DicionarioDados dicionarioDados5 = dicionarioDadosDAO.objetct(PalavrasCV._5CV_INSTITUICAO);
        DicionarioDados dicionarioDados6 = dicionarioDadosDAO.objetct(PalavrasCV._6CV_PERIODO);
        DicionarioDados dicionarioDados7 = dicionarioDadosDAO.objetct(PalavrasCV._7CV_ENDERECO);
        DicionarioDados dicionarioDados8 = dicionarioDadosDAO.objetct(PalavrasCV._8CV_NASCIONALIDADE);
        DicionarioDados dicionarioDados9 = dicionarioDadosDAO.objetct(PalavrasCV._9CV_DATA_NASCIMENTO);
        DicionarioDados dicionarioDados10 = dicionarioDadosDAO.objetct(PalavrasCV._10CV_ESTADO_CIVIL);
        DicionarioDados dicionarioDados11 = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL);


        // Refresh the labels of the built-in entries from the string resources
        dicionarioDados1.setLabel(getResources().getString(R.string.cv_anos));
        dicionarioDados2.setLabel(getResources().getString(R.string.cv_idade));
        dicionarioDados3.setLabel(getResources().getString(R.string.cv_telefones));
        dicionarioDados4.setLabel(getResources().getString(R.string.cv_email));
        dicionarioDados5.setLabel(getResources().getString(R.string.cv_Instituicao));
        dicionarioDados6.setLabel(getResources().getString(R.string.cv_Periodo));
        dicionarioDados7.setLabel(getResources().getString(R.string.cv_Endereco));
        dicionarioDados8.setLabel(getResources().getString(R.string.cv_Nascionalidade));
        dicionarioDados9.setLabel(getResources().getString(R.string.cv_data_nascimento));
        dicionarioDados10.setLabel(getResources().getString(R.string.cv_estado_civil));
        dicionarioDados11.setLabel(getResources().getString(R.string.cv_emprego_atual));


        // The resource labels are written back on every onCreate, so the stored labels follow the
        // current resource configuration each time the list opens.
        dicionarioDadosDAO.updade(dicionarioDados1);
        dicionarioDadosDAO.updade(dicionarioDados2);
        dicionarioDadosDAO.updade(dicionarioDados3);
        dicionarioDadosDAO.updade(dicionarioDados4);
        dicionarioDadosDAO.updade(dicionarioDados5);
        dicionarioDadosDAO.updade(dicionarioDados6);
        dicionarioDadosDAO.updade(dicionarioDados7);
        dicionarioDadosDAO.updade(dicionarioDados8);
        dicionarioDadosDAO.updade(dicionarioDados9);
        dicionarioDadosDAO.updade(dicionarioDados10);
        dicionarioDadosDAO.updade(dicionarioDados11);


        listView = (ListView) findViewById(R.id.listViewDicionarioDados);
        textViewVazio = (TextView) findViewById(R.id.textViewDicionarioDadosVazio);

        // Only plain mode sets the dictionary title and subtitle; picker mode keeps whatever title
        // the activity already has.
        COMBO = getIntent().getStringExtra("COMBO_DICIONARIO_DADOS");
        if (COMBO == null) {
            setTitle(getResources().getString(R.string.dicionario_dados_titulo));
            getSupportActionBar().setSubtitle(getResources().getString(R.string.dicionario_dados_subtitulo));
        }

        // null loads the unfiltered list through list().
        updateList(null);

    }

    /**
     * Rebuilds the whole view on each call: it fetches all entries, or those the DAO matches to
     * filtro, toggles the empty message, creates a new adapter and re-attaches both click
     * listeners. An empty, non-null search string still goes through list(filtro), not list().
     */
    public void updateList(String filtro) {

        List<DicionarioDados> lista;

        if (filtro == null) {
            lista = dicionarioDadosDAO.list();
        } else {
            lista = dicionarioDadosDAO.list(filtro);
        }

        // Exactly one of the two views is visible: size 0 shows textViewVazio and hides the list;
        // any other size does the reverse.
        if (lista.size() == 0) {
            textViewVazio.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            textViewVazio.setVisibility(View.GONE);
        }

        if (COMBO == null) {
            dicionarioDadosAdapter = new DicionarioDadosAdapter(this, lista);
        } else {
            // Picker mode passes a true flag and COMBO as an int; a COMBO that is not a decimal
            // integer throws NumberFormatException here.
            dicionarioDadosAdapter = new DicionarioDadosAdapter(this, lista, true, Integer.parseInt(COMBO));
        }

        listView.setAdapter(dicionarioDadosAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // COMBO is read when the tap happens, but it is only ever set in onCreate, so the
                // mode is fixed for the life of the screen.
                if (COMBO == null) {
                    DicionarioDados dicionarioDados = (DicionarioDados) parent.getItemAtPosition(position);
                    Intent intent = new Intent(DicionarioDadosListActivity.this, DicionarioDadosEditActivity.class);
                    intent.putExtra("dicionarioDados", dicionarioDados);
                    // Passing the entry under "dicionarioDados" makes the edit screen take its
                    // update path rather than create a new entry.
                    startActivityForResult(intent, REQ_DICIONARIO_DADOS_EDIT);
                } else {
                    DicionarioDados dicionarioDados = (DicionarioDados) parent.getItemAtPosition(position);
                    Intent data = new Intent();
                    // The whole entry object is returned here, whereas the edit screen returns
                    // only the value string.
                    data.putExtra("RESULT_COMBO_DICIONARIO_DADOS", dicionarioDados);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });

       listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
           @Override
           public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
               // Declared final so the dialog's confirm listener can still use it after this
               // method returns.
               final DicionarioDados dicionarioDados = (DicionarioDados) parent.getItemAtPosition(position);
               AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
               builder1.setIcon(android.R.drawable.ic_dialog_alert);
               builder1.setTitle(android.R.string.dialog_alert_title);
               builder1.setMessage(getResources().getString(R.string.get_msg_excluir_mensagem));
               builder1.setCancelable(true);
               builder1.setNegativeButton(android.R.string.cancel, null);
               builder1.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO.getInstance(context);
                       dicionarioDadosDAO.delete(dicionarioDados);
                       // The reload is unfiltered, so any search text still in the box is no
                       // longer applied to the shown list.
                       updateList(null);
                       dialog.cancel();
                   }
               });

               AlertDialog alert11 = builder1.create();
               alert11.show();
               // Returning true consumes the long press, so the normal tap handler does not also
               // run.
               return true;
           }
       });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Built with the action bar's themed context so the search field matches the dark action
        // bar styling.
        SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
        searchView.setQueryHint(getResources().getString(R.string.dicionario_dados_search));
        searchView.setOnQueryTextListener(this);
        // This menu holds only the search item, so the screen's menu offers no way to add a new
        // entry.
        menu.add("Search")
                .setIcon(R.drawable.abs__ic_search)
                .setActionView(searchView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reload happens for any resultCode, so backing out of the edit screen without saving
        // also refreshes the list.
        if (requestCode == REQ_DICIONARIO_DADOS_EDIT) {
            updateList(null);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the default handling; filtering already happens on
        // every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each change rebuilds the adapter; clearing the box gives an empty string, which still
        // goes to list(filtro).
        updateList(newText);
        return false;
    }

}
