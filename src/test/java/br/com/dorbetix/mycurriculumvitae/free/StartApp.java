package br.com.dorbetix.mycurriculumvitae.free;

import android.widget.ListView;

import br.com.dorbetix.mycurriculumvitae.free.object.MenuList;

import org.junit.Test;

/**
 * The app's start command (see README): runs the launcher activity in Robolectric, the host,
 * and prints what the home screen shows. Not part of the test suite.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        InicioActivity home = startHome();
        ListView list = (ListView) home.findViewById(R.id.listViewInicio);
        System.out.println("== " + home.getTitle() + " ==");
        for (int i = 0; i < list.getCount(); i++) {
            MenuList row = (MenuList) list.getItemAtPosition(i);
            System.out.println("[" + row.getId() + "] " + row.getDescricao() + " - " + row.getSubDescricao());
        }
    }
}
