package br.com.dorbetix.mycurriculumvitae.free;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.MenuList;

import org.junit.Test;

public class InicioActivityTest extends AppTestBase {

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

    static MenuList row(ListView list, int position) {
        return (MenuList) list.getItemAtPosition(position);
    }
}
