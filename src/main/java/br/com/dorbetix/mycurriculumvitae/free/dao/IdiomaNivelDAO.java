/*
 * Maintains the idioma_nivel table, whose rows hold an id and an idioma_nivel text, through one
 * writable SQLiteDatabase shared by every method. getInstance hands out a single DAO created on
 * first use. Reads go through db.query and fromCursor; writes build values with getContentValues
 * and then insert, or update or delete keyed on id. Unlike the per-user tables nothing here
 * filters by user: list() returns every row and list(String) matches on the text.
 */
package br.com.dorbetix.mycurriculumvitae.free.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.dorbetix.mycurriculumvitae.free.contract.IdiomaNivelContract;
import br.com.dorbetix.mycurriculumvitae.free.db.DBHelper;
import br.com.dorbetix.mycurriculumvitae.free.object.IdiomaNivel;

import java.util.ArrayList;
import java.util.List;

public class IdiomaNivelDAO {

    /**
     * Created on the first getInstance call and reused afterwards, so all callers share one DAO
     * and one open database.
     */
    private static IdiomaNivelDAO instance = null;

    private DBHelper dbHelper;
    private SQLiteDatabase db;

    public static IdiomaNivelDAO getInstance(Context context){
        if (instance == null){
            // The application context is kept instead of the caller's, so the cached instance
            // outlives no Activity.
            instance = new IdiomaNivelDAO(context.getApplicationContext());
        }

        return instance;
    }

    private IdiomaNivelDAO(Context context) {
        dbHelper = DBHelper.getInstance(context);
        // Opened once and used by every method; nothing here closes it.
        db = dbHelper.getWritableDatabase();
    }

    public List<IdiomaNivel> list(String filtro) {
        List<IdiomaNivel> idiomaNivels = new ArrayList<IdiomaNivel>();

        // The ? is bound to filtro wrapped in %, so any row whose text contains filtro matches,
        // e.g. filtro "ava" matches "Avançado"; SQLite's default LIKE ignores case only for ASCII
        // letters. An empty filtro gives "%%", which matches every non-null value.
        String selection = "( idioma_nivel like ? )";

        Cursor c = db.query(
                "idioma_nivel",
                IdiomaNivelContract.columns,
                selection, new String[]{"%" + filtro + "%"}, null, null, null
        );

        try {
            if (c.moveToFirst()) {
                do {
                    IdiomaNivel idiomaNivel = fromCursor(c);
                    idiomaNivels.add(idiomaNivel);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return idiomaNivels;
    }

    public List<IdiomaNivel> list() {
        List<IdiomaNivel> idiomaNivels = new ArrayList<IdiomaNivel>();

        // No selection and no order, so every row comes back in the order SQLite returns.
        Cursor c = db.query(
                "idioma_nivel",
                IdiomaNivelContract.columns,
                null, null, null, null, null
        );

        try {
            if (c.moveToFirst()) {
                do {
                    IdiomaNivel idiomaNivel = fromCursor(c);
                    idiomaNivels.add(idiomaNivel);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return idiomaNivels;
    }

    public IdiomaNivel objetct(int id) {
        // Returned as null when no row has this id.
        IdiomaNivel idiomaNivel = null;

        String selection = "id = ?";

        Cursor c = db.query(
                "idioma_nivel",
                IdiomaNivelContract.columns,
                selection,
                new String[]{String.valueOf(id)},
                null, null, null
        );

        try {
            // If several rows matched, the last one read replaces the earlier ones.
            if (c.moveToFirst()) {
                do {
                    idiomaNivel = fromCursor(c);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return idiomaNivel;
    }

    public void save(IdiomaNivel idiomaNivel) {

        ContentValues values = getContentValues(idiomaNivel);

        // The new row id, or -1 if the insert failed, is narrowed to int and written back onto the
        // object.
        long id = db.insert("idioma_nivel", null, values);

        idiomaNivel.setId((int) id);
    }

    public void updade(IdiomaNivel idiomaNivel) {

        ContentValues values = getContentValues(idiomaNivel);

        // An id that matches no row leaves the table unchanged without an error.
        db.update("idioma_nivel", values,
                "id = ?",
                new String[]{String.valueOf(idiomaNivel.getId())});
    }

    public void delete(IdiomaNivel idiomaNivel) {

        db.delete("idioma_nivel",
                "id = ?",
                new String[]{String.valueOf(idiomaNivel.getId())});
    }

    public int getTotal() {
        // count(*) returns one row even for an empty table, so the read below always has a row to
        // land on.
        Cursor c = db.rawQuery("select count(*) total from idioma_nivel", null);
        // A fresh cursor starts before its first row; one moveToNext reaches the count.
        c.moveToNext();
        int total = c.getInt(c.getColumnIndex("total"));
        c.close();
        return total;
    }

    private static IdiomaNivel fromCursor(Cursor c) {

        // Both names must be among IdiomaNivelContract.columns, since getColumnIndex gives -1 for
        // a missing column.
        int id_ = c.getInt(c.getColumnIndex("id"));
        String idioma_nivel_ = c.getString(c.getColumnIndex("idioma_nivel"));

        IdiomaNivel idiomaNivel = new IdiomaNivel();
        idiomaNivel.setId(id_);
        idiomaNivel.setIdioma_nivel(idioma_nivel_);

        return idiomaNivel;
    }

    private ContentValues getContentValues(IdiomaNivel idiomaNivel) {
        ContentValues values = new ContentValues();

        // Only the text column is written; id is never included, so update cannot change a row's
        // id.
        values.put("idioma_nivel", idiomaNivel.getIdioma_nivel());

        return values;
    }
}
