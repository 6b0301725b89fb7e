/*
 * Describes the dicionario_dados table of id, label and valor text rows, plus a set of fixed int
 * codes in PalavrasCV. The SQL strings let a caller drop and then create the table. CREATE TABLE
 * has no IF NOT EXISTS, so it fails when the table is already there.
 */
package br.com.dorbetix.mycurriculumvitae.free.contract;

public class DicionarioDadosContract {

	public static String[] columns = {Columns.ID, Columns.LABEL, Columns.VALOR};

	public static final String OBJECT_NAME = "dicionarioDados";
	
	public static final class Columns {
		public static final String ID = "id";
		public static final String LABEL = "label";
		public static final String VALOR = "valor";
	}

	public static final String TABLE_NAME = "dicionario_dados";

	public static String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public static String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ( " +
			Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
			Columns.LABEL + " TEXT, " +
			Columns.VALOR + " TEXT )";
	
    /**
     * Palavras Curriculo
     */
    public static final class PalavrasCV {
    	/**
    	 * The leading number in each name equals its value. The values run from 1 to 16 with no
    	 * gaps or repeats, so a new entry would take 17.
    	 */
    	public static final int _1CV_ANOS = 1;
    	public static final int _2CV_IDADE = 2;
    	public static final int _3CV_TELEFONES = 3;
    	public static final int _4CV_EMAIL = 4;
    	public static final int _5CV_INSTITUICAO = 5;
    	public static final int _6CV_PERIODO = 6;
    	public static final int _7CV_ENDERECO = 7;
    	public static final int _8CV_NASCIONALIDADE = 8;
    	public static final int _9CV_DATA_NASCIMENTO = 9;
    	public static final int _10CV_ESTADO_CIVIL = 10;
    	public static final int _11CV_EMPREGO_ATUAL = 11;
    	public static final int _12CV_NOME = 12;
    	public static final int _13CV_TITULO_CV = 13;
    	public static final int _14CV_APELIDO = 14;
    	public static final int _15CV_WEBSITE = 15;
    	public static final int _16CV_AUTORIZACAO_TRATAMENTO = 16;
    }
}
