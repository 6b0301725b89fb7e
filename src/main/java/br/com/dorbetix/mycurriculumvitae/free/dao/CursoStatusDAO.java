/*
 * Gives access to the curso_status lookup table through one lazily created instance that keeps a
 * writable database from DBHelper. Reads build CursoStatus objects with fromCursor from the
 * columns in CursoStatusContract, and writes use getContentValues, which carries only the
 * curso_status text. One list variant returns every row in table order, and the other does a
 * substring match on the status text.
 */
package br.com.dorbetix.mycurriculumvitae.free.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.dorbetix.mycurriculumvitae.free.contract.CursoStatusContract;
import br.com.dorbetix.mycurriculumvitae.free.db.DBHelper;
import br.com.dorbetix.mycurriculumvitae.free.object.CursoStatus;

import java.util.ArrayList;
import java.util.List;

public class CursoStatusDAO {

    private static CursoStatusDAO instance;
    private DBHelper dbHelper;
    private SQLiteDatabase db;

    /**
     * The first call creates and stores the instance from the application context; later calls
     * ignore the argument and return the stored one.
     */
    public static CursoStatusDAO getInstance(Context context) {

        if(instance == null)
            instance = new CursoStatusDAO( context.getApplicationContext() );

        return instance;
    }

    private CursoStatusDAO(Context context) {

        dbHelper = DBHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();

    }

    /**
     * Substring search: filtro "and" becomes the pattern "%and%", which matches any status
     * containing that text, and SQLite's LIKE ignores ASCII case by default. A null filtro becomes
     * "%null%" through string concatenation.
     */
    public List<CursoStatus> list(String filtro) {

        List<CursoStatus> cursoStatuss = new ArrayList<>();

        String selection = "( curso_status like ? )";

        Cursor c = db.query(
                "curso_status",
                CursoStatusContract.columns,
                selection,
                new String[] { "%" + filtro + "%" },
                null,
                null,
                null
        );

        try {

            // An empty result skips the loop and returns an empty list.
            if ( c.moveToFirst() ) {

                do {

                    CursoStatus cursoStatus = fromCursor(c);
                    cursoStatuss.add( cursoStatus );

                }while ( c.moveToNext() );

            }

        } finally {

            c.close();

        }

        return cursoStatuss;

    }

    /**
     * There is no selection and no ordering, so every row comes back in whatever order SQLite
     * yields.
     */
    public List<CursoStatus> list() {

        List<CursoStatus> cursoStatuss = new ArrayList<>();

        Cursor c = db.query(
                "curso_status",
                CursoStatusContract.columns,
                null,
                null,
                null,
                null,
                null
        );

        try {

            if ( c.moveToFirst() ) {

                do {

                    CursoStatus cursoStatus = fromCursor(c);
                    cursoStatuss.add( cursoStatus );

                }while ( c.moveToNext() );

            }

        } finally {

            c.close();

        }

        return cursoStatuss;

    }

    /**
     * Returns the status with this id, or null if none exists.
     */
    public CursoStatus objetct(int id) {

        CursoStatus cursoStatus = null;

        String selection =  "id = ?";

        Cursor c = db.query(
                "curso_status",
                CursoStatusContract.columns,
                selection,
                new String[] { String.valueOf( id ) },
                null,
                null,
                null
        );

        try {

            if ( c.moveToFirst() ) {

                do {

                    cursoStatus = fromCursor(c);

                }while ( c.moveToNext() );

            }

        } finally {

            c.close();

        }

        return cursoStatus;

    }

    public void save(CursoStatus cursoStatus) {

        ContentValues values = getContentValues(cursoStatus);

        long id = db.insert("curso_status", null, values);

        // A failed insert returns -1, and that value is stored as the object's id.
        cursoStatus.setId((int) id);

    }

    /**
     * Only the curso_status text is rewritten; the id serves only to find the row.
     */
    public void updade(CursoStatus cursoStatus) {

        ContentValues values = getContentValues(cursoStatus);

        db.update(
                "curso_status",
                values,
                "id = ?",
                new String[] { String.valueOf( cursoStatus.getId() ) }
        );

    }

    public void delete(CursoStatus cursoStatus) {

        db.delete(
                "curso_status",
                "id = ?",
                new String[] { String.valueOf( cursoStatus.getId() ) }
        );

    }


    public int getTotal() {

        Cursor c = db.rawQuery("select count(*) total from curso_status", null);
        // count(*) always returns one row, so the cursor is moved onto it without a check.
        c.moveToNext();

        int total = c.getInt( c.getColumnIndex("total") );
        c.close();

        return total;

    }

    /**
     * Expects the cursor on a row that holds both id and curso_status.
     */
    private static CursoStatus fromCursor(Cursor c) {

        int id_ = c.getInt( c.getColumnIndex( "id" ) );
        String curso_status_ = c.getString( c.getColumnIndex( "curso_status" ) );

        CursoStatus cursoStatus = new CursoStatus();

        cursoStatus.setId( id_ );
        cursoStatus.setCurso_status( curso_status_ );

        return cursoStatus;

    }

    /**
     * id is not put here, so SQLite assigns it on insert and updates keep it unchanged.
     */
    private ContentValues getContentValues (CursoStatus cursoStatus) {

        ContentValues values = new ContentValues();

        values.put( "curso_status", cursoStatus.getCurso_status() );

        return values;

    }
}
