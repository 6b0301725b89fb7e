/*
 * Robolectric tests drive the home screen InicioActivity through its list, long-press menu,
 * overflow menu and first-launch prompt. They assert on the activities it starts, the toasts and
 * dialogs it shows, and what the DAOs store for user id 1. Every test begins with startHome(), and
 * the first test shows that a launch leaves exactly one user stored, so later DAO reads of id 1
 * depend on that launch happening first. Started screens are taken one at a time from the shadow's
 * queue with getNextStartedActivity, so each tap needs its own read. The static helpers turn a
 * list position or a menu title into a row, a long press or a started Intent.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.EditText;
import android.widget.ListView;

import br.com.dorbetix.mycurriculumvitae.free.activity.ApresentacaoEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.CursoExtraCurricularListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.DicionarioDadosListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.ExperienciaProfissionalListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.IdiomaListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.InfoEducacionalListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.ObjetivoEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.QualificacaoProfissionalListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.UsuarioEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.adapter.MenuListAdapter;
import br.com.dorbetix.mycurriculumvitae.free.dao.InfoEducacionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.InfoEducacional;
import br.com.dorbetix.mycurriculumvitae.free.object.MenuList;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;
import br.com.dorbetix.mycurriculumvitae.free.pdf.GeradorPDFActivity;
import br.com.dorbetix.mycurriculumvitae.free.pdf.GeradorPDFModelosActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class InicioActivityTest extends AppTestBase {

    /**
     * A fresh launch stores user 1 and builds 12 rows. With no data the rows show the plain
     * resource labels, and the educational row appends its entry count in parentheses, here (0).
     */
    @Test
    public void launcherSeedsUserOneAndShowsDefaultLabels() {
        InicioActivity home = startHome();
        assertEquals(1, UsuarioDAO.getInstance(home).getTotal());
        ListView list = (ListView) home.findViewById(R.id.listViewInicio);
        assertEquals(12, list.getCount());
        assertEquals(home.getString(R.string.label_dados_pessois), row(list, 1).getDescricao());
        assertEquals(home.getString(R.string.label_objetivo), row(list, 2).getDescricao());
        assertEquals(home.getString(R.string.label_info_educa) + "(0)", row(list, 3).getDescricao());
        assertEquals(home.getString(R.string.label_apresentacao), row(list, 8).getDescricao());
    }

    /**
     * User 1's personal fields and objective are filled and one educational entry is saved. A
     * second launch must then mark rows 1 to 3 as done, raise the count to (1), leave rows 4 and 8
     * undone, and allow the generate row 9, which then opens GeradorPDFActivity.
     */
    @Test
    public void rowsFollowTheDataStoredForUserOne() {
        InicioActivity home = startHome();
        UsuarioDAO dao = UsuarioDAO.getInstance(home);
        Usuario u = dao.objetct(1);
        u.setNome("Ana");
        u.setNacionalidade("Brasileira");
        u.setTelefones("5555");
        u.setEmail("ana@example.org");
        u.setEndereco("Rua A");
        u.setObjetivo("Analista");
        dao.updade(u);
        InfoEducacionalDAO.getInstance(home).save(new InfoEducacional(1, "ADS", "FATEC", 1, "2010-0-1", "2012-11-1"));

        // The rows are built at launch, so a new home is started to pick up the stored changes.
        home = startHome();
        ListView list = (ListView) home.findViewById(R.id.listViewInicio);
        assertTrue(row(list, 1).isStatus());
        assertEquals(R.drawable.btn_check_buttonless_on, row(list, 1).getIconStatus());
        assertTrue(row(list, 2).isStatus());
        assertEquals(home.getString(R.string.label_info_educa) + "(1)", row(list, 3).getDescricao());
        assertTrue(row(list, 3).isStatus());
        // Rows 4 and 8 have no stored data here and stay unchecked, while row 9 still reports
        // true.
        assertFalse(row(list, 4).isStatus());
        assertFalse(row(list, 8).isStatus());
        assertTrue(row(list, 9).isStatus());
        list.performItemClick(null, 9, 9);
        assertEquals(GeradorPDFActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * With nothing stored, tapping generate starts nothing and shows the error toast, and the
     * overflow generate entry likewise starts nothing.
     */
    @Test
    public void generateIsRefusedWhileARequiredSectionIsEmpty() {
        InicioActivity home = startHome();
        ListView list = (ListView) home.findViewById(R.id.listViewInicio);
        list.performItemClick(null, 9, 9);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.inicio_info_gerar_erro_toast), ShadowToast.getTextOfLatestToast());
        assertNull(select(home, R.string.menu_conf_gerar_curriculo));
    }

    /**
     * Positions 0 to 11 are tapped in order, and the screens array is indexed by list position.
     * Rows 1 to 8 must pass user 1 as the usuario extra, while rows 0, 10 and 11 pass none.
     */
    @Test
    public void tappingEachRowOpensItsScreen() {
        InicioActivity home = startHome();
        ListView list = (ListView) home.findViewById(R.id.listViewInicio);
        Class<?>[] screens = {ComoAbrirMaisModelosActitivty.class, UsuarioEditActivity.class,
                ObjetivoEditActivity.class, InfoEducacionalListActivity.class,
                ExperienciaProfissionalListActivity.class, CursoExtraCurricularListActivity.class,
                QualificacaoProfissionalListActivity.class, IdiomaListActivity.class,
                ApresentacaoEditActivity.class, GeradorPDFActivity.class,
                ConhecaVersaoProActivity.class, NovoRecursos.class};
        for (int i = 0; i < screens.length; i++) {
            list.performItemClick(null, i, i);
            // The intent is read before the skip at position 9, so anything that tap queues is
            // consumed and cannot be taken for position 10's screen.
            Intent started = shadowOf(home).getNextStartedActivity();
            if (i == 9) {
                continue; // generate: see generateIsRefusedWhileARequiredSectionIsEmpty
            }
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            Usuario passed = (Usuario) started.getSerializableExtra("usuario");
            if (i >= 1 && i <= 8) {
                assertEquals(1, passed.getId());
            } else {
                assertNull(passed);
            }
        }
    }

    /**
     * Long-pressing row 2 opens a menu whose first item is the update text plus the section label.
     * Item 1 opens the edit screen and item 0 opens the rename dialog. Saving the rename stores it
     * as label_objetivo and restarts home by finishing it and starting a new one.
     */
    @Test
    public void longPressRenamesTheSectionOrOpensIt() {
        InicioActivity home = startHome();
        ListView list = (ListView) home.findViewById(R.id.listViewInicio);
        longPress(list, 2);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.inicio_info_update) + " " + home.getString(R.string.label_objetivo),
                String.valueOf(menu.getListView().getAdapter().getItem(0)));
        shadowOf(menu).clickOnItem(1);
        idle();
        assertEquals(ObjetivoEditActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        longPress(list, 2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(R.id.editTextDialog)).setText("Meta");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Meta", UsuarioDAO.getInstance(home).objetct(1).getLabel_objetivo());
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertTrue(home.isFinishing());
        // The old home is finishing, so a new one is built from the restart intent to check that
        // the stored label replaces the row text.
        InicioActivity again = Robolectric.buildActivity(InicioActivity.class, restart).setup().get();
        assertEquals("Meta", row((ListView) again.findViewById(R.id.listViewInicio), 2).getDescricao());
    }

    /**
     * An overflow entry either starts a screen, opens a market ACTION_VIEW, or opens a confirm
     * dialog. That dialog's positive button sends an ACTION_SEND mail to EMAIL_CONTATO with the
     * entry's subject. The about entry only shows a dialog.
     */
    @Test
    public void overflowMenuEntriesOpenTheirTargets() {
        InicioActivity home = startHome();
        assertEquals(GeradorPDFModelosActivity.class.getName(), select(home, R.string.menu_conf_modelos).getComponent().getClassName());
        assertEquals(DicionarioDadosListActivity.class.getName(), select(home, R.string.dicionario_dados_titulo).getComponent().getClassName());
        assertEquals(AvaliacaoActivity.class.getName(), select(home, R.string.menu_conf_avaliar).getComponent().getClassName());
        Intent buy = select(home, R.string.comprar_menu);
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals("market", buy.getData().getScheme());

        // Pairs of menu title and expected mail subject, for contact and for suggestion.
        int[][] mails = {{R.string.menu_conf_contato, R.string.inicio_menu_contato},
                {R.string.menu_conf_sugestao, R.string.inicio_menu_susgentao}};
        for (int[] mail : mails) {
            // The menu entry itself starts nothing; the mail intent comes only after the dialog is
            // confirmed.
            assertNull(select(home, mail[0]));
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            Intent send = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(InicioActivity.EMAIL_CONTATO, send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            assertEquals(home.getString(mail[1]), send.getStringExtra(Intent.EXTRA_SUBJECT));
        }

        // With activity checking on, Robolectric throws ActivityNotFoundException when no activity
        // resolves the intent, so the same mail entries must now end in the device error toast.
        shadowOf(home.getApplication()).checkActivities(true);
        for (int[] mail : mails) {
            assertNull(select(home, mail[0]));
            confirm();
            assertEquals(home.getString(R.string.inicio_info_device_erro_toast), ShadowToast.getTextOfLatestToast());
        }

        assertNull(select(home, R.string.menu_conf_sobre));
        assertEquals(home.getString(R.string.menu_msg_sobre_titulo),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /**
     * The adapter count follows the list handed to updateResults, not the empty list given to the
     * constructor.
     */
    @Test
    public void adapterShowsTheRowsPassedToUpdateResults() {
        MenuListAdapter adapter = new MenuListAdapter(startHome(), new ArrayList<MenuList>());
        adapter.updateResults(Arrays.asList(new MenuList(7, "Apresentação", "", 0, 0, false)));
        assertEquals(1, adapter.getCount());
    }

    /** The shipped isEuropa is "false", so this home screen reads it as "true" (see EuropaInicio). */
    @Test
    public void euPromptOnlyWhenIsEuropaAndOnlyUntilAnswered() {
        // A default launch shows no dialog. The first EuropaInicio launch shows the prompt, and
        // answering it with the negative button must stop the prompt on the next launch.
        startHome();
        assertNull(ShadowDialog.getLatestDialog());

        Robolectric.buildActivity(EuropaInicio.class).setup();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Clearing the recorded dialogs makes the next null check see only what the second launch
        // shows.
        ShadowDialog.reset();

        Robolectric.buildActivity(EuropaInicio.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The home screen of a build whose isEuropa resource is "true". */
    public static class EuropaInicio extends InicioActivity {
        /**
         * Created on the first call and kept, so all calls return the same Resources object.
         */
        private Resources europa;

        @Override
        public Resources getResources() {
            if (europa == null) {
                Resources base = super.getResources();
                // Built on the base's assets, display metrics and configuration, so every other
                // lookup resolves as in the base. Only the int-id getString is overridden, and
                // only for isEuropa.
                europa = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.isEuropa ? "true" : super.getString(id);
                    }
                };
            }
            return europa;
        }
    }

    /**
     * Opens the context menu of the row at an adapter position. getChildAt indexes visible
     * children, so the first visible position is subtracted: with position 2 and first visible 0,
     * child index 2 is used. Only rows on screen can be pressed this way.
     */
    static void longPress(ListView list, int position) {
        list.showContextMenuForChild(list.getChildAt(position - list.getFirstVisiblePosition()));
        idle();
    }

    /** Selects the overflow entry with that title; returns the screen it started, if any. */
    static Intent select(InicioActivity home, int title) {
        // Returns null when the entry starts nothing, which the tests use to check refusals and
        // dialog-only entries.
        press(home, title);
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Casts the adapter item at that position; positions follow the 12 home rows.
     */
    static MenuList row(ListView list, int position) {
        return (MenuList) list.getItemAtPosition(position);
    }
}
