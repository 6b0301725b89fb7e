/*
 * Reads and writes rows of the idioma table through one writable SQLiteDatabase that is opened
 * once from DBHelper and shared by every method. Callers get the single instance from getInstance,
 * then list a user's rows, fetch one row by id, insert, update or delete. Every read turns cursor
 * rows into Idioma objects with fromCursor, and every write builds its column values with
 * getContentValues. The id column is never written, so save copies the id returned by insert back
 * onto the object.
 */
package br.com.dorbetix.mycurriculumvitae.free.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.dorbetix.mycurriculumvitae.free.contract.IdiomaContract;
import br.com.dorbetix.mycurriculumvitae.free.db.DBHelper;
import br.com.dorbetix.mycurriculumvitae.free.object.Idioma;

import java.util.ArrayList;
import java.util.List;

public class IdiomaDAO {

    /**
     * Created on the first getInstance call and then kept for the life of the process, so all
     * callers share one DAO and one open database.
     */
    private static IdiomaDAO instance = null;

    private DBHelper dbHelper;
    private SQLiteDatabase db;

    public static IdiomaDAO getInstance(Context context){
        if (instance == null){
            // The application context is passed on so the cached instance does not hold the
            // Activity or Service that made the first call.
            instance = new IdiomaDAO(context.getApplicationContext());
        }
        return instance;
    }

    private IdiomaDAO(Context context) {
        dbHelper = DBHelper.getInstance(context);
        // Opened once here and reused by every method; no method in this class closes it.
        db = dbHelper.getWritableDatabase();
    }

    public List<Idioma> list(String filtro) {
        List<Idioma> idiomas = new ArrayList<Idioma>();

        // The ? is bound to filtro as a value; String.valueOf turns a null filtro into the text
        // "null".
        String selection = "id_usuario = ?";

        Cursor c = db.query(
                "idioma",
                IdiomaContract.columns,
                selection, new String[]{String.valueOf(filtro)}, null, null, null
        );

        try {
            // moveToFirst is false for an empty result, so a user with no rows gets an empty list,
            // never null.
            if (c.moveToFirst()) {
                do {
                    Idioma idioma = fromCursor(c);
                    idiomas.add(idioma);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return idiomas;
    }

    public List<Idioma> list(int id_usuario) {
        List<Idioma> idiomas = new ArrayList<Idioma>();

        // The number is written straight into the SQL text, e.g. id_usuario 7 gives "id_usuario =
        // 7", so no selection arguments are passed.
        String selection = "id_usuario = " + id_usuario;

        Cursor c = db.query(
                "idioma",
                IdiomaContract.columns,
                selection, null, null, null, null
        );

        try {
            if (c.moveToFirst()) {
                do {
                    Idioma idioma = fromCursor(c);
                    idiomas.add(idioma);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return idiomas;
    }

    public Idioma objetct(int id) {
        // Stays null when no row has this id.
        Idioma idioma = null;

        String selection = "id = ?";

        Cursor c = db.query(
                "idioma",
                IdiomaContract.columns,
                selection,
                new String[]{String.valueOf(id)},
                null, null, null
        );

        try {
            // Each matching row overwrites the last, so if more than one row matched, the last one
            // read is returned.
            if (c.moveToFirst()) {
                do {
                    idioma = fromCursor(c);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return idioma;
    }

    public void save(Idioma idioma) {

        ContentValues values = getContentValues(idioma);

        // insert returns the new row id, or -1 if the row could not be inserted; either value is
        // narrowed to int and stored on the object.
        long id = db.insert("idioma", null, values);

        idioma.setId((int) id);
    }

    public void updade(Idioma idioma) {

        ContentValues values = getContentValues(idioma);

        // Matches on the object's current id; when no row has that id nothing changes and no error
        // is raised.
        db.update("idioma", values,
                "id = ?",
                new String[]{String.valueOf(idioma.getId())});
    }

    public void delete(Idioma idioma) {

        db.delete("idioma",
                "id = ?",
                new String[]{String.valueOf(idioma.getId())});
    }

    public void deleteAllUsuario(int id_usuario) {
        // Zero matching rows is not an error; the call simply deletes nothing.
        db.delete("idioma",
                "id_usuario = ?",
                new String[]{String.valueOf(id_usuario)});
    }

    public int getTotal() {
        // count(*) always yields exactly one row, and the alias total lets the value be found by
        // name.
        Cursor c = db.rawQuery("select count(*) total from idioma", null);
        // A new cursor sits before its first row, so one moveToNext lands on the single result
        // row.
        c.moveToNext();
        int total = c.getInt(c.getColumnIndex("total"));
        c.close();
        return total;
    }

    private static Idioma fromCursor(Cursor c) {

        // Each name must be one of IdiomaContract.columns, since getColumnIndex returns -1 for a
        // column the cursor lacks.
        int id_ = c.getInt(c.getColumnIndex("id"));
        int id_usuario_ = c.getInt(c.getColumnIndex("id_usuario"));
        String idioma_ = c.getString(c.getColumnIndex("idioma"));
        int id_idioma_nivel_ = c.getInt(c.getColumnIndex("id_idioma_nivel"));

        Idioma idioma = new Idioma();
        idioma.setId(id_);
        idioma.setId_usuario(id_usuario_);
        idioma.setIdioma(idioma_);
        idioma.setId_idioma_nivel(id_idioma_nivel_);

        return idioma;
    }

    private ContentValues getContentValues(Idioma idioma) {

        ContentValues values = new ContentValues();

        // id is left out, so the same values serve insert, which then gets no id from here, and
        // update, whose WHERE clause supplies the id.
        values.put("id_usuario", idioma.getId_usuario());
        values.put("idioma", idioma.getIdioma());
        values.put("id_idioma_nivel", idioma.getId_idioma_nivel());

        return values;
    }
}
