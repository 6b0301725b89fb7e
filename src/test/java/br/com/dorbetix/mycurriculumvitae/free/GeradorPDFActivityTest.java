/*
 * Runs PDF résumé generation end to end. openGenerator seeds user 1 and one record per section,
 * then opens the generator. generate calls the activity's actionViewPDF by reflection, waits for
 * its progress dialog to close and reads the written file back. It returns the file's text and
 * stores the count of image objects in the static field images. The tests check text and marks for
 * each of the eight models, failure without a font or folder, and the views, choosers and store
 * links the buttons and menu items start.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Spinner;

import br.com.dorbetix.mycurriculumvitae.free.activity.DicionarioDadosEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.DicionarioDadosListActivity;
import br.com.dorbetix.mycurriculumvitae.free.dao.CursoExtraCurricularDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.DicionarioDadosDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.ExperienciaProfissionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.IdiomaDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.InfoEducacionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.QualificacaoProfissionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.CursoExtraCurricular;
import br.com.dorbetix.mycurriculumvitae.free.object.DicionarioDados;
import br.com.dorbetix.mycurriculumvitae.free.object.ExperienciaProfissional;
import br.com.dorbetix.mycurriculumvitae.free.object.Idioma;
import br.com.dorbetix.mycurriculumvitae.free.object.InfoEducacional;
import br.com.dorbetix.mycurriculumvitae.free.object.QualificacaoProfissional;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;
import br.com.dorbetix.mycurriculumvitae.free.pdf.GeradorPDFActivity;
import br.com.dorbetix.mycurriculumvitae.free.pdf.GeradorPDFModelosActivity;

import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

public class GeradorPDFActivityTest extends AppTestBase {

    /**
     * Both generator screens write here; one test blocks it by creating a plain file at this path.
     */
    static File dir() {
        return new File(Environment.getExternalStorageDirectory(), "CURRICULO");
    }

    /**
     * Overwritten by every generate call that writes a file, so it must be read right after that
     * call.
     */
    static int images; // image objects in the last PDF read by generate

    @Test
    public void eachModelPrintsUserDataSectionsWordsAndDemoMarks() throws Exception {
        GeradorPDFActivity g = openGenerator().get();
        RadioGroup font = (RadioGroup) g.findViewById(R.id.radioGroupFont);
        // With no font selected, generation is refused with a toast and no file is written.
        font.clearCheck();
        assertNull(generate(g, "curriculo.pdf"));
        assertEquals("Selecione um tipo de fonte", ShadowToast.getTextOfLatestToast());

        int[] fonts = {R.id.radioFontHelvetica, R.id.radioFontCourier, R.id.radioFontTimes};
        int[] sizes = {R.id.radioFontSmall, R.id.radioFontMedium, R.id.radioFontLarge};
        Usuario u = UsuarioDAO.getInstance(g).objetct(1);
        // One pass per spinner position 0 to 7. Font and size cycle every three passes, the color
        // index is m + 3, the photo is on for even m and consent for odd m. For example m = 4
        // gives Courier, medium, color 7, photo on and consent off.
        for (int m = 0; m < 8; m++) {
            font.check(fonts[m % 3]);
            ((RadioGroup) g.findViewById(R.id.radioGroupTamanhoFonte)).check(sizes[m % 3]);
            ((Spinner) g.findViewById(R.id.spinnerModelos)).setSelection(m);
            ((Spinner) g.findViewById(R.id.spinnerColors)).setSelection(m + 3);
            ((CheckBox) g.findViewById(R.id.checkBoxShowPhoto)).setChecked(m % 2 == 0);
            ((CheckBox) g.findViewById(R.id.checkBoxAutorizacaoTratamento)).setChecked(m % 2 == 1);
            // Both sides are upper-cased so models that print headings in capitals still match.
            String text = generate(g, "curriculo.pdf").toUpperCase();
            for (String s : new String[] {u.getNome(), u.getEmail(), "Fones X", "Correio X", "Curso Edu",
                    "Cargo Exp", "Empresa Exp", "Curso Extra", "Quali Ativ", "Ingles", "Objetivo ABC",
                    "Apresentacao XYZ", u.getLabel_info_educacional(), u.getLabel_experiencia_profissional(),
                    u.getLabel_curso_extra_curricular(), u.getLabel_quali_profissional(), u.getLabel_idioma()}) {
                assertTrue("model " + (m + 1) + ": " + s, text.contains(s.toUpperCase()));
            }
            // The consent word from dictionary row 16 must appear exactly when the authorization
            // box is ticked, that is for odd m.
            assertEquals(m % 2 == 1, text.contains("CONSINTO X"));
            // With the photo on, the seeded JPEG must add at least one image object to the file.
            if (m % 2 == 0) assertTrue(images > 0);
            // The stand-ins earn no bonus: only model 1 is free of the demonstration marks.
            assertEquals("model " + (m + 1), m > 0, text.contains(g.getString(R.string.demostracao_rodape).toUpperCase()));
        }
        // The result dialog of the last generation is still the latest dialog; its positive button
        // opens a viewer and its negative button shares.
        Uri pdf = Uri.fromFile(new File(dir(), "curriculo.pdf"));
        click(AlertDialog.BUTTON_POSITIVE);
        Intent view = shadowOf(g).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(pdf, view.getData());
        assertEquals("application/pdf", view.getType());
        click(AlertDialog.BUTTON_NEGATIVE);
        // Sharing wraps an ACTION_SEND in a chooser whose EXTRA_STREAM is the same file URI.
        assertEquals(pdf, sent(shadowOf(g).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void editedTitleIsPrintedByEveryModelWhenTitleIsOn() throws Exception {
        GeradorPDFActivity g = openGenerator().get();
        CheckBox titulo = (CheckBox) g.findViewById(R.id.checkBoxShowCurriculumVitae);
        // The title box starts with the default résumé title string.
        assertEquals(g.getString(R.string.cv_titulo_curriculo), titulo.getText().toString());
        g.onClickEditTituloCV(null);
        editWord(g, "Meu Titulo Novo");
        assertEquals("Meu Titulo Novo", titulo.getText().toString());
        assertTrue(titulo.isChecked());
        for (int m = 0; m < 8; m++) {
            ((Spinner) g.findViewById(R.id.spinnerModelos)).setSelection(m);
            String text = generate(g, "curriculo.pdf");
            // Every model must print the edited title, which lives in dictionary row 13 as
            // editWord asserts.
            assertTrue("model " + (m + 1), text.contains("Meu Titulo Novo"));
            assertTrue(text.contains("Ana Teste"));
        }
    }

    @Test
    public void failedGenerationShowsItsErrorInsteadOfSuccess() throws Exception {
        GeradorPDFActivity g = openGenerator().get();
        // createNewFile only succeeds when nothing exists at the path, and then the folder cannot
        // be made there, so generation must fail.
        assertTrue(dir().createNewFile()); // a plain file where the CURRICULO folder must go
        assertNull(generate(g, "curriculo.pdf"));
        assertFalse(g.getString(R.string.gerador_gerado_sucesso).equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is still the progress dialog, so no success dialog followed it.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);

        // The models screen writes to the same blocked folder and must fail the same way.
        GeradorPDFModelosActivity demo = start(GeradorPDFModelosActivity.class, new Intent());
        assertNull(generate(demo, "curriculo_modelo.pdf"));
        assertFalse(g.getString(R.string.gerador_gerado_sucesso).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void model6PrintsTheEducationHeadingOnce() throws Exception {
        GeradorPDFActivity g = openGenerator().get();
        ((Spinner) g.findViewById(R.id.spinnerModelos)).setSelection(5);
        String text = generate(g, "curriculo.pdf").toUpperCase();
        String label = UsuarioDAO.getInstance(g).objetct(1).getLabel_info_educacional().toUpperCase();
        // Equal first and last positions mean the label occurs at most once; the next line checks
        // that it occurs at all.
        assertEquals(text.indexOf(label), text.lastIndexOf(label));
        assertTrue(text.contains(label));
    }

    @Test
    public void model4KeepsTheEducationTitleOnItsOwnRowWithoutObjective() throws Exception {
        GeradorPDFActivity g = openGenerator().get();
        Usuario u = UsuarioDAO.getInstance(g).objetct(1);
        // The objective is emptied through the DAO so the generator reads it when generating.
        u.setObjetivo("");
        UsuarioDAO.getInstance(g).updade(u);
        ((Spinner) g.findViewById(R.id.spinnerModelos)).setSelection(3);
        String text = generate(g, "curriculo.pdf");
        // The heading must end its own line, with the course line right after it. The years 2008
        // and 2012 come from the dates "2008-1-1" and "2012-11-30" seeded in openGenerator.
        assertTrue(text.contains(u.getLabel_info_educacional().toUpperCase() + "\n2008 - 2012 Curso Edu"));
    }

    @Test
    public void ratingBonusEarnedOnHowToScreenIsSeenWhenGeneratorResumes() throws Exception {
        ActivityController<GeradorPDFActivity> gc = openGenerator();
        GeradorPDFActivity g = gc.get();
        // The bonus info link starts the how-to screen; the generator is then paused and stopped
        // as if left.
        g.findViewById(R.id.textViewGeradorInfoBonus).performClick();
        Intent howTo = shadowOf(g).getNextStartedActivity();
        gc.pause().stop();
        ActivityController<ComoAbrirMaisModelosActitivty> hc =
                Robolectric.buildActivity(ComoAbrirMaisModelosActitivty.class, howTo).setup();
        // Asking to rate opens a store page with the market scheme.
        hc.get().onClickAvaliarApp(null);
        assertEquals("market", shadowOf(hc.get()).getNextStartedActivity().getData().getScheme());
        hc.pause().stop();
        Thread.sleep(9000); // the user stays on the store page for more than 8 seconds
        // Coming back to the how-to screen after the wait must grant the bonus before it is
        // destroyed.
        hc.restart().resume().pause().stop().destroy();
        // Restarting the generator must pick up the bonus, so model 2 at position 1 prints without
        // the demonstration footer.
        gc.restart().resume();
        ((Spinner) g.findViewById(R.id.spinnerModelos)).setSelection(1);
        String text = generate(g, "curriculo.pdf");
        assertTrue(text.contains("Ana Teste"));
        assertFalse(text.contains(g.getString(R.string.demostracao_rodape)));
    }

    @Test
    public void menuAndEditButtonsOpenTheirScreens() throws Exception {
        GeradorPDFActivity g = openGenerator().get();
        Uri pdf = Uri.fromFile(new File(dir(), "curriculo.pdf"));

        // The view menu item generates the file and then opens it once the task ends.
        press(g, g.getString(R.string.gerador_pdf_visualizar_cv));
        waitTask(g);
        assertEquals(pdf, shadowOf(g).getNextStartedActivity().getData());
        RadioGroup font = (RadioGroup) g.findViewById(R.id.radioGroupFont);
        font.clearCheck();
        // With the font cleared, the e-mail item writes nothing and starts nothing.
        press(g, g.getString(R.string.gerador_pdf_enviar_email));
        assertNull(shadowOf(g).getNextStartedActivity()); // no font: nothing is written, nothing is sent
        font.check(R.id.radioFontHelvetica);
        // Removing the file makes the e-mail item generate first; its chooser only appears after
        // the task completes.
        new File(dir(), "curriculo.pdf").delete();
        press(g, g.getString(R.string.gerador_pdf_enviar_email));
        assertNull(shadowOf(g).getNextStartedActivity()); // the mail waits for the PDF
        waitTask(g);
        assertTrue(new File(dir(), "curriculo.pdf").exists());
        assertEquals(pdf, sent(shadowOf(g).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_STREAM));
        press(g, g.getString(R.string.dicionario_dados_titulo));
        assertEquals(DicionarioDadosListActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        press(g, g.getString(R.string.comprar_menu));
        // The buy item points at another package id on the store, while the rate item points at
        // this app's id, PKG.
        assertEquals("market://details?id=br.com.dorbetix.mycurriculumvitae", shadowOf(g).getNextStartedActivity().getDataString());
        press(g, g.getString(R.string.menu_conf_avaliar));
        assertEquals("market://details?id=" + PKG, shadowOf(g).getNextStartedActivity().getDataString());
        press(g, g.getString(R.string.menu_compartilhar_whats));
        // The share item sends through a chooser to a fixed package.
        assertEquals("com.whatsapp", sent(shadowOf(g).getNextStartedActivity()).getPackage());

        // The authorization edit button opens the dictionary editor on row 16, the consent text.
        g.onClickEditAutorizacaoDados(null);
        Intent edit = shadowOf(g).getNextStartedActivity();
        assertEquals(DicionarioDadosEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(16, ((DicionarioDados) edit.getSerializableExtra("dicionarioDados")).getId());
    }

    @Test
    public void modelsScreenStoresDemoUserAndEachDemoModelPrintsIt() throws Exception {
        InicioActivity home = startHome();
        // Opening the models screen stores a demo user as user 2, named from the modelos_nome
        // string.
        press(home, R.string.menu_conf_modelos);
        GeradorPDFModelosActivity demo = start(GeradorPDFModelosActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.modelos_nome), UsuarioDAO.getInstance(home).objetct(2).getNome());

        demo.onClickEditTituloCV(null);
        editWord(demo, "Titulo Demo");
        for (int m = 0; m < 8; m++) {
            ((Spinner) demo.findViewById(R.id.spinnerModelos)).setSelection(m);
            String text = generate(demo, "curriculo_modelo.pdf");
            assertTrue("model " + (m + 1), text.contains("Titulo Demo"));
            assertTrue(text.contains(home.getString(R.string.modelos_nome)));
            assertTrue(text.contains(home.getString(R.string.modelos_info_edu_curso)));
        }
        Uri pdf = Uri.fromFile(new File(dir(), "curriculo_modelo.pdf"));
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(pdf, shadowOf(demo).getNextStartedActivity().getData());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(pdf, sent(shadowOf(demo).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_STREAM));
        // The demo dialog's neutral button opens the store.
        click(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("market", shadowOf(demo).getNextStartedActivity().getData().getScheme());
        new File(dir(), "curriculo_modelo.pdf").delete();
        press(demo, home.getString(R.string.gerador_pdf_enviar_email));
        assertNull(shadowOf(demo).getNextStartedActivity()); // the mail waits for the PDF
        waitTask(demo);
        assertTrue(new File(dir(), "curriculo_modelo.pdf").exists());
        assertEquals(pdf, sent(shadowOf(demo).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Fills user 1 the way the app's editors store it, then opens the generator from home. */
    static ActivityController<GeradorPDFActivity> openGenerator() throws Exception {
        // Fills user 1 as the app's editors store it, then opens the generator from home.
        InicioActivity home = startHome();
        Context c = home;
        // A 40×40 blue JPEG gives the generator a decodable photo to embed when the photo box is
        // on.
        File foto = new File(Environment.getExternalStorageDirectory(), "curriculo_foto/eu.jpg");
        foto.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(foto)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Usuario u = UsuarioDAO.getInstance(c).objetct(1);
        u.setNome("Ana Teste");
        u.setFoto(foto.getAbsolutePath());
        u.setNacionalidade("Brasileira");
        u.setId_estado_civil(1);
        // Dates use unpadded year-month-day parts, and one record below even has month 0.
        u.setData_nascimento("1990-4-12");
        u.setTelefones("5555-0101");
        u.setEmail("ana@x.io");
        u.setEndereco("Rua Um 10");
        u.setObjetivo("Objetivo ABC");
        u.setApresentacao("Apresentacao XYZ");
        UsuarioDAO.getInstance(c).updade(u);
        InfoEducacionalDAO.getInstance(c).save(new InfoEducacional(1, "Curso Edu", "Inst Edu", 1, "2008-1-1", "2012-11-30"));
        // The experience is stored with an empty end date.
        ExperienciaProfissionalDAO.getInstance(c).save(new ExperienciaProfissional(1, "Empresa Exp", "Cargo Exp", "2013-0-1", "", "Atividades Exp"));
        CursoExtraCurricularDAO.getInstance(c).save(new CursoExtraCurricular(1, "Curso Extra", "Inst Extra", 2, "2010-2-1", "2010-5-1", "Desc Extra"));
        QualificacaoProfissionalDAO.getInstance(c).save(new QualificacaoProfissional(1, "Quali Ativ", "Quali Desc"));
        IdiomaDAO.getInstance(c).save(new Idioma(1, "Ingles", 1));
        // Dictionary rows 3, 4 and 16 get distinctive words so the output can be searched for the
        // phone and e-mail labels and the consent text.
        for (Object[] w : new Object[][] {{3, "Fones X"}, {4, "Correio X"}, {16, "Consinto X"}}) {
            DicionarioDados d = DicionarioDadosDAO.getInstance(c).objetct((Integer) w[0]);
            d.setValor((String) w[1]);
            DicionarioDadosDAO.getInstance(c).updade(d);
        }
        // Home's generate action records the intent, which builds a fully set-up generator. It is
        // returned as a controller so callers can drive its lifecycle.
        home.actionGerarCurriculo(null);
        return Robolectric.buildActivity(GeradorPDFActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /** Saves a new value on the dictionary editor that a's edit button opened, and hands its result back to a. */
    static void editWord(Activity a, String valor) {
        // Takes the intent the caller's edit button just started.
        Intent open = shadowOf(a).getNextStartedActivity();
        DicionarioDadosEditActivity edit = start(DicionarioDadosEditActivity.class, open);
        type(edit, R.id.editTextDicionarioDadosValor, valor);
        press(edit, "Salvar");
        // Both title buttons edit dictionary row 13.
        assertEquals(13, ((DicionarioDados) open.getSerializableExtra("dicionarioDados")).getId());
        // The editor's own result code and intent are passed back, as the platform would deliver
        // them.
        shadowOf(a).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }


    /** Presses a button of the dialog shown after generation. */
    static void click(int which) {
        // Acts on the latest alert dialog, the one shown by the last generation, then drains
        // pending work so the started intent is recorded.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    /**
     * Unwraps a chooser, asserts that its EXTRA_INTENT is an ACTION_SEND, and returns that inner
     * intent.
     */
    static Intent sent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /** Presses "generate", waits for the task, and returns the PDF's text (null if none was written). */
    static String generate(Activity a, String file) throws Exception {
        File pdf = new File(dir(), file);
        // Deleting first means the file's existence afterwards proves this call wrote it.
        // Resetting the dialogs makes the latest dialog one from this run.
        pdf.delete();
        ShadowAlertDialog.reset();
        // The ad stand-in never loads an ad, so the draw that waits 6 s for one is set aside.
        Field draw = a.getClass().getDeclaredField("intSorteioShowAnuncio");
        draw.setAccessible(true);
        draw.setInt(a, 0);
        // Invoked with a null view, as a click handler that ignores its view.
        a.getClass().getMethod("actionViewPDF", View.class).invoke(a, (Object) null);
        waitTask(a);
        if (!pdf.exists()) return null;
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        StringBuilder sb = new StringBuilder();
        // Pages are numbered from 1; the newline keeps one page's last line apart from the next
        // page's first.
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            sb.append(new PdfTextExtractor(reader).getTextFromPage(p)).append('\n');
        }
        images = 0;
        // Object numbers start at 1; a stream whose Subtype is Image counts as one image.
        for (int i = 1; i < reader.getXrefSize(); i++) {
            PdfObject o = reader.getPdfObject(i);
            if (o != null && o.isStream() && PdfName.IMAGE.equals(((PRStream) o).get(PdfName.SUBTYPE))) images++;
        }
        return sb.toString();
    }

    static void waitTask(Activity a) throws Exception {
        // A null dialog means no task was started, for example when the font check refused, so
        // there is nothing to wait for.
        ProgressDialog d = (ProgressDialog) a.getClass().getField("progressDialogPDF").get(a);
        if (d == null) return;
        // Polls at most 1000 times 20 ms, about 20 s, draining the main looper each time so the
        // task's completion can dismiss the dialog.
        for (int i = 0; i < 1000 && d.isShowing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(d.isShowing());
    }
}
