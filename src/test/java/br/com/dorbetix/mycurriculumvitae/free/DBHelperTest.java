/*
 * Runs the database layer under Robolectric with three tests. The first writes a version 2
 * database file by hand and checks that opening the home screen upgrades it. After the upgrade the
 * stored user must survive and the dictionary table must hold 16 rows. The other two check that
 * counting users leaves no open cursor and that the messenger DAO filters saved entries by a title
 * fragment.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import br.com.dorbetix.mycurriculumvitae.free.contract.CursoExtraCurricularContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.CursoStatusContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.DicionarioDadosContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.EstadoCivilContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.ExperienciaProfissionalContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.IdiomaContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.IdiomaNivelContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.InfoEducacionalContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.QualificacaoProfissionalContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.SystemMessengerUserContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.UsuarioContract;
import br.com.dorbetix.mycurriculumvitae.free.dao.DicionarioDadosDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.SystemMessengerUserDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.db.DBHelper;
import br.com.dorbetix.mycurriculumvitae.free.object.SystemMessengerUser;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.List;

public class DBHelperTest extends AppTestBase {

    @Test
    public void homeStartsOnAVersion2DatabaseUpgradedToVersion4() {
        Context app = RuntimeEnvironment.getApplication();
        // A fresh sandbox may lack the databases folder, and openOrCreateDatabase needs the parent
        // directory to exist.
        app.getDatabasePath(DBHelper.DB_NAME).getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(DBHelper.DB_NAME), null);
        // The version 2 schema: today's tables less the columns that updateBaseVersion3 adds.
        old.execSQL(UsuarioContract.CREATE_TABLE.replace(", apelido TEXT, website TEXT, pretensao_salarial TEXT", ""));
        // Each replace only removes its columns while the contract's SQL contains that exact
        // substring; otherwise the full current table is created.
        old.execSQL(IdiomaContract.CREATE_TABLE.replace(", descricao TEXT, fl_nativa TEXT", ""));
        // These tables are created with today's definitions unchanged.
        for (String table : new String[] {EstadoCivilContract.CREATE_TABLE, ExperienciaProfissionalContract.CREATE_TABLE,
                QualificacaoProfissionalContract.CREATE_TABLE, InfoEducacionalContract.CREATE_TABLE,
                CursoStatusContract.CREATE_TABLE, IdiomaNivelContract.CREATE_TABLE,
                CursoExtraCurricularContract.CREATE_TABLE, DicionarioDadosContract.CREATE_TABLE}) {
            old.execSQL(table);
        }
        // The stored user as the app seeded it then: every version 2 text column empty.
        ContentValues usuario = new ContentValues();
        // Filling every current column first keeps the insert in step with the contract's column
        // list. Columns the old row must not carry are then removed.
        for (String column : UsuarioContract.columns) {
            usuario.put(column, "");
        }
        // id is left for SQLite to assign, which gives 1 in the empty table, the row objetct(1)
        // reads back. id_estado_civil is given no text value, and the last three columns do not
        // exist in the version 2 table.
        for (String column : new String[] {"id", "id_estado_civil", "apelido", "website", "pretensao_salarial"}) {
            usuario.remove(column);
        }
        usuario.put("nome", "Ana Souza");
        old.insert("usuario", null, usuario);
        // One dictionary row exists before the upgrade; afterwards the table must hold 16.
        old.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('Anos', 'Anos')");
        // setVersion writes the user_version that SQLiteOpenHelper compares with its own version
        // to decide whether to run onUpgrade.
        old.setVersion(2);
        old.close();

        // Starting home is what first opens the helper and so runs the upgrade from version 2.
        InicioActivity home = startHome();
        UsuarioDAO usuarioDAO = UsuarioDAO.getInstance(home);
        assertEquals(1, usuarioDAO.getTotal());
        Usuario stored = usuarioDAO.objetct(1);
        assertEquals("Ana Souza", stored.getNome());
        // The apelido column, added by the upgrade, has no value for the old row, so it reads back
        // null rather than an empty string.
        assertNull(stored.getApelido());
        // Row 16 must hold the data-authorization text from the app's string resource after the
        // upgrade.
        assertEquals(16, DicionarioDadosDAO.getInstance(home).getTotal());
        assertEquals(home.getString(R.string.dicionario_dados_autorizacao_dados_europeu),
                DicionarioDadosDAO.getInstance(home).objetct(16).getValor());
    }

    @Test
    public void countingUsersLeavesNoCursorOpen() {
        UsuarioDAO usuarioDAO = UsuarioDAO.getInstance(RuntimeEnvironment.getApplication());
        // Snapshot of the errors ShadowCloseGuard has recorded so far; getTotal must not add any.
        int open = ShadowCloseGuard.getErrors().size();
        usuarioDAO.getTotal();
        assertEquals(open, ShadowCloseGuard.getErrors().size());
    }

    @Test
    public void messengerListFiltersByTitle() {
        Context app = RuntimeEnvironment.getApplication();
        // No schema step creates this table yet.
        DBHelper.getInstance(app).getWritableDatabase().execSQL(SystemMessengerUserContract.CREATE_TABLE);
        SystemMessengerUserDAO dao = SystemMessengerUserDAO.getInstance(app);
        dao.save(new SystemMessengerUser("Avalie o app", "avaliar", "false", 1));
        dao.save(new SystemMessengerUser("Novidades", "novos modelos", "false", 1));
        // The lower-case fragment still finds the title that starts with a capital N and skips
        // "Avalie o app", so the filter ignores case for this input.
        List<SystemMessengerUser> found = dao.list("novid");
        assertEquals(1, found.size());
        assertEquals("Novidades", found.get(0).getTitulo());
    }
}
