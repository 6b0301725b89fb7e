/*
 * Tests ObjetivoEditActivity opened for user 1 from home. The objective field is required, and
 * saving writes it to user 1. The preview and next buttons close the screen and start the previous
 * and following screens. The title and suggestion dialogs set the section label or show a toast.
 * Stored values are read back through UsuarioEditActivityTest.stored().
 */
package br.com.dorbetix.mycurriculumvitae.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import br.com.dorbetix.mycurriculumvitae.free.activity.InfoEducacionalListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.ObjetivoEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.UsuarioEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.dialog.DialogSugestao;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;


import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ObjetivoEditActivityTest extends AppTestBase {

    /**
     * Saving an empty field sets an error on it, keeps the screen open and stores nothing; after
     * typing, saving finishes the screen. Each button finishes its screen, so a fresh one is
     * opened before the next click.
     */
    @Test
    public void objectiveIsRequiredSavedAndLeadsBackAndOn() {
        ObjetivoEditActivity edit = open();
        save(edit);
        assertNotNull(((EditText) edit.findViewById(R.id.editTextObjetivo)).getError());
        assertFalse(edit.isFinishing());
        assertEquals("", UsuarioEditActivityTest.stored().getObjetivo());

        type(edit, R.id.editTextObjetivo, "Analista de sistemas");
        save(edit);
        assertTrue(edit.isFinishing());
        assertEquals("Analista de sistemas", UsuarioEditActivityTest.stored().getObjetivo());

        edit = open();
        edit.findViewById(R.id.objetivoBtnPreview).performClick();
        assertEquals(UsuarioEditActivity.class.getName(), opened(edit).getComponent().getClassName());
        edit = open();
        edit.findViewById(R.id.objetivoBtnNext).performClick();
        Intent next = opened(edit);
        assertEquals(InfoEducacionalListActivity.class.getName(), next.getComponent().getClassName());
        // The following screen receives user 1 in the usuario extra.
        assertEquals(1, ((Usuario) next.getSerializableExtra("usuario")).getId());
    }

    /**
     * Tapping the title opens the rename dialog, and the button beside its field lists the
     * objective suggestions. Picking index 2 and pressing positive stores that suggestion as
     * label_objetivo and shows it in the title.
     */
    @Test
    public void tappingTheTitleRenamesTheSectionWithASuggestion() {
        ObjetivoEditActivity edit = open();
        TextView title = (TextView) edit.findViewById(R.id.textViewCustom);
        title.performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        UsuarioEditActivityTest.nextTo(rename.findViewById(R.id.editTextDialog)).performClick();
        // Item 2 is compared with the third entry of R.array.objetivos below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String suggestion = edit.getResources().getStringArray(R.array.objetivos)[2];
        assertEquals(suggestion, UsuarioEditActivityTest.stored().getLabel_objetivo());
        assertEquals(suggestion, title.getText().toString());
    }

    @Test
    public void suggestionDialogListsTheObjectivesAndToastsThePick() {
        ObjetivoEditActivity edit = open();
        // Shows the dialog fragment directly; idle() runs the commit so the dialog exists before
        // it is read.
        edit.getSupportFragmentManager().beginTransaction().add(new DialogSugestao(), "sugestao").commit();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        // The toast has text before the suggestion, so only its end is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(edit.getResources().getStringArray(R.array.objetivos)[2]));
    }

    /**
     * Launches home first so user 1 exists, then starts the edit screen with that user as the
     * usuario extra.
     */
    static ObjetivoEditActivity open() {
        InicioActivity home = startHome();
        Usuario one = UsuarioDAO.getInstance(home).objetct(1);
        return start(ObjetivoEditActivity.class, new Intent(home, ObjetivoEditActivity.class).putExtra("usuario", one));
    }

    /**
     * Requires the screen to be finishing before returning the intent it started.
     */
    static Intent opened(ObjetivoEditActivity edit) {
        assertTrue(edit.isFinishing());
        return shadowOf(edit).getNextStartedActivity();
    }

    static void save(ObjetivoEditActivity edit) {
        press(edit, R.string.menu_action_salvar);
    }
}
