/*
 * Defines the usuario table, with one row per profile holding personal data, address parts,
 * objective and presentation texts, and a set of label_* columns. The columns array gives all 27
 * names in the same order as CREATE_TABLE. A column added to Columns must therefore be added to
 * both the array and the DDL to keep them aligned. DROP_TABLE removes the table and all its rows.
 * When rebuilding, CREATE_TABLE must follow it, because CREATE_TABLE has no IF NOT EXISTS.
 */
package br.com.dorbetix.mycurriculumvitae.free.contract;

public class UsuarioContract {
	
	/**
	 * Holds 27 entries in CREATE_TABLE order: index 0 is id, index 5 is id_estado_civil and index
	 * 26 is pretensao_salarial.
	 */
	public static String[] columns = {Columns.ID, Columns.FOTO, Columns.NOME, Columns.PROFISSAO, Columns.NACIONALIDADE,
			Columns.ID_ESTADO_CIVIL, Columns.DATA_NASCIMENTO, Columns.TELEFONES, Columns.EMAIL, Columns.ENDERECO,
			Columns.ENDERECO_NUMERO, Columns.ENDERECO_BAIRRO, Columns.ENDERECO_CIDADE, Columns.ENDERECO_UF, Columns.OBJETIVO,
			Columns.APRESENTACAO, Columns.LABEL_DADOS_PESSOAIS, Columns.LABEL_OBJETIVO, Columns.LABEL_INFO_EDUCACIONAL, Columns.LABEL_EXPERIENCIA_PROFISSIONAL,
			Columns.LABEL_CURSO_EXTRA_CURRICULAR, Columns.LABEL_QUALI_PROFISSIONAL, Columns.LABEL_IDIOMA, Columns.LABEL_APRESENTACAO, Columns.APELIDO,
			Columns.WEBSITE, Columns.PRETENSAO_SALARIAL};

	public static final String OBJECT_NAME = "usuario";
	
	public static final class Columns {
		public static final String ID = "id";						// Chave primária com auto_increment
		/**
		 * Declared TEXT in CREATE_TABLE, so the photo is stored as a string rather than as a BLOB.
		 */
		public static final String FOTO = "foto";					// Foto
		public static final String NOME = "nome";					// Nome
		public static final String PROFISSAO = "profissao";			// Profissao
		public static final String NACIONALIDADE = "nacionalidade"; // Nacionalidade
		/**
		 * Holds an estado_civil id by value. CREATE_TABLE declares no REFERENCES clause, so the
		 * database does not check it.
		 */
		public static final String ID_ESTADO_CIVIL = "id_estado_civil";	// Estado Civil - chave estrangeira 
		/**
		 * Declared TEXT, like the other date columns of this schema except those of
		 * curso_extra_curricular.
		 */
		public static final String DATA_NASCIMENTO = "data_nascimento"; // Data de Nascimento
		public static final String TELEFONES = "telefones";			// Telefones
		public static final String EMAIL = "email";					// Email
		public static final String ENDERECO = "endereco";			// Endereço
		/**
		 * The address is split across endereco and these four columns, all TEXT, so a number such
		 * as 12A is kept as written.
		 */
		public static final String ENDERECO_NUMERO = "endereco_numero";
		public static final String ENDERECO_BAIRRO = "endereco_bairro";
		public static final String ENDERECO_CIDADE = "endereco_cidade";
		public static final String ENDERECO_UF = "endereco_uf";
		public static final String OBJETIVO = "objetivo";			// Objetivo
		public static final String APRESENTACAO = "apresentacao";	// Apresentacao
		/**
		 * The eight label_* columns sit in the same row as the user's data and fill indexes 16 to
		 * 23 of columns.
		 */
		public static final String LABEL_DADOS_PESSOAIS = "label_dados_pessoais";
		public static final String LABEL_OBJETIVO = "label_objetivo";
		public static final String LABEL_INFO_EDUCACIONAL = "label_info_educacional";
		public static final String LABEL_EXPERIENCIA_PROFISSIONAL = "label_experiencia_profissional";
		public static final String LABEL_CURSO_EXTRA_CURRICULAR = "label_curso_extra_curricular";
		public static final String LABEL_QUALI_PROFISSIONAL = "label_quali_profissional";
		public static final String LABEL_IDIOMA = "label_idioma";
		public static final String LABEL_APRESENTACAO = "label_apresentacao";
		public static final String APELIDO = "apelido";
		public static final String WEBSITE = "website";
		/**
		 * Declared TEXT, so any amount is stored as written and not as a number.
		 */
		public static final String PRETENSAO_SALARIAL = "pretensao_salarial";
	}

	public static final String TABLE_NAME = "usuario";

	public static String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public static String CREATE_TABLE = 	"CREATE TABLE " + TABLE_NAME + " ( " + 
											Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
											Columns.FOTO + " TEXT, " +
											Columns.NOME + " TEXT, " +
											Columns.PROFISSAO + " TEXT, " +
											Columns.NACIONALIDADE + " TEXT, " +
											Columns.ID_ESTADO_CIVIL + " INTEGER, " +
											Columns.DATA_NASCIMENTO + " TEXT, " +
											Columns.TELEFONES + " TEXT, " +
									 		Columns.EMAIL + " TEXT, " + 
									 		Columns.ENDERECO + " TEXT, " +
									 		Columns.ENDERECO_NUMERO + " TEXT, " +
									 		Columns.ENDERECO_BAIRRO + " TEXT, " +
									 		Columns.ENDERECO_CIDADE + " TEXT, " +
									 		Columns.ENDERECO_UF + " TEXT, " +
									 		Columns.OBJETIVO + " TEXT, " +
									 		Columns.APRESENTACAO + " TEXT, " +
									 		Columns.LABEL_DADOS_PESSOAIS + " TEXT, " +
									 		Columns.LABEL_OBJETIVO + " TEXT, " +
									 		Columns.LABEL_INFO_EDUCACIONAL + " TEXT, " +
									 		Columns.LABEL_EXPERIENCIA_PROFISSIONAL + " TEXT, " +
									 		Columns.LABEL_CURSO_EXTRA_CURRICULAR + " TEXT, " +
									 		Columns.LABEL_QUALI_PROFISSIONAL + " TEXT, " +
									 		Columns.LABEL_IDIOMA + " TEXT, " +
									 		Columns.LABEL_APRESENTACAO + " TEXT, " +
									 		Columns.APELIDO + " TEXT, " +
									 		Columns.WEBSITE + " TEXT, " +
									 		Columns.PRETENSAO_SALARIAL + " TEXT )";
}
