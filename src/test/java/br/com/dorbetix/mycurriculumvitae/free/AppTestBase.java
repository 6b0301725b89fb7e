package br.com.dorbetix.mycurriculumvitae.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Shared set-up of the tests: each test gets a fresh application, so the app's static singletons
 * (DBHelper and the DAOs), which hold the previous test's closed database, are cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static final String PKG = "br.com.dorbetix.mycurriculumvitae.free";
    static final String[] SINGLETONS = {"db.DBHelper", "dao.CursoExtraCurricularDAO",
            "dao.ExperienciaProfissionalDAO", "dao.UsuarioDAO", "dao.EstadoCivilDAO",
            "dao.CursoStatusDAO", "dao.DicionarioDadosDAO", "dao.IdiomaDAO", "dao.IdiomaNivelDAO",
            "dao.InfoEducacionalDAO", "dao.QualificacaoProfissionalDAO", "dao.SystemMessengerUserDAO"};

    @Before
    public void clearSingletons() throws Exception {
        for (String name : SINGLETONS) {
            for (Field f : Class.forName(PKG + "." + name).getDeclaredFields()) {
                if (f.getName().equals("instance")) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** Starts the activity the way the launcher does: the manifest's MAIN/LAUNCHER intent. */
    static InicioActivity startHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(PKG);
        return Robolectric.buildActivity(InicioActivity.class, launch).setup().get();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
