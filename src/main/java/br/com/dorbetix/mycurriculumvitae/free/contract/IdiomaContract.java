/*
 * Defines the idioma table, where each row is a language for a user, with a level id, a
 * description and a fl_nativa flag. The columns array follows the order of CREATE_TABLE.
 */
package br.com.dorbetix.mycurriculumvitae.free.contract;

public class IdiomaContract {
	
    public static String[] columns = {Columns.ID, Columns.ID_USUARIO, Columns.IDIOMA, Columns.ID_IDIOMA_NIVEL, Columns.DESCRICAO, Columns.FL_NATIVA};

	public static final String OBJECT_NAME = "idioma";
	
	public static final class Columns {
		public static final String ID = "id";
		public static final String ID_USUARIO = "id_usuario";
		public static final String IDIOMA = "idioma";
		/**
		 * Holds an idioma_nivel id by value. No REFERENCES clause checks it.
		 */
		public static final String ID_IDIOMA_NIVEL = "id_idioma_nivel";
		public static final String DESCRICAO = "descricao";
		/**
		 * Declared TEXT rather than INTEGER, so the flag is kept as a string value.
		 */
		public static final String FL_NATIVA = "fl_nativa";
	}

	public static final String TABLE_NAME = "idioma";

	public static String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public static String CREATE_TABLE = 	"CREATE TABLE " + TABLE_NAME + " ( " + 
											Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
											Columns.ID_USUARIO + " INTEGER, " +
											Columns.IDIOMA + " TEXT, " +
											Columns.ID_IDIOMA_NIVEL + " INTEGER, " +
											Columns.DESCRICAO + " TEXT, " +
											Columns.FL_NATIVA + " TEXT)";
}
