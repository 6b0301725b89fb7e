/*
 * Edit screen for one DicionarioDados entry that has a label and a value. onCreate reads an
 * optional serialized entry from the "dicionarioDados" extra; when it is present the fields are
 * prefilled and saving updates that object through the DAO, otherwise saving builds a new object
 * and calls save. Both fields must be non-blank after trimming before anything is written. After a
 * write, the trimmed value text goes back to the caller under "RESULT_COMBO_DICIONARIO" with
 * RESULT_OK, and the activity finishes.
 */
package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.dao.DicionarioDadosDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.DicionarioDados;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

public class DicionarioDadosEditActivity extends SherlockActivity {

    /**
     * The save item is recognised only by this title text in onOptionsItemSelected, not by an item
     * id.
     */
    private String MENU_SALVAR = "Salvar";
    private DicionarioDados dicionarioDados;
    private TextView editLabel;
    private EditText editValor;
    private DicionarioDadosDAO dicionarioDadosDAO;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setTheme runs before super.onCreate and setContentView so the theme applies to the
        // Sherlock action bar and the inflated layout.
        setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dicionario_dados_edit);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dicionarioDadosDAO = DicionarioDadosDAO.getInstance(this);

        // Null when the screen is opened without the extra, and that null later selects the create
        // branch when saving.
        dicionarioDados = (DicionarioDados) getIntent().getSerializableExtra("dicionarioDados");

        editLabel = (TextView) findViewById(R.id.editTextDicionarioDadosLabel);
        editValor = (EditText) findViewById(R.id.editTextDicionarioDadosValor);

        if (dicionarioDados != null) {
            // Concatenating with "" turns a null getter result into the text "null" instead of
            // passing null to setText.
            editLabel.setText(dicionarioDados.getLabel() + "");
            editValor.setText(dicionarioDados.getValor() + "");
            setTitle("Editar Dicionario Dados");
        } else {
            setTitle("Nova Dicionario Dados");
        }


    }

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        menu.add(MENU_SALVAR)
                .setIcon(R.drawable.abs__ic_cab_done_holo_dark)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {

        // The label is checked before the value, so when both are blank only the label shows the
        // error; returning false keeps the screen open with nothing saved.
        if (MENU_SALVAR.equals(item.getTitle())) {
            if (editLabel.getText().toString().trim().equals("")) {
                editLabel.setError(getResources().getString(R.string.campo_obrigatorio));
                return false;
            } else if (editValor.getText().toString().trim().equals("")) {
                editValor.setError(getResources().getString(R.string.campo_obrigatorio));
                return false;
            }

            // A null entry means creation: the trimmed texts go into a new object handed to save.
            // Otherwise the received object is changed in place and passed to updade.
            if (dicionarioDados == null) {
                dicionarioDados = new DicionarioDados();
                dicionarioDados.setLabel(editLabel.getText().toString().trim());
                dicionarioDados.setValor(editValor.getText().toString().trim());
                dicionarioDadosDAO.save(dicionarioDados);
                Toast.makeText(this, "Salvo com sucesso!", Toast.LENGTH_SHORT).show();
            } else {
                dicionarioDados.setLabel(editLabel.getText().toString().trim());
                dicionarioDados.setValor(editValor.getText().toString().trim());
                dicionarioDadosDAO.updade(dicionarioDados);
                Toast.makeText(this, getResources().getString(R.string.alterado_sucesso), Toast.LENGTH_SHORT).show();
            }

            // Only the value string is returned, not the entry object.
            Intent data = new Intent();
            data.putExtra("RESULT_COMBO_DICIONARIO", editValor.getText().toString().trim());
            setResult(Activity.RESULT_OK, data);
            finish();
        }

        // Checked separately from the save branch; the up button just closes without calling
        // setResult.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // true is returned for every item, including ones not handled above.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
