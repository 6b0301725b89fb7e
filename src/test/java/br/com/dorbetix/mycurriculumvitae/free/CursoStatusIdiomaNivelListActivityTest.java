/*
 * Tests the two lookup lists, course status and language level, which open with rows already in
 * the database and no user extra. Each add or edit goes from the list to an editor through the
 * menu or a row tap, saves, and returns its result with back so the list reloads. search types
 * into the action bar's SearchView, and delete is a long click confirmed in a dialog.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import static br.com.dorbetix.mycurriculumvitae.free.CvSectionActivitiesTest.back;
import static br.com.dorbetix.mycurriculumvitae.free.CvSectionActivitiesTest.open;
import static br.com.dorbetix.mycurriculumvitae.free.CvSectionActivitiesTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import br.com.dorbetix.mycurriculumvitae.free.activity.CursoStatusEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.CursoStatusListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.IdiomaNivelEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.IdiomaNivelListActivity;
import br.com.dorbetix.mycurriculumvitae.free.object.CursoStatus;
import br.com.dorbetix.mycurriculumvitae.free.object.IdiomaNivel;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.widget.SearchView;

import org.junit.Test;

/** The course status and language level lists: list, add, edit, delete and search. */
public class CursoStatusIdiomaNivelListActivityTest extends AppTestBase {

    @Test
    public void cursoStatusListAddEditDeleteSearch() {
        CursoStatusListActivity list = start(CursoStatusListActivity.class, new Intent());
        ListView rows = (ListView) list.findViewById(R.id.listViewCursoStatus);
        // Two statuses exist before anything is added, so the new one lands at position 2.
        assertEquals(2, rows.getCount());
        press(list, R.string.menu_action_adicionar);
        CursoStatusEditActivity edit = open(list);
        type(edit, R.id.editTextCursoStatusCursoStatus, "Trancado");
        press(edit, R.string.menu_action_salvar);
        back(list, edit);
        assertEquals(3, rows.getCount());

        // Position and id are both 2 here; the tap opens the editor filled with that row.
        rows.performItemClick(null, 2, 2);
        edit = open(list);
        assertEquals("Trancado", text(edit, R.id.editTextCursoStatusCursoStatus));
        type(edit, R.id.editTextCursoStatusCursoStatus, "Interrompido");
        press(edit, R.string.menu_action_salvar);
        back(list, edit);
        assertEquals("Interrompido", ((CursoStatus) rows.getItemAtPosition(2)).getCurso_status());

        // The filter matches any part of the text: "rromp" keeps only Interrompido, and an empty
        // query brings back all three rows.
        search(list, "rromp");
        assertEquals(1, rows.getCount());
        assertEquals("Interrompido", rows.getItemAtPosition(0).toString());
        search(list, "");
        assertEquals(3, rows.getCount());
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 2, 2);
        confirm();
        assertEquals(2, rows.getCount());
    }

    @Test
    public void idiomaNivelListAddDeleteSearch() {
        IdiomaNivelListActivity list = start(IdiomaNivelListActivity.class, new Intent());
        ListView rows = (ListView) list.findViewById(R.id.listViewIdiomaNivel);
        assertEquals(3, rows.getCount());
        press(list, R.string.menu_action_adicionar);
        IdiomaNivelEditActivity edit = open(list);
        type(edit, R.id.editTextIdiomaNivelIdiomaNivel, "Nativo");
        press(edit, R.string.menu_action_salvar);
        back(list, edit);
        // Lower-case "nat" still finds Nativo, so the test expects matching to ignore case.
        search(list, "nat");
        assertEquals(1, rows.getCount());
        assertEquals("Nativo", ((IdiomaNivel) rows.getItemAtPosition(0)).getIdioma_nivel());

        // Position 0 is in the filtered list, so the tap opens Nativo rather than the first
        // unfiltered level.
        rows.performItemClick(null, 0, 0);
        edit = open(list);
        assertEquals("Nativo", text(edit, R.id.editTextIdiomaNivelIdiomaNivel));
        // Closing without saving still goes back through the result path; afterwards the list
        // shows all four rows again.
        edit.finish();
        back(list, edit);
        assertEquals(4, rows.getCount());
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 3, 3);
        confirm();
        assertEquals(3, rows.getCount());
    }

    /** Types into the action bar's search field. */
    static void search(SherlockActivity list, String query) {
        // A fresh menu is built by the activity's own onCreateOptionsMenu, so it holds the
        // SearchView that the activity wires up.
        MenuBuilder menu = new MenuBuilder(list);
        list.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getActionView() instanceof SearchView) {
                ((SearchView) menu.getItem(i).getActionView()).setQuery(query, false);
                return;
            }
        }
        throw new AssertionError("no search field");
    }
}
