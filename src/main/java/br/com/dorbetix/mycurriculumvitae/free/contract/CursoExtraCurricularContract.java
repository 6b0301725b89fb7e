/*
 * Defines the curso_extra_curricular table: its column names, a projection array, and the SQL that
 * drops and creates it. Each row is an extra course tied to a user by id_usuario and to a status
 * row by id_curso_status.
 */
package br.com.dorbetix.mycurriculumvitae.free.contract;

public class CursoExtraCurricularContract {
	
	/**
	 * Lists all eight columns in the order CREATE_TABLE declares them, so position i here names
	 * the i-th column of the table.
	 */
	public static String[] columns = {Columns.ID, Columns.ID_USUARIO, Columns.CURSO, Columns.INSTITUICAO, Columns.ID_CURSO_STATUS, Columns.DT_INICIO, Columns.DT_FIM, Columns.DESCRICAO};

	public static final String OBJECT_NAME = "cursoExtraCurricular";
	 
	public static final class Columns {
		public static final String ID = "id";
		public static final String ID_USUARIO = "id_usuario";
		public static final String CURSO = "curso";
		public static final String INSTITUICAO = "instituicao";
		public static final String ID_CURSO_STATUS = "id_curso_status";
		/**
		 * Both date columns are declared DATE here, which SQLite gives NUMERIC affinity. The date
		 * columns of the other contracts are declared TEXT.
		 */
		public static final String DT_INICIO = "dt_inicio";
		public static final String DT_FIM = "dt_fim";
		public static final String DESCRICAO = "descricao";
	}   

	public static final String TABLE_NAME = "curso_extra_curricular";

	public static String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public static String CREATE_TABLE = 	"CREATE TABLE " + TABLE_NAME + " ( " + 
											Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
											Columns.ID_USUARIO + " INTEGER, " +
											Columns.CURSO + " TEXT, " +
											Columns.INSTITUICAO + " TEXT, " +
											Columns.ID_CURSO_STATUS + " INTEGER, " +
										 	Columns.DT_INICIO + " DATE, " +
											Columns.DT_FIM + " DATE, " +
											Columns.DESCRICAO + " TEXT )";
}
