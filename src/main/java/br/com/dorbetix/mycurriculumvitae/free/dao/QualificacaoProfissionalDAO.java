/*
 * Handles a user's professional qualifications in the qualificacao_profissional table, where each
 * row ties an id_usuario to an atividade and a descricao. A single DAO, created on the first
 * getInstance call, holds one writable SQLiteDatabase taken from DBHelper and shares it across
 * every method. The list overloads select a user's rows and objetct a single row by id, all
 * turning cursor rows into objects with fromCursor; save, updade and delete write through
 * getContentValues keyed on id, and deleteAllUsuario clears one user. getTotal counts the rows of
 * the whole table.
 */
package br.com.dorbetix.mycurriculumvitae.free.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.dorbetix.mycurriculumvitae.free.contract.QualificacaoProfissionalContract;
import br.com.dorbetix.mycurriculumvitae.free.db.DBHelper;
import br.com.dorbetix.mycurriculumvitae.free.object.QualificacaoProfissional;

import java.util.ArrayList;
import java.util.List;

public class QualificacaoProfissionalDAO {

    /**
     * Filled on the first getInstance call and reused afterwards, so all callers share one DAO and
     * one database handle.
     */
    private static QualificacaoProfissionalDAO instance = null;

    private DBHelper dbHelper;
    private SQLiteDatabase db;

    public static QualificacaoProfissionalDAO getInstance(Context context){
        if (instance == null){
            // Passing the application context means the cached DAO does not keep the caller's
            // Activity alive.
            instance = new QualificacaoProfissionalDAO(context.getApplicationContext());
        }
        return instance;
    }

    private QualificacaoProfissionalDAO(Context context) {
        dbHelper = DBHelper.getInstance(context);
        // Opened once and used by every method; no method here closes it.
        db = dbHelper.getWritableDatabase();
    }

    public List<QualificacaoProfissional> list(String filtro) {
        List<QualificacaoProfissional> qualificacaoProfissionals = new ArrayList<QualificacaoProfissional>();

        // filtro is bound to the ? as text; String.valueOf turns a null filtro into the text
        // "null".
        String selection = "( id_usuario = ?)";


        Cursor c = db.query(
                "qualificacao_profissional",
                QualificacaoProfissionalContract.columns,
                selection, new String[]{String.valueOf(filtro)}, null, null, null
        );

        try {
            // moveToFirst is false on an empty result, so a user without qualifications gets an
            // empty list, not null.
            if (c.moveToFirst()) {
                do {
                    QualificacaoProfissional qualificacaoProfissional = fromCursor(c);
                    qualificacaoProfissionals.add(qualificacaoProfissional);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return qualificacaoProfissionals;
    }

    public List<QualificacaoProfissional> list(int id_usuario) {
        List<QualificacaoProfissional> qualificacaoProfissionals = new ArrayList<QualificacaoProfissional>();

        // The number is written into the SQL text, e.g. id_usuario 12 gives "( id_usuario = 12)",
        // so the selection arguments are null.
        String selection = "( id_usuario = " + id_usuario + ")";

        Cursor c = db.query(
                "qualificacao_profissional",
                QualificacaoProfissionalContract.columns,
                selection, null, null, null, null
        );

        try {
            if (c.moveToFirst()) {
                do {
                    QualificacaoProfissional qualificacaoProfissional = fromCursor(c);
                    qualificacaoProfissionals.add(qualificacaoProfissional);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return qualificacaoProfissionals;
    }

    public QualificacaoProfissional objetct(int id) {
        // Left null when no row matches the id.
        QualificacaoProfissional qualificacaoProfissional = null;

        String selection = "id = ?";

        Cursor c = db.query(
                "qualificacao_profissional",
                QualificacaoProfissionalContract.columns,
                selection,
                new String[]{String.valueOf(id)},
                null, null, null
        );

        try {
            // Each matching row replaces the one before it, so with several matches the last one
            // read is returned.
            if (c.moveToFirst()) {
                do {
                    qualificacaoProfissional = fromCursor(c);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }

        return qualificacaoProfissional;
    }

    public void save(QualificacaoProfissional qualificacaoProfissional) {

        ContentValues values = getContentValues(qualificacaoProfissional);

        // insert returns the new row id, or -1 when the row could not be inserted; that value is
        // narrowed to int and set on the object.
        long id = db.insert("qualificacao_profissional", null, values);

        qualificacaoProfissional.setId((int) id);
    }

    public void updade(QualificacaoProfissional qualificacaoProfissional) {

        ContentValues values = getContentValues(qualificacaoProfissional);

        // The WHERE clause uses the object's id; if no row has it, nothing changes and no error is
        // raised.
        db.update("qualificacao_profissional", values,
                "id = ?",
                new String[]{String.valueOf(qualificacaoProfissional.getId())});
    }

    public void delete(QualificacaoProfissional qualificacaoProfissional) {

        // Only the id is read from the object; its other fields play no part.
        db.delete("qualificacao_profissional",
                "id = ?",
                new String[]{String.valueOf(qualificacaoProfissional.getId())});
    }

    /**
     * Every row of this user is removed in one statement.
     */
    public void deleteAllUsuario(int id_usuario) {
        // A user with no rows makes this delete nothing, without an error.
        db.delete("qualificacao_profissional",
                "id_usuario = ?",
                new String[]{String.valueOf(id_usuario)});
    }

    public int getTotal() {
        // count(*) covers every user's rows and always yields exactly one row; the alias total
        // lets it be read by name.
        Cursor c = db.rawQuery("select count(*) total from qualificacao_profissional", null);
        // A fresh cursor sits before its first row, so one moveToNext reaches the count.
        c.moveToNext();
        int total = c.getInt(c.getColumnIndex("total"));
        c.close();
        return total;
    }

    private static QualificacaoProfissional fromCursor(Cursor c) {

        // These names must appear in QualificacaoProfissionalContract.columns, because
        // getColumnIndex returns -1 for a column the cursor does not have.
        int id_ = c.getInt(c.getColumnIndex("id"));
        int id_usuario_ = c.getInt(c.getColumnIndex("id_usuario"));
        String atividade_ = c.getString(c.getColumnIndex("atividade"));
        String descricao_ = c.getString(c.getColumnIndex("descricao"));

        QualificacaoProfissional qualificacaoProfissional = new QualificacaoProfissional();
        qualificacaoProfissional.setId(id_);
        qualificacaoProfissional.setId_usuario(id_usuario_);
        qualificacaoProfissional.setAtividade(atividade_);
        qualificacaoProfissional.setDescricao(descricao_);

        return qualificacaoProfissional;
    }

    private ContentValues getContentValues(QualificacaoProfissional qualificacaoProfissional) {
        ContentValues values = new ContentValues();

        // id is not included, so the same values suit insert and update, and update never alters a
        // row's id.
        values.put("id_usuario", qualificacaoProfissional.getId_usuario());
        values.put("atividade", qualificacaoProfissional.getAtividade());
        values.put("descricao", qualificacaoProfissional.getDescricao());

        return values;
    }
}
