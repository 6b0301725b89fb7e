/*
 * Builds and migrates the app's local SQLite database through Android's SQLiteOpenHelper, using
 * one shared helper instance. getInstance creates the helper once and stores the Context it was
 * given in a static field. onCreate and the upgrade steps later read that field to fetch localized
 * string resources. On a fresh install onCreate drops and recreates every contract table, then
 * seeds the lookup tables estado_civil, idioma_nivel and curso_status and the dicionario_dados
 * table. On an older stored version onUpgrade chains the version steps in ascending order, and
 * each step drops and refills dicionario_dados, so the last step run decides its final contents.
 */
package br.com.dorbetix.mycurriculumvitae.free.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.contract.CursoExtraCurricularContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.CursoStatusContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.DicionarioDadosContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.EstadoCivilContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.ExperienciaProfissionalContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.IdiomaContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.IdiomaNivelContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.InfoEducacionalContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.QualificacaoProfissionalContract;
import br.com.dorbetix.mycurriculumvitae.free.contract.UsuarioContract;

/**
 * Cria e atualiza o banco de dados da aplicacao.
 * 
 * Sempre que for alterada a versao, deve-se tratar a atualizacao da base em
 * onUpgrade.
 * 
 */
public class DBHelper extends SQLiteOpenHelper {

	/**
	 * SQLiteOpenHelper compares this number with the version saved in the database file. It calls
	 * onCreate when no database exists and onUpgrade when the saved number is lower. Raising it to
	 * 5 needs a new "oldVersion < 5" step in onUpgrade; without one, existing installs keep their
	 * current schema while the saved version still moves to 5.
	 */
	public static final int DB_VERSION = 4;
	/**
	 * Name of the database file in the app's database directory. Changing it makes the helper open
	 * a different, empty file and run onCreate there.
	 */
	public static final String DB_NAME = "curriculodb";

	/**
	 * The single helper returned by getInstance. It is created on the first call and kept in this
	 * static field for the life of the process.
	 */
	private static DBHelper instance;
	/**
	 * Set by the constructor and read by onCreate and every upgrade step to resolve R.string
	 * values. Being static, it is shared by every use of the class.
	 */
	private static Context context;

	/**
	 * Returns the shared helper, building it on the first call. On later calls ctx is not used, so
	 * resources keep coming from the Context passed the first time.
	 */
	public static DBHelper getInstance(Context ctx) {

		// Only the helper object is created here. SQLiteOpenHelper opens the file, and runs
		// onCreate or onUpgrade, on the first getWritableDatabase or getReadableDatabase call.
		if (instance == null)
			instance = new DBHelper(ctx);
		return instance;
	}

	/**
	 * Private, so instances come only through getInstance.
	 */
	private DBHelper(Context context) {
		// A null CursorFactory gives the default cursor type. DB_NAME picks the file, and
		// DB_VERSION decides whether it is created or upgraded on open.
		super(context, DB_NAME, null, DB_VERSION);
		// Must be set before any open, because every seeded string in onCreate and the upgrade
		// steps is read through this field.
		this.context = context;
	}

