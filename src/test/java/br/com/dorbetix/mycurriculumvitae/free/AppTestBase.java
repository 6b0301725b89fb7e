package br.com.dorbetix.mycurriculumvitae.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;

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

    /** Holds a finger on the first row past the long-press time, then lifts it. */
    static void longPress(ListView rows) {
        View row = rows.getChildAt(0);
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The item with this title, in the menu or in one of its submenus. */
    static MenuItem menuItem(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle())) {
                return item;
            }
            if (item.hasSubMenu()) {
                for (int j = 0; j < item.getSubMenu().size(); j++) {
                    if (title.contentEquals(item.getSubMenu().getItem(j).getTitle())) {
                        return item.getSubMenu().getItem(j);
                    }
                }
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Builds the activity's action-bar menu with its own code and selects the item with this title
     * (SherlockActivity and SherlockFragmentActivity share no type that declares these methods).
     */
    static boolean press(Activity activity, String title) {
        MenuBuilder menu = new MenuBuilder(activity);
        try {
            activity.getClass().getMethod("onCreateOptionsMenu", Menu.class).invoke(activity, menu);
            Object handled = activity.getClass().getMethod("onOptionsItemSelected", MenuItem.class)
                    .invoke(activity, menuItem(menu, title));
            idle();
            return (Boolean) handled;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean press(Activity activity, int titleRes) {
        return press(activity, activity.getString(titleRes));
    }

    /** Answers yes to the dialog shown last. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
