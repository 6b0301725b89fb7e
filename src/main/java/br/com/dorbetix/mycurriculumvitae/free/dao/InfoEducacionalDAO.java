/*
 * Stores one user's courses in the info_educacional table: each row links an id_usuario to a
 * course, an institution, an id_curso_status and start and end dates held as text. One DAO,
 * created on the first getInstance call, holds the writable SQLiteDatabase opened from DBHelper
 * and shares it across all methods. The two list overloads return a user's rows sorted by
 * dt_inicio; objetct fetches one row by id. fromCursor maps a row to an InfoEducacional, and
 * getContentValues maps one back for insert and update, leaving id to the database.
 */
package br.com.dorbetix.mycurriculumvitae.free.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.dorbetix.mycurriculumvitae.free.contract.InfoEducacionalContract;
import br.com.dorbetix.mycurriculumvitae.free.db.DBHelper;
import br.com.dorbetix.mycurriculumvitae.free.object.InfoEducacional;

import java.util.ArrayList;
import java.util.List;

public class InfoEducacionalDAO {

    /**
     * Set on the first getInstance call and kept afterwards, so every caller shares this one DAO
     * and its database handle.
     */
    private static InfoEducacionalDAO instance = null;

    private DBHelper dbHelper;
    private SQLiteDatabase db;

    public static InfoEducacionalDAO getInstance(Context context){
        if (instance == null){
            // The application context keeps the cached instance from holding on to the caller's
            // Activity.
            instance = new InfoEducacionalDAO(context.getApplicationContext());
        }
        return instance;
    }

    private InfoEducacionalDAO(Context context) {
        dbHelper = DBHelper.getInstance(context);
        // Opened once and reused by every query and write below; nothing in this class closes it.
        db = dbHelper.getWritableDatabase();
    }

    public List<InfoEducacional> list(String filtro) {
        List<InfoEducacional> infoEducacionals = new ArrayList<InfoEducacional>();

        // The ? is bound to filtro as text; String.valueOf turns a null filtro into the text
        // "null".
        String selection = "( id_usuario = ?)";


        Cursor c = db.query(
                "info_educacional",
                InfoEducacionalContract.columns,
                selection, new String[]{String.valueOf(filtro)}, null, null, "dt_inicio DESC"
        );

        try {
            // An empty result skips the loop, so a user without courses gets an empty list rather
            // than null.
            if (c.moveToFirst()) {
                do {
                    InfoEducacional infoEducacional = fromCursor(c);
                    infoEducacionals.add(infoEducacional);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return infoEducacionals;
    }

    public List<InfoEducacional> list(int id_usuario) {
        List<InfoEducacional> infoEducacionals = new ArrayList<InfoEducacional>();

        // The number goes straight into the SQL text, e.g. id_usuario 3 gives "( id_usuario = 3)",
        // so no selection arguments are passed.
        String selection = "( id_usuario = " + id_usuario + ")";

        Cursor c = db.query(
                "info_educacional",
                InfoEducacionalContract.columns,
                selection, null, null, null, "dt_inicio DESC"
        );

        try {
            if (c.moveToFirst()) {
                do {
                    InfoEducacional infoEducacional = fromCursor(c);
                    infoEducacionals.add(infoEducacional);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return infoEducacionals;
    }

    public InfoEducacional objetct(int id) {
        // Stays null when no row has this id.
        InfoEducacional infoEducacional = null;

        String selection = "id = ?";

        Cursor c = db.query(
                "info_educacional",
                InfoEducacionalContract.columns,
                selection,
                new String[]{String.valueOf(id)},
                null, null, null
        );

        try {
            // Each matching row overwrites the previous one, so the last row read is what the
            // caller gets.
            if (c.moveToFirst()) {
                do {
                    infoEducacional = fromCursor(c);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return infoEducacional;
    }

    public void save(InfoEducacional infoEducacional) {

        ContentValues values = getContentValues(infoEducacional);

        // insert returns the new row id, or -1 if it failed; the value is narrowed to int and
        // stored on the object either way.
        long id = db.insert("info_educacional", null, values);

        infoEducacional.setId((int) id);
    }

    public void updade(InfoEducacional infoEducacional) {

        ContentValues values = getContentValues(infoEducacional);

        // Every column but id is rewritten from the object; an id that matches no row changes
        // nothing and raises no error.
        db.update("info_educacional", values,
                "id = ?",
                new String[]{String.valueOf(infoEducacional.getId())});
    }

    public void delete(InfoEducacional infoEducacional) {

        db.delete("info_educacional",
                "id = ?",
                new String[]{String.valueOf(infoEducacional.getId())});
    }

    public void deleteAllUsuario(int id_usuario) {
        // Removes all courses of one user in a single statement; a user with none deletes zero
        // rows without error.
        db.delete("info_educacional",
                "id_usuario = ?",
                new String[]{String.valueOf(id_usuario)});
    }

    public int getTotal() {
        // count(*) over the whole table, not one user; the alias total is what getColumnIndex
        // looks up below.
        Cursor c = db.rawQuery("select count(*) total from info_educacional", null);
        // The new cursor is before its first row, and count(*) always yields one row, so this
        // single step reaches the total.
        c.moveToNext();
        int total = c.getInt(c.getColumnIndex("total"));
        c.close();
        return total;
    }

    private static InfoEducacional fromCursor(Cursor c) {

        // Every name here must be among InfoEducacionalContract.columns, since getColumnIndex
        // returns -1 for a column the cursor lacks.
        int id_ = c.getInt(c.getColumnIndex("id"));
        int id_usuario_ = c.getInt(c.getColumnIndex("id_usuario"));
        String curso_ = c.getString(c.getColumnIndex("curso"));
        String instituicao_ = c.getString(c.getColumnIndex("instituicao"));
        int id_curso_status_ = c.getInt(c.getColumnIndex("id_curso_status"));
        // Both dates are read back as the same text that getContentValues stored, with no parsing.
        String dt_inicio_ = c.getString(c.getColumnIndex("dt_inicio"));
        String dt_fim_ = c.getString(c.getColumnIndex("dt_fim"));

        InfoEducacional infoEducacional = new InfoEducacional();
        infoEducacional.setId(id_);
        infoEducacional.setId_usuario(id_usuario_);
        infoEducacional.setCurso(curso_);
        infoEducacional.setInstituicao(instituicao_);
        infoEducacional.setId_curso_status(id_curso_status_);
        infoEducacional.setDt_inicio(dt_inicio_);
        infoEducacional.setDt_fim(dt_fim_);

        return infoEducacional;
    }

    private ContentValues getContentValues(InfoEducacional infoEducacional) {
        ContentValues values = new ContentValues();

        // id is not put here, so insert never supplies one and update keeps the row's id from its
        // WHERE clause.
        values.put("id_usuario", infoEducacional.getId_usuario());
        values.put("curso", infoEducacional.getCurso());
        values.put("instituicao", infoEducacional.getInstituicao());
        values.put("id_curso_status", infoEducacional.getId_curso_status());
        values.put("dt_inicio", infoEducacional.getDt_inicio());
        values.put("dt_fim", infoEducacional.getDt_fim());

        return values;
    }
}
