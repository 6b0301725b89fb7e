/*
 * Keeps the system_messenger_user table, whose rows hold a titulo, a mensagem, an fl_mensagem text
 * and a contador count, through one writable SQLiteDatabase shared by every method. getInstance
 * creates the single DAO on first use. list() returns all rows and list(String) those whose titulo
 * contains the filter; objetct fetches one by id. Writes build their values with getContentValues
 * and go through insert, or update or delete keyed on id. No method filters by user, and there is
 * no per-user delete.
 */
package br.com.dorbetix.mycurriculumvitae.free.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.dorbetix.mycurriculumvitae.free.contract.SystemMessengerUserContract;
import br.com.dorbetix.mycurriculumvitae.free.db.DBHelper;
import br.com.dorbetix.mycurriculumvitae.free.object.SystemMessengerUser;

import java.util.ArrayList;
import java.util.List;

public class SystemMessengerUserDAO {

    /**
     * Created on the first getInstance call and kept afterwards, so every caller uses one DAO and
     * one open database.
     */
    private static SystemMessengerUserDAO instance = null;

    private DBHelper dbHelper;
    private SQLiteDatabase db;

    public static SystemMessengerUserDAO getInstance(Context context){
        if (instance == null){
            // The application context is stored instead of the caller's, so the cached DAO does
            // not hold an Activity.
            instance = new SystemMessengerUserDAO(context.getApplicationContext());
        }

        return instance;
    }

    private SystemMessengerUserDAO(Context context) {
        dbHelper = DBHelper.getInstance(context);
        // Opened once and reused by every query and write; nothing in this class closes it.
        db = dbHelper.getWritableDatabase();
    }

    public List<SystemMessengerUser> list(String filtro) {
        List<SystemMessengerUser> systemMessengerUsers = new ArrayList<SystemMessengerUser>();

        // The ? is bound to filtro wrapped in %, so any titulo containing filtro matches, e.g.
        // filtro "nov" matches "Novidades"; SQLite's default LIKE ignores case for ASCII letters.
        // An empty filtro gives "%%" and matches every non-null titulo.
        String selection = "( titulo like ? )";

        Cursor c = db.query(
                "system_messenger_user",
                SystemMessengerUserContract.columns,
                selection, new String[]{"%" + filtro + "%"}, null, null, null
        );

        try {
            // An empty result skips the loop, so the caller gets an empty list rather than null.
            if (c.moveToFirst()) {
                do {
                    SystemMessengerUser systemMessengerUser = fromCursor(c);
                    systemMessengerUsers.add(systemMessengerUser);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return systemMessengerUsers;
    }

    public List<SystemMessengerUser> list() {
        List<SystemMessengerUser> systemMessengerUsers = new ArrayList<SystemMessengerUser>();

        // No selection and no order: every row, in the order SQLite returns them.
        Cursor c = db.query(
                "system_messenger_user",
                SystemMessengerUserContract.columns,
                null, null, null, null, null
        );

        try {
            if (c.moveToFirst()) {
                do {
                    SystemMessengerUser systemMessengerUser = fromCursor(c);
                    systemMessengerUsers.add(systemMessengerUser);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return systemMessengerUsers;
    }

    public SystemMessengerUser objetct(int id) {
        // Stays null when no row has this id.
        SystemMessengerUser systemMessengerUser = null;

        String selection = "id = ?";

        Cursor c = db.query(
                "system_messenger_user",
                SystemMessengerUserContract.columns,
                selection,
                new String[]{String.valueOf(id)},
                null, null, null
        );

        try {
            // With several matches each row overwrites the last, so the final row read is
            // returned.
            if (c.moveToFirst()) {
                do {
                    systemMessengerUser = fromCursor(c);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return systemMessengerUser;
    }

    public void save(SystemMessengerUser systemMessengerUser) {

        ContentValues values = getContentValues(systemMessengerUser);

        // The new row id, or -1 if the insert failed, is narrowed to int and written onto the
        // object.
        long id = db.insert("system_messenger_user", null, values);

        systemMessengerUser.setId((int) id);
    }

    public void updade(SystemMessengerUser systemMessengerUser) {

        ContentValues values = getContentValues(systemMessengerUser);

        // All four data columns are rewritten from the object; an id that matches no row changes
        // nothing and raises no error.
        db.update("system_messenger_user", values,
                "id = ?",
                new String[]{String.valueOf(systemMessengerUser.getId())});
    }

    public void delete(SystemMessengerUser systemMessengerUser) {

        db.delete("system_messenger_user",
                "id = ?",
                new String[]{String.valueOf(systemMessengerUser.getId())});
    }

    public int getTotal() {
        // count(*) yields one row even for an empty table, and the alias total names the column
        // read below.
        Cursor c = db.rawQuery("select count(*) total from system_messenger_user", null);
        // The new cursor is positioned before its first row; this single step moves onto the
        // count.
        c.moveToNext();
        int total = c.getInt(c.getColumnIndex("total"));
        c.close();
        return total;
    }

    private static SystemMessengerUser fromCursor(Cursor c) {

        // Each name must be one of SystemMessengerUserContract.columns, since getColumnIndex
        // returns -1 for a column the cursor lacks.
        int id_ = c.getInt(c.getColumnIndex("id"));
        String titulo_ = c.getString(c.getColumnIndex("titulo"));
        String mensagem_ = c.getString(c.getColumnIndex("mensagem"));
        // fl_mensagem is read as text, matching how getContentValues stores it.
        String fl_mensagem_ = c.getString(c.getColumnIndex("fl_mensagem"));
        int contador_ = c.getInt(c.getColumnIndex("contador"));

        SystemMessengerUser systemMessengerUser = new SystemMessengerUser();
        systemMessengerUser.setId(id_);
        systemMessengerUser.setTitulo(titulo_);
        systemMessengerUser.setMensagem(mensagem_);
        systemMessengerUser.setFl_mensagem(fl_mensagem_);
        systemMessengerUser.setContador(contador_);

        return systemMessengerUser;
    }

    private ContentValues getContentValues(SystemMessengerUser systemMessengerUser) {
        ContentValues values = new ContentValues();

        // id is left out, so insert never supplies one and update cannot change a row's id.
        values.put("titulo", systemMessengerUser.getTitulo());
        values.put("mensagem", systemMessengerUser.getMensagem());
        values.put("fl_mensagem", systemMessengerUser.getFl_mensagem());
        values.put("contador", systemMessengerUser.getContador());

        return values;
    }
}
