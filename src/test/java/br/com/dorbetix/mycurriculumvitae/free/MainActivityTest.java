/*
 * Checks the grid screen MainActivity: three of its five tiles open list screens for stored user
 * 1, each showing no rows, and a tile view reused by the adapter shows its own label.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tilesOpenTheListsOfTheStoredUser() throws Exception {
        // Launching home first stores user 1, which the tiles pass on.
        startHome();
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        GridView grid = (GridView) main.findViewById(R.id.gridView1);
        assertEquals(5, grid.getCount());
        // Indexed by grid position; positions 0 and 1 are not tapped, so their entries are zero
        // placeholders.
        int[] listIds = {0, 0, R.id.listViewExperienciaProfissional, R.id.listViewQualificacaoProfissional,
                R.id.listViewInfoEducacional};
        for (int position = 2; position < 5; position++) {
            grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(1, ((Usuario) opened.getSerializableExtra("usuario")).getId());
            Class<?> type = Class.forName(opened.getComponent().getClassName());
            // The started class is loaded by name and launched with the same intent, so each list
            // reads user 1 from the usuario extra. With no entries saved, it shows no rows.
            ListView list = (ListView) start(type.asSubclass(android.app.Activity.class), opened).findViewById(listIds[position]);
            assertEquals(0, list.getCount());
        }
    }

    @Test
    public void aRecycledTileShowsItsOwnLabel() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        GridView grid = (GridView) main.findViewById(R.id.gridView1);
        // The view built for position 0 is passed as convertView for position 3, so its label must
        // be reset rather than kept.
        View recycled = grid.getAdapter().getView(3, grid.getAdapter().getView(0, null, grid), grid);
        assertEquals(MainActivity.MENU_GRID[3], ((TextView) recycled.findViewById(R.id.grid_item_label)).getText().toString());
    }
}
