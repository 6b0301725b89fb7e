/*
 * Drives the presentation editor as a user would. open builds the screen for user 1 read from the
 * database, and the tests type text, press menu items and tap buttons, then check what was stored
 * and which screen was started. Navigation and renaming go through shared helpers from AppTestBase
 * and UsuarioEditActivityTest. A separate test opens the screen without the usuario extra.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import br.com.dorbetix.mycurriculumvitae.free.activity.ApresentacaoEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.IdiomaListActivity;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;
import br.com.dorbetix.mycurriculumvitae.free.pdf.GeradorPDFActivity;


import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ApresentacaoEditActivityTest extends AppTestBase {

    @Test
    public void presentationIsSavedAndLeadsBackAndOn() {
        ApresentacaoEditActivity edit = open();
        type(edit, R.id.editTextApresentacao, "Dez anos de experiência.");
        press(edit, R.string.menu_action_salvar);
        assertEquals("Dez anos de experiência.", UsuarioEditActivityTest.stored().getApresentacao());

        // The preview button finishes the editor and starts the language list, handing on the same
        // user, id 1.
        edit.findViewById(R.id.ApresentacaoPreview).performClick();
        Intent prev = opened(edit);
        assertEquals(IdiomaListActivity.class.getName(), prev.getComponent().getClassName());
        assertEquals(1, ((Usuario) prev.getSerializableExtra("usuario")).getId());
        // A new editor is needed because the first one finished after the preview tap.
        edit = open();
        edit.findViewById(R.id.ApresentacaoNext).performClick();
        assertEquals(GeradorPDFActivity.class.getName(), opened(edit).getComponent().getClassName());
    }

    @Test
    public void tappingTheTitleRenamesTheSectionWithASuggestion() {
        ApresentacaoEditActivity edit = open();
        TextView title = (TextView) edit.findViewById(R.id.textViewCustom);
        title.performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        // From the rename dialog a tap opens a list of suggestions; item 3 is picked, and the
        // dialog's positive button keeps it.
        UsuarioEditActivityTest.nextTo(rename.findViewById(R.id.editTextDialog)).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        idle();
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The expected text is entry 3 of R.array.apresentacao, saved both as the user's label and
        // as the title shown.
        String suggestion = edit.getResources().getStringArray(R.array.apresentacao)[3];
        assertEquals(suggestion, UsuarioEditActivityTest.stored().getLabel_apresentacao());
        assertEquals(suggestion, title.getText().toString());
    }

    @Test
    public void withoutAUserTheScreenOpensAndStoresNothing() {
        // With no usuario extra the title falls back to R.string.label_apresentacao, and neither
        // the title tap nor Next may finish the screen or store the typed text.
        InicioActivity home = startHome();
        ApresentacaoEditActivity edit = start(ApresentacaoEditActivity.class, new Intent(home, ApresentacaoEditActivity.class));
        TextView title = (TextView) edit.findViewById(R.id.textViewCustom);
        assertEquals(edit.getString(R.string.label_apresentacao), title.getText().toString());
        title.performClick();
        type(edit, R.id.editTextApresentacao, "Dez anos de experiência.");
        edit.findViewById(R.id.ApresentacaoNext).performClick();
        assertFalse(edit.isFinishing());
        assertEquals("", UsuarioEditActivityTest.stored().getApresentacao());
    }

    /**
     * startHome runs first so the app is set up before UsuarioDAO reads user 1 through the home
     * activity's context.
     */
    static ApresentacaoEditActivity open() {
        InicioActivity home = startHome();
        Usuario one = UsuarioDAO.getInstance(home).objetct(1);
        return start(ApresentacaoEditActivity.class, new Intent(home, ApresentacaoEditActivity.class).putExtra("usuario", one));
    }

    /**
     * Both navigation buttons are expected to finish the editor; the intent returned is the one it
     * started.
     */
    static Intent opened(ApresentacaoEditActivity edit) {
        assertTrue(edit.isFinishing());
        return shadowOf(edit).getNextStartedActivity();
    }
}
