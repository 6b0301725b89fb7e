/*
 * Drives the user screens end to end under Robolectric: the list activity, the edit activity it
 * opens for a new user, and the detail activity's menu actions. Each test builds users either
 * through the edit form or through saveUser, which writes straight to the UsuarioDAO singleton. It
 * then checks the intents each screen starts, the results they return and the rows left in the
 * DAO. Results the list expects from other screens are delivered by hand with receiveResult.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import br.com.dorbetix.mycurriculumvitae.free.activity.UsuarioDetailActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.UsuarioEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.UsuarioListActivity;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.ObjetListView;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

public class UsuarioListActivityTest extends AppTestBase {

    @Test
    public void adicionarCreatesANewUserWithoutPhoto() {
        startHome();
        UsuarioListActivity list = start(UsuarioListActivity.class, new Intent(RuntimeEnvironment.getApplication(), UsuarioListActivity.class));
        press(list, "Adicionar");
        // Pressing Adicionar must start the edit screen for a result and carry no "usuario" extra,
        // which is how the edit screen is told to create rather than edit.
        IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertFalse(request.intent.hasExtra("usuario"));

        UsuarioEditActivity edit = start(UsuarioEditActivity.class, request.intent);
        // The photo folder is created before the photo controls are clicked, yet the test still
        // expects an empty photo path, so these clicks must not attach a photo.
        new File(Environment.getExternalStorageDirectory(), "curriculo_foto").mkdirs();
        UsuarioEditActivityTest.nextTo(edit.findViewById(R.id.imageButtonPhoto)).performClick();
        edit.findViewById(R.id.textViewCustom).performClick();
        type(edit, R.id.editTextUsuarioNome, "Carla Dias");
        type(edit, R.id.editTextUsuarioNacionalidade, "Brasileira");
        type(edit, R.id.editTextUsuarioDataNascimento, "17/05/1990");
        type(edit, R.id.editTextUsuarioTelefones, "11 5555-0101");
        type(edit, R.id.editTextUsuarioEmail, "carla@mail.example");
        type(edit, R.id.editTextUsuarioEndereco, "Rua A");
        press(edit, edit.getString(R.string.menu_action_salvar));
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Expecting id 2 here and two list rows below means one user must already exist before
        // this save.
        Usuario created = UsuarioDAO.getInstance(edit).objetct(2);
        assertEquals("Carla Dias", created.getNome());
        assertEquals("", created.getFoto());
        // The list learns of the new user only through this result, so its count is checked after
        // delivering it.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(2, ((ListView) list.findViewById(R.id.listViewUsuario)).getCount());
    }

    @Test
    public void listSearchesOpensDetailAndDeletesOnLongPress() {
        saveUser("Ana Souza");
        saveUser("Bruno Lima");
        UsuarioListActivity list = start(UsuarioListActivity.class, new Intent(RuntimeEnvironment.getApplication(), UsuarioListActivity.class));
        ListView view = (ListView) list.findViewById(R.id.listViewUsuario);
        assertEquals(2, view.getCount());

        // The search callback is called directly; "Bruno" matches one of the two saved names.
        list.onQueryTextChange("Bruno");
        assertEquals(1, view.getCount());
        // Position 0 of the filtered list is Bruno, so the detail intent must carry that user.
        view.performItemClick(null, 0, 0);
        IntentForResult detail = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(UsuarioDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals("Bruno Lima", ((Usuario) detail.intent.getSerializableExtra("usuario")).getNome());

        view.getOnItemLongClickListener().onItemLongClick(view, null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The filter still holds "Bruno", yet Ana is expected as the only row left, so deleting
        // must reload the full list.
        assertEquals(1, view.getCount());
        assertEquals("Ana Souza", ((Usuario) view.getItemAtPosition(0)).getNome());
    }

    @Test
    public void detailShowsFieldsAndEditsDeletesOrStartsANewUser() {
        Usuario usuario = saveUser("Ana Souza");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UsuarioDetailActivity.class).putExtra("usuario", usuario);
        UsuarioDetailActivity detail = start(UsuarioDetailActivity.class, intent);
        ListView fields = (ListView) detail.findViewById(R.id.listView1);
        // The detail list has 13 rows, with the name at position 1 and the email at position 7.
        assertEquals(13, fields.getCount());
        assertEquals("Ana Souza", ((ObjetListView) fields.getItemAtPosition(1)).getDescricao_sub());
        assertEquals("ana@mail.example", ((ObjetListView) fields.getItemAtPosition(7)).getDescricao_sub());

        press(detail, UsuarioDetailActivity.MENU_EDITAR);
        assertEquals(usuario.getId(), ((Usuario) shadowOf(detail).getNextStartedActivity().getSerializableExtra("usuario")).getId());

        // A fresh detail activity is started for each menu action, so each check reads the intent
        // started by that press alone.
        detail = start(UsuarioDetailActivity.class, intent);
        press(detail, UsuarioDetailActivity.MENU_NOVO);
        Intent novo = shadowOf(detail).getNextStartedActivity();
        assertEquals(UsuarioEditActivity.class.getName(), novo.getComponent().getClassName());
        assertFalse(novo.hasExtra("usuario"));
        // Starting the edit screen with the extra-less intent checks that it opens for a new user.
        start(UsuarioEditActivity.class, novo);

        detail = start(UsuarioDetailActivity.class, intent);
        press(detail, UsuarioDetailActivity.MENU_DELETE);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(detail.isFinishing());
        // After confirming the delete, the DAO must return null for the old id.
        assertNull(UsuarioDAO.getInstance(detail).objetct(usuario.getId()));
    }

    /**
     * Saves a user through the DAO without the UI and returns it; callers read getId() afterwards,
     * so save must set the id on this object.
     */
    static Usuario saveUser(String nome) {
        Usuario usuario = new Usuario();
        usuario.setNome(nome);
        usuario.setNacionalidade("Brasileira");
        // The birth date is stored as "1990-4-17", unlike the "17/05/1990" typed into the form.
        usuario.setData_nascimento("1990-4-17");
        usuario.setEmail(nome.split(" ")[0].toLowerCase() + "@mail.example");
        UsuarioDAO.getInstance(RuntimeEnvironment.getApplication()).save(usuario);
        return usuario;
    }

}
