/*
 * Names the estado_civil lookup table, whose rows hold an id and a text label, and gives the SQL
 * to drop and create it.
 */
package br.com.dorbetix.mycurriculumvitae.free.contract;

public class EstadoCivilContract {

    public static String[] columns = {Columns.ID, Columns.ESTADO_CIVIL};
	
	public static final String OBJECT_NAME = "estadoCivil";
	
	public static final class Columns {
		public static final String ID = "id";
		public static final String ESTADO_CIVIL = "estado_civil";
	}

	public static final String TABLE_NAME = "estado_civil";

	public static String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	/**
	 * AUTOINCREMENT makes SQLite never reuse an id, even after the row holding the largest one is
	 * deleted.
	 */
	public static String CREATE_TABLE = 	"CREATE TABLE " + TABLE_NAME + " ( " + 
											Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
											Columns.ESTADO_CIVIL + " TEXT )";
}
