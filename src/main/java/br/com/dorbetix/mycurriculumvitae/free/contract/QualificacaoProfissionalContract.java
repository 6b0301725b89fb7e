/*
 * Defines the qualificacao_profissional table, with one activity and description per row for the
 * user in id_usuario, along with the column list and the drop and create SQL.
 */
package br.com.dorbetix.mycurriculumvitae.free.contract;

public class QualificacaoProfissionalContract {
	
    public static String[] columns = {Columns.ID, Columns.ID_USUARIO, Columns.ATIVIDADE, Columns.DESCRICAO};

	public static final String OBJECT_NAME = "qualificacaoProfissional";
	
	public static final class Columns {
		public static final String ID = "id";
		public static final String ID_USUARIO = "id_usuario";
		public static final String ATIVIDADE = "atividade";
		public static final String DESCRICAO = "descricao";
	}

	public static final String TABLE_NAME = "qualificacao_profissional";

	public static String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * This statement has no IF NOT EXISTS, so it fails if the table already exists. When
	 * rebuilding, DROP_TABLE has to run first.
	 */
	public static String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ( " +
			Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
			Columns.ID_USUARIO + " INTEGER, " +
			Columns.ATIVIDADE + " TEXT, " +
	 		Columns.DESCRICAO + " TEXT )";
}
