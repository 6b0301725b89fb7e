/*
 * Defines the experiencia_profissional table, with one row per job for the user in id_usuario:
 * company, role, dates and activities. columns lists the seven fields in declaration order for use
 * as a projection. When rebuilding, DROP_TABLE must run before CREATE_TABLE.
 */
package br.com.dorbetix.mycurriculumvitae.free.contract;

public class ExperienciaProfissionalContract {
	
    public static String[] columns = {Columns.ID, Columns.ID_USUARIO, Columns.EMPRESA, Columns.CARGO, Columns.DT_INICIO, Columns.DT_FIM, Columns.ATIVIDADES};

	public static final String OBJECT_NAME = "experienciaProfissional";
	
	public static final class Columns {
		public static final String ID = "id";
		public static final String ID_USUARIO = "id_usuario";
		public static final String EMPRESA = "empresa";
		public static final String CARGO = "cargo";
		/**
		 * Start and end dates are plain TEXT, so their format and sort order are whatever the
		 * writer stores.
		 */
		public static final String DT_INICIO = "dt_inicio";
		public static final String DT_FIM = "dt_fim";
		public static final String ATIVIDADES = "atividades";
	}

	public static final String TABLE_NAME = "experiencia_profissional";

	public static String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public static String CREATE_TABLE = 	"CREATE TABLE " + TABLE_NAME + " ( " + 
											Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
											Columns.ID_USUARIO + " INTEGER, " +
											Columns.EMPRESA + " TEXT, " +
										 	Columns.CARGO + " TEXT, " +
											Columns.DT_INICIO + " TEXT, " +
											Columns.DT_FIM + " TEXT, " +
											Columns.ATIVIDADES + " TEXT )";
}
