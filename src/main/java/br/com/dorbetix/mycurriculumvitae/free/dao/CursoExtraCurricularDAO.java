/*
 * Reads and writes rows of the curso_extra_curricular SQLite table as CursoExtraCurricular objects
 * through one shared, lazily created instance. The constructor opens a writable database from
 * DBHelper once, and every query, insert, update and delete then goes through that same db handle.
 * Query methods turn each cursor row into an object with fromCursor, while save and updade build
 * their column values with getContentValues. A new column therefore has to be added to both
 * helpers and to CursoExtraCurricularContract.columns. Lists come back newest first by dt_inicio,
 * and each cursor is closed before the method returns.
 */
package br.com.dorbetix.mycurriculumvitae.free.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.dorbetix.mycurriculumvitae.free.contract.CursoExtraCurricularContract;
import br.com.dorbetix.mycurriculumvitae.free.db.DBHelper;
import br.com.dorbetix.mycurriculumvitae.free.object.CursoExtraCurricular;

import java.util.ArrayList;
import java.util.List;

public class CursoExtraCurricularDAO {

    /**
     * Shared singleton; stays null until the first getInstance call.
     */
    private static CursoExtraCurricularDAO instance;
    private DBHelper dbHelper;
    private SQLiteDatabase db;

    /**
     * Creates the instance on the first call and returns the same one afterwards. The application
     * context is passed so the long-lived instance does not hold on to an Activity.
     */
    public static CursoExtraCurricularDAO getInstance(Context context) {

        if(instance == null)
            instance = new CursoExtraCurricularDAO( context.getApplicationContext() );

        return instance;
    }

    private CursoExtraCurricularDAO(Context context) {

        dbHelper = DBHelper.getInstance(context);
        // The writable handle is opened once here and reused by every method for the life of the
        // instance.
        db = dbHelper.getWritableDatabase();

    }

    /**
     * Returns the courses of the user whose id is given as text in filtro. The value is bound as
     * an argument for id_usuario, not used as a LIKE pattern, so "7" matches only user 7. The list
     * is empty when nothing matches.
     */
    public List<CursoExtraCurricular> list(String filtro) {

        List<CursoExtraCurricular> cursoExtraCurriculars = new ArrayList<>();

        String selection =  "id_usuario = ?";

        Cursor c = db.query(
                "curso_extra_curricular",
                CursoExtraCurricularContract.columns,
                selection,
                new String[] { String.valueOf( filtro ) },
                null,
                null,
                "dt_inicio DESC"
        );

        try {

            // moveToFirst returns false on an empty result, so the do-while body runs only when
            // there is at least one row.
            if ( c.moveToFirst() ) {

                do {

                    CursoExtraCurricular cursoExtraCurricular = fromCursor(c);
                    cursoExtraCurriculars.add( cursoExtraCurricular );

                }while ( c.moveToNext() );

            }

        } finally {

            // Closing in finally releases the cursor even if fromCursor throws.
            c.close();

        }

        return cursoExtraCurriculars;

    }

    /**
     * Gives the same result as list(String), but the id is written straight into the selection
     * text; since it is an int, list(7) produces "id_usuario = 7".
     */
    public List<CursoExtraCurricular> list(int id_usuario) {

        List<CursoExtraCurricular> cursoExtraCurriculars = new ArrayList<>();

        String selection =  "id_usuario = " + id_usuario;

        Cursor c = db.query(
                "curso_extra_curricular",
                CursoExtraCurricularContract.columns,
                selection,
                null,
                null,
                null,
                "dt_inicio DESC"
        );

        try {

            if ( c.moveToFirst() ) {

                do {

                    CursoExtraCurricular cursoExtraCurricular = fromCursor(c);
                    cursoExtraCurriculars.add( cursoExtraCurricular );

                }while ( c.moveToNext() );

            }

        } finally {

            c.close();

        }

        return cursoExtraCurriculars;

    }

    /**
     * Looks up one course by primary key and returns null when no row has that id. The loop keeps
     * the last row it reads, which with a unique id is the only one.
     */
    public CursoExtraCurricular objetct(int id) {

        CursoExtraCurricular cursoExtraCurricular = null;

        String selection =  "id = ?";

        Cursor c = db.query(
                "curso_extra_curricular",
                CursoExtraCurricularContract.columns,
                selection,
                new String[] { String.valueOf( id ) },
                null,
                null,
                null
        );

        try {

            if ( c.moveToFirst() ) {

                do {

                    cursoExtraCurricular = fromCursor(c);

                }while ( c.moveToNext() );

            }

        } finally {

            c.close();

        }

        return cursoExtraCurricular;

    }

