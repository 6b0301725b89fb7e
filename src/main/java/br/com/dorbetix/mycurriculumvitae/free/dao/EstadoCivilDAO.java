/*
 * Provides CRUD access to the estado_civil lookup table through one shared, lazily built instance
 * that holds a writable database from DBHelper. Every read goes through fromCursor to build
 * EstadoCivil objects, and every write goes through getContentValues, which sets only the
 * estado_civil text. The listing can be either the whole table or a substring match, and each
 * cursor is closed in a finally block.
 */
package br.com.dorbetix.mycurriculumvitae.free.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.dorbetix.mycurriculumvitae.free.contract.EstadoCivilContract;
import br.com.dorbetix.mycurriculumvitae.free.db.DBHelper;
import br.com.dorbetix.mycurriculumvitae.free.object.EstadoCivil;

import java.util.ArrayList;
import java.util.List;

public class EstadoCivilDAO {

    private static EstadoCivilDAO instance;
    private DBHelper dbHelper;
    private SQLiteDatabase db;

    /**
     * Builds the instance once with the application context; every later call returns that same
     * object.
     */
    public static EstadoCivilDAO getInstance(Context context) {

        if(instance == null)
            instance = new EstadoCivilDAO( context.getApplicationContext() );

        return instance;
    }

    private EstadoCivilDAO(Context context) {

        dbHelper = DBHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();

    }

    /**
     * Matches any row whose estado_civil contains filtro: "cas" is bound as "%cas%". An empty
     * filtro gives "%%", which matches every non-null value.
     */
    public List<EstadoCivil> list(String filtro) {

        List<EstadoCivil> estadoCivils = new ArrayList<>();

        String selection = "( estado_civil like ? )";

        Cursor c = db.query(
                "estado_civil",
                EstadoCivilContract.columns,
                selection,
                new String[] { "%" + filtro + "%" },
                null,
                null,
                null
        );

        try {

            if ( c.moveToFirst() ) {

                do {

                    EstadoCivil estadoCivil = fromCursor(c);
                    estadoCivils.add( estadoCivil );

                }while ( c.moveToNext() );

            }

        } finally {

            c.close();

        }

        return estadoCivils;

    }

    /**
     * Unfiltered and unordered, so it returns all rows in SQLite's natural order.
     */
    public List<EstadoCivil> list() {

        List<EstadoCivil> estadoCivils = new ArrayList<>();

        Cursor c = db.query(
                "estado_civil",
                EstadoCivilContract.columns,
                null,
                null,
                null,
                null,
                null
        );

        try {

            if ( c.moveToFirst() ) {

                do {

                    EstadoCivil estadoCivil = fromCursor(c);
                    estadoCivils.add( estadoCivil );

                }while ( c.moveToNext() );

            }

        } finally {

            c.close();

        }

        return estadoCivils;

    }

    /**
     * Looks up one row by primary key and returns null when the id is missing.
     */
    public EstadoCivil objetct(int id) {

        EstadoCivil estadoCivil = null;

        String selection =  "id = ?";

        Cursor c = db.query(
                "estado_civil",
                EstadoCivilContract.columns,
                selection,
                new String[] { String.valueOf( id ) },
                null,
                null,
                null
        );

        try {

            if ( c.moveToFirst() ) {

                do {

                    estadoCivil = fromCursor(c);

                }while ( c.moveToNext() );

            }

        } finally {

            c.close();

        }

        return estadoCivil;

    }

    public void save(EstadoCivil estadoCivil) {

        ContentValues values = getContentValues(estadoCivil);

        long id = db.insert("estado_civil", null, values);

        // Stores the key returned by insert, which is -1 if the row was not added.
        estadoCivil.setId((int) id);

    }

    /**
     * Replaces the estado_civil text of the row that has the object's id.
     */
    public void updade(EstadoCivil estadoCivil) {

        ContentValues values = getContentValues(estadoCivil);

        db.update(
                "estado_civil",
                values,
                "id = ?",
                new String[] { String.valueOf( estadoCivil.getId() ) }
        );

    }

    public void delete(EstadoCivil estadoCivil) {

        db.delete(
                "estado_civil",
                "id = ?",
                new String[] { String.valueOf( estadoCivil.getId() ) }
        );

    }


    public int getTotal() {

        Cursor c = db.rawQuery("select count(*) total from estado_civil", null);
        // The count query always produces exactly one row, so the unchecked move lands on it.
        c.moveToNext();

        int total = c.getInt( c.getColumnIndex("total") );
        c.close();

        return total;

    }

    /**
     * The cursor must already be positioned on a row with id and estado_civil columns.
     */
    private static EstadoCivil fromCursor(Cursor c) {

        int id_ = c.getInt( c.getColumnIndex( "id" ) );
        String estado_civil_ = c.getString( c.getColumnIndex( "estado_civil" ) );

        EstadoCivil estadoCivil = new EstadoCivil();

        estadoCivil.setId( id_ );
        estadoCivil.setEstado_civil( estado_civil_ );

        return estadoCivil;

    }

    /**
     * Leaves id out so the database assigns it on insert and updates do not touch it.
     */
    private ContentValues getContentValues (EstadoCivil estadoCivil) {

        ContentValues values = new ContentValues();

        values.put( "estado_civil", estadoCivil.getEstado_civil() );

        return values;

    }
}
