/*
 * Lets the user try eight demo résumé templates filled with fixed sample data. onCreate writes a
 * sample user and its education, job, course, skill and language rows through the DAOs. It then
 * fills a template spinner and a twelve-colour spinner, loads label strings into public static
 * fields and starts loading an interstitial ad. The view button and the menu items each read the
 * chosen font and template and run SynchGerarPDF with an action code. That task picks the
 * CurriculoDemoN class whose number matches the spinner label and builds the PDF. Afterwards it
 * opens curriculo_modelo.pdf under CURRICULO on external storage, mails it, or offers both in a
 * dialog.
 */
package br.com.dorbetix.mycurriculumvitae.free.pdf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.activity.DicionarioDadosEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.DicionarioDadosListActivity;
import br.com.dorbetix.mycurriculumvitae.free.adkey.ToastAdListener;
import br.com.dorbetix.mycurriculumvitae.free.contract.DicionarioDadosContract.PalavrasCV;
import br.com.dorbetix.mycurriculumvitae.free.dao.CursoExtraCurricularDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.DicionarioDadosDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.ExperienciaProfissionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.IdiomaDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.InfoEducacionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.QualificacaoProfissionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.CursoExtraCurricular;
import br.com.dorbetix.mycurriculumvitae.free.object.DicionarioDados;
import br.com.dorbetix.mycurriculumvitae.free.object.ExperienciaProfissional;
import br.com.dorbetix.mycurriculumvitae.free.object.Idioma;
import br.com.dorbetix.mycurriculumvitae.free.object.InfoEducacional;
import br.com.dorbetix.mycurriculumvitae.free.object.QualificacaoProfissional;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.Random;

/**
 * Extends SherlockActivity, so the action bar comes from getSupportActionBar() and menus use the
 * ActionBarSherlock Menu and MenuItem types.
 */
public class GeradorPDFModelosActivity extends SherlockActivity {

	/**
	 * Holds the activity itself, so the inner adapters, the task and the dialog listeners can pass
	 * a Context without qualifying this.
	 */
	private Context context = this;
	private UsuarioDAO usuarioDAO;
	/**
	 * The sample user built by createUsuarioModelo; its id is written into every sample child row
	 * that method inserts.
	 */
	private Usuario usuario;

	private RadioGroup radioGroupTamanhoFonte;
	private RadioGroup radioGroupFont;
	private CheckBox checkBoxShowFoto;
	private CheckBox checkBoxShowCurriculumVitae;
	private CheckBox checkBoxAutorizacaoTratamento;

	/**
	 * Filled from resources in onCreate; onOptionsItemSelected tells items apart only by comparing
	 * titles with these strings, so they must be set before the menu is built.
	 */
	private static String MENU_ADICIONAR;
	private static String MENU_VIEW_PDF;
	private static String MENU_PALAVRA;
	private static String MENU_COMPRAR;

	/**
	 * Created in the task's onPreExecute and cancelled in its onPostExecute; each run replaces the
	 * previous reference.
	 */
	public ProgressDialog progressDialogPDF;
	/**
	 * Request codes for startActivityForResult; onActivityResult acts only on REQ_DICIONARIO_EDIT.
	 */
	private final static int REQ_SEND_EMAIL = 3243243;
	private final static int REQ_DICIONARIO_EDIT = 4324320;
	private final static int REQ_DICIONARIO_TRAMENTO_EDIT = 45344;

	/**
	 * Passed to every CurriculoDemo constructor; it stays empty until one of the three font radios
	 * has been matched, and keeps its last value when no radio matches.
	 */
	private String fontSelected = "";
	private boolean flFoto = false;

	/**
	 * Its items are the labels "modelo_cv 1" to "modelo_cv 8", and the task chooses the template
	 * by comparing the selected label text.
	 */
	Spinner spinnerModelos;
	Spinner spinnerColors;
	/**
	 * Parallel to arr_images and subs: index i holds the label of template i+1, so all three
	 * arrays need eight entries.
	 */
	String[] strings;
	/**
	 * Parallel to subsColor and objectsColors; all three are indexed by the colour spinner
	 * position 0 to 11.
	 */
	String[] stringsColor;

	String[] subs;
	String[] subsColor;

	private TableRow tableRowAutorizacaoTratamento;
	/**
	 * Localised prefix of every template label; the same value is used to build the labels and to
	 * match them in doInBackground.
	 */
	String modelo_cv;
	String msg_inativo;

	/**
	 * Public static label strings reloaded from resources on each onCreate, so they follow the
	 * resources of the latest created instance.
	 */
	public static String constate_idade;
	public static String constate_anos;
	public static String constate_telefones;
	public static String constate_email;
	public static String constate_Instituicao;
	public static String constate_Nascionalidade;
	public static String constate_Endereco;
	public static String constate_Periodo;
	public static String constate_data_nascimento;
	public static String constate_estado_civil;
	public static String constate_emprego_atual;
	public static String constate_nome;