    public void save(CursoExtraCurricular cursoExtraCurricular) {

        ContentValues values = getContentValues(cursoExtraCurricular);

        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        long id = db.insert("curso_extra_curricular", null, values);

        // Writes the generated key back into the object so that a later updade or delete on it
        // targets the new row. A failed insert stores -1, which matches no row.
        cursoExtraCurricular.setId((int) id);

    }

    /**
     * Overwrites every column from getContentValues on the row whose id equals the object's id.
     * Nothing changes if that id is not in the table.
     */
    public void updade(CursoExtraCurricular cursoExtraCurricular) {

        ContentValues values = getContentValues(cursoExtraCurricular);

        db.update(
                "curso_extra_curricular",
                values,
                "id = ?",
                new String[] { String.valueOf( cursoExtraCurricular.getId() ) }
        );

    }

    public void delete(CursoExtraCurricular cursoExtraCurricular) {

        db.delete(
                "curso_extra_curricular",
                "id = ?",
                new String[] { String.valueOf( cursoExtraCurricular.getId() ) }
        );

    }

    /**
     * Removes every course belonging to one user in a single statement.
     */
    public void deleteAllUsuario(int id_usuario) {

        db.delete(
                "curso_extra_curricular",
                "id_usuario = ?",
                new String[] { String.valueOf( id_usuario ) }
        );

    }

    public int getTotal() {

        // count(*) always yields exactly one row, so moving onto it without checking is enough.
        // The alias total is the column read below.
        Cursor c = db.rawQuery("select count(*) total from curso_extra_curricular", null);
        c.moveToNext();

        int total = c.getInt( c.getColumnIndex("total") );
        c.close();

        return total;

    }

    /**
     * Maps the cursor's current row to a new object. The cursor must already sit on a row, and the
     * query must include every column named here; otherwise getColumnIndex returns -1 and the read
     * fails.
     */
    private static CursoExtraCurricular fromCursor(Cursor c) {

        int id_ = c.getInt( c.getColumnIndex( "id" ) );
        int id_usuario_ = c.getInt( c.getColumnIndex( "id_usuario" ) );
        String curso_ = c.getString( c.getColumnIndex( "curso" ) );
        String instituicao_ = c.getString( c.getColumnIndex( "instituicao" ) );
        int id_curso_status_ = c.getInt( c.getColumnIndex( "id_curso_status" ) );
        String dt_inicio_ = c.getString( c.getColumnIndex( "dt_inicio" ) );
        String dt_fim_ = c.getString( c.getColumnIndex( "dt_fim" ) );
        String descricao_ = c.getString( c.getColumnIndex( "descricao" ) );

        CursoExtraCurricular cursoExtraCurricular = new CursoExtraCurricular();

        cursoExtraCurricular.setId( id_ );
        cursoExtraCurricular.setId_usuario( id_usuario_ );
        cursoExtraCurricular.setCurso( curso_ );
        cursoExtraCurricular.setInstituicao( instituicao_ );
        cursoExtraCurricular.setId_curso_status( id_curso_status_ );
        cursoExtraCurricular.setDt_inicio( dt_inicio_ );
        cursoExtraCurricular.setDt_fim( dt_fim_ );
        cursoExtraCurricular.setDescricao( descricao_ );

        return cursoExtraCurricular;

    }

    /**
     * id is left out so inserts let SQLite assign the key and updates never change it.
     */
    private ContentValues getContentValues (CursoExtraCurricular cursoExtraCurricular) {

        ContentValues values = new ContentValues();

        values.put( "id_usuario", cursoExtraCurricular.getId_usuario() );
        values.put( "curso", cursoExtraCurricular.getCurso() );
        values.put( "instituicao", cursoExtraCurricular.getInstituicao() );
        values.put( "id_curso_status", cursoExtraCurricular.getId_curso_status() );
        values.put( "dt_inicio", cursoExtraCurricular.getDt_inicio() );
        values.put( "dt_fim", cursoExtraCurricular.getDt_fim() );
        values.put( "descricao", cursoExtraCurricular.getDescricao() );

        return values;

    }
}
