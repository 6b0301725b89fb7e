/*
 * Drives the home screen of the CV app. On each resume it loads the single stored user record,
 * first creating a blank one with localized section labels if none exists, then rebuilds a
 * checklist of resume sections that shows which are filled and how many entries each list holds.
 * Taps, long-press context menus and action-bar items all route from here to the section editors,
 * the PDF generator, the template gallery, the word dictionary and the contact screens. The field
 * STATUS_BOTAO_GERAR_CURRICULO, recomputed in onResume, gates the list row and both action-bar
 * paths into the PDF generator. Renaming a section label through the context dialog saves the
 * record and relaunches this screen so the new label shows. An ad banner stays hidden until an ad
 * loads, and a one-time prompt offers another app when a resource flag turns it on.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.activity.ApresentacaoEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.CursoExtraCurricularListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.DicionarioDadosListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.ExperienciaProfissionalListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.IdiomaListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.InfoEducacionalListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.ObjetivoEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.QualificacaoProfissionalListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.UsuarioEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.adapter.MenuListAdapter;
import br.com.dorbetix.mycurriculumvitae.free.adkey.ToastAdListener;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.MenuList;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;
import br.com.dorbetix.mycurriculumvitae.free.pdf.GeradorPDFActivity;
import br.com.dorbetix.mycurriculumvitae.free.pdf.GeradorPDFModelosActivity;
import br.com.dorbetix.mycurriculumvitae.free.preference.AppPreference;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the ActionBarSherlock fragment activity, which is why the options-menu callbacks take
 * com.actionbarsherlock Menu and MenuItem types while onContextItemSelected takes the platform
 * android.view.MenuItem.
 */
public class InicioActivity extends SherlockFragmentActivity {

    public static boolean CLICOU_ANUNCIO = false;
    /**
     * Sole recipient placed in the EXTRA_EMAIL array by both the contact and the suggestion e-mail
     * intents.
     */
    public static final String EMAIL_CONTATO = "contato@exemplo.example";
    /**
     * Record with key 1, reloaded by updateUsuario on every resume; every editor intent carries it
     * as the "usuario" extra, and the label dialog mutates and saves this same object.
     */
    private Usuario usuario;
    /**
     * Set at construction, so it is this activity; it serves as the Context for intents, dialogs,
     * toasts, the adapter and the DAO.
     */
    private Context context = this;
    private UsuarioDAO usuarioDAO;
    private ListView listView;
    /**
     * Rows of the start list, rebuilt from scratch in each onResume so counts and check icons
     * follow edits made in the screens opened from here.
     */
    private List<MenuList> menuLists;
    private MenuListAdapter menuListAdapter;
    // Adview
    private AdView mAdView;

    // menu principal
    private String MENU_GERAR_CURRICULO;
    /**
     * These titles are filled from string resources in onCreate; onOptionsItemSelected matches the
     * tapped item by comparing its title to them, so a title added in onCreateOptionsMenu must
     * come from the same field to be dispatched.
     */
    private String MENU_ENTRE_CONTATO;
    private String MENU_SUGESTAO;
    private String MENU_AJUDA;
    private String MENU_SOBRE;
    private String MENU_AVALIAR;
    private String MENU_PALAVRA_CV;
    private String MENU_MODELOS;
    private String MENU_COMPRAR;

    // menu de contexto da lista
    private int MENU_DB_DADOS_PESSOAIS = 1000;
    /**
     * Context-menu ids come in pairs per section: the first of each pair opens the rename dialog
     * for the section label, and the second opens that section's editor. The range 1000–1015 keeps
     * them apart from the small option-menu ids.
     */
    private int MENU_DB_DADOS_PESSOAIS_EDIT = 1001;

    private int MENU_DB_OBEJTIVO = 1002;
    private int MENU_DB_OBEJTIVO_EDIT = 1003;

    private int MENU_DB_INFO_EDU = 1004;
    private int MENU_DB_INFO_EDU_EDIT = 1005;

    private int MENU_DB_INFO_EXP = 1006;
    private int MENU_DB_INFO_EXP_EDIT = 1007;

    private int MENU_DB_CURSOS = 1008;
    private int MENU_DB_CURSOS_EDIT = 1009;

    private int MENU_DB_QUALI = 1010;
    private int MENU_DB_QUALI_EDIT = 1011;

    private int MENU_DB_IDIOMA = 1012;
    private int MENU_DB_IDIOMA_EDIT = 1013;

    private int MENU_DB_APRESENT = 1014;
    private int MENU_DB_APRESENT_EDIT = 1015;
    // para menu item
    private int MENU_GERAR_CURRICULO_MENU = 324432;
    // define se o botão gerar currículo sera ativado ou não
    private boolean STATUS_BOTAO_GERAR_CURRICULO = false;

