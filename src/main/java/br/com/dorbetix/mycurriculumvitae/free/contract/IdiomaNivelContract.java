/*
 * Names the idioma_nivel lookup table of level labels and gives the SQL that drops and recreates
 * it.
 */
package br.com.dorbetix.mycurriculumvitae.free.contract;

public class IdiomaNivelContract {
	
    /**
     * Both columns, id first, in the order CREATE_TABLE declares them.
     */
    public static String[] columns = {Columns.ID, Columns.IDIOMA_NIVEL};

	public static final String OBJECT_NAME = "idiomaNivel";
	
	public static final class Columns {
		public static final String ID = "id";
		public static final String IDIOMA_NIVEL = "idioma_nivel";
	}

	public static final String TABLE_NAME = "idioma_nivel";

	public static String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public static String CREATE_TABLE = 	"CREATE TABLE " + TABLE_NAME + " ( " + 
											Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
											Columns.IDIOMA_NIVEL + " TEXT )";
}
