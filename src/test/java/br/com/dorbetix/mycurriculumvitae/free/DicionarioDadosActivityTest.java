/*
 * Drives the data-dictionary screens. On the list, it checks search, tap-to-edit and delete after
 * a confirmed long press. The second test opens the editor from the PDF generator's title button.
 * That editor must reject a blank value, save the trimmed value and return it so the generator
 * relabels and ticks its title box.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import br.com.dorbetix.mycurriculumvitae.free.activity.DicionarioDadosEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.DicionarioDadosListActivity;
import br.com.dorbetix.mycurriculumvitae.free.dao.DicionarioDadosDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.DicionarioDados;
import br.com.dorbetix.mycurriculumvitae.free.pdf.GeradorPDFActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class DicionarioDadosActivityTest extends AppTestBase {

    @Test
    public void listSearchesOpensEditorAndDeletesAfterConfirm() {
        DicionarioDadosListActivity list = start(DicionarioDadosListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DicionarioDadosListActivity.class));
        ListView view = (ListView) list.findViewById(R.id.listViewDicionarioDados);
        // Of the 16 seeded rows, ids 14 and 15 are kept off this list, leaving 14.
        assertEquals(14, view.getCount());
        for (int i = 0; i < view.getCount(); i++) {
            int id = ((DicionarioDados) view.getItemAtPosition(i)).getId();
            assertTrue(id != 14 && id != 15);
        }

        // Searching for the e-mail label leaves that entry at position 0; the tap below must open
        // id 4.
        list.onQueryTextChange(list.getString(R.string.cv_email));
        assertEquals(list.getString(R.string.cv_email), entry(view, 0).getValor());

        view.performItemClick(null, 0, 0);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(DicionarioDadosEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the tapped entry as the serializable extra "dicionarioDados".
        assertEquals(4, ((DicionarioDados) edit.getSerializableExtra("dicionarioDados")).getId());

        // Clearing the query restores the full list before the long press on position 0, which
        // holds id 1.
        list.onQueryTextChange("");
        view = (ListView) list.findViewById(R.id.listViewDicionarioDados);
        // The long press only opens a confirmation dialog; the delete happens on its positive
        // button.
        view.getOnItemLongClickListener().onItemLongClick(view, null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pending work is drained before the row is expected gone: 14 rows less id 1 leaves 13.
        idle();
        assertNull(DicionarioDadosDAO.getInstance(list).objetct(1));
        assertEquals(13, view.getCount());
    }

    @Test
    public void editorRequiresValueAndReturnsItToTheGeneratorTitle() {
        GeradorPDFActivity gerador = start(GeradorPDFActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeradorPDFActivity.class));
        // The title button starts the editor for a result; the recorded request intent is used to
        // build a real editor.
        gerador.onClickEditTituloCV(null);
        IntentForResult request = shadowOf(gerador).getNextStartedActivityForResult();
        DicionarioDadosEditActivity edit = start(DicionarioDadosEditActivity.class, request.intent);
        EditText valor = (EditText) edit.findViewById(R.id.editTextDicionarioDadosValor);

        // A value of only spaces counts as empty: the field gets an error and the editor does not
        // finish.
        valor.setText("  ");
        press(edit, "Salvar");
        assertNotNull(valor.getError());
        assertFalse(edit.isFinishing());

        // Surrounding spaces are trimmed before saving, so row 13 stores "Meu Curriculo" and the
        // result extra carries the same text.
        valor.setText(" Meu Curriculo ");
        press(edit, "Salvar");
        assertTrue(edit.isFinishing());
        assertEquals("Meu Curriculo", DicionarioDadosDAO.getInstance(edit).objetct(13).getValor());
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Meu Curriculo", result.getStringExtra("RESULT_COMBO_DICIONARIO"));

        // Handing the editor's result to the generator must relabel the title check box and tick
        // it.
        shadowOf(gerador).receiveResult(request.intent, Activity.RESULT_OK, result);
        CheckBox titulo = (CheckBox) gerador.findViewById(R.id.checkBoxShowCurriculumVitae);
        assertEquals("Meu Curriculo", titulo.getText().toString());
        assertTrue(titulo.isChecked());
    }

    /**
     * Casts the adapter item at a position back to the dictionary entry type.
     */
    static DicionarioDados entry(ListView view, int position) {
        return (DicionarioDados) view.getItemAtPosition(position);
    }
}
