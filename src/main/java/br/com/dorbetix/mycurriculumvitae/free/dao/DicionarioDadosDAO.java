/*
 * Stores and reads label/valor pairs in the dicionario_dados table through a single shared
 * instance that holds a writable database from DBHelper. Query methods map rows to DicionarioDados
 * with fromCursor, while inserts and updates write label and valor from getContentValues and leave
 * the id to SQLite. The full listing leaves out two fixed ids, but the text search and the lookup
 * by id can still return those rows.
 */
package br.com.dorbetix.mycurriculumvitae.free.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.dorbetix.mycurriculumvitae.free.contract.DicionarioDadosContract;
import br.com.dorbetix.mycurriculumvitae.free.db.DBHelper;
import br.com.dorbetix.mycurriculumvitae.free.object.DicionarioDados;

import java.util.ArrayList;
import java.util.List;

public class DicionarioDadosDAO {

    private static DicionarioDadosDAO instance;
    private DBHelper dbHelper;
    private SQLiteDatabase db;

    /**
     * Lazily creates the single instance from the application context and returns it on every
     * call.
     */
    public static DicionarioDadosDAO getInstance(Context context) {

        if(instance == null)
            instance = new DicionarioDadosDAO( context.getApplicationContext() );

        return instance;
    }

    private DicionarioDadosDAO(Context context) {

        dbHelper = DBHelper.getInstance(context);
        // One writable handle is opened here and used by all reads and writes.
        db = dbHelper.getWritableDatabase();

    }

    /**
     * Text search over both columns. The same pattern is bound twice, once per placeholder, so a
     * row matches when either valor or label contains filtro; for filtro "mail" the bound pattern
     * is "%mail%".
     */
    public List<DicionarioDados> list(String filtro) {

        List<DicionarioDados> dicionarioDadoss = new ArrayList<>();

        String selection = "( valor like ? or label like ? )";
        String pattern = "%" + filtro + "%";

        Cursor c = db.query(
                "dicionario_dados",
                DicionarioDadosContract.columns,
                selection,
                new String[] { pattern, pattern },
                null,
                null,
                null
        );

        try {

            if ( c.moveToFirst() ) {

                do {

                    DicionarioDados dicionarioDados = fromCursor(c);
                    dicionarioDadoss.add( dicionarioDados );

                }while ( c.moveToNext() );

            }

        } finally {

            c.close();

        }

        return dicionarioDadoss;

    }

    public List<DicionarioDados> list() {

        List<DicionarioDados> dicionarioDadoss = new ArrayList<>();

        // Rows with id 14 or 15 are excluded here only; list(String), objetct and getTotal still
        // see them.
        String selection = "( id not in(14,15)  )";

        Cursor c = db.query(
                "dicionario_dados",
                DicionarioDadosContract.columns,
                selection,
                null,
                null,
                null,
                null
        );

        try {

            if ( c.moveToFirst() ) {

                do {

                    DicionarioDados dicionarioDados = fromCursor(c);
                    dicionarioDadoss.add( dicionarioDados );

                }while ( c.moveToNext() );

            }

        } finally {

            c.close();

        }

        return dicionarioDadoss;

    }

    /**
     * Returns the pair with this id, or null when it is absent.
     */
    public DicionarioDados objetct(int id) {

        DicionarioDados dicionarioDados = null;

        String selection =  "id = ?";

        Cursor c = db.query(
                "dicionario_dados",
                DicionarioDadosContract.columns,
                selection,
                new String[] { String.valueOf( id ) },
                null,
                null,
                null
        );

        try {

            if ( c.moveToFirst() ) {

                do {

                    dicionarioDados = fromCursor(c);

                }while ( c.moveToNext() );

            }

        } finally {

            c.close();

        }

        return dicionarioDados;

    }

    public void save(DicionarioDados dicionarioDados) {

        ContentValues values = getContentValues(dicionarioDados);

        long id = db.insert("dicionario_dados", null, values);

        // insert returns -1 on failure, so the object then carries id -1.
        dicionarioDados.setId((int) id);

    }

    /**
     * Rewrites label and valor on the row whose id equals the object's id.
     */
    public void updade(DicionarioDados dicionarioDados) {

        ContentValues values = getContentValues(dicionarioDados);

        db.update(
                "dicionario_dados",
                values,
                "id = ?",
                new String[] { String.valueOf( dicionarioDados.getId() ) }
        );

    }

    public void delete(DicionarioDados dicionarioDados) {

        db.delete(
                "dicionario_dados",
                "id = ?",
                new String[] { String.valueOf( dicionarioDados.getId() ) }
        );

    }


    public int getTotal() {

        Cursor c = db.rawQuery("select count(*) total from dicionario_dados", null);
        // count(*) yields a single row, so one move positions the cursor on it.
        c.moveToNext();

        // The total counts the ids that list() skips, so it can exceed list().size() by up to two.
        int total = c.getInt( c.getColumnIndex("total") );
        c.close();

        return total;

    }

    /**
     * Needs the cursor on a row containing id, label and valor.
     */
    private static DicionarioDados fromCursor(Cursor c) {

        int id_ = c.getInt( c.getColumnIndex( "id" ) );
        String label_ = c.getString( c.getColumnIndex( "label" ) );
        String valor_ = c.getString( c.getColumnIndex( "valor" ) );

        DicionarioDados dicionarioDados = new DicionarioDados();

        dicionarioDados.setId( id_ );
        dicionarioDados.setLabel( label_ );
        dicionarioDados.setValor( valor_ );

        return dicionarioDados;

    }

    private ContentValues getContentValues (DicionarioDados dicionarioDados) {

        ContentValues values = new ContentValues();

        // id is omitted so SQLite generates it on insert and it stays fixed on update.
        values.put( "label", dicionarioDados.getLabel() );
        values.put( "valor", dicionarioDados.getValor() );

        return values;

    }
}