	/**
	 * Loaded in onCreate and shown at most once per PDF run, from the UI thread inside the task.
	 */
	private InterstitialAd mInterstitial;
	/**
	 * Set true when the ad is shown; nothing in this class sets it back to false, so later runs
	 * see true.
	 */
	public boolean isAnuncioInter = false;

	/**
	 * Drawn once per onCreate as 0 or 1; only 1 lets the task show the interstitial.
	 */
	int intSorteioShowAnuncio = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme is set before setContentView so the inflated views and the action bar use it.
		setTheme(R.style.Sherlock___Theme_DarkActionBar);

		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.activity_gerador_pdf_modelos);

		setTitle(getResources().getString(R.string.gerador_pdf_modelo_title));

		// Menu titles are read here, before the framework calls onCreateOptionsMenu.
		MENU_ADICIONAR = getResources().getString(R.string.gerador_pdf_enviar_email);
		MENU_VIEW_PDF = getResources().getString(R.string.gerador_pdf_visualizar_cv);
		MENU_PALAVRA = getResources().getString(R.string.dicionario_dados_titulo);
		MENU_COMPRAR = getResources().getString(R.string.comprar_menu);

		msg_inativo = getResources().getString(R.string.gerador_demostracao_cv);

		modelo_cv = getResources().getString(R.string.gerador_cv_modelo);
		// Builds the eight template labels by appending a space and the number; for a prefix
		// "Model", index 0 becomes "Model 1" and index 7 becomes "Model 8".
		strings = new String[8];
		strings[0] = modelo_cv + " 1";
		strings[1] = modelo_cv + " 2";
		strings[2] = modelo_cv + " 3";
		strings[3] = modelo_cv + " 4";
		strings[4] = modelo_cv + " 5";
		strings[5] = modelo_cv + " 6";
		strings[6] = modelo_cv + " 7";
		strings[7] = modelo_cv + " 8";

		// Every template row gets the same demo subtitle.
		subs = new String[8];
		subs[0] = msg_inativo;
		subs[1] = msg_inativo;
		subs[2] = msg_inativo;
		subs[3] = msg_inativo;
		subs[4] = msg_inativo;
		subs[5] = msg_inativo;
		subs[6] = msg_inativo;
		subs[7] = msg_inativo;

		// Replaces the field's initial literal with the resource text; index 0, the black entry,
		// keeps an empty label and subtitle while the other eleven show the demo text.
		msg_inativo_color = getResources().getString(R.string.cor_demonstracao);
		stringsColor = new String[12];
		stringsColor[0] = "";
		stringsColor[1] = msg_inativo_color;
		stringsColor[2] = msg_inativo_color;
		stringsColor[3] = msg_inativo_color;
		stringsColor[4] = msg_inativo_color;
		stringsColor[5] = msg_inativo_color;
		stringsColor[6] = msg_inativo_color;
		stringsColor[7] = msg_inativo_color;
		stringsColor[8] = msg_inativo_color;
		stringsColor[9] = msg_inativo_color;
		stringsColor[10] = msg_inativo_color;
		stringsColor[11] = msg_inativo_color;

		// The colour subtitles reuse the same resource string as the template subtitles.
		msg_inativo_color_sub = getResources().getString(R.string.gerador_demostracao_cv);
		subsColor = new String[12];
		subsColor[0] = "";
		subsColor[1] = msg_inativo_color_sub;
		subsColor[2] = msg_inativo_color_sub;
		subsColor[3] = msg_inativo_color_sub;
		subsColor[4] = msg_inativo_color_sub;
		subsColor[5] = msg_inativo_color_sub;
		subsColor[6] = msg_inativo_color_sub;
		subsColor[7] = msg_inativo_color_sub;
		subsColor[8] = msg_inativo_color_sub;
		subsColor[9] = msg_inativo_color_sub;
		subsColor[10] = msg_inativo_color_sub;
		subsColor[11] = msg_inativo_color_sub;

		// Must be assigned before createUsuarioModelo, which reads and writes through it.
		usuarioDAO = UsuarioDAO.getInstance(context);

		// Runs on every creation, so the sample rows are rewritten each time the screen opens.
		createUsuarioModelo();

		radioGroupTamanhoFonte = (RadioGroup) findViewById(R.id.radioGroupTamanhoFonte);
		radioGroupFont = (RadioGroup) findViewById(R.id.radioGroupFont);

		checkBoxShowFoto = (CheckBox) findViewById(R.id.checkBoxShowPhoto);

		checkBoxShowCurriculumVitae = (CheckBox) findViewById(R.id.checkBoxShowCurriculumVitae);
		checkBoxAutorizacaoTratamento = (CheckBox) findViewById(R.id.checkBoxAutorizacaoTratamento);

		// The title checkbox shows the stored dictionary entry _13CV_TITULO_CV; onActivityResult
		// replaces this text after the user edits it.
		DicionarioDados dicionarioDados = DicionarioDadosDAO.getInstance(context).objetct(PalavrasCV._13CV_TITULO_CV);
		checkBoxShowCurriculumVitae.setText(dicionarioDados.getValor());

		spinnerModelos = (Spinner) findViewById(R.id.spinnerModelos);
		// The row layout id goes to ArrayAdapter, but MyAdapter inflates its own row in
		// getCustomView and fills it from strings, subs and arr_images.
		MyAdapter adapter = new MyAdapter(this, R.layout.spinne_modelos_row, strings);
		spinnerModelos.setAdapter(adapter);

		spinnerColors = (Spinner) findViewById(R.id.spinnerColors);
		MyAdapterColors adapterColors = new MyAdapterColors(context, R.layout.spinne_colors_row, stringsColor);
		spinnerColors.setAdapter(adapterColors);

		// Loaded after the spinners are set up; these fields are public static, so they keep the
		// last loaded values after the activity ends.
		constate_idade = getResources().getString(R.string.cv_idade);
		constate_anos = getResources().getString(R.string.cv_anos);
		constate_telefones = getResources().getString(R.string.cv_telefones);
		constate_email = getResources().getString(R.string.cv_email);
		constate_Instituicao = getResources().getString(R.string.cv_Instituicao);
		constate_Periodo = getResources().getString(R.string.cv_Periodo);
		constate_Endereco = getResources().getString(R.string.cv_Endereco);
		constate_Nascionalidade = getResources().getString(R.string.cv_Nascionalidade);
		constate_emprego_atual = getResources().getString(R.string.cv_emprego_atual);
		constate_data_nascimento = getResources().getString(R.string.cv_data_nascimento);
		constate_estado_civil = getResources().getString(R.string.cv_estado_civil);
		constate_nome = getResources().getString(R.string.usuario_label_nome);

		// Shows or hides the data-processing authorisation row before the user interacts.
		showAutorizacaoTratamentoEuropa();

		// nextInt(2) returns 0 or 1 with equal chance, so roughly half of the screen openings
		// allow the ad.
		Random r = new Random();
		intSorteioShowAnuncio = r.nextInt(2);

		// Loading starts at creation so the ad may be ready by the time a PDF is built; the
		// listener is attached after loadAd is called.
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		mInterstitial.loadAd(new AdRequest.Builder().build());

		mInterstitial.setAdListener(new ToastAdListener(context, 2));

	}

	/**
	 * Boolean.parseBoolean yields true only for the text "true", in any case; any other resource
	 * value, including an empty one, hides the row with GONE.
	 */
	private void showAutorizacaoTratamentoEuropa() {
		tableRowAutorizacaoTratamento = (TableRow) findViewById(R.id.tableRowEuropa);
		boolean fl_autorizacao = Boolean.parseBoolean(getResources().getString(R.string.is_europa));
		if (fl_autorizacao) {
			tableRowAutorizacaoTratamento.setVisibility(View.VISIBLE);
		} else {
			tableRowAutorizacaoTratamento.setVisibility(View.GONE);
		}
	}

	/**
	 * The one-argument constructor leaves tipo_action at 0. That value matches none of these, so
	 * on success only the progress dialog is closed.
	 */
	private int EMAIL_ACTION_VIEW = 1;
	private int EMAIL_ACTION_SEND = 2;
	private int EMAIL_ACTION_DIALOG = 3;

	/**
	 * Has the public void (View) signature that layout click handlers use. When no font radio is
	 * checked it only shows a toast; otherwise it runs the task with EMAIL_ACTION_DIALOG.
	 */
	public void actionViewPDF(View v) {
		int id_font = radioGroupFont.getCheckedRadioButtonId();
		if (id_font == -1) {
			Toast.makeText(context, "Selecione um tipo de fonte", Toast.LENGTH_SHORT).show();
		} else {

			// If the checked id matches none of the three radios, fontSelected keeps whatever
			// value it had before.
			if (id_font == R.id.radioFontHelvetica) {
				fontSelected = "Helvetica";
			} else if (id_font == R.id.radioFontCourier) {
				fontSelected = "Courier";
			} else if (id_font == R.id.radioFontTimes) {
				fontSelected = "Times";
			}

			// The label text, not the position, is handed to the task, which matches it against
			// modelo_cv plus the number.
			String id_modelo = spinnerModelos.getSelectedItem().toString();

			SynchGerarPDF gerarPDF = new SynchGerarPDF(id_modelo, EMAIL_ACTION_DIALOG);
			gerarPDF.execute();
		}
	}

	/**
	 * Same font check and template lookup as actionViewPDF, but the task is started with
	 * EMAIL_ACTION_SEND, so success goes straight to sendEmail.
	 */
	private void gerarCurriculo() {
		int id_font = radioGroupFont.getCheckedRadioButtonId();
		if (id_font == -1) {
			Toast.makeText(context, "Selecione um tipo de fonte", Toast.LENGTH_SHORT).show();
		} else {

			if (id_font == R.id.radioFontHelvetica) {
				fontSelected = "Helvetica";
			} else if (id_font == R.id.radioFontCourier) {
				fontSelected = "Courier";
			} else if (id_font == R.id.radioFontTimes) {
				fontSelected = "Times";
			}

			String id_modelo = spinnerModelos.getSelectedItem().toString();

			SynchGerarPDF gerarPDF = new SynchGerarPDF(id_modelo, EMAIL_ACTION_SEND);
			gerarPDF.execute();
		}
	}

	/**
	 * Tries to open the generated file in a PDF viewer. If startActivity throws, for example when
	 * no app handles the intent, it falls back to a GET_CONTENT chooser on the CURRICULO folder.
	 */
	void openPdf() {

		Intent intent = new Intent(Intent.ACTION_VIEW);

		// Same folder and file name as sendEmail uses; both rely on the file already existing
		// there.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CURRICULO";
		File file = new File(path, "curriculo_modelo.pdf");
		try {
			intent.setDataAndType(Uri.fromFile(file), "application/pdf");
			startActivity(intent);
		} catch (Exception e) {

			Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
			Uri myUri = Uri.fromFile(new File(path));
			intent1.setDataAndType(myUri, "application/pdf");
			startActivity(Intent.createChooser(intent1, ""));

			Toast.makeText(context, getResources().getString(R.string.gerador_gerado_sucesso), Toast.LENGTH_LONG).show();
			Toast.makeText(context, getResources().getString(R.string.gerador_gerado_sucesso), Toast.LENGTH_LONG).show();
			Toast.makeText(context, getResources().getString(R.string.gerador_gerado_sucesso), Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * Builds one overflow submenu with four entries. Three of them share item id 2, so selection
	 * is dispatched on their titles and not on their ids.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		SubMenu subMenu = menu.addSubMenu(Menu.NONE, 0, 2, "MENU");
		subMenu.add(Menu.NONE, 1, 2, MENU_VIEW_PDF).setIcon(R.drawable.ic_action_view_as_list);
		subMenu.add(Menu.NONE, 2, 3, MENU_ADICIONAR).setIcon(R.drawable.ic_action_new_email);
		subMenu.add(Menu.NONE, 2, 3, MENU_PALAVRA).setIcon(R.drawable.ic_action_alter_palavra_32);
		subMenu.add(Menu.NONE, 2, 3, MENU_COMPRAR);

		MenuItem subMenuItem = subMenu.getItem();
		// The submenu's own item carries the overflow icon.
		subMenuItem.setIcon(R.drawable.abs__ic_menu_moreoverflow_normal_holo_dark);
		// MenuItem.SHOW_AS_ACTION_ALWAYS keeps the overflow icon on the action bar.
		subMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		// The subMenu, not the root menu, is passed to the superclass.
		return super.onCreateOptionsMenu(subMenu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each title is compared with the strings loaded in onCreate. The first match decides the
		// action; the ids play no part here.
		if (MENU_ADICIONAR.equals(item.getTitle())) {
			gerarCurriculo();
		} else if (item.getTitle().equals(MENU_VIEW_PDF)) {

			// Unlike actionViewPDF, this branch does not require a font to be checked; with none
			// checked, fontSelected keeps its earlier value, which starts out empty.
			int id_font = radioGroupFont.getCheckedRadioButtonId();

			if (id_font == R.id.radioFontHelvetica) {
				fontSelected = "Helvetica";
			} else if (id_font == R.id.radioFontCourier) {
				fontSelected = "Courier";
			} else if (id_font == R.id.radioFontTimes) {
				fontSelected = "Times";
			}

			String id_modelo = spinnerModelos.getSelectedItem().toString();

			SynchGerarPDF gerarPDF = new SynchGerarPDF(id_modelo, EMAIL_ACTION_VIEW);
			gerarPDF.execute();

		} else if (item.getTitle().equals(MENU_PALAVRA)) {
			Intent intent = new Intent(context, DicionarioDadosListActivity.class);
			startActivity(intent);
		} else if (item.getTitle().equals(MENU_COMPRAR)) {
			Uri marketUri = Uri.parse("market://details?id=br.com.dorbetix.mycurriculumvitae");
			startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
		}

		// The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen. The
		// method returns true for every item.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}

	/**
	 * Attaches curriculo_modelo.pdf as EXTRA_STREAM with a preset recipient, subject and body, and
	 * lets the user pick the mail app. The result code REQ_SEND_EMAIL is not handled further.
	 */
	private void sendEmail() {

		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CURRICULO";
		Uri uri = Uri.fromFile(new File(path + "/" + "curriculo_modelo.pdf"));
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"contato@curriculo.example"});
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.gerador_assunto));
		emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.gerador_corpo));

		emailIntent.setType("application/pdf");
		emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
		startActivityForResult(Intent.createChooser(emailIntent, "Send email using:"), REQ_SEND_EMAIL);
	}

	/**
	 * Only a RESULT_OK reply to REQ_DICIONARIO_EDIT is handled; replies to the other request codes
	 * only reach the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQ_DICIONARIO_EDIT && resultCode == Activity.RESULT_OK) {
			// The edited title comes back in the RESULT_COMBO_DICIONARIO extra; the box is then
			// checked so the new title will be printed.
			String result_v = data.getStringExtra("RESULT_COMBO_DICIONARIO");
			checkBoxShowCurriculumVitae.setText(result_v);
			checkBoxShowCurriculumVitae.setChecked(true);
		}
	}

	/**
	 * Stores a sample user from resources, updating the record returned by objetct(2) when there
	 * is one and saving a new one otherwise. Then, for each child table, it deletes all rows of
	 * that user id before inserting fresh sample rows, so repeated openings do not pile up
	 * duplicates.
	 */
	private void createUsuarioModelo() {

		usuario = new Usuario();
		usuario.setNome(getResources().getString(R.string.modelos_nome));
		usuario.setNacionalidade(getResources().getString(R.string.modelos_nacionalidade));
		usuario.setEndereco(getResources().getString(R.string.modelos_endereco));
		usuario.setTelefones(getResources().getString(R.string.modelos_telefones));
		usuario.setEmail(getResources().getString(R.string.modelos_email));
		usuario.setData_nascimento(getResources().getString(R.string.modelos_data_nascimento));
		// The sample user has an empty photo path.
		usuario.setFoto("");

		// Marital status is stored as id 1 rather than as text.
		usuario.setId_estado_civil(1);

		usuario.setObjetivo(getResources().getString(R.string.modelos_objetivo));
		usuario.setApresentacao(getResources().getString(R.string.modelos_apresentacao));

		usuario.setLabel_dados_pessoais(getResources().getString(R.string.label_dados_pessois));
		usuario.setLabel_objetivo(getResources().getString(R.string.label_objetivo));
		usuario.setLabel_info_educacional(getResources().getString(R.string.label_info_educa));
		usuario.setLabel_experiencia_profissional(getResources().getString(R.string.label_exp));
		usuario.setLabel_curso_extra_curricular(getResources().getString(R.string.label_curso_extra));
		usuario.setLabel_quali_profissional(getResources().getString(R.string.label_quali));
		usuario.setLabel_idioma(getResources().getString(R.string.label_idioma));
		usuario.setLabel_apresentacao(getResources().getString(R.string.label_apresentacao));

		// On the update path the stored record's id is copied into usuario before updade, so the
		// child rows below are keyed to the existing record.
		if (usuarioDAO.objetct(2) == null) {
			usuarioDAO.save(usuario);
		} else {
			usuario.setId(usuarioDAO.objetct(2).getId());
			usuarioDAO.updade(usuario);
		}

		InfoEducacionalDAO infoEducacionalDAO = InfoEducacionalDAO.getInstance(context);
		// Each child table is cleared for this user id before its sample row is inserted; the same
		// delete-then-save order is repeated for every table below.
		infoEducacionalDAO.deleteAllUsuario(usuario.getId());
		InfoEducacional infoEducacional = new InfoEducacional();
		infoEducacional.setId_usuario(usuario.getId());
		infoEducacional.setCurso(getResources().getString(R.string.modelos_info_edu_curso));
		infoEducacional.setInstituicao(getResources().getString(R.string.modelos_info_edu_instituicao));
		// Status ids come from resource strings through Integer.parseInt, which throws
		// NumberFormatException if a resource value is not a whole number, stopping onCreate.
		infoEducacional.setId_curso_status(Integer.parseInt(getResources().getString(R.string.modelos_info_edu_status)));
		infoEducacional.setDt_inicio(getResources().getString(R.string.modelos_info_edu_dt_inicio));
		infoEducacional.setDt_fim(getResources().getString(R.string.modelos_info_edu_dt_fim));
		infoEducacionalDAO.save(infoEducacional);

		ExperienciaProfissionalDAO experienciaProfissionalDAO = ExperienciaProfissionalDAO.getInstance(context);
		experienciaProfissionalDAO.deleteAllUsuario(usuario.getId());

		ExperienciaProfissional experienciaProfissional = new ExperienciaProfissional();
		experienciaProfissional.setId_usuario(usuario.getId());
		experienciaProfissional.setEmpresa(getResources().getString(R.string.modelos_exp_empresa));
		experienciaProfissional.setCargo(getResources().getString(R.string.modelos_exp_cargo));
		experienciaProfissional.setDt_inicio(getResources().getString(R.string.modelos_exp_dt_inicio));
		experienciaProfissional.setDt_fim(getResources().getString(R.string.modelos_exp_dt_fim));
		experienciaProfissional.setAtividades(getResources().getString(R.string.modelos_exp_atividades));
		experienciaProfissionalDAO.save(experienciaProfissional);

		CursoExtraCurricularDAO cursoExtraCurricularDAO = CursoExtraCurricularDAO.getInstance(context);
		cursoExtraCurricularDAO.deleteAllUsuario(usuario.getId());
		CursoExtraCurricular cursoExtraCurricular = new CursoExtraCurricular();
		cursoExtraCurricular.setId_usuario(usuario.getId());
		cursoExtraCurricular.setCurso(getResources().getString(R.string.modelos_curso_extra_curso));
		cursoExtraCurricular.setInstituicao(getResources().getString(R.string.modelos_curso_extra_instituicao));
		cursoExtraCurricular.setId_curso_status(Integer.parseInt(getResources().getString(R.string.modelos_curso_extra_status)));
		cursoExtraCurricular.setDt_inicio(getResources().getString(R.string.modelos_curso_extra_dt_inicio));
		cursoExtraCurricular.setDt_fim(getResources().getString(R.string.modelos_curso_extra_dt_fim));
		cursoExtraCurricular.setDescricao(getResources().getString(R.string.modelos_curso_extra_descricao));
		cursoExtraCurricularDAO.save(cursoExtraCurricular);

		QualificacaoProfissionalDAO qualificacaoProfissionalDAO = QualificacaoProfissionalDAO.getInstance(context);
		qualificacaoProfissionalDAO.deleteAllUsuario(usuario.getId());

		QualificacaoProfissional qualificacaoProfissional = new QualificacaoProfissional();
		qualificacaoProfissional.setId_usuario(usuario.getId());
		qualificacaoProfissional.setAtividade(getResources().getString(R.string.modelos_quali_atividade));
		qualificacaoProfissional.setDescricao(getResources().getString(R.string.modelos_quali_descricao));
		qualificacaoProfissionalDAO.save(qualificacaoProfissional);

		// A second qualification row, so the demo shows a list with two entries.
		QualificacaoProfissional qualificacaoProfissional2 = new QualificacaoProfissional();
		qualificacaoProfissional2.setId_usuario(usuario.getId());
		qualificacaoProfissional2.setAtividade(getResources().getString(R.string.modelos_quali_atividade2));
		qualificacaoProfissional2.setDescricao(getResources().getString(R.string.modelos_quali_descricao2));
		qualificacaoProfissionalDAO.save(qualificacaoProfissional2);

		IdiomaDAO idiomaDAO = IdiomaDAO.getInstance(context);
		idiomaDAO.deleteAllUsuario(usuario.getId());

		Idioma idioma = new Idioma();
		idioma.setIdioma(getResources().getString(R.string.modelos_idioma));
		idioma.setId_usuario(usuario.getId());
		idioma.setId_idioma_nivel(Integer.parseInt(getResources().getString(R.string.modelos_idioma_nivel2)));
		idiomaDAO.save(idioma);

		Idioma idioma2 = new Idioma();
		idioma2.setIdioma(getResources().getString(R.string.modelos_idioma2));
		idioma2.setId_usuario(usuario.getId());
		// The second language uses level id 2 directly, while the first and third read their
		// levels from resources.
		idioma2.setId_idioma_nivel(2);
		idiomaDAO.save(idioma2);

		Idioma idioma3 = new Idioma();
		idioma3.setIdioma(getResources().getString(R.string.modelos_idioma3));
		idioma3.setId_usuario(usuario.getId());
		idioma3.setId_idioma_nivel(Integer.parseInt(getResources().getString(R.string.modelos_idioma_nivel3)));
		idiomaDAO.save(idioma3);

	}

	/**
	 * Opens the dictionary editor for the title entry, passing the object as an intent extra; the
	 * reply is handled in onActivityResult under REQ_DICIONARIO_EDIT.
	 */
	public void onClickEditTituloCV(View v) {

		DicionarioDados dicionarioDados = DicionarioDadosDAO.getInstance(context).objetct(PalavrasCV._13CV_TITULO_CV);
		Intent intent = new Intent(context, DicionarioDadosEditActivity.class);
		intent.putExtra("dicionarioDados", dicionarioDados);
		startActivityForResult(intent, REQ_DICIONARIO_EDIT);
	}

	/**
	 * Opens the editor for the authorisation text under REQ_DICIONARIO_TRAMENTO_EDIT;
	 * onActivityResult does not act on that code, so nothing on this screen changes on return.
	 */
	public void onClickEditAutorizacaoDados(View v) {

		DicionarioDados dicionarioDados = DicionarioDadosDAO.getInstance(context).objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO);
		Intent intent = new Intent(context, DicionarioDadosEditActivity.class);
		intent.putExtra("dicionarioDados", dicionarioDados);
		startActivityForResult(intent, REQ_DICIONARIO_TRAMENTO_EDIT);
	}

	/**
	 * Preview images for templates 1 to 8, in the same order as strings and subs.
	 */
	int[] arr_images = new int[] { R.drawable.ic_modelo_1, R.drawable.ic_modelo_2, R.drawable.ic_modelo_3, R.drawable.ic_modelo_4, R.drawable.ic_modelo_5, R.drawable.ic_modelo_6, R.drawable.ic_modelo_7,
			R.drawable.ic_modelo_8 };

	/**
	 * These initial values are replaced in onCreate before either adapter is built.
	 */
	String msg_inativo_color = "Demonstração";
	String msg_inativo_color_sub = "";

	/**
	 * Twelve boxed ints from Color.rgb, which sets alpha to 255; for example rgb(64,64,64) is
	 * 0xFF404040. The adapter and the task cast them back with (Integer).
	 */
	Object[] objectsColors = new Object[] { Color.rgb(0, 0, 0), Color.rgb(64, 64, 64), Color.rgb(51, 0, 25), Color.rgb(51, 0, 51), Color.rgb(25, 0, 51), Color.rgb(0, 25, 51), Color.rgb(0, 0, 51),
			Color.rgb(0, 51, 51), Color.rgb(0, 51, 25), Color.rgb(0, 51, 0), Color.rgb(51, 0, 0), Color.rgb(102, 0, 0)

	};

	/**
	 * Template spinner adapter; both the closed view and the drop-down rows go through
	 * getCustomView, so the selected item also shows its image and subtitle.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

		public MyAdapter(Context ctx, int txtViewResourceId, String[] objects) {
			super(ctx, txtViewResourceId, objects);
		}

		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return getCustomView(position, cnvtView, prnt);
		}

		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
			return getCustomView(pos, cnvtView, prnt);
		}

		/**
		 * Inflates a new row on every call, ignoring convertView, and reads the three arrays at
		 * position, so positions must stay below eight.
		 */
		public View getCustomView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View mySpinner = inflater.inflate(R.layout.spinne_modelos_row, parent, false);

			TextView label = (TextView) mySpinner.findViewById(R.id.company);
			label.setText(strings[position]);

			TextView sub = (TextView) mySpinner.findViewById(R.id.sub);
			sub.setText(subs[position]);

			ImageView icon = (ImageView) mySpinner.findViewById(R.id.image);
			icon.setImageResource(arr_images[position]);

			return mySpinner;
		}
	}

	/**
	 * Colour spinner adapter; like MyAdapter, it renders both the closed and the open state
	 * through getCustomView.
	 */
	public class MyAdapterColors extends ArrayAdapter<String> {

		public MyAdapterColors(Context ctx, int txtViewResourceId, String[] objects) {
			super(ctx, txtViewResourceId, objects);
		}

		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return getCustomView(position, cnvtView, prnt);
		}

		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
			return getCustomView(pos, cnvtView, prnt);
		}

		public View getCustomView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View mySpinner = inflater.inflate(R.layout.spinne_colors_row, parent, false);

			TextView label = (TextView) mySpinner.findViewById(R.id.company);
			label.setText(stringsColor[position]);
			// The label text takes the same colour as the swatch background set below.
			label.setTextColor((Integer) objectsColors[position]);

			TextView sub = (TextView) mySpinner.findViewById(R.id.sub);
			sub.setText(subsColor[position]);

			LinearLayout cor = (LinearLayout) mySpinner.findViewById(R.id.linearLayout1);
			// The LinearLayout becomes the swatch for the colour at this position.
			cor.setBackgroundColor((Integer) objectsColors[position]);

			return mySpinner;
		}
	}

	/**
	 * This task builds the selected demo template off the UI thread and may show an interstitial.
	 * It then acts on tipo_action: a choice dialog for EMAIL_ACTION_DIALOG, opening the PDF for
	 * EMAIL_ACTION_VIEW, or sending it by e-mail for EMAIL_ACTION_SEND.
	 */
	protected class SynchGerarPDF extends AsyncTask<Intent, Integer, Void> {

		/**
		 * Written in doInBackground and read in onPostExecute, which AsyncTask runs on the UI
		 * thread after doInBackground returns.
		 */
		boolean fl_status = false;
		String mensagem = "";
		String id_modelo;
		/**
		 * One of the EMAIL_ACTION_* codes, chosen by the caller; onPostExecute branches on it.
		 */
		int tipo_action;

		public SynchGerarPDF(String id_modelo) {
			super();
			this.id_modelo = id_modelo;
		}

		public SynchGerarPDF(String id_modelo, int tipo_action) {
			super();
			this.id_modelo = id_modelo;
			this.tipo_action = tipo_action;
		}

		@Override
		protected Void doInBackground(Intent... params) {
			// Starts at 12 and is set to 10, 12 or 14 for the small, medium or large radio; with
			// none checked, 12 is used.
			int TAMANHO_SELECIONADO = 12;
			if (radioGroupTamanhoFonte.getCheckedRadioButtonId() == R.id.radioFontSmall) {
				TAMANHO_SELECIONADO = 10;
			} else if (radioGroupTamanhoFonte.getCheckedRadioButtonId() == R.id.radioFontMedium) {
				TAMANHO_SELECIONADO = 12;
			} else if (radioGroupTamanhoFonte.getCheckedRadioButtonId() == R.id.radioFontLarge) {
				TAMANHO_SELECIONADO = 14;
			}
			// The spinner position indexes objectsColors directly; for example position 2 selects
			// rgb(51,0,25).
			int index_color = spinnerColors.getSelectedItemPosition();
			try {
				// Chooses the template by exact label match; a label matching none of the eight
				// builds nothing, and fl_status still becomes true.
				if (id_modelo.equals(modelo_cv + " 1")) {
					CurriculoDemo1 curriculo1 = new CurriculoDemo1(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO, (Integer) objectsColors[index_color],
							checkBoxShowCurriculumVitae.isChecked());
					// The authorisation flag is set on the object after construction and before
					// criarCurriculo, so the PDF is built with it; the same order holds for every
					// template below.
					curriculo1.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
					curriculo1.criarCurriculo();
				} else if (id_modelo.equals(modelo_cv + " 2")) {
					CurriculoDemo2 curriculoDemo2 = new CurriculoDemo2(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO, (Integer) objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
					curriculoDemo2.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
					curriculoDemo2.criarCurriculo();
				} else if (id_modelo.equals(modelo_cv + " 3")) {
					CurriculoDemo3 curriculoDemo3 = new CurriculoDemo3(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO, (Integer) objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
					curriculoDemo3.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
					curriculoDemo3.criarCurriculo();
				} else if (id_modelo.equals(modelo_cv + " 4")) {
					CurriculoDemo4 curriculoDemo4 = new CurriculoDemo4(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO, (Integer) objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
					curriculoDemo4.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
					curriculoDemo4.criarCurriculo();
				} else if (id_modelo.equals(modelo_cv + " 5")) {
					CurriculoDemo5 curriculoDemo5 = new CurriculoDemo5(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO, (Integer) objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
					curriculoDemo5.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
					curriculoDemo5.criarCurriculo();
				} else if (id_modelo.equals(modelo_cv + " 6")) {
					CurriculoDemo6 curriculoDemo6 = new CurriculoDemo6(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO, (Integer) objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
					curriculoDemo6.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
					curriculoDemo6.criarCurriculo();
				} else if (id_modelo.equals(modelo_cv + " 7")) {
					CurriculoDemo7 curriculoDemo7 = new CurriculoDemo7(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO, (Integer) objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
					curriculoDemo7.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
					curriculoDemo7.criarCurriculo();
				} else if (id_modelo.equals(modelo_cv + " 8")) {
					CurriculoDemo8 curriculoDemo8 = new CurriculoDemo8(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO, (Integer) objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
					curriculoDemo8.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
					curriculoDemo8.criarCurriculo();
				}
				// Reached only when the chosen criarCurriculo returned without throwing; any
				// exception leaves fl_status false and its message in mensagem.
				fl_status = true;
			} catch (Exception e) {
				mensagem = e.getMessage();
				fl_status = false;
			}

			// A helper thread waits one second and then, on the UI thread, shows the interstitial
			// when the draw was 1 and the ad has finished loading.
			new Thread() {
				@Override
				public void run() {

					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}

					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (intSorteioShowAnuncio == 1) {
								if (mInterstitial.isLoaded()) {
									mInterstitial.show();
									isAnuncioInter = true;
								}
							}

						}
					});
				}
			}.start();

			// Wait longer while the interstitial may still be shown
			if (intSorteioShowAnuncio == 1) {
				// The flag is read right after the helper thread starts, while it is still in its
				// one-second sleep. On the first run with draw 1 it is therefore false, and the
				// task waits 6000 ms. After an ad has been shown it stays true, so later runs wait
				// only 500 ms.
				if (!isAnuncioInter) {
					SystemClock.sleep(6000);
				} else {
					SystemClock.sleep(500);
				}
			} else {
				SystemClock.sleep(500);
			}

			return null;
		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			// Indeterminate and cancelable: the user can dismiss it with back, but the task keeps
			// running and still acts on tipo_action when it finishes.
			progressDialogPDF = ProgressDialog.show(context, getResources().getString(R.string.gerador_aguarde), getResources().getString(R.string.gerador_gerando), true, true);
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

			// The progress dialog is closed before any viewer, chooser or dialog is opened.
			progressDialogPDF.cancel();
			if (fl_status) {

				// EMAIL_ACTION_DIALOG confirms success and then lets the user choose: the positive
				// button opens the PDF, the negative one mails it, and the neutral one opens the
				// store page.
				if (tipo_action == EMAIL_ACTION_DIALOG) {
					Toast.makeText(context, getResources().getString(R.string.gerador_gerado_sucesso), Toast.LENGTH_SHORT).show();
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setMessage(getResources().getString(R.string.gerador_complete_acao));
					builder.setCancelable(true);
					builder.setPositiveButton(getResources().getString(R.string.gerador_visualizar_cv), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							openPdf();
						}
					});
					builder.setNegativeButton(getResources().getString(R.string.gerador_send_cv_email), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							sendEmail();
						}
					});

					builder.setNeutralButton(getResources().getString(R.string.comprar_menu), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();

							Uri marketUri = Uri.parse("market://details?id=br.com.dorbetix.mycurriculumvitae");
							startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
						}
					});

					AlertDialog alert = builder.create();
					alert.show();

				} else if (tipo_action == EMAIL_ACTION_SEND) {
					sendEmail();
				} else if (tipo_action == EMAIL_ACTION_VIEW) {
					openPdf();
				}

			} else {
				// On failure the exception message gathered in doInBackground is shown, and no
				// file action is taken.
				Toast.makeText(context, mensagem, Toast.LENGTH_SHORT).show();
			}

		}

	}

}