    /**
     * Called when the activity is first created.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout and
        // action bar take it.
        setTheme(R.style.Sherlock___Theme_DarkActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);
        // define os titulos
        MENU_GERAR_CURRICULO = getResources().getString(R.string.menu_conf_gerar_curriculo);
        // onCreate runs before onCreateOptionsMenu, so these titles are already set when the menu
        // items are built and later compared.
        MENU_ENTRE_CONTATO = getResources().getString(R.string.menu_conf_contato);
        MENU_SUGESTAO = getResources().getString(R.string.menu_conf_sugestao);
        MENU_MODELOS = getResources().getString(R.string.menu_conf_modelos);
        MENU_AJUDA = getResources().getString(R.string.menu_conf_ajuda);
        MENU_SOBRE = getResources().getString(R.string.menu_conf_sobre);
        MENU_AVALIAR = getResources().getString(R.string.menu_conf_avaliar);
        MENU_PALAVRA_CV = getResources().getString(R.string.dicionario_dados_titulo);
        MENU_COMPRAR = getResources().getString(R.string.comprar_menu);

        // The DAO must be in place here because onResume calls setUsuarioInicial and updateUsuario
        // right after onCreate.
        usuarioDAO = UsuarioDAO.getInstance(context);

        // Google Ads

        mAdView = (AdView) findViewById(R.id.adView);
        // The banner starts GONE and only onAdLoaded makes it visible, so a failed or pending load
        // leaves no empty space in the layout.
        mAdView.setVisibility(View.GONE);

        // Initiate a generic request to load it with an ad
        mAdView.loadAd(new AdRequest.Builder().build());
        // ToastAdListener receives the context; both overrides call super first so its handling
        // still runs.
        mAdView.setAdListener(new ToastAdListener(context) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure nothing else happens, so the banner stays GONE.
                super.onAdFailedToLoad(errorCode);
            }
        });

        // sugere o app de currículo europeu, se configurado
        showNovoCvEuropeu();

    }// fim do onCreat

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order matters on first run: the first load may find no record, setUsuarioInicial
        // then saves a blank one, and the second load fetches it so usuario is set before the
        // checks below read its fields.
        updateUsuario();
        setUsuarioInicial();
        updateUsuario();

        menuLists = new ArrayList<MenuList>();
        // Row 0 has an empty title and description; a tap on it opens
        // ComoAbrirMaisModelosActitivty, and it gets no context-menu entries.
        menuLists.add(new MenuList(0, "", "", 0, 0, false));
        // Personal data counts as complete only when all five fields are non-blank after trim; a
        // name of only spaces, for example, marks the row unchecked.
        if (usuario.getNome().trim().equals("") || usuario.getTelefones().trim().equals("") ||
                usuario.getEmail().trim().equals("") ||
                usuario.getNacionalidade().trim().equals("") ||
                usuario.getEndereco().trim().equals("")) {
            menuLists.add(new MenuList(1, usuario.getLabel_dados_pessoais(),
                    getResources().getString(R.string.inicio_info_dados),
                    R.drawable.ic_edit_user,
                    R.drawable.btn_check_buttonless_off, false, true));
            STATUS_BOTAO_GERAR_CURRICULO = false;
        } else {
            menuLists.add(new MenuList(1, usuario.getLabel_dados_pessoais(),
                    getResources().getString(R.string.inicio_info_dados),
                    R.drawable.ic_edit_user,
                    R.drawable.btn_check_buttonless_on, true, true));
            STATUS_BOTAO_GERAR_CURRICULO = true;
        }
        // An objective of only whitespace counts as missing.
        if (usuario.getObjetivo().trim().equals("")) {
            menuLists.add(new MenuList(2, usuario.getLabel_objetivo(), getResources().getString(
                    R.string.inicio_info_objetivo), R.drawable.ic_menu_star,
                    R.drawable.btn_check_buttonless_off, false, true));
            STATUS_BOTAO_GERAR_CURRICULO = false;
        } else {
            menuLists.add(new MenuList(2, usuario.getLabel_objetivo(), getResources().getString(
                    R.string.inicio_info_objetivo), R.drawable.ic_menu_star,
                    R.drawable.btn_check_buttonless_on, true, true));
            STATUS_BOTAO_GERAR_CURRICULO = true;
        }
        // educacional
        if (usuario.getInfoEducacionals(context).size() > 0) {
            menuLists.add(new MenuList(5, usuario.getLabel_info_educacional()
                    + "(" + usuario.getInfoEducacionals(context).size() + ")",
                    getResources().getString(R.string.inicio_info_edu), R.drawable.ic_education,
                    R.drawable.btn_check_buttonless_on, true, true));
            STATUS_BOTAO_GERAR_CURRICULO = true;// ok
        } else {
            menuLists.add(new MenuList(5, usuario.getLabel_info_educacional()
                    + "(" + usuario.getInfoEducacionals(context).size() + ")",
                    getResources().getString(R.string.inicio_info_edu), R.drawable.ic_education,
                    R.drawable.btn_check_buttonless_off, false, true));
            STATUS_BOTAO_GERAR_CURRICULO = false; // nao gera
        }
        // experiencia profissional
        if (usuario.getExperienciaProfissionals(context).size() > 0) {
            menuLists.add(new MenuList(3, usuario.getLabel_experiencia_profissional()
                    + "(" + usuario.getExperienciaProfissionals(context).size() + ")",
                    getResources().getString(R.string.inicio_info_exp),
                    R.drawable.ic_portfolio, R.drawable.btn_check_buttonless_on,
                    true, true));
            STATUS_BOTAO_GERAR_CURRICULO = true;
        } else {
            menuLists.add(new MenuList(3, usuario.getLabel_experiencia_profissional()
                    + "(" + usuario.getExperienciaProfissionals(context).size() + ")",
                    getResources().getString(R.string.inicio_info_exp),
                    R.drawable.ic_portfolio, R.drawable.btn_check_buttonless_off,
                    false, true));
            STATUS_BOTAO_GERAR_CURRICULO = true;
        }
        // curso extra curricular
        if (usuario.getExtraCurriculars(context).size() > 0) {
            // Extra-curricular courses, qualifications and languages follow the same pattern: the
            // on icon for one or more entries and the off icon for none.
            menuLists.add(new MenuList(8, usuario
                    .getLabel_curso_extra_curricular()
                    + "(" + usuario.getExtraCurriculars(context).size() + ")",
                    getResources().getString(R.string.inicio_curso_extra),
                    R.drawable.ic_menu_certificado,
                    R.drawable.btn_check_buttonless_on, true, false));
            STATUS_BOTAO_GERAR_CURRICULO = true;
        } else {
            menuLists.add(new MenuList(8, usuario
                    .getLabel_curso_extra_curricular()
                    + "(" + usuario.getExtraCurriculars(context).size() + ")",
                    getResources().getString(R.string.inicio_curso_extra),
                    R.drawable.ic_menu_certificado,
                    R.drawable.btn_check_buttonless_off, false, false));
        }

        // Qualificações profissionais
        if (usuario.getQualificacaoProfissionals(context).size() > 0) {
            menuLists.add(new MenuList(4, usuario
                    .getLabel_quali_profissional()
                    + "(" + usuario.getQualificacaoProfissionals(context).size() + ")",
                    getResources().getString(R.string.inicio_quali_pro),
                    R.drawable.ic_menu_certificado,
                    R.drawable.btn_check_buttonless_on, true, false));
            STATUS_BOTAO_GERAR_CURRICULO = true;
        } else {
            menuLists.add(new MenuList(4, usuario
                    .getLabel_quali_profissional()
                    + "(" + usuario.getQualificacaoProfissionals(context).size() + ")",
                    getResources().getString(R.string.inicio_quali_pro),
                    R.drawable.ic_menu_certificado,
                    R.drawable.btn_check_buttonless_off, false, false));
        }
        if (usuario.getIdiomas(context).size() > 0) {
            menuLists.add(new MenuList(6, usuario.getLabel_idioma()
                    + "(" + usuario.getIdiomas(context).size() + ")",
                    getResources().getString(R.string.inicio_idioma),
                    R.drawable.ic_munu_idioma,
                    R.drawable.btn_check_buttonless_on, true, false));
            STATUS_BOTAO_GERAR_CURRICULO = true;
        } else {
            menuLists.add(new MenuList(6, usuario.getLabel_idioma()
                    + "(" + usuario.getIdiomas(context).size() + ")",
                    getResources().getString(R.string.inicio_idioma),
                    R.drawable.ic_munu_idioma,
                    R.drawable.btn_check_buttonless_off, false, false));
        }
        // The presentation row is checked only when the presentation text is non-blank after trim.
        if (usuario.getApresentacao().trim().equals("")) {
            menuLists.add(new MenuList(7,
                    usuario.getLabel_apresentacao(),
                    getResources().getString(R.string.inicio_info_apresentacao),
                    R.drawable.ic_presentation_basic_red,
                    R.drawable.btn_check_buttonless_off, false, false));
        } else {
            menuLists.add(new MenuList(7, usuario.getLabel_apresentacao(),
                    getResources().getString(R.string.inicio_info_apresentacao),
                    R.drawable.ic_presentation_basic_red,
                    R.drawable.btn_check_buttonless_on, true, false));
            STATUS_BOTAO_GERAR_CURRICULO = true;
        }

        // gerar arquivo
        // The sections above each set STATUS_BOTAO_GERAR_CURRICULO in turn; generation rests on
        // personal data, objective and education alone, so the flag ends with row 9's state.
        if (usuario.getNome().trim().equals("") || usuario.getTelefones().trim().equals("") ||
                usuario.getEmail().trim().equals("") ||
                usuario.getNacionalidade().trim().equals("") ||
                usuario.getEndereco().trim().equals("")) {
            menuLists.add(new MenuList(9, getResources().getString(
                    R.string.menu_conf_gerar_curriculo), getResources().getString(
                    R.string.inicio_info_gerar_erro), R.drawable.ic_action_cv_process,
                    R.drawable.btn_check_buttonless_off, false));
            STATUS_BOTAO_GERAR_CURRICULO = false;
        } else if (usuario.getObjetivo().trim().equals("")
                || usuario.getInfoEducacionals(context).size() <= 0) {
            // Even with complete personal data, a blank objective or no education entry keeps row
            // 9 on the error text and turns the flag off.
            menuLists.add(new MenuList(9, getResources().getString(
                    R.string.menu_conf_gerar_curriculo), getResources().getString(
                    R.string.inicio_info_gerar_erro), R.drawable.ic_action_cv_process,
                    R.drawable.btn_check_buttonless_off, false));
            STATUS_BOTAO_GERAR_CURRICULO = false;
        } else {
            // Example: all five personal fields filled, objective set and one education entry give
            // the ok icon and a true flag; deleting that entry sends the next resume into the
            // branch above, whatever the other sections hold.
            menuLists.add(new MenuList(9, getResources().getString(
                    R.string.menu_conf_gerar_curriculo), getResources().getString(
                    R.string.inicio_info_gerar_ok), R.drawable.ic_action_cv_process,
                    R.drawable.btn_check_buttonless_ok, true));
            STATUS_BOTAO_GERAR_CURRICULO = true;
        }
        // versão pro
        menuLists.add(new MenuList(10, getResources().getString(
                R.string.menu_titulo_versao_pro), getResources().getString(
                R.string.menu_info_versao_pro), R.drawable.versao_pro,
                R.drawable.btn_check_buttonless_off, false));
        // Unlike the other rows, this title and description are literal text rather than string
        // resources.
        menuLists.add(new MenuList(11, "Novos recursos", "Conheça os novos recursos da versão FREE", R.drawable.icon_attencion_48,
                R.drawable.btn_check_buttonless_off, false));

        // The view is looked up, registered for context menus and given a new adapter on every
        // resume, so the list always shows the freshly built rows.
        listView = (ListView) findViewById(R.id.listViewInicio);
        registerForContextMenu(findViewById(R.id.listViewInicio));
        menuListAdapter = new MenuListAdapter(context, menuLists);
        listView.setAdapter(menuListAdapter);

        // Dispatch uses each row's MenuList id, not its position, because the rows are added out
        // of id order: position 3 holds id 5 (education) and position 4 holds id 3 (experience).
        ListView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

                MenuList list = (MenuList) adapter.getItemAtPosition(position);
                if (list.getId() == 0) {
                    Intent intent = new Intent(context, ComoAbrirMaisModelosActitivty.class);

                    startActivity(intent);

                } else if (list.getId() == 1) {
                    Intent intent = new Intent(context, UsuarioEditActivity.class);
                    // Passing usuario through putExtra requires Usuario to be Serializable or
                    // Parcelable; changes made in the editor reach this screen only through the
                    // reload in the next onResume.
                    intent.putExtra("usuario", usuario);
                    startActivity(intent);
                } else if (list.getId() == 2) {
                    Intent intentObjetivo = new Intent(context, ObjetivoEditActivity.class);
                    intentObjetivo.putExtra("usuario", usuario);
                    startActivity(intentObjetivo);
                } else if (list.getId() == 3) {
                    Intent intentExpPro = new Intent(context, ExperienciaProfissionalListActivity.class);
                    intentExpPro.putExtra("usuario", usuario);
                    startActivity(intentExpPro);
                } else if (list.getId() == 4) {
                    Intent intentQualPro = new Intent(context, QualificacaoProfissionalListActivity.class);
                    intentQualPro.putExtra("usuario", usuario);
                    startActivity(intentQualPro);
                } else if (list.getId() == 5) {
                    Intent intentInfoEducacao = new Intent(context, InfoEducacionalListActivity.class);
                    intentInfoEducacao.putExtra("usuario", usuario);
                    startActivity(intentInfoEducacao);
                } else if (list.getId() == 6) {
                    Intent intentIdioma = new Intent(context,
                            IdiomaListActivity.class);
                    intentIdioma.putExtra("usuario", usuario);
                    startActivity(intentIdioma);
                } else if (list.getId() == 7) {
                    Intent intentApresentacao = new Intent(context,
                            ApresentacaoEditActivity.class);
                    intentApresentacao.putExtra("usuario", usuario);
                    startActivity(intentApresentacao);
                } else if (list.getId() == 8) {
                    Intent intentCursoExtra = new Intent(context,
                            CursoExtraCurricularListActivity.class);
                    intentCursoExtra.putExtra("usuario", usuario);
                    startActivity(intentCursoExtra);
                } else if (list.getId() == 9) {
                    // The flag reflects the state computed by the last onResume, which runs again
                    // after any editor returns.
                    if (STATUS_BOTAO_GERAR_CURRICULO) {
                        Intent intent = new Intent(context, GeradorPDFActivity.class);
                        startActivity(intent);
                    } else {
                        // Incomplete data shows a toast instead of opening the generator.
                        Toast.makeText(context, getResources().getString(R.string.inicio_info_gerar_erro_toast), Toast.LENGTH_SHORT).show();
                    }
                } else if (list.getId() == 10) {
                    Intent intentVersaoPro = new Intent(context, ConhecaVersaoProActivity.class);
                    startActivity(intentVersaoPro);
                }else if (list.getId() == 11) {
                    Intent intentNovoRecursos = new Intent(context, NovoRecursos.class);
                    startActivity(intentNovoRecursos);
                }
            }
        };

        listView.setOnItemClickListener(onItemClickListener);

    }// fim do onResume

    public void updateList() {
    }// fim do listar

    /**
     * Saves one blank user only when the table is empty, so later launches keep the existing
     * record. The section labels come from string resources, so default titles follow the device
     * language at first run. updateUsuario reads key 1, so the screen depends on this first saved
     * record having that key.
     */
    public void setUsuarioInicial() {
        if (usuarioDAO.getTotal() == 0) {

            // Every argument is an empty string except the single int 0 in the fifth position.
            Usuario usuario = new Usuario("", "", "", "", 0,
                    "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "");
            usuario.setLabel_dados_pessoais(getResources().getString(R.string.label_dados_pessois));
            usuario.setLabel_objetivo(getResources().getString(R.string.label_objetivo));
            usuario.setLabel_info_educacional(getResources().getString(R.string.label_info_educa));
            usuario.setLabel_experiencia_profissional(getResources().getString(R.string.label_exp));
            usuario.setLabel_curso_extra_curricular(getResources().getString(R.string.label_curso_extra));
            usuario.setLabel_quali_profissional(getResources().getString(R.string.label_quali));
            usuario.setLabel_idioma(getResources().getString(R.string.label_idioma));
            usuario.setLabel_apresentacao(getResources().getString(R.string.label_apresentacao));
            usuarioDAO.save(usuario);
        }
    }// fm do metodo

    private void updateUsuario() {
        // Always fetches the record with key 1.
        usuario = usuarioDAO.objetct(1);
    }

    /***
     * Abre a tela que gera o curriculo em um arquivo pdf
     *
     * @param v
     */
    public void actionGerarCurriculo(View v) {

        // Its public void signature with a View parameter is the form an android:onClick layout
        // handler needs; unlike the other generator paths, it does not check
        // STATUS_BOTAO_GERAR_CURRICULO.
        Intent intent = new Intent(context, GeradorPDFActivity.class);
        startActivity(intent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Two submenus go on the action bar: sub0 holds the generate shortcut at order 1, and sub,
        // titled "MENU", holds the remaining entries at order 2.
        SubMenu sub = menu.addSubMenu(0, 0, 2, "MENU");
        SubMenu sub0 = menu.addSubMenu(0, MENU_GERAR_CURRICULO_MENU, 1, getResources().getString(R.string.menu_conf_gerar_curriculo));
        // Several entries share item id 6, but onOptionsItemSelected tells them apart by title, so
        // the shared id does not decide which branch runs.
        sub.add(0, 1, 2, MENU_GERAR_CURRICULO).setIcon(R.drawable.ic_action_cv_process_32);
        sub.add(0, 4, 3, MENU_MODELOS).setIcon(R.drawable.ic_action_copy_32);
        sub.add(0, 6, 3, MENU_PALAVRA_CV).setIcon(R.drawable.ic_action_alter_palavra_32);
        sub.add(0, 2, 3, MENU_ENTRE_CONTATO).setIcon(R.drawable.ic_action_chat_32);

        sub.add(0, 3, 3, MENU_SUGESTAO).setIcon(R.drawable.ic_action_good_32);

        sub.add(0, 6, 3, MENU_AVALIAR).setIcon(R.drawable.ic_action_not_important_32);

        sub.add(0, 6, 3, MENU_COMPRAR).setIcon(R.drawable.versao_pro_small);

        sub.add(0, 6, 3, MENU_SOBRE).setIcon(R.drawable.ic_action_about_32);

        // getItem returns the item that stands for the submenu itself; SHOW_AS_ACTION_ALWAYS keeps
        // both as icons on the bar instead of in the overflow.
        MenuItem subMenu1Item = sub0.getItem();
        subMenu1Item.setIcon(R.drawable.ic_action_cv_process);
        subMenu1Item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem subMenu1Item1 = sub.getItem();
        subMenu1Item1.setIcon(R.drawable.abs__ic_menu_moreoverflow_normal_holo_dark);
        subMenu1Item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // sub0's title comes from the same string resource as MENU_GERAR_CURRICULO, so tapping it
        // is caught by this first branch; the id check further down gives the same result. Tapping
        // the "MENU" item matches no branch and does nothing.
        if (item.getTitle().equals(MENU_GERAR_CURRICULO)) {
            if (STATUS_BOTAO_GERAR_CURRICULO) {

                Intent intent = new Intent(context, GeradorPDFActivity.class);
                startActivity(intent);
            } else {

                Toast.makeText(context, getResources().getString(R.string.inicio_info_gerar_erro_toast), Toast.LENGTH_SHORT).show();

            }
        } else if (item.getTitle().equals(MENU_ENTRE_CONTATO)) {
            // The guard covers only building and showing the dialog; failures when sending the
            // e-mail are handled inside the dialog's button listener.
            try {
                menuEntreEmContato();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.inicio_info_device_erro_toast), Toast.LENGTH_SHORT).show();

            }// fim do ttray catch
        } else if (item.getTitle().equals(MENU_AJUDA)) {
            // ajuda não tem ação
        } else if (item.getTitle().equals(MENU_SOBRE)) {
            menuSobre();
        } else if (item.getTitle().equals(MENU_SUGESTAO)) {
            try {
                menuSugestao();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.inicio_info_device_erro_toast), Toast.LENGTH_SHORT).show();

            }// fim do ttray catch
        } else if (item.getItemId() == MENU_GERAR_CURRICULO_MENU) {
            if (STATUS_BOTAO_GERAR_CURRICULO) {

                Intent intent = new Intent(context, GeradorPDFActivity.class);
                startActivity(intent);
            } else {

                Toast.makeText(context, getResources().getString(R.string.inicio_info_gerar_erro_toast), Toast.LENGTH_SHORT).show();

            }

		} else  if (item.getTitle().equals(MENU_AVALIAR)) {
			Intent intent = new Intent(context, AvaliacaoActivity.class);
            startActivity(intent);

		} else  if (item.getTitle().equals(MENU_MODELOS)) {
			Intent intent = new Intent(context, GeradorPDFModelosActivity.class);
            startActivity(intent);

		}else  if (item.getTitle().equals(MENU_PALAVRA_CV)) {
            Intent intent = new Intent(context, DicionarioDadosListActivity.class);
            startActivity(intent);

        }else  if (item.getTitle().equals(MENU_COMPRAR)) {

            // Opens the store listing for the package named in the URI through the market scheme;
            // a device with no app for that scheme throws ActivityNotFoundException, which is
            // turned into a toast.
            Uri marketUri = Uri.parse("market://details?id=br.com.dorbetix.mycurriculumvitae");
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, getResources().getString(R.string.error_intent), Toast.LENGTH_SHORT).show();
            }

        }

        // Returns true for every item, handled or not.
        return true;
    }

    /**
     * menu de contexto da lista
     */
    @Override
    public boolean onContextItemSelected(android.view.MenuItem item) {
        // Ids arrive from the entries added in onCreateContextMenu. Each rename entry passes
        // showDialogAlterar the matching row id as tipo, so, for example, MENU_DB_INFO_EDU passes
        // 5, education's row id.
        int id_menu = item.getItemId();
        if (id_menu == MENU_DB_DADOS_PESSOAIS) {
            // The message wraps the label in <b> tags because showDialogAlterar renders it through
            // Html.fromHtml.
            showDialogAlterar(getResources().getString(R.string.menu_action_editar) + " " + usuario.getLabel_dados_pessoais(),
                    getResources().getString(R.string.editar_mensagem) + " <b>" + usuario.getLabel_dados_pessoais() + "</b>", 1);
        } else if (id_menu == MENU_DB_DADOS_PESSOAIS_EDIT) {
            Intent intent = new Intent(context, UsuarioEditActivity.class);
            intent.putExtra("usuario", usuario);
            startActivityForResult(intent, 10001);
        } else if (id_menu == MENU_DB_OBEJTIVO) {
            showDialogAlterar(getResources().getString(R.string.menu_action_editar) + " " + usuario.getLabel_objetivo(),
                    getResources().getString(R.string.editar_mensagem) + " <b>" + usuario.getLabel_objetivo() + "</b>", 2);
        } else if (id_menu == MENU_DB_OBEJTIVO_EDIT) {
            Intent intentObjetivo = new Intent(context, ObjetivoEditActivity.class);
            intentObjetivo.putExtra("usuario", usuario);
            startActivity(intentObjetivo);
        } else if (id_menu == MENU_DB_INFO_EDU) {
            showDialogAlterar(getResources().getString(R.string.menu_action_editar) + " " + usuario.getLabel_info_educacional(),
                    getResources().getString(R.string.editar_mensagem) + " <b>" + usuario.getLabel_info_educacional() + "</b>", 5);
        } else if (id_menu == MENU_DB_INFO_EDU_EDIT) {
            Intent intentInfoEducacao = new Intent(context, InfoEducacionalListActivity.class);
            intentInfoEducacao.putExtra("usuario", usuario);
            startActivity(intentInfoEducacao);

        } else if (id_menu == MENU_DB_INFO_EXP) {
            showDialogAlterar(getResources().getString(R.string.menu_action_editar) + " " + usuario.getLabel_experiencia_profissional(),
                    getResources().getString(R.string.editar_mensagem) + " <b>" + usuario.getLabel_experiencia_profissional() + "</b>", 3);
        } else if (id_menu == MENU_DB_INFO_EXP_EDIT) {
            Intent intentExpPro = new Intent(context, ExperienciaProfissionalListActivity.class);
            intentExpPro.putExtra("usuario", usuario);
            startActivity(intentExpPro);
        } else if (id_menu == MENU_DB_CURSOS) {
            showDialogAlterar(getResources().getString(R.string.menu_action_editar) + " " + usuario.getLabel_curso_extra_curricular(),
                    getResources().getString(R.string.editar_mensagem) + " <b>" + usuario.getLabel_curso_extra_curricular() + "</b>", 8);
        } else if (id_menu == MENU_DB_CURSOS_EDIT) {
            Intent intentCursoExtra = new Intent(context, CursoExtraCurricularListActivity.class);
            intentCursoExtra.putExtra("usuario", usuario);
            startActivity(intentCursoExtra);

        } else if (id_menu == MENU_DB_QUALI) {
            showDialogAlterar(getResources().getString(R.string.menu_action_editar) + " " + usuario.getLabel_quali_profissional(),
                    getResources().getString(R.string.editar_mensagem) + " <b>" + usuario.getLabel_quali_profissional() + "</b>", 4);
        } else if (id_menu == MENU_DB_QUALI_EDIT) {
            Intent intentQualPro = new Intent(context, QualificacaoProfissionalListActivity.class);
            intentQualPro.putExtra("usuario", usuario);
            startActivity(intentQualPro);
        } else if (id_menu == MENU_DB_IDIOMA) {
            showDialogAlterar(getResources().getString(R.string.menu_action_editar) + " " + usuario.getLabel_idioma(),
                    getResources().getString(R.string.editar_mensagem) + " <b>" + usuario.getLabel_idioma() + "</b>", 6);
        } else if (id_menu == MENU_DB_IDIOMA_EDIT) {
            Intent intentIdioma = new Intent(context, IdiomaListActivity.class);
            intentIdioma.putExtra("usuario", usuario);
            startActivity(intentIdioma);

        } else if (id_menu == MENU_DB_APRESENT) {
            showDialogAlterar(getResources().getString(R.string.menu_action_editar) + " " + usuario.getLabel_apresentacao(),
                    getResources().getString(R.string.editar_mensagem) + " <b>" + usuario.getLabel_apresentacao() + "</b>", 7);
        } else if (id_menu == MENU_DB_APRESENT_EDIT) {
            Intent intentApresentacao = new Intent(context, ApresentacaoEditActivity.class);
            intentApresentacao.putExtra("usuario", usuario);
            startActivity(intentApresentacao);
        }

        return true;

    }// fim do context item select

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        // Only the start list is registered, and its AdapterView supplies AdapterContextMenuInfo,
        // which makes the cast valid. Rows 0, 9, 10 and 11 match no branch and get no entries.
        if (v.getId() == R.id.listViewInicio) {
            ListView lv = (ListView) v;
            AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) menuInfo;
            MenuList obj = (MenuList) lv.getItemAtPosition(acmi.position);

            if (obj.getId() == 1) {
                // The rename entry's title appends the row's description text; both entries go in
                // group 1 at order 0.
                menu.add(1, MENU_DB_DADOS_PESSOAIS, 0, getResources().getString(R.string.inicio_info_update) + " " + obj.getDescricao());
                menu.add(1, MENU_DB_DADOS_PESSOAIS_EDIT, 0, getResources().getString(R.string.inicio_info_adicionar_info));

            } else if (obj.getId() == 2) {
                menu.add(1, MENU_DB_OBEJTIVO, 0, getResources().getString(R.string.inicio_info_update) + " " + obj.getDescricao());
                menu.add(1, MENU_DB_OBEJTIVO_EDIT, 0, getResources().getString(R.string.inicio_info_adicionar_info));

            } else if (obj.getId() == 3) {
                menu.add(1, MENU_DB_INFO_EXP, 0, getResources().getString(R.string.inicio_info_update) + " " + obj.getDescricao());
                menu.add(1, MENU_DB_INFO_EXP_EDIT, 0, getResources().getString(R.string.inicio_info_adicionar_info));

            } else if (obj.getId() == 4) {
                menu.add(1, MENU_DB_QUALI, 0, getResources().getString(R.string.inicio_info_update) + " " + obj.getDescricao());
                menu.add(1, MENU_DB_QUALI_EDIT, 0, getResources().getString(R.string.inicio_info_adicionar_info));
            } else if (obj.getId() == 5) {
                menu.add(1, MENU_DB_INFO_EDU, 0, getResources().getString(R.string.inicio_info_update) + " " + obj.getDescricao());
                menu.add(1, MENU_DB_INFO_EDU_EDIT, 0, getResources().getString(R.string.inicio_info_adicionar_info));
            } else if (obj.getId() == 6) {
                menu.add(1, MENU_DB_IDIOMA, 0, getResources().getString(R.string.inicio_info_update) + " " + obj.getDescricao());
                menu.add(1, MENU_DB_IDIOMA_EDIT, 0, getResources().getString(R.string.inicio_info_adicionar_info));
            } else if (obj.getId() == 7) {
                menu.add(1, MENU_DB_APRESENT, 0, getResources().getString(R.string.inicio_info_update) + " " + obj.getDescricao());
                menu.add(1, MENU_DB_APRESENT_EDIT, 0, getResources().getString(R.string.inicio_info_adicionar_info));
            } else if (obj.getId() == 8) {
                menu.add(1, MENU_DB_CURSOS, 0, getResources().getString(R.string.inicio_info_update) + " " + obj.getDescricao());
                menu.add(1, MENU_DB_CURSOS_EDIT, 0, getResources().getString(R.string.inicio_info_adicionar_info));
            }

        }// fim do id da list view

    }// fim do menu item clic lista

    /**
     * tipo uses the row-id numbering: 1 personal data, 2 objective, 3 experience, 4
     * qualifications, 5 education, 6 languages, 7 presentation, 8 courses. The field is prefilled
     * with the current label. Confirm writes the typed text into the matching label, saves, and
     * relaunches the screen; cancel only closes. With setCancelable(false), back and outside taps
     * do not dismiss it.
     */
    private void showDialogAlterar(String titulo, String Menssagem, final int tipo) {
        // view do dialogo de edição
        LayoutInflater li = LayoutInflater.from(context);
        // Inflated with a null root because AlertDialog.Builder.setView attaches the view itself.
        View promptsView = li.inflate(R.layout.dialog_edit, null);

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
                context);

        alertDialogBuilder.setView(promptsView);

        final EditText editLabel = (EditText) promptsView
                .findViewById(R.id.editTextDialog);

        if (tipo == 1) {
            editLabel.setText(usuario.getLabel_dados_pessoais());
        } else if (tipo == 2) {
            editLabel.setText(usuario.getLabel_objetivo());
        } else if (tipo == 3) {
            editLabel.setText(usuario.getLabel_experiencia_profissional());
        } else if (tipo == 4) {
            editLabel.setText(usuario.getLabel_quali_profissional());
        } else if (tipo == 5) {
            editLabel.setText(usuario.getLabel_info_educacional());
        } else if (tipo == 6) {
            editLabel.setText(usuario.getLabel_idioma());
        } else if (tipo == 7) {
            editLabel.setText(usuario.getLabel_apresentacao());
        } else if (tipo == 8) {
            editLabel.setText(usuario.getLabel_curso_extra_curricular());
        }

        alertDialogBuilder
                .setTitle(titulo)
                .setMessage(Html.fromHtml(Menssagem))
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The typed text is captured before the setText calls that follow,
                                // so the value saved is what the user typed; an empty field saves
                                // an empty label.
                                String alter = editLabel.getText().toString();
                                if (tipo == 1) {
                                    editLabel.setText(usuario
                                            .getLabel_dados_pessoais());
                                    usuario.setLabel_dados_pessoais(alter);

                                } else if (tipo == 2) {
                                    editLabel.setText(usuario
                                            .getLabel_dados_pessoais());
                                    usuario.setLabel_objetivo(alter);

                                } else if (tipo == 3) {
                                    editLabel.setText(usuario
                                            .getLabel_dados_pessoais());
                                    usuario.setLabel_experiencia_profissional(alter);

                                } else if (tipo == 4) {
                                    editLabel.setText(usuario
                                            .getLabel_dados_pessoais());
                                    usuario.setLabel_quali_profissional(alter);

                                } else if (tipo == 5) {
                                    editLabel.setText(usuario
                                            .getLabel_dados_pessoais());
                                    usuario.setLabel_info_educacional(alter);

                                } else if (tipo == 6) {
                                    editLabel.setText(usuario
                                            .getLabel_dados_pessoais());
                                    usuario.setLabel_idioma(alter);

                                } else if (tipo == 7) {
                                    editLabel.setText(usuario
                                            .getLabel_dados_pessoais());
                                    usuario.setLabel_apresentacao(alter);

                                } else if (tipo == 8) {
                                    editLabel.setText(usuario
                                            .getLabel_dados_pessoais());
                                    usuario.setLabel_curso_extra_curricular(alter);

                                }
                                // Persists the whole usuario object, with only the chosen label
                                // changed.
                                usuarioDAO.updade(usuario);
                                Toast.makeText(
                                        context,
                                        getResources().getString(
                                                R.string.inicio_info_alterado_sucesso),
                                        Toast.LENGTH_SHORT).show();
                                // Starting a new instance and finishing this one runs onCreate and
                                // onResume again, so the list shows the new label at once.
                                Intent intentRefesh = new Intent(context, InicioActivity.class);
                                startActivity(intentRefesh);
                                finish();

                            }
                        })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }// fim do metodo

    public void menuEntreEmContato() {
        // A confirmation dialog comes first. OK builds an ACTION_SEND with the contact address,
        // the contact subject and an empty body; the message/rfc822 type limits the handlers
        // offered to e-mail apps. If none exists, a toast replaces the crash.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setIcon(android.R.drawable.ic_dialog_alert);
        builder1.setTitle(R.string.menu_msg_entre_contato_titulo);
        builder1.setMessage(R.string.menu_msg_entre_contato_mensagem);
        builder1.setCancelable(true);
        builder1.setNegativeButton(android.R.string.cancel, null);
        builder1.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        final Intent emailIntent = new Intent(
                                android.content.Intent.ACTION_SEND);

                        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                                new String[]{EMAIL_CONTATO});
                        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                                getResources().getString(R.string.inicio_menu_contato));
                        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                        // escolhendo o tipo de arquivo
                        emailIntent.setType("message/rfc822");
                        try {
                            startActivity(emailIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.inicio_info_device_erro_toast), Toast.LENGTH_SHORT).show();
                        }

                        // The dialog closes whether or not an e-mail app was found.
                        dialog.cancel();
                    }

                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }// fim de menu contato

    /**
     * Same flow as menuEntreEmContato, differing only in the title, the message and the subject
     * string.
     */
    public void menuSugestao() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setIcon(android.R.drawable.ic_dialog_alert);
        builder1.setTitle(R.string.menu_msg_sugestao_titulo);
        builder1.setMessage(R.string.menu_msg_sugestao_mensagem);
        builder1.setCancelable(true);
        builder1.setNegativeButton(android.R.string.cancel, null);
        builder1.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        final Intent emailIntent = new Intent(
                                android.content.Intent.ACTION_SEND);

                        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                                new String[]{EMAIL_CONTATO});
                        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                                getResources().getString(R.string.inicio_menu_susgentao));
                        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                        // escolhendo o tipo de arquivo
                        emailIntent.setType("message/rfc822");
                        try {
                            startActivity(emailIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.inicio_info_device_erro_toast), Toast.LENGTH_SHORT).show();
                        }

                        dialog.cancel();
                    }

                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }// fim do metedo

    /**
     * Information-only dialog with a single OK button, which simply closes it.
     */
    public void menuSobre() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setIcon(android.R.drawable.ic_dialog_alert);
        builder1.setTitle(R.string.menu_msg_sobre_titulo);
        builder1.setMessage(R.string.menu_msg_sobre_mensagem);
        builder1.setCancelable(true);
        builder1.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }

                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }// fim de menu sobre
    public void showNovoCvEuropeu(){
        // parseBoolean yields true only for "true" in any letter case, so the resource value
        // decides per configuration whether the prompt can appear.
        boolean isEuropa = Boolean.parseBoolean(getResources().getString(R.string.isEuropa));


        if (isEuropa){
            final AppPreference appPreference = new AppPreference(context);
            // Because this runs from onCreate, the prompt comes back on each creation, including
            // relaunches after a label rename, until either button saves the hide preference;
            // dismissing it with back saves nothing.
            if (! appPreference.ishideDialogCvEuropeu()) {
                new AlertDialog.Builder(context)
                        .setMessage(
                                getResources()
                                        .getString(
                                                R.string.baixe_novo_app_gerador_curricilum_europeu))
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            final DialogInterface dialog,
                                            final int which) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=com.mms.curriculum.vitae.europeu.cvfree")));
                                        // The preference is saved after the store view is started,
                                        // so from then on the prompt stays hidden.
                                        appPreference.sethideDialogCvEuropeu(true);
                                        appPreference.save();
                                    }

                                })
                        .setNegativeButton(android.R.string.no,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            final DialogInterface dialog,
                                            final int which) {
                                        // Declining also hides the prompt for good.
                                        appPreference.sethideDialogCvEuropeu(true);
                                        appPreference.save();
                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        }
    }
}
