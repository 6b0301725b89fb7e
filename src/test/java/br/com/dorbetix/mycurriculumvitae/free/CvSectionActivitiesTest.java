/*
 * Walks the CV section screens the way a user does. section taps a row of the home list, open
 * starts whatever the last screen launched with the same intent, and back hands a finished
 * editor's result to the screen that started it for a result, which makes that screen reload. The
 * tests add, edit and delete entries for user 1 and check validation errors, the date and status
 * fields, the long-press delete prompt on every list, the prev/next chain between sections and the
 * renaming of a section title. The helpers at the end find views by id or by visible text and run
 * the main looper after each tap.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.dorbetix.mycurriculumvitae.free.activity.*;
import br.com.dorbetix.mycurriculumvitae.free.dao.*;
import br.com.dorbetix.mycurriculumvitae.free.object.*;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The CV sections' list and edit screens, opened from the home screen as a user does. */
public class CvSectionActivitiesTest extends AppTestBase {

    @Test
    public void infoEducacionalListAddEditDelete() {
        // Home row 5 leads to the education list; with no entries yet, its empty message is shown.
        InfoEducacionalListActivity list = section(5);
        ListView rows = (ListView) list.findViewById(R.id.listViewInfoEducacional);
        assertEquals(View.VISIBLE, list.findViewById(R.id.textViewInfoEducacionalVazio).getVisibility());
        list.findViewById(R.id.buttonAdd).performClick();
        InfoEducacionalEditActivity edit = open(list);
        // Saving with the course empty returns false and marks that field with an error, so
        // nothing is stored.
        assertFalse(press(edit, R.string.menu_action_salvar));
        assertNotNull(((EditText) edit.findViewById(R.id.editTextInfoEducacionalCurso)).getError());
        type(edit, R.id.editTextInfoEducacionalCurso, "Direito");
        type(edit, R.id.editTextInfoEducacionalInstituicao, "USP");
        // The picker's month is stored as given, and DatePicker months start at zero: (2015, 1,
        // 10) is stored as the text 2015-1-10.
        pickDate(edit, R.id.editTextInfoEducacionalDtInicio, 2015, 1, 10);
        pickDate(edit, R.id.editTextInfoEducacionalDtFim, 2019, 11, 20);
        ((Spinner) edit.findViewById(R.id.spinnerInfoEducacionalIdCursoStatus)).setSelection(1);
        press(edit, R.string.menu_action_salvar);
        back(list, edit);
        assertEquals(1, rows.getCount());
        // Read back straight from the DAO for user 1, not from the list, to check what was
        // written.
        InfoEducacional saved = InfoEducacionalDAO.getInstance(list).list(1).get(0);
        assertEquals("Direito", saved.getCurso());
        assertEquals("2015-1-10", saved.getDt_inicio());
        assertEquals("2019-11-20", saved.getDt_fim());
        assertEquals(2, saved.getId_curso_status());
        assertEquals(list.getString(R.string.status_concluido),
                rowText(rows, R.id.textViewAdapterInfoEducacionalIdCursoStatus));

        // Editing only the course keeps the start date saved earlier.
        rows.performItemClick(null, 0, 0);
        edit = open(list);
        assertEquals("USP", text(edit, R.id.editTextInfoEducacionalInstituicao));
        type(edit, R.id.editTextInfoEducacionalCurso, "Direito Civil");
        press(edit, R.string.menu_action_salvar);
        back(list, edit);
        assertEquals("Direito Civil", ((InfoEducacional) rows.getItemAtPosition(0)).getCurso());
        assertEquals("2015-1-10", InfoEducacionalDAO.getInstance(list).list(1).get(0).getDt_inicio());

        // Deleting the only entry empties the table and leaves the add button showing.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        confirm();
        assertEquals(0, InfoEducacionalDAO.getInstance(list).list(1).size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.buttonAdd).getVisibility());
    }

    @Test
    public void experienciaProfissionalCurrentJobAndDeleteFromEditor() {
        // Home row 3 is the work experience list, entered through the menu's add item.
        ExperienciaProfissionalListActivity list = section(3);
        ListView rows = (ListView) list.findViewById(R.id.listViewExperienciaProfissional);
        press(list, R.string.menu_action_adicionar);
        ExperienciaProfissionalEditActivity edit = open(list);
        type(edit, R.id.editTextExperienciaProfissionalEmpresa, "ACME");
        // With only the company filled in, saving fails and the job title field gets the error.
        assertFalse(press(edit, R.string.menu_action_salvar));
        assertNotNull(((EditText) edit.findViewById(R.id.editTextExperienciaProfissionalCargo)).getError());
        type(edit, R.id.editTextExperienciaProfissionalCargo, "Analista");
        type(edit, R.id.editTextExperienciaProfissionalAtividades, "Suporte");
        pickDate(edit, R.id.editTextExperienciaProfissionalDtInicio, 2020, 2, 1);
        pickDate(edit, R.id.editTextExperienciaProfissionalDtFim, 2022, 5, 30);
        // Remover clears the end date just picked, so the job is saved as current: dt_fim is
        // empty, and the row shows R.string.cv_emprego_atual.
        click(edit, "Remover");
        press(edit, R.string.menu_action_salvar);
        back(list, edit);
        ExperienciaProfissional saved = (ExperienciaProfissional) rows.getItemAtPosition(0);
        assertEquals("2020-2-1", saved.getDt_inicio());
        assertEquals("", saved.getDt_fim());
        assertEquals(list.getString(R.string.cv_emprego_atual),
                rowText(rows, R.id.textViewAdapterExperienciaProfissionalDtFim));

        rows.performItemClick(null, 0, 0);
        edit = open(list);
        assertEquals("Analista", text(edit, R.id.editTextExperienciaProfissionalCargo));
        // Deleting from the editor's own menu also needs the confirm dialog; the list then shows
        // its empty message.
        press(edit, R.string.menu_action_deletar);
        confirm();
        back(list, edit);
        assertEquals(0, ExperienciaProfissionalDAO.getInstance(list).list(1).size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.textViewExperienciaProfissionalVazio).getVisibility());
    }

    @Test
    public void cursoExtraCurricularWithStatusEditedFromEditor() {
        // Home row 8 is the extra-curricular course list, added through its own button.
        CursoExtraCurricularListActivity list = section(8);
        ListView rows = (ListView) list.findViewById(R.id.listViewCursoExtraCurricular);
        list.findViewById(R.id.buttonAddExtra).performClick();
        CursoExtraCurricularEditActivity edit = open(list);
        type(edit, R.id.editTextCursoExtraCurricularCurso, "Excel");
        type(edit, R.id.editTextCursoExtraCurricularInstituicao, "SENAC");
        type(edit, R.id.editTextCursoExtraCurricularDescricao, "Planilhas");
        pickDate(edit, R.id.editTextCursoExtraCurricularDtInicio, 2021, 0, 5);
        pickDate(edit, R.id.editTextCursoExtraCurricularDtFim, 2021, 3, 5);
        Spinner status = (Spinner) edit.findViewById(R.id.spinnerCursoExtraCurricularIdCursoStatus);
        status.setSelection(1);
        // Editar opens the status editor for the status selected in the spinner, filled with that
        // status's current text.
        click(edit, "Editar");
        CursoStatusEditActivity statusEdit = open(edit);
        assertEquals(edit.getString(R.string.status_concluido), text(statusEdit, R.id.editTextCursoStatusCursoStatus));
        type(statusEdit, R.id.editTextCursoStatusCursoStatus, "Finalizado");
        press(statusEdit, R.string.menu_action_salvar);
        // After the status is renamed, the spinner shows the new name and keeps position 1, which
        // still saves status id 2.
        back(edit, statusEdit);
        assertEquals("Finalizado", status.getSelectedItem().toString());
        press(edit, R.string.menu_action_salvar);
        back(list, edit);
        CursoExtraCurricular saved = (CursoExtraCurricular) rows.getItemAtPosition(0);
        assertEquals(2, saved.getId_curso_status());
        assertEquals("Planilhas", saved.getDescricao());

        rows.performItemClick(null, 0, 0);
        edit = open(list);
        // Reopening the entry restores spinner position 1 from the stored status id 2.
        assertEquals(1, ((Spinner) edit.findViewById(R.id.spinnerCursoExtraCurricularIdCursoStatus)).getSelectedItemPosition());
        type(edit, R.id.editTextCursoExtraCurricularCurso, "Excel Avançado");
        press(edit, R.string.menu_action_salvar);
        back(list, edit);
        assertEquals("Excel Avançado", ((CursoExtraCurricular) rows.getItemAtPosition(0)).getCurso());
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        confirm();
        assertEquals(0, CursoExtraCurricularDAO.getInstance(list).list(1).size());
    }

    @Test
    public void qualificacaoProfissionalListAddEditDelete() {
        // Home row 4 is the qualification list; tapping the empty-list message itself opens a new
        // editor.
        QualificacaoProfissionalListActivity list = section(4);
        ListView rows = (ListView) list.findViewById(R.id.listViewQualificacaoProfissional);
        list.findViewById(R.id.textViewQualificacaoProfissionalVazio).performClick();
        QualificacaoProfissionalEditActivity edit = open(list);
        type(edit, R.id.editTextQualificacaoProfissionalAtividade, "Java");
        // The activity alone is not enough: saving fails until a description is typed.
        assertFalse(press(edit, R.string.menu_action_salvar));
        type(edit, R.id.editTextQualificacaoProfissionalDescricao, "Dez anos");
        press(edit, R.string.menu_action_salvar);
        back(list, edit);
        assertEquals(1, rows.getCount());

        rows.performItemClick(null, 0, 0);
        edit = open(list);
        assertEquals("Dez anos", text(edit, R.id.editTextQualificacaoProfissionalDescricao));
        type(edit, R.id.editTextQualificacaoProfissionalDescricao, "Onze anos");
        press(edit, R.string.menu_action_salvar);
        back(list, edit);
        assertEquals("Onze anos", ((QualificacaoProfissional) rows.getItemAtPosition(0)).getDescricao());
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        confirm();
        assertEquals(0, QualificacaoProfissionalDAO.getInstance(list).list(1).size());
    }

    @Test
    public void idiomaWithLevelEditedFromEditor() {
        // Home row 6 is the language list, added through its own button.
        IdiomaListActivity list = section(6);
        ListView rows = (ListView) list.findViewById(R.id.listViewIdioma);
        list.findViewById(R.id.buttonAddIdioma).performClick();
        IdiomaEditActivity edit = open(list);
        // An empty form cannot be saved.
        assertFalse(press(edit, R.string.menu_action_salvar));
        type(edit, R.id.editTextIdiomaIdioma, "Inglês");
        Spinner nivel = (Spinner) edit.findViewById(R.id.spinnerIdiomaIdIdiomaNivel);
        // Level position 2 is the one named R.string.status_avancado, and it is saved as level id
        // 3.
        nivel.setSelection(2);
        click(edit, "Editar");
        IdiomaNivelEditActivity nivelEdit = open(edit);
        assertEquals(edit.getString(R.string.status_avancado), text(nivelEdit, R.id.editTextIdiomaNivelIdiomaNivel));
        type(nivelEdit, R.id.editTextIdiomaNivelIdiomaNivel, "Fluente");
        press(nivelEdit, R.string.menu_action_salvar);
        back(edit, nivelEdit);
        assertEquals("Fluente", nivel.getSelectedItem().toString());
        press(edit, R.string.menu_action_salvar);
        back(list, edit);
        assertEquals(3, ((Idioma) rows.getItemAtPosition(0)).getId_idioma_nivel());

        rows.performItemClick(null, 0, 0);
        edit = open(list);
        // Reopening the entry maps level id 3 back to spinner position 2.
        assertEquals(2, ((Spinner) edit.findViewById(R.id.spinnerIdiomaIdIdiomaNivel)).getSelectedItemPosition());
        type(edit, R.id.editTextIdiomaIdioma, "Espanhol");
        press(edit, R.string.menu_action_salvar);
        back(list, edit);
        assertEquals("Espanhol", ((Idioma) rows.getItemAtPosition(0)).getIdioma());
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        confirm();
        assertEquals(0, IdiomaDAO.getInstance(list).list(1).size());
    }

    /** A long press on a row of each list screen asks to delete it and opens nothing else. */
    @Test
    public void longPressOnARowOnlyAsksToDelete() {
        Activity home = startHome();
        // Seeds one entry for user 1 in each section list. The status, level, marital status,
        // dictionary and user lists are expected to have rows already, since longPress presses the
        // first visible child.
        InfoEducacionalDAO.getInstance(home).save(new InfoEducacional(1, "Direito", "USP", 1, "2015-1-10", "2019-11-20"));
        ExperienciaProfissionalDAO.getInstance(home).save(new ExperienciaProfissional(1, "ACME", "Analista", "2020-2-1", "", "Suporte"));
        CursoExtraCurricularDAO.getInstance(home).save(new CursoExtraCurricular(1, "Excel", "SENAC", 1, "2021-0-5", "2021-3-5", "Planilhas"));
        QualificacaoProfissionalDAO.getInstance(home).save(new QualificacaoProfissional(1, "Java", "Dez anos"));
        IdiomaDAO.getInstance(home).save(new Idioma(1, "Inglês", 1));
        // screens and lists are parallel arrays: index i pairs a screen class with the id of its
        // ListView.
        Class<?>[] screens = {InfoEducacionalListActivity.class, ExperienciaProfissionalListActivity.class,
                CursoExtraCurricularListActivity.class, QualificacaoProfissionalListActivity.class, IdiomaListActivity.class,
                CursoStatusListActivity.class, IdiomaNivelListActivity.class, EstadoCivilListActivity.class,
                DicionarioDadosListActivity.class, UsuarioListActivity.class};
        int[] lists = {R.id.listViewInfoEducacional, R.id.listViewExperienciaProfissional, R.id.listViewCursoExtraCurricular,
                R.id.listViewQualificacaoProfissional, R.id.listViewIdioma, R.id.listViewCursoStatus, R.id.listViewIdiomaNivel,
                R.id.listViewEstadoCivil, R.id.listViewDicionarioDados, R.id.listViewUsuario};
        Usuario one = UsuarioDAO.getInstance(home).objetct(1);
        for (int i = 0; i < screens.length; i++) {
            // Every screen gets user 1 as the usuario extra, whether it uses it or not.
            Activity list = start(screens[i].asSubclass(Activity.class), new Intent(home, screens[i]).putExtra("usuario", one));
            longPress((ListView) list.findViewById(lists[i]));
            AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
            // The class name in each message tells which screen failed.
            assertTrue(screens[i].getSimpleName(), delete.isShowing());
            delete.dismiss();
            // A long press must not also start an editor the way a plain row tap does.
            assertNull(screens[i].getSimpleName(), shadowOf(list).getNextStartedActivity());
        }
    }

    /** Each prev/next button opens the section its label names, along the whole chain. */
    @Test
    public void prevNextButtonsWalkTheChain() {
        // Forward from education: each button shows the section label stored for user 1, which is
        // read from the database.
        Activity screen = section(5);
        Usuario u = UsuarioDAO.getInstance(screen).objetct(1);
        screen = step(screen, u.getLabel_experiencia_profissional(), ExperienciaProfissionalListActivity.class);
        screen = step(screen, u.getLabel_curso_extra_curricular(), CursoExtraCurricularListActivity.class);
        screen = step(screen, u.getLabel_quali_profissional(), QualificacaoProfissionalListActivity.class);
        screen = step(screen, u.getLabel_idioma(), IdiomaListActivity.class);
        screen = step(screen, u.getLabel_apresentacao(), ApresentacaoEditActivity.class);
        // Backward from languages, starting again from the home screen and ending at the objective
        // editor.
        screen = section(6);
        screen = step(screen, u.getLabel_quali_profissional(), QualificacaoProfissionalListActivity.class);
        screen = step(screen, u.getLabel_curso_extra_curricular(), CursoExtraCurricularListActivity.class);
        screen = step(screen, u.getLabel_experiencia_profissional(), ExperienciaProfissionalListActivity.class);
        screen = step(screen, u.getLabel_info_educacional(), InfoEducacionalListActivity.class);
        step(screen, u.getLabel_objetivo(), ObjetivoEditActivity.class);
    }

    /** Tapping the title renames the section with a pick from its own suggestion array. */
    @Test
    public void titleRenamesSectionWithSuggestion() {
        InfoEducacionalListActivity list = section(5);
        TextView title = (TextView) list.findViewById(R.id.textViewCustom);
        title.performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        // The Sugestões button in the rename dialog opens a list, and item 1 is copied into the
        // dialog's text field.
        click(rename.getWindow().getDecorView(), "Sugestões");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        String pick = list.getResources().getStringArray(R.array.info_educacional)[1];
        assertEquals(pick, ((EditText) rename.findViewById(R.id.editTextDialog)).getText().toString());
        // The positive button writes the pick both to the title and to the user's stored label.
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(pick, title.getText().toString());
        assertEquals(pick, UsuarioDAO.getInstance(list).objetct(1).getLabel_info_educacional());
    }

    // ---- helpers: the user's steps, through the app's own code ----

    /** Starts at the launcher and taps the home row with this MenuList id. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T section(int menuId) {
        // The home list's items are MenuList objects; the row is found by its id, not by its
        // position, so the home order can change.
        ListView home = (ListView) startHome().findViewById(R.id.listViewInicio);
        for (int i = 0; i < home.getCount(); i++) {
            if (((MenuList) home.getItemAtPosition(i)).getId() == menuId) {
                home.performItemClick(null, i, i);
                // The home list's context is the home activity, and the intent it started last is
                // the section screen.
                return open((Activity) home.getContext());
            }
        }
        throw new AssertionError("no home row " + menuId);
    }

    /** Starts the screen that {@code from} started last, with the intent it sent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from) {
        // Reading the intent removes it, so the same screen is not opened twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            // The class comes from the intent's component, so the caller's T must match the screen
            // actually started; a wrong T fails with a ClassCastException at the caller.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start and resume, so the screen reads its extras and fills its
            // views before it is returned.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The child has finished: its result goes back to the parent under the request code used. */
    static void back(Activity parent, Activity child) {
        // The parent must have started the child for a result; that request code is reused so
        // onActivityResult takes the same branch it would take on a device.
        assertTrue(child.isFinishing());
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).callOnActivityResult(started.requestCode,
                shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A text of the first row as the list's adapter draws it. */
    static String rowText(ListView rows, int id) {
        // A new row view is built for position 0 with no view to reuse, so the text is the
        // adapter's current output.
        return ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(id)).getText().toString();
    }

    /** Taps the button that shows this text. */
    static void click(Activity activity, String label) {
        // Searches the whole window, so buttons anywhere on the screen are found.
        click(activity.getWindow().getDecorView(), label);
    }

    static void click(View root, String label) {
        ArrayList<View> found = new ArrayList<View>();
        // The search ignores case and matches any view whose text contains the label; only the
        // first Button among the matches is tapped.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof Button) {
                v.performClick();
                idle();
                return;
            }
        }
        fail("no button " + label);
    }

    /** Taps the navigation button labelled with this section and checks the screen it opens. */
    static Activity step(Activity from, String label, Class<? extends Activity> expected) {
        click(from, label);
        // Every navigation button is expected to finish its screen before the next one opens.
        assertTrue(from.isFinishing());
        Activity next = open(from);
        assertEquals(expected, next.getClass());
        return next;
    }


    /** Taps the date field and sets the date in the picker it opens. */
    static void pickDate(Activity activity, int id, int year, int month, int day) {
        activity.findViewById(id).performClick();
        // The date field opens a DatePickerDialog, which is the latest dialog; its positive button
        // hands the set date to the field's listener.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
