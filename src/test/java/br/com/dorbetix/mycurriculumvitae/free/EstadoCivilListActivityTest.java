/*
 * Exercises the marital-status list through adding, editing the tapped row, deleting a
 * long-pressed row after confirmation, and filtering by search text. Each editor runs as its own
 * Robolectric activity built from the intent the list started. Its save is reported back to the
 * list with receiveResult, after which the list shows the change.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import br.com.dorbetix.mycurriculumvitae.free.activity.EstadoCivilEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.EstadoCivilListActivity;
import br.com.dorbetix.mycurriculumvitae.free.object.EstadoCivil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

public class EstadoCivilListActivityTest extends AppTestBase {

    @Test
    public void listAddsEditsOnTapAndDeletesOnLongPress() {
        EstadoCivilListActivity list = startList();
        ListView view = (ListView) list.findViewById(R.id.listViewEstadoCivil);
        // Three statuses are seeded.
        assertEquals(3, view.getCount());

        press(list, "Adicionar");
        IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        // Without the "estadoCivil" extra the editor opens for a new entry.
        assertFalse(add.intent.hasExtra("estadoCivil"));
        save(add.intent, "Viuvo(a)");
        // Only the result code matters for the list to reload, so no result intent is passed.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null);
        assertEquals(4, view.getCount());
        // The new status is appended last, at position 3.
        assertEquals("Viuvo(a)", entry(view, 3).getEstado_civil());

        view.performItemClick(null, 0, 0);
        IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        // Editing passes the tapped entry; saving rewrites that row in place, so the count stays
        // 4.
        assertEquals(entry(view, 0).getId(), ((EstadoCivil) edit.intent.getSerializableExtra("estadoCivil")).getId());
        save(edit.intent, "Solteiro");
        shadowOf(list).receiveResult(edit.intent, Activity.RESULT_OK, null);
        assertEquals("Solteiro", entry(view, 0).getEstado_civil());

        // The long press targets position 3, the row added above; confirming brings the count back
        // to 3.
        view.getOnItemLongClickListener().onItemLongClick(view, null, 3, 3);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(3, view.getCount());
    }

    @Test
    public void searchFiltersByText() {
        EstadoCivilListActivity list = startList();
        ListView view = (ListView) list.findViewById(R.id.listViewEstadoCivil);
        // "Casado" matches exactly one status, the localized married entry.
        list.onQueryTextChange("Casado");
        assertEquals(1, view.getCount());
        assertEquals(list.getString(R.string.status_estado_civil_casado), entry(view, 0).getEstado_civil());
    }

    static EstadoCivilListActivity startList() {
        return start(EstadoCivilListActivity.class, new Intent(RuntimeEnvironment.getApplication(), EstadoCivilListActivity.class));
    }

    /**
     * Builds the editor from the given intent, types the text and saves; the caller must then
     * deliver the result to the list.
     */
    static void save(Intent intent, String text) {
        EstadoCivilEditActivity edit = start(EstadoCivilEditActivity.class, intent);
        ((EditText) edit.findViewById(R.id.editTextEstadoCivilEstadoCivil)).setText(text);
        press(edit, "Salvar");
    }

    static EstadoCivil entry(ListView view, int position) {
        return (EstadoCivil) view.getItemAtPosition(position);
    }
}
