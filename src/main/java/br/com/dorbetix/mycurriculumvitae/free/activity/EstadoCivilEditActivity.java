/*
 * Edit screen for a single EstadoCivil with one text field. An entry passed as the serializable
 * extra "estadoCivil" prefills the field and is updated through the DAO on save; without it, a new
 * EstadoCivil is created and saved. The field must be non-blank after trimming. After the write,
 * the entry object itself is returned under "RESULT_COMBO_ESTADO_CIVIL" with RESULT_OK, and the
 * screen finishes.
 */
package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.dao.EstadoCivilDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.EstadoCivil;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

public class EstadoCivilEditActivity extends SherlockActivity {

    /**
     * The same string both creates the save item and recognises it in onOptionsItemSelected.
     */
    private String MENU_SALVAR = "Salvar";
    private EstadoCivil estadoCivil;
    private EditText editEstadoCivil;
    private EstadoCivilDAO estadoCivilDAO;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estado_civil_edit);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        estadoCivilDAO = EstadoCivilDAO.getInstance(this);

        // Null selects create mode, for both the title and the save branch.
        estadoCivil = (EstadoCivil) getIntent().getSerializableExtra("estadoCivil");

        editEstadoCivil = (EditText) findViewById(R.id.editTextEstadoCivilEstadoCivil);

        if (estadoCivil != null) {
            // Concatenating with "" turns a null status into the text "null".
            editEstadoCivil.setText(estadoCivil.getEstado_civil() + "");
            setTitle("Editar Estado Civil");
        } else {
            setTitle("Nova Estado Civil");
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

        if (MENU_SALVAR.equals(item.getTitle())) {
            // Blank or whitespace-only input shows the required-field error and returns false
            // without saving.
            if (editEstadoCivil.getText().toString().trim().equals("")) {
                editEstadoCivil.setError(getResources().getString(R.string.campo_obrigatorio));
                return false;
            }

            // A new entry is built from the trimmed text and passed to save; an existing one is
            // changed in place and passed to updade.
            if (estadoCivil == null) {
                estadoCivil = new EstadoCivil();
                estadoCivil.setEstado_civil(editEstadoCivil.getText().toString().trim());
                estadoCivilDAO.save(estadoCivil);
                Toast.makeText(this, "Salvo com sucesso!", Toast.LENGTH_SHORT).show();
            } else {
                estadoCivil.setEstado_civil(editEstadoCivil.getText().toString().trim());
                estadoCivilDAO.updade(estadoCivil);
                Toast.makeText(this, getResources().getString(R.string.alterado_sucesso), Toast.LENGTH_SHORT).show();
            }

            Intent data = new Intent();
            // Unlike the dictionary edit screen, the whole object is returned, under the same key
            // the list activity uses in picker mode.
            data.putExtra("RESULT_COMBO_ESTADO_CIVIL", estadoCivil);
            setResult(Activity.RESULT_OK, data);
            finish();
        }

        // The up button closes without calling setResult.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // true is returned for every item, whether or not it was handled.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
