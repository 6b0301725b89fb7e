/*
 * Defines system_messenger_user, a table of messages with a title, a body, a text flag and an
 * integer counter. Unlike the per-user tables, it has no id_usuario column, so its rows are not
 * tied to a user.
 */
package br.com.dorbetix.mycurriculumvitae.free.contract;

public class SystemMessengerUserContract {

	public static String[] columns = {Columns.ID, Columns.TITULO, Columns.MENSAGEM, Columns.FL_MENSAGEM, Columns.CONTADOR};

	public static final String OBJECT_NAME = "systemMessengerUser";
	
	public static final class Columns {
		public static final String ID = "id";
		public static final String TITULO = "titulo";
		public static final String MENSAGEM = "mensagem";
		public static final String FL_MENSAGEM = "fl_mensagem";
		/**
		 * Declared INTEGER, the only numeric column besides id. The flag just before it is stored
		 * as TEXT.
		 */
		public static final String CONTADOR = "contador";
	}	
	
	public static final String TABLE_NAME = "system_messenger_user";
	
	public static String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public static String CREATE_TABLE = 	"CREATE TABLE " + TABLE_NAME + " ( " +
			                              	Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
			                              	Columns.TITULO + " TEXT, " +
			                              	Columns.MENSAGEM + " TEXT, " +
			                              	Columns.FL_MENSAGEM + " TEXT, " +
			                              	Columns.CONTADOR + " INTEGER )";
}