	/**
	 * Runs once, when the database file does not exist yet. It builds every table first and only
	 * then inserts seed rows, since each insert needs its table to exist. Seed text comes from the
	 * app's string resources, so stored values follow the device language at install time. The
	 * result is three estado_civil rows, three idioma_nivel rows, two curso_status rows and
	 * sixteen dicionario_dados rows.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// Each table is dropped right before it is created, so the method still ends with empty,
		// freshly defined tables if run against a file that already holds them.
		db.execSQL(UsuarioContract.DROP_TABLE);
		db.execSQL(UsuarioContract.CREATE_TABLE);
		db.execSQL(EstadoCivilContract.DROP_TABLE);
		db.execSQL(EstadoCivilContract.CREATE_TABLE);
		db.execSQL(ExperienciaProfissionalContract.DROP_TABLE);
		db.execSQL(ExperienciaProfissionalContract.CREATE_TABLE);
		db.execSQL(QualificacaoProfissionalContract.DROP_TABLE);
		db.execSQL(QualificacaoProfissionalContract.CREATE_TABLE);
		db.execSQL(InfoEducacionalContract.DROP_TABLE);
		db.execSQL(InfoEducacionalContract.CREATE_TABLE);
		db.execSQL(IdiomaContract.DROP_TABLE);
		db.execSQL(IdiomaContract.CREATE_TABLE);
		db.execSQL(CursoStatusContract.DROP_TABLE);
		db.execSQL(CursoStatusContract.CREATE_TABLE);
		db.execSQL(IdiomaNivelContract.DROP_TABLE);
		db.execSQL(IdiomaNivelContract.CREATE_TABLE);
		db.execSQL(CursoExtraCurricularContract.DROP_TABLE);
		db.execSQL(CursoExtraCurricularContract.CREATE_TABLE);
		
		// dicionario_dados is rebuilt separately because every upgrade step also drops and
		// recreates this one table on its own.
		db.execSQL(DicionarioDadosContract.DROP_TABLE);
		db.execSQL(DicionarioDadosContract.CREATE_TABLE);

		// Popula o banco de dados para estado civil
		String strStatusSol = context
				.getString(R.string.status_estado_civil_sol);
		String strStatusCasado = context
				.getString(R.string.status_estado_civil_casado);
		String strStatusDivorciado = context
				.getString(R.string.status_estado_civil_divor);

		// The resource text is placed directly between the single quotes of the SQL text. Columns
		// not named here take the defaults of the table definition.
		db.execSQL("INSERT INTO estado_civil (estado_civil)" + "VALUES ('"
				+ strStatusSol + "');");
		db.execSQL("INSERT INTO estado_civil (estado_civil)" + "VALUES ('"
				+ strStatusCasado + "');");
		db.execSQL("INSERT INTO estado_civil (estado_civil)" + "VALUES ('"
				+ strStatusDivorciado + "');");

		// Popula o banco de dados para Idioma nivel
		String status_basico = context.getString(R.string.status_basico);
		String status_intermediario = context
				.getString(R.string.status_intermediario);
		String status_avancado = context.getString(R.string.status_avancado);

		// Same pattern for idioma_nivel, inserted in the order status_basico,
		// status_intermediario, status_avancado.
		db.execSQL("INSERT INTO idioma_nivel (idioma_nivel)" + "VALUES ('"
				+ status_basico + "');");
		db.execSQL("INSERT INTO idioma_nivel (idioma_nivel)" + "VALUES ('"
				+ status_intermediario + "');");
		db.execSQL("INSERT INTO idioma_nivel (idioma_nivel)" + "VALUES ('"
				+ status_avancado + "');");

		// Popula a tabela curso_status

		String status_cursando = context.getString(R.string.status_cursando);
		String status_concluido = context.getString(R.string.status_concluido);
		// Two curso_status rows, inserted in the order status_cursando then status_concluido.
		db.execSQL("INSERT INTO curso_status (curso_status)" + "VALUES ('"
				+ status_cursando + "');");
		db.execSQL("INSERT INTO curso_status (curso_status)" + "VALUES ('"
				+ status_concluido + "');");
		
		//popula tabela Dicionario de dados
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_anos)+"','"+context.getResources().getString(R.string.cv_anos)+"');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_idade)+"','"+context.getResources().getString(R.string.cv_idade)+"');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_telefones)+"','"+context.getResources().getString(R.string.cv_telefones)+"');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_email)+"','"+context.getResources().getString(R.string.cv_email)+"');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_Instituicao)+"','"+context.getResources().getString(R.string.cv_Instituicao)+"');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_Periodo)+"','"+context.getResources().getString(R.string.cv_Periodo)+"');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_Endereco)+"','"+context.getResources().getString(R.string.cv_Endereco)+"');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_Nascionalidade)+"','"+context.getResources().getString(R.string.cv_Nascionalidade)+"');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_data_nascimento)+"','"+context.getResources().getString(R.string.cv_data_nascimento)+"');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_estado_civil)+"','"+context.getResources().getString(R.string.cv_estado_civil)+"');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_emprego_atual)+"','"+context.getResources().getString(R.string.cv_emprego_atual)+"');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_nome)+"','"+context.getResources().getString(R.string.cv_nome)+"');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_titulo_curriculo)+"','"+context.getResources().getString(R.string.cv_titulo_curriculo)+"');");
		
		// These two rows are absent from the version 2 step's list but present in both later
		// steps, so a fresh install ends with the same rows as an upgraded one.
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_apelido)+"','"+context.getResources().getString(R.string.cv_apelido)+"');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_webservice)+"','"+context.getResources().getString(R.string.cv_webservice)+"');");
		
		// The only row whose valor differs from its label: the label comes from
		// cv_autorizacao_tratamento and the value from dicionario_dados_autorizacao_dados_europeu.
		// It is the sixteenth row, the same one updateBaseVersion4 adds last.
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"+context.getResources().getString(R.string.cv_autorizacao_tratamento)+"','"+context.getResources().getString(R.string.dicionario_dados_autorizacao_dados_europeu)+"');");
	}

	/**
	 * Each step runs when the stored version (oldVersion) is below it, in order, so a database of
	 * any older version gets every step up to DB_VERSION.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// newVersion is only logged; the blocks below are chosen by oldVersion alone. An upgrade
		// from version 1 logs "update banco version4" and runs all three blocks in order.
		Log.i("banco", "update banco version"+newVersion);
		// Rebuilds the dictionary with the eleven rows of version 2. Any oldVersion below 2 is
		// also below 3 and 4, so steps 3 and 4 always follow and rebuild the table again, and
		// these rows never remain at the end.
		if (oldVersion < 2) {
			// Dropping before creating discards the stored rows and columns, so the table layout
			// follows the current DicionarioDadosContract definition.
			db.execSQL(DicionarioDadosContract.DROP_TABLE);
			db.execSQL(DicionarioDadosContract.CREATE_TABLE);
			// Eleven rows, label equal to valor, from cv_anos through cv_emprego_atual.
			db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
					+ context.getResources().getString(R.string.cv_anos) + "','"
					+ context.getResources().getString(R.string.cv_anos) + "');");
			db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
					+ context.getResources().getString(R.string.cv_idade) + "','"
					+ context.getResources().getString(R.string.cv_idade) + "');");
			db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
					+ context.getResources().getString(R.string.cv_telefones) + "','"
					+ context.getResources().getString(R.string.cv_telefones) + "');");
			db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
					+ context.getResources().getString(R.string.cv_email) + "','"
					+ context.getResources().getString(R.string.cv_email) + "');");
			db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
					+ context.getResources().getString(R.string.cv_Instituicao) + "','"
					+ context.getResources().getString(R.string.cv_Instituicao) + "');");
			db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
					+ context.getResources().getString(R.string.cv_Periodo) + "','"
					+ context.getResources().getString(R.string.cv_Periodo) + "');");
			db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
					+ context.getResources().getString(R.string.cv_Endereco) + "','"
					+ context.getResources().getString(R.string.cv_Endereco) + "');");
			db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
					+ context.getResources().getString(R.string.cv_Nascionalidade)
					+ "','"
					+ context.getResources().getString(R.string.cv_Nascionalidade)
					+ "');");
			db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
					+ context.getResources().getString(R.string.cv_data_nascimento)
					+ "','"
					+ context.getResources().getString(R.string.cv_data_nascimento)
					+ "');");
			db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
					+ context.getResources().getString(R.string.cv_estado_civil)
					+ "','"
					+ context.getResources().getString(R.string.cv_estado_civil)
					+ "');");
			db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
					+ context.getResources().getString(R.string.cv_emprego_atual)
					+ "','"
					+ context.getResources().getString(R.string.cv_emprego_atual)
					+ "');");
		}

		//Update para versao 3
		if (oldVersion < 3) {
			// Runs for databases older than version 3. This is the only path that adds the
			// usuario and idioma columns.
			updateBaseVersion3(db);

		}
		//Update para versao 4
		if (oldVersion < 4) {
			// Runs for databases older than version 4. This path rebuilds the dictionary and
			// does not touch usuario or idioma.
			updateBaseVersion4(db);
			
		}
		
	}

	/**
	 * Atualiza a base para a versao 3
	 */
	private void updateBaseVersion3(SQLiteDatabase db) {

		// The dictionary rebuild runs before the ALTER statements and outside their try block, so
		// an error in the ALTERs neither skips nor undoes it.
		db.execSQL(DicionarioDadosContract.DROP_TABLE);
		db.execSQL(DicionarioDadosContract.CREATE_TABLE);
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_anos) + "','"
				+ context.getResources().getString(R.string.cv_anos) + "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_idade) + "','"
				+ context.getResources().getString(R.string.cv_idade) + "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_telefones) + "','"
				+ context.getResources().getString(R.string.cv_telefones) + "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_email) + "','"
				+ context.getResources().getString(R.string.cv_email) + "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_Instituicao) + "','"
				+ context.getResources().getString(R.string.cv_Instituicao) + "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_Periodo) + "','"
				+ context.getResources().getString(R.string.cv_Periodo) + "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_Endereco) + "','"
				+ context.getResources().getString(R.string.cv_Endereco) + "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_Nascionalidade)
				+ "','"
				+ context.getResources().getString(R.string.cv_Nascionalidade)
				+ "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_data_nascimento)
				+ "','"
				+ context.getResources().getString(R.string.cv_data_nascimento)
				+ "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_estado_civil)
				+ "','"
				+ context.getResources().getString(R.string.cv_estado_civil)
				+ "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_emprego_atual)
				+ "','"
				+ context.getResources().getString(R.string.cv_emprego_atual)
				+ "');");
		// cv_nome, cv_titulo_curriculo, cv_apelido and cv_webservice extend the version 2 list of
		// eleven to fifteen rows.
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_nome)
				+ "','"
				+ context.getResources().getString(R.string.cv_nome)
				+ "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_titulo_curriculo)
				+ "','"
				+ context.getResources().getString(R.string.cv_titulo_curriculo)
				+ "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_apelido)
				+ "','"
				+ context.getResources().getString(R.string.cv_apelido)
				+ "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_webservice)
				+ "','"
				+ context.getResources().getString(R.string.cv_webservice)
				+ "');");
		
		// ADD COLUMN appends nullable TEXT columns, so existing usuario and idioma rows keep their
		// data and read NULL in the new columns. An SQLException ends the block at the statement
		// that threw. For example, if usuario already has apelido, the first ALTER throws and none
		// of the five columns are added, while onUpgrade still goes on to step 4.
		try {
			db.execSQL("ALTER TABLE usuario ADD apelido TEXT");
			db.execSQL("ALTER TABLE usuario ADD website TEXT");
			db.execSQL("ALTER TABLE usuario ADD pretensao_salarial TEXT");

			db.execSQL("ALTER TABLE idioma ADD descricao TEXT");
			db.execSQL("ALTER TABLE idioma ADD fl_nativa TEXT");
		} catch (SQLException e) {
		}
		
	}
	
	/**
	 * Atualiza a base para a versao 4
	 */
	private void updateBaseVersion4(SQLiteDatabase db) {
		
		// Rebuilds the table with the same fifteen rows as version 3 plus the authorization row.
		// That gives sixteen rows in the same order as onCreate, so for the same device language
		// every install ends with the same dictionary contents.
		db.execSQL(DicionarioDadosContract.DROP_TABLE);
		db.execSQL(DicionarioDadosContract.CREATE_TABLE);
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_anos) + "','"
				+ context.getResources().getString(R.string.cv_anos) + "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_idade) + "','"
				+ context.getResources().getString(R.string.cv_idade) + "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_telefones) + "','"
				+ context.getResources().getString(R.string.cv_telefones) + "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_email) + "','"
				+ context.getResources().getString(R.string.cv_email) + "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_Instituicao) + "','"
				+ context.getResources().getString(R.string.cv_Instituicao) + "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_Periodo) + "','"
				+ context.getResources().getString(R.string.cv_Periodo) + "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_Endereco) + "','"
				+ context.getResources().getString(R.string.cv_Endereco) + "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_Nascionalidade)
				+ "','"
				+ context.getResources().getString(R.string.cv_Nascionalidade)
				+ "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_data_nascimento)
				+ "','"
				+ context.getResources().getString(R.string.cv_data_nascimento)
				+ "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_estado_civil)
				+ "','"
				+ context.getResources().getString(R.string.cv_estado_civil)
				+ "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_emprego_atual)
				+ "','"
				+ context.getResources().getString(R.string.cv_emprego_atual)
				+ "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_nome)
				+ "','"
				+ context.getResources().getString(R.string.cv_nome)
				+ "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_titulo_curriculo)
				+ "','"
				+ context.getResources().getString(R.string.cv_titulo_curriculo)
				+ "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_apelido)
				+ "','"
				+ context.getResources().getString(R.string.cv_apelido)
				+ "');");
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_webservice)
				+ "','"
				+ context.getResources().getString(R.string.cv_webservice)
				+ "');");
		// As in onCreate, label and valor here come from two different resources.
		db.execSQL("INSERT INTO dicionario_dados (label, valor) VALUES ('"
				+ context.getResources().getString(R.string.cv_autorizacao_tratamento)
				+ "','"
				+ context.getResources().getString(R.string.dicionario_dados_autorizacao_dados_europeu)
				+ "');");
		
		// Reached only after every statement above succeeded; an exception from execSQL leaves the
		// method before this log line.
		Log.i("banco", "executou metodo updateBaseVersion4");
	}
}
