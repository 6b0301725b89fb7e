/*
 * Names the curso_status lookup table, which holds an id and a text label, and holds the SQL that
 * drops and recreates it.
 */
package br.com.dorbetix.mycurriculumvitae.free.contract;

public class CursoStatusContract {
	
    public static String[] columns = {Columns.ID, Columns.CURSO_STATUS};

	public static final String OBJECT_NAME = "cursoStatus";
	
	public static final class Columns {
		public static final String ID = "id";
		public static final String CURSO_STATUS = "curso_status";
	}

	public static final String TABLE_NAME = "curso_status";

	/**
	 * IF EXISTS lets this run without error before CREATE_TABLE, even on a database where the
	 * table was never made.
	 */
	public static String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
	public static String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ( " +
			Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
            Columns.CURSO_STATUS + " TEXT )";
}
