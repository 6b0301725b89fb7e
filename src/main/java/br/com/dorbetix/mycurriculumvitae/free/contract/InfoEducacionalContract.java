/*
 * Defines the info_educacional table of a user's courses: course, institution, a status id, and
 * start and end dates. It has the same columns as curso_extra_curricular, except that it has no
 * descricao column and its dates are TEXT rather than DATE.
 */
package br.com.dorbetix.mycurriculumvitae.free.contract;

public class InfoEducacionalContract {
	
	public static String[] columns = {Columns.ID, Columns.ID_USUARIO, Columns.CURSO, Columns.INSTITUICAO, Columns.ID_CURSO_STATUS, Columns.DT_INICIO, Columns.DT_FIM};

	public static final String OBJECT_NAME = "infoEducacional";
	
	public static final class Columns {
		public static final String ID = "id";
		public static final String ID_USUARIO = "id_usuario";
		public static final String CURSO = "curso";
		public static final String INSTITUICAO = "instituicao";
		/**
		 * Stores a curso_status id by value. The DDL declares no foreign key, so a status id with
		 * no matching row is not rejected.
		 */
		public static final String ID_CURSO_STATUS = "id_curso_status";
		public static final String DT_INICIO = "dt_inicio";
		public static final String DT_FIM = "dt_fim";
	}

	public static final String TABLE_NAME = "info_educacional";

	public static String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public static String CREATE_TABLE = 	"CREATE TABLE " + TABLE_NAME + " ( " + 
											Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
											Columns.ID_USUARIO + " INTEGER, " +
											Columns.CURSO + " TEXT, " +
											Columns.INSTITUICAO + " TEXT, " +
											Columns.ID_CURSO_STATUS + " INTEGER, " +
										 	Columns.DT_INICIO + " TEXT, " +
											Columns.DT_FIM + " TEXT )";
}
