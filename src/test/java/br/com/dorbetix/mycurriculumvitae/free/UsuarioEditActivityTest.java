/*
 * Tests UsuarioEditActivity, the personal data screen for user 1. It covers the required fields
 * and date picker, save and next, the photo path through FrameWorkCropImageActivity into storage,
 * the marital status edit round trip, and renaming the section from its title. Each test opens a
 * fresh screen with openUserOne, which launches home so user 1 exists, and reads results back
 * through stored(). Results from child screens are passed back by hand with receiveResult, using
 * the result code and intent the child set before finishing.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.dorbetix.mycurriculumvitae.free.activity.EstadoCivilEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.ObjetivoEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.UsuarioEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.EstadoCivil;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;


import integracao.cropimage.FrameWorkCropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

public class UsuarioEditActivityTest extends AppTestBase {

    /**
     * Every field but the birth date is filled, so the first save is refused with an error on that
     * field and stores nothing. After the date is picked, the save finishes the screen and stores
     * every field.
     */
    @Test
    public void fillSaveAndNextStoreTheDataAndAnEmptyFieldStoresNothing() {
        UsuarioEditActivity edit = openUserOne();
        type(edit, R.id.editTextUsuarioNome, "Ana Lima");
        type(edit, R.id.editTextUsuarioNacionalidade, "Brasileira");
        type(edit, R.id.editTextUsuarioTelefones, "(11) 5555-0000");
        type(edit, R.id.editTextUsuarioEmail, "ana@example.org");
        type(edit, R.id.editTextUsuarioEndereco, "Rua A, 1");
        ((Spinner) edit.findViewById(R.id.spinnerUsuarioIdEstadoCivil)).setSelection(1);

        assertFalse(save(edit));
        assertNotNull(((EditText) edit.findViewById(R.id.editTextUsuarioDataNascimento)).getError());
        assertEquals("", stored().getNome());

        // Clicking the birth date field opens a DatePickerDialog, read as the latest recorded
        // dialog.
        edit.findViewById(R.id.editTextUsuarioDataNascimento).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month index 4 is May. The test expects the stored
        // text to keep the raw values, giving 1990-4-17.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(save(edit));
        assertTrue(edit.isFinishing());
        Usuario u = stored();
        assertEquals("Ana Lima", u.getNome());
        assertEquals("Brasileira", u.getNacionalidade());
        assertEquals("1990-4-17", u.getData_nascimento());
        assertEquals("(11) 5555-0000", u.getTelefones());
        assertEquals("ana@example.org", u.getEmail());
        assertEquals("Rua A, 1", u.getEndereco());
        // Spinner position 1 is expected to store marital status id 2.
        assertEquals(2, u.getId_estado_civil());

        // The next button must also save. The name typed on this fresh screen is both stored and
        // carried in the usuario extra to ObjetivoEditActivity, while the date saved earlier
        // stays.
        edit = openUserOne();
        type(edit, R.id.editTextUsuarioNome, "Ana Souza");
        edit.findViewById(R.id.usuarioBtnNext).performClick();
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(ObjetivoEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ana Souza", ((Usuario) next.getSerializableExtra("usuario")).getNome());
        assertEquals("Ana Souza", stored().getNome());
        assertEquals("1990-4-17", stored().getData_nascimento());
    }

    /**
     * A 60 by 40 blue PNG is written to external storage to act as the gallery pick. The photo
     * button starts the cropper for a result, and the cropper starts an ACTION_GET_CONTENT pick,
     * gets the file Uri back and finishes. Its result is handed to the edit screen, which stores
     * the photo path. The remove button then deletes the file and clears the path, and a later
     * save keeps it empty.
     */
    @Test
    public void photoGoesThroughTheCropperIsStoredAndRemoved() throws Exception {
        File picked = new File(Environment.getExternalStorageDirectory(), "picked.png");
        Bitmap image = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UsuarioEditActivity edit = openUserOne();
        edit.findViewById(R.id.imageButtonPhoto).performClick();
        ShadowActivity.IntentForResult toCrop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(FrameWorkCropImageActivity.class.getName(), toCrop.intent.getComponent().getClassName());

        FrameWorkCropImageActivity crop = Robolectric.buildActivity(FrameWorkCropImageActivity.class, toCrop.intent).setup().get();
        ShadowActivity.IntentForResult toGallery = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, toGallery.intent.getAction());
        // Feeding the pick straight to the cropper's result handler makes it finish with its own
        // result, which is checked next.
        shadowOf(crop).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(crop.isFinishing());
        shadowOf(edit).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        String foto = stored().getFoto();
        File photo = new File(foto);
        // The photo lands in curriculo_foto under external storage, with a same-named copy under
        // thumb/.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "curriculo_foto"), photo.getParentFile());
        assertTrue(photo.length() > 0);
        assertTrue(new File(photo.getParentFile(), "thumb/" + photo.getName()).length() > 0);
        Bitmap shown = ((BitmapDrawable) ((ImageButton) edit.findViewById(R.id.imageButtonPhoto)).getDrawable()).getBitmap();
        // Margins allow for small changes to the exact blue from scaling or encoding; the centre
        // pixel must stay mostly blue with almost no red.
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) < 16);

        // Removing clears the stored path and deletes the file at once, before any save.
        nextTo(edit.findViewById(R.id.imageButtonPhoto)).performClick();
        assertEquals("", stored().getFoto());
        assertFalse(photo.exists());
        // Filling the required fields lets the save succeed, showing that saving does not bring
        // back the removed photo.
        fillRequired(edit);
        assertTrue(save(edit));
        assertEquals("", stored().getFoto());
    }

    /**
     * Selecting position 2 and using the button beside the spinner opens EstadoCivilEditActivity
     * for a result. After Divorciada is saved there and its result returned, the spinner must
     * still sit on position 2 and show the returned text.
     */
    @Test
    public void editMaritalStatusReselectsTheReturnedItem() {
        UsuarioEditActivity edit = openUserOne();
        Spinner spinner = (Spinner) edit.findViewById(R.id.spinnerUsuarioIdEstadoCivil);
        spinner.setSelection(2);
        nextTo(spinner).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(EstadoCivilEditActivity.class.getName(), toEdit.intent.getComponent().getClassName());

        EstadoCivilEditActivity civil = Robolectric.buildActivity(EstadoCivilEditActivity.class, toEdit.intent).setup().get();
        type(civil, R.id.editTextEstadoCivilEstadoCivil, "Divorciada");
        // The save menu entry is pressed here by its literal title.
        press(civil, "Salvar");
        assertTrue(civil.isFinishing());
        shadowOf(edit).receiveResult(toEdit.intent, shadowOf(civil).getResultCode(), shadowOf(civil).getResultIntent());

        assertEquals(2, spinner.getSelectedItemPosition());
        assertEquals("Divorciada", ((EstadoCivil) spinner.getSelectedItem()).getEstado_civil());
    }

    /**
     * A blank label is refused, leaving the default section label stored. Then suggestion index 1
     * from R.array.dados_pessoais, picked through the suggestions button, is stored and shown in
     * the title.
     */
    @Test
    public void tappingTheTitleRenamesTheSectionWithSuggestionsAndRefusesBlank() {
        UsuarioEditActivity edit = openUserOne();
        TextView title = (TextView) edit.findViewById(R.id.textViewCustom);
        title.performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        EditText label = (EditText) rename.findViewById(R.id.editTextDialog);
        // A single space counts as blank.
        label.setText(" ");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(edit.getString(R.string.label_dados_pessois), stored().getLabel_dados_pessoais());

        title.performClick();
        rename = ShadowAlertDialog.getLatestAlertDialog();
        nextTo(rename.findViewById(R.id.editTextDialog)).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String suggestion = edit.getResources().getStringArray(R.array.dados_pessoais)[1];
        assertEquals(suggestion, stored().getLabel_dados_pessoais());
        assertEquals(suggestion, title.getText().toString());
    }

    /**
     * Home is launched first so user 1 exists, and the screen gets that user as the usuario extra.
     */
    static UsuarioEditActivity openUserOne() {
        InicioActivity home = startHome();
        Usuario one = UsuarioDAO.getInstance(home).objetct(1);
        return start(UsuarioEditActivity.class, new Intent(home, UsuarioEditActivity.class).putExtra("usuario", one));
    }

    /** The button laid out right after this view (remove photo; the suggestions button). */
    static View nextTo(View view) {
        // The view's parent is cast to ViewGroup; if no sibling follows, getChildAt returns null.
        ViewGroup parent = (ViewGroup) view.getParent();
        return parent.getChildAt(parent.indexOfChild(view) + 1);
    }

    static Usuario stored() {
        // Reads through the application context, so it still works after the screen has finished.
        return UsuarioDAO.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).objetct(1);
    }

    /**
     * Types x into the six text fields, including the birth date, which is typed rather than
     * picked.
     */
    static void fillRequired(UsuarioEditActivity edit) {
        int[] ids = {R.id.editTextUsuarioNome, R.id.editTextUsuarioNacionalidade, R.id.editTextUsuarioDataNascimento,
                R.id.editTextUsuarioTelefones, R.id.editTextUsuarioEmail, R.id.editTextUsuarioEndereco};
        for (int id : ids) {
            type(edit, id, "x");
        }
    }


    /**
     * A successful save finishes the screen, so isFinishing reports whether the save was accepted.
     */
    static boolean save(UsuarioEditActivity edit) {
        press(edit, R.string.menu_action_salvar);
        return edit.isFinishing();
    }
}
