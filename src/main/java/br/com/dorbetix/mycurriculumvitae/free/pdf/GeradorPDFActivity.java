/*
 * Screen where the user chooses a CV model, colour, font, font size and some options, then builds
 * a PDF in the background and views it or sends it by e-mail. The action buttons and menu items
 * read the font choice into fontSelected and start SynchGerarPDF with an action code. Its
 * background step builds the matching Curriculo class from the current widget state, and its
 * UI-thread step opens the PDF, sends it, or asks the user which to do. Models 2 to 6 carry a
 * bonus flag whose condition MyAdapter shows: shared or rated app, WhatsApp share points, news app
 * installed, or ad clicked. onResume awards the rating and sharing bonuses by timing the user's
 * return from those screens.
 */
package br.com.dorbetix.mycurriculumvitae.free.pdf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.ComoAbrirMaisModelosActitivty;
import br.com.dorbetix.mycurriculumvitae.free.InicioActivity;
import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.activity.DicionarioDadosEditActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.DicionarioDadosListActivity;
import br.com.dorbetix.mycurriculumvitae.free.adkey.ToastAdListener;
import br.com.dorbetix.mycurriculumvitae.free.contract.DicionarioDadosContract.PalavrasCV;
import br.com.dorbetix.mycurriculumvitae.free.dao.DicionarioDadosDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.SystemMessengerUserDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.DicionarioDados;
import br.com.dorbetix.mycurriculumvitae.free.object.SystemMessengerUser;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;
import br.com.dorbetix.mycurriculumvitae.free.preference.BonusPreference;
import br.com.dorbetix.mycurriculumvitae.free.util.Util;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.Date;
import java.util.Random;

/**
 * Activity on the ActionBarSherlock base. Most fields are written in onCreate or by click handlers
 * and are read later by the adapters and by SynchGerarPDF.
 */
public class GeradorPDFActivity extends SherlockActivity {
	private UsuarioDAO usuarioDAO;
	private Usuario usuario;
	private Context context = this;
	
	/**
	 * Action codes passed to SynchGerarPDF. onPostExecute uses them to choose between opening the
	 * PDF, sending it, or showing a dialog that offers both.
	 */
	private int EMAIL_ACTION_VIEW = 1;
	private int EMAIL_ACTION_SEND = 2;
	private int EMAIL_ACTION_DIALOG = 3;

	/**
	 * Font family name ("Helvetica", "Courier" or "Times") chosen before each generation and read
	 * in doInBackground. If no font has been chosen yet, it stays "".
	 */
	private String fontSelected = "";
	private boolean flFoto = false;
	
	/**
	 * Menu titles loaded from resources in onCreate. onOptionsItemSelected tells items apart by
	 * title, because the items in the overflow submenu all share id 2.
	 */
	private static String MENU_ADICIONAR;
	private static String MENU_VIEW_PDF;
	private static String MENU_PALAVRA;
	private static String MENU_COMPRAR;
	private static String MENU_AVALIAR_APP;
	private static String MENU_COMPARTILHAR_WHATS;
	
	private RadioGroup radioGroupTamanhoFonte;
	private RadioGroup radioGroupFont;
	private CheckBox checkBoxShowFoto;
	private CheckBox checkBoxShowCurriculumVitae;
	private CheckBox checkBoxAutorizacaoTratamento;
	private TableRow tableRowAutorizacaoTratamento;
	
	Spinner spinnerModelos;
	Spinner spinnerColors;
	
	public ProgressDialog progressDialogPDF;
	
	
	/**
	 * Localised CV labels filled from string resources in every onCreate. Being public static,
	 * they keep the most recently loaded values for the whole process.
	 */
	public  static  String constate_idade;
	public  static  String constate_anos;
	public  static  String constate_telefones;
	public  static  String constate_email;
	public  static  String constate_Instituicao;
	public  static  String constate_Periodo;
	public  static  String constate_Endereco;
	public  static  String constate_Nascionalidade;
	public  static  String constate_emprego_atual;
	public  static  String constate_data_nascimento;
	public  static  String constate_estado_civil;
	public  static  String constate_nome;

	
	//Cor em demonstração
	String msg_inativo;
	/**
	 * This literal is only an initial value. onCreate replaces it with the localised
	 * cor_demonstracao string before stringsColor is built.
	 */
	String msg_inativo_color = "Demonstra\u00e7\u00e3o";
	String msg_inativo_color_sub = "";
	
	/**
	 * Request codes for startActivityForResult. onActivityResult acts only on REQ_DICIONARIO_EDIT
	 * with RESULT_OK.
	 */
	private static final int REQ_SEND_EMAIL = 3243243;
	private static final int REQ_DICIONARIO_EDIT = 4324320;
	private static final int REQ_DICIONARIO_TRAMENTO_EDIT = 45344;
	
	/**
	 * Model spinner labels and their default subtitles. Index i here matches arr_images[i], and
	 * the label text is also the key doInBackground compares against to pick the model class.
	 */
	String[] strings;
	String[] subs;
	
	/**
	 * Colour spinner labels and subtitles. Index i matches objectsColors[i], so all three arrays
	 * must keep the same length (13) and order.
	 */
	String[] stringsColor;
	String[] subsColor;
	
	String modelo_cv;
	
	
	/**
	 * Colours stored as boxed Integers and cast back with (Integer) when used. The spinnerColors
	 * position indexes this array both for the row preview and for the colour passed to the
	 * Curriculo constructors. Example: position 6 passes Color.rgb(0, 0, 51).
	 */
	Object[] objectsColors = new Object[] {
			Color.rgb(0, 0, 0),//preto 0 
			Color.rgb(64, 64, 64),
			Color.rgb(51, 0, 25),//roxina
			Color.rgb(51, 0, 51),//roxo
			Color.rgb(25, 0, 51),//  ROXO
			Color.rgb(0, 25, 51),//  AZUL CLARO
			Color.rgb(0, 0, 51),//azul escuro
			Color.rgb(0, 51, 51),//verde azulado
			Color.rgb(0, 51, 25),//verde esmeralda
			Color.rgb(0, 51, 0),// verde escuro
			Color.rgb(51, 0, 0),// vemerlho escuro
			Color.rgb(102, 0, 0),// vemerlho claro
			
			Color.rgb(86, 121, 149),//padrão 
	};
	
	
	BonusPreference bonusPreference;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so that the dark action bar
		// style applies to the views created afterwards.
		setTheme(R.style.Sherlock___Theme_DarkActionBar);
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		setContentView(R.layout.activity_gerador_pdf);
		setTitle(getResources().getString(R.string.gerador_pdf_title));
		
		MENU_ADICIONAR = getResources().getString(R.string.gerador_pdf_enviar_email);
		MENU_VIEW_PDF = getResources().getString(R.string.gerador_pdf_visualizar_cv);
		MENU_PALAVRA = getResources().getString(R.string.dicionario_dados_titulo);
		MENU_COMPRAR = getResources().getString(R.string.comprar_menu);
		MENU_AVALIAR_APP = getResources().getString(R.string.menu_conf_avaliar);
		MENU_COMPARTILHAR_WHATS = getResources().getString(R.string.menu_compartilhar_whats);
		
		
		msg_inativo = getResources().getString(R.string.gerador_demostracao_cv);
		
		// Prefix shared by every model label. doInBackground rebuilds "prefix + N" from this same
		// value, so the labels and the comparisons always agree.
		modelo_cv = getResources().getString(R.string.gerador_cv_modelo);
		
		this.strings = new String[] { 
				modelo_cv + " 1", 
				modelo_cv + " 2", 
				modelo_cv + " 3", 
				modelo_cv + " 4", 
				modelo_cv + " 5", 
				modelo_cv + " 6", 
				modelo_cv + " 7", 
				modelo_cv + " 8",
		};

		// Only position 0 has an empty subtitle. Positions 1 to 5 are overridden in MyAdapter by
		// their bonus status, so subs is shown as text only at positions 0, 6 and 7.
		this.subs = new String[] {
				"", 
				msg_inativo, 
				msg_inativo, 
				msg_inativo, 
				msg_inativo, 
				msg_inativo, 
				msg_inativo, 
				msg_inativo, 
				};
		
		msg_inativo_color = getResources().getString(R.string.cor_demonstracao);
		
		// The first colour (black) has an empty label and subtitle. Every other colour shows the
		// demonstration text.
		stringsColor = new String[] { 
				"", 
				msg_inativo_color, 
				msg_inativo_color, 
				msg_inativo_color, 
				msg_inativo_color, 
				msg_inativo_color, 
				msg_inativo_color, 
				msg_inativo_color, 
				msg_inativo_color, 
				msg_inativo_color, 
				msg_inativo_color, 
				msg_inativo_color, 
				msg_inativo_color, 
		};

		this.msg_inativo_color_sub = getResources().getString(R.string.gerador_demostracao_cv);
		
		subsColor = new String[] {
				"", 
				msg_inativo_color_sub, 
				msg_inativo_color_sub, 
				msg_inativo_color_sub, 
				msg_inativo_color_sub, 
				msg_inativo_color_sub, 
				msg_inativo_color_sub, 
				msg_inativo_color_sub, 
				msg_inativo_color_sub, 
				msg_inativo_color_sub, 
				msg_inativo_color_sub, 
				msg_inativo_color_sub, 
				msg_inativo_color_sub, 
				};
		
		usuarioDAO = UsuarioDAO.getInstance(context);
		// Loads the stored user record with id 1.
		usuario = usuarioDAO.objetct(1);

		radioGroupTamanhoFonte = (RadioGroup) findViewById(R.id.radioGroupTamanhoFonte);
		radioGroupFont = (RadioGroup) findViewById(R.id.radioGroupFont);

		checkBoxShowFoto = (CheckBox) findViewById(R.id.checkBoxShowPhoto);
		
		checkBoxShowCurriculumVitae = (CheckBox) findViewById(R.id.checkBoxShowCurriculumVitae);
		checkBoxAutorizacaoTratamento = (CheckBox) findViewById(R.id.checkBoxAutorizacaoTratamento);
		
		// The title checkbox shows the current dictionary value for the CV title. onActivityResult
		// replaces this text after the title is edited.
		DicionarioDados dicionarioDados = DicionarioDadosDAO.getInstance(context).objetct(PalavrasCV._13CV_TITULO_CV);
		checkBoxShowCurriculumVitae.setText(dicionarioDados.getValor());

		spinnerModelos = (Spinner)findViewById( R.id.spinnerModelos ); 
		// Each row is built by MyAdapter.getCustomView, which inflates spinne_modelos_row itself.
		// The resource id passed here only reaches the base ArrayAdapter.
		MyAdapter adapter = new MyAdapter(this, R.layout.spinne_modelos_row, strings);
		spinnerModelos.setAdapter(adapter);
		
		spinnerColors = (Spinner)findViewById( R.id.spinnerColors ); 
		MyAdapterColors adapter_color = new MyAdapterColors(context, R.layout.spinne_colors_row, stringsColor);
		spinnerColors.setAdapter(adapter_color);
		
		// These labels are reloaded on every onCreate, so after a language change the new strings
		// replace the old static values.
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


		  demostracao_rodape = getResources().getString(R.string.demostracao_rodape);
		  demostracao_center = getResources().getString(R.string.demostracao_center);

		// The draw gives 0, 1 or 2, and only 1 leads to an interstitial. The draw is made once per
		// activity instance, so either every generation on this screen may show the ad or none
		// does.
		Random r = new Random();
		intSorteioShowAnuncio = r.nextInt(3);

		// The interstitial starts loading here. SynchGerarPDF shows it only if isLoaded() is
		// already true when the delayed UI-thread check runs.
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		 
		AdRequest adRequest = new AdRequest.Builder().build(); 
		mInterstitial.loadAd(adRequest);
		
		mInterstitial.setAdListener(new ToastAdListener(context, 2));
		
		// Shows or hides the data-processing authorisation row according to the is_europa
		// resource.
		showAutorizacaoTratamentoEuropa();
		
		
			// The "why ads" note starts hidden. It appears only when the isInfoClickAnuncio
			// resource parses as true and Util.isOnline reports a connection.
			textViewPqAnuncios = (TextView) findViewById(R.id.textViewAnuncioInfo);
			textViewPqAnuncios.setVisibility(View.GONE);
			// Boolean.parseBoolean yields true only for "true", ignoring case, so any other
			// resource text keeps the note hidden.
			if(Boolean.parseBoolean(getResources().getString(R.string.isInfoClickAnuncio))){ 
				if(Util.isOnline(context))
				textViewPqAnuncios.setVisibility(View.VISIBLE);
			}
			
			// OR-ing UNDERLINE_TEXT_FLAG into the existing flags underlines the text while keeping
			// the flags already set.
			textViewGeradorInfoBonus = (TextView) findViewById(R.id.textViewGeradorInfoBonus);
			textViewGeradorInfoBonus.setPaintFlags(textViewGeradorInfoBonus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			
			textViewGeradorInfoBonus.setOnClickListener(new View.OnClickListener() {
				@Override 
				public void onClick(View v) {
					Intent intent = new Intent(context, ComoAbrirMaisModelosActitivty.class);
					startActivity(intent);
				}
			});
			
			// The bonus values used by MyAdapter and doInBackground are kept in this preference
			// object. onResume reloads them each time the screen comes back.
			bonusPreference = new BonusPreference(context);
			
			buttonInstallAppNoticias = (Button)findViewById( R.id.buttonInstallAppNoticias ); 
			
			// The button for installing the news app is hidden unless the is_brasil resource reads
			// as true.
			if(!Boolean.valueOf(getResources().getString(R.string.is_brasil)))
				buttonInstallAppNoticias.setVisibility(View.GONE);
			
	 
	}
	
	
	
	/**
	 * isAnuncioInter is set on the UI thread once the interstitial has been shown, and
	 * doInBackground reads it to decide how long to wait.
	 */
	private InterstitialAd mInterstitial;
	public boolean isAnuncioInter = false;
	int intSorteioShowAnuncio = 0;
	
	/**
	 * Drawable per spinner position. Positions 3 and 4 hold ic_modelo_5 and ic_modelo_4, matching
	 * doInBackground, where label "4" builds Curriculo5 and label "5" builds Curriculo4.
	 */
	int[] arr_images = new int[] { 
			R.drawable.ic_modelo_1,
			R.drawable.ic_modelo_2,
			R.drawable.ic_modelo_3,
			R.drawable.ic_modelo_5, 
			R.drawable.ic_modelo_4, 
			R.drawable.ic_modelo_6, 
			R.drawable.ic_modelo_7, 
			R.drawable.ic_modelo_8, 
			};
				
				
	public static String demostracao_rodape ;
	public static String demostracao_center ;
			
			/**
			 * Number of WhatsApp share points needed to unlock the third model (spinner position
			 * 2).
			 */
			public static int TOTAL_COMPARTILHAMENTO_WHATS = 20;
			/**
			 * Package whose presence, checked through Util.isAppInstalled, unlocks the fourth
			 * model (spinner position 3).
			 */
			public static String PACOTE_NOTICIAS_BRASIL = "com.mms.rssnoticias";

			TextView textViewGeradorInfoBonus;
			Button buttonInstallAppNoticias;
			
			/**
			 * Adapter for the model spinner that draws each row with its preview image and a
			 * subtitle showing whether that model's bonus is active.
			 */
			public  class MyAdapter extends ArrayAdapter<String>{

				public MyAdapter(Context context, int textViewResourceId, String[] objects) {
					super(context, textViewResourceId, objects);
				}
				
				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					// The closed spinner and its drop-down list share one row builder, so the
					// selected item shows the same image and status text as the list.
					return getCustomView(position, convertView, parent);
				}
				
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					return getCustomView(position, convertView, parent);
				}
				
				/**
				 * Inflates a new row on every call, without reusing convertView, so the bonus
				 * status is read fresh each time a row is drawn. Blue text marks an active bonus
				 * and orange marks the condition still to meet.
				 */
				public View getCustomView(int position, View convertView, ViewGroup parent) {
					View row = getLayoutInflater().inflate(R.layout.spinne_modelos_row, parent, false);
					
					 TextView label = (TextView)row.findViewById(R.id.company);
				        label.setText(strings[position]);

				        TextView sub = (TextView)row.findViewById(R.id.sub);
				        
				        // Position 1 depends on the app-shared or app-rated flag, which onResume
				        // sets after a rating visit long enough to count.
				        if( position == 1 ){
				        	if( bonusPreference.isCompartilhou_app() ){
				        		sub.setText(getResources().getString(R.string.modelo_ativo_playstore));	 
				        		sub.setTextColor( Color.BLUE );  
				        		
				        	}else{
				        		sub.setText(getResources().getString(R.string.modelo_info_for_ativar));	 
				        		sub.setTextColor( Color.argb(255, 222, 92, 0) );  
				        		
				        	}
				        }else if( position == 2 ){
				        	// Example: with 7 points the row reads the points message followed by
				        	// " 7". At 20 points or more it switches to the active text.
				        	if(bonusPreference.getQtd_compartilhamento_whats() >= TOTAL_COMPARTILHAMENTO_WHATS ){
				        		sub.setText(getResources().getString(R.string.modelo_ativo_whatsapp));	 
				        		sub.setTextColor( Color.BLUE );  
				        		
				        	}else{
				        		sub.setText(getResources().getString(R.string.modelo_info_whats_pontos) +" "+ bonusPreference.getQtd_compartilhamento_whats() );	 
				        		sub.setTextColor( Color.argb(255, 222, 92, 0) );  
				        		
				        	}
				        }else if( position == 3 ){
				        	if(Util.isAppInstalled(context, PACOTE_NOTICIAS_BRASIL) ){
				        		sub.setText(getResources().getString(R.string.modelo_ativo_app_noticia));	 
				        		sub.setTextColor( Color.BLUE );  

				        	}else{
				        		sub.setText(getResources().getString(R.string.modelo_info_to_ativar_app_news));	 
				        		sub.setTextColor( Color.argb(255, 222, 92, 0) );  
				        	}
				        	
				        }else if( (position == 4) || (position == 5) ){
				        	if(InicioActivity.CLICOU_ANUNCIO){
				        		sub.setText(getResources().getString(R.string.modelo_info_ativo_clique_anuncio));	 
				        		sub.setTextColor( Color.BLUE );  
				        	}else{
				        		sub.setText(getResources().getString(R.string.modelo_info_desativado));	 
				        		sub.setTextColor( Color.argb(255, 222, 92, 0) );  
				        		
				        	}
				        }else{
				        	// Positions 0, 6 and 7 fall through to the fixed subs text, since
				        	// those models have no bonus condition.
				        	sub.setText(subs[position]);	 
				        }
				        
				        ImageView icon = (ImageView)row.findViewById(R.id.image);
				        // The position indexes arr_images directly, so strings and arr_images must
				        // keep the same length.
				        icon.setImageResource(arr_images[position]);
					
					return row;
				}
				
			}
			
			/**
			 * TITULOS
			 * CORES BACKGROUND
			 *
			 */
			public  class MyAdapterColors extends ArrayAdapter<String>{

				public MyAdapterColors(Context context, int textViewResourceId, String[] objects) {
					super(context, textViewResourceId, objects);
				}
				
				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					return getCustomView(position, convertView, parent);
				}
				
				
				
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					return getCustomView(position, convertView, parent);
				}
				
				/**
				 * The same position indexes stringsColor, subsColor and objectsColors. The first
				 * row has an empty label, so only its background shows the colour.
				 */
				public View getCustomView(int position, View convertView, ViewGroup parent) {
					View row = getLayoutInflater().inflate(R.layout.spinne_colors_row, parent, false);
					
					 TextView label = (TextView)row.findViewById(R.id.company);
				        label.setText(stringsColor[position]);
				        label.setTextColor( (Integer) objectsColors[position] );
				        
				        TextView sub = (TextView)row.findViewById(R.id.sub);
				        sub.setText(subsColor[position]);
				        
				        LinearLayout cor = (LinearLayout)row.findViewById(R.id.linearLayout1);
				        cor.setBackgroundColor((Integer) objectsColors[position] );
					
					return row;
				}
				
			}
			
			
			/**
			 * Time stamps taken when the rating screen or WhatsApp is opened. onResume measures
			 * the user's absence from them.
			 */
			Date dateInicioAvaliar;
			Date dateInicioWhats;
			
			@Override
			protected void onResume() {
				// Bonuses earned on ComoAbrirMaisModelosActitivty are stored while this screen is
				// away, so the stored values are read again before any check or save.
				bonusPreference.load();
				
				// The rating bonus is checked only while it has not been granted. The flag is
				// cleared on the first return, so each attempt is judged once. Example: a return
				// after 10 elapsed units grants the bonus, while a return after 5 clears the flag
				// with no bonus.
				if( (!bonusPreference.isCompartilhou_app()) ){
					if(flAvaliarApp){
						flAvaliarApp = false;
						long tempo= Util.diffSegundos( dateInicioAvaliar, new Date() );
						if(tempo > 8l){
							bonusPreference.setCompartilhou_app(true);
							bonusPreference.save();
						}
					}
				}
				
				// Each WhatsApp visit is judged once. Only an absence longer than 5 units adds a
				// point, and the new total is saved and shown in a toast.
				if(flAvaliarWhats){
					long tempo= Util.diffSegundos( dateInicioWhats, new Date() );
					flAvaliarWhats = false;
					
					if( tempo > 5l ){
						bonusPreference.addPonto();
						bonusPreference.save();
						
							Toast.makeText(context, "Total de compartilhamento: "+bonusPreference.getQtd_compartilhamento_whats(), Toast.LENGTH_SHORT).show();
						
					}
				}
				
				// super.onResume runs after the bonus checks, so the bonus values are saved before
				// the base class resumes.
				super.onResume();
				
				
			}

			private  TextView textViewPqAnuncios;
			
			/**
			 * Shows the authorisation row only when the is_europa resource parses as true.
			 * Otherwise the row is GONE and takes no layout space.
			 */
			private void showAutorizacaoTratamentoEuropa() {
				tableRowAutorizacaoTratamento = (TableRow) findViewById(R.id.tableRowEuropa);
				boolean fl_autorizacao = Boolean.parseBoolean(getResources().getString(R.string.is_europa));
				if(fl_autorizacao){
					tableRowAutorizacaoTratamento.setVisibility(View.VISIBLE);
				}else{
					tableRowAutorizacaoTratamento.setVisibility(View.GONE);
				}
				
			}

			/**
			 * Background task that builds the chosen PDF. It runs the model builder off the UI
			 * thread, waits so an interstitial can appear, then acts on the result according to
			 * tipo_action.
			 */
			protected class SynchGerarPDF extends
					AsyncTask<Intent, Integer, Void> { 

				/**
				 * fl_status and mensagem are written in doInBackground and read in onPostExecute,
				 * carrying success or the exception message across threads.
				 */
				boolean fl_status = false;
				int tipo_action;
				String mensagem = "";
				String id_modelo;
				/**
				 * With this constructor tipo_action stays 0, which matches none of the three
				 * action codes. After a successful build, onPostExecute then only closes the
				 * progress dialog.
				 */
				public SynchGerarPDF(String id_modelo) {
					super();
					this.id_modelo = id_modelo;
				}
				public SynchGerarPDF(String id_modelo, int tipo_action ) {
					super();
					this.id_modelo = id_modelo;
					this.tipo_action = tipo_action;
				}
				
				@Override
				protected Void doInBackground(Intent... params) {
					
					// Font size defaults to 12 when no size button is checked. Small gives 10,
					// medium gives 12 and large gives 14.
					int TAMANHO_SELECIONADO=12;
					if (radioGroupTamanhoFonte.getCheckedRadioButtonId() == R.id.radioFontSmall) {
						TAMANHO_SELECIONADO=10;
					} else if (radioGroupTamanhoFonte.getCheckedRadioButtonId() == R.id.radioFontMedium) {
						TAMANHO_SELECIONADO=12;
					} else if (radioGroupTamanhoFonte.getCheckedRadioButtonId() == R.id.radioFontLarge) {
						TAMANHO_SELECIONADO=14;
					}
					
					// The colour position read here indexes objectsColors for the constructor
					// below.
					int index_color = spinnerColors.getSelectedItemPosition();
					
					try { 
						// The model is chosen by comparing the selected label with the rebuilt
						// "prefix + N" strings. Labels 4 and 5 map to Curriculo5 and Curriculo4,
						// in the same crossed order as arr_images.
						if(id_modelo.equals(modelo_cv +" 1")){
							Curriculo1 curriculo1 = new Curriculo1(context, fontSelected, checkBoxShowFoto.isChecked(),TAMANHO_SELECIONADO,(Integer)objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
							// Each builder receives the authorisation checkbox state. Models 2 to
							// 6 also receive a fl_bonus flag computed from the same conditions
							// MyAdapter displays.
							curriculo1.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
							curriculo1.criarCurriculo();
						}else if(id_modelo.equals(modelo_cv + " 2")){
							Curriculo2 curriculo2 = new Curriculo2(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO,(Integer)objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
							curriculo2.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
							
							curriculo2.fl_bonus = bonusPreference.isCompartilhou_app();
							curriculo2.criarCurriculo();
							
						}else if(id_modelo.equals(modelo_cv + " 3")){
						    
							Curriculo3 curriculo3 = new Curriculo3(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO,(Integer)objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
							curriculo3.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
							curriculo3.fl_bonus = bonusPreference.getQtd_compartilhamento_whats() >= TOTAL_COMPARTILHAMENTO_WHATS;
							curriculo3.criarCurriculo();
							 
						}else if(id_modelo.equals(modelo_cv +" 4")){
							Curriculo5 curriculo5 = new Curriculo5(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO,(Integer)objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
							curriculo5.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
							curriculo5.fl_bonus = Util.isAppInstalled(context, PACOTE_NOTICIAS_BRASIL) ;
							curriculo5.criarCurriculo();
						}else if(id_modelo.equals(modelo_cv +" 5")){
							Curriculo4 curriculo4 = new Curriculo4(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO,(Integer)objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
							curriculo4.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
							curriculo4.fl_bonus = InicioActivity.CLICOU_ANUNCIO;
							curriculo4.criarCurriculo();
						}else if(id_modelo.equals(modelo_cv +" 6")){
							Curriculo6 curriculo6 = new Curriculo6(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO,(Integer)objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
							curriculo6.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
							curriculo6.fl_bonus = InicioActivity.CLICOU_ANUNCIO;
							curriculo6.criarCurriculo();
						}else if(id_modelo.equals(modelo_cv +" 7")){
							Curriculo7 curriculo7 = new Curriculo7(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO,(Integer)objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
							curriculo7.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
							curriculo7.criarCurriculo();
						}else if(id_modelo.equals(modelo_cv +" 8")){
							Curriculo8 curriculo8 = new Curriculo8(context, fontSelected, checkBoxShowFoto.isChecked(), TAMANHO_SELECIONADO,(Integer)objectsColors[index_color], checkBoxShowCurriculumVitae.isChecked());
							curriculo8.fl_autorizacao_europeu = checkBoxAutorizacaoTratamento.isChecked();
							curriculo8.criarCurriculo();
						}
						
						fl_status = true;
					}catch (Exception e) {
						mensagem = e.getMessage();
						fl_status = false;
					}
					
					
					
					// A helper thread waits 1 s and then shows the interstitial on the UI thread,
					// because the ad must be shown from there. It shows the ad only when the draw
					// was 1 and the ad has finished loading.
					new Thread(){
						public void run() {
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
							}
							runOnUiThread(new Runnable() {
								public void run() {
									
									if(intSorteioShowAnuncio == 1){ //mostra o anuncio
										if (mInterstitial.isLoaded()) {
											mInterstitial.show();
											isAnuncioInter = true;
								          }
									}
								}
							});

						}
					}.start();
					
					// The task is held so the progress dialog stays up behind the ad. Example:
					// with draw 1 and no ad shown yet on this screen, it sleeps 6000 ms. Once
					// isAnuncioInter is true, or when the draw is not 1, it sleeps 500 ms.
					if( (intSorteioShowAnuncio == 1) && ( !isAnuncioInter )  ){
						SystemClock.sleep(6000);
					}else{
						SystemClock.sleep(500);
					}
								
					
					return null;

				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					// The progress dialog is indeterminate and cancelable. onPostExecute cancels
					// it before acting on the result.
					progressDialogPDF = ProgressDialog.show(context,
							getResources().getString(R.string.gerador_aguarde),
							getResources().getString(R.string.gerador_gerando), true, true);
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					progressDialogPDF.cancel();
					
					if (fl_status) {
						
						// After a build started from the button, the user chooses in a dialog: the
						// positive button opens the PDF and the negative button sends it by
						// e-mail.
						if(tipo_action == EMAIL_ACTION_DIALOG){
							
							Toast.makeText(context, getResources().getString(R.string.gerador_gerado_sucesso), Toast.LENGTH_SHORT).show();
							
							AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
					        
							builder1.setMessage(  getResources().getString(R.string.gerador_complete_acao) );
					        builder1.setCancelable(true);

					        builder1.setPositiveButton( getResources().getString(R.string.gerador_visualizar_cv),
					                new DialogInterface.OnClickListener() {
					                    public void onClick(DialogInterface dialog, int id) {
					                        dialog.cancel();
					                        
					                        openPdf();
					                    }
					                });
					
					        builder1.setNegativeButton( getResources().getString(R.string.gerador_send_cv_email),
					        		new DialogInterface.OnClickListener() {
							        	public void onClick(DialogInterface dialog, int id) {
							        		dialog.cancel();
							        		sendEmail();
							                   
							            }
							  	});
					        
					    	

					        AlertDialog alert11 = builder1.create();
					        alert11.show();
							
						}//end if(tipo_action == EMAIL_ACTION_DIALOG){
						
						else if(tipo_action == EMAIL_ACTION_SEND){
							
							sendEmail();
							
						}//end if(tipo_action == EMAIL_ACTION_SEND){
						
						
						else if(tipo_action == EMAIL_ACTION_VIEW){
							
							openPdf();
							
						}//end if(tipo_action == EMAIL_ACTION_VIEW){
						
						
					} else {
						Toast.makeText(context, mensagem, Toast.LENGTH_SHORT).show();
					}

				}

			}

			/**
			 * Button handler for generation. It refuses to start until a font is chosen, since a
			 * RadioGroup reports -1 when nothing is checked, and then asks the user what to do
			 * with the PDF.
			 */
			public void actionViewPDF(View v) { 
				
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
					spinnerModelos.getSelectedItemPosition();
					spinnerColors.getSelectedItemPosition();
					
					SynchGerarPDF gerarPDF = new SynchGerarPDF(id_modelo,  EMAIL_ACTION_DIALOG);
							gerarPDF.execute();
					
				}
			}
			
			/**
			 * Starts generation and sends the file by e-mail once it is written.
			 */
			private void gerarCurriculo() {
				
				int id_font = radioGroupFont.getCheckedRadioButtonId();
				// Same font check as actionViewPDF. Without a checked font, a toast is shown and
				// no task starts.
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
	 * Opens /CURRICULO/curriculo.pdf on external storage, the same path sendEmail attaches. If
	 * starting the viewer throws, it falls back to a content chooser on the folder and shows the
	 * success message.
	 */
	void openPdf() 
	{
        Intent intent = new Intent( Intent.ACTION_VIEW );
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CURRICULO";
        File file = new File(path, "curriculo.pdf");
        
        try 
        {
            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            startActivity(intent);
        }
        catch(Exception e)
        {
        	Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT); 
        		
        	 Uri myUri = Uri.fromFile(new File(path)); 
        	 intent1.setDataAndType(myUri, "application/pdf"); 
        	 startActivity(Intent.createChooser(intent1, ""));
        	
        	
			// Toasts queue one after another, so repeating the long toast three times keeps the
			// message on screen about three times as long.
			Toast.makeText(context, getResources().getString(R.string.gerador_gerado_sucesso), Toast.LENGTH_LONG).show();
			Toast.makeText(context, getResources().getString(R.string.gerador_gerado_sucesso), Toast.LENGTH_LONG).show();
			Toast.makeText(context, getResources().getString(R.string.gerador_gerado_sucesso), Toast.LENGTH_LONG).show();
        }        
    }

	/**
	 * Builds an overflow submenu whose items all use id 2, plus a separate submenu for viewing the
	 * PDF. Both are shown in the action bar.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		SubMenu subMenu = menu.addSubMenu(Menu.NONE, 0, 2, "MENU");
		subMenu.add(Menu.NONE, 2, 3, MENU_ADICIONAR).setIcon(R.drawable.ic_action_new_email);
		subMenu.add(Menu.NONE, 2, 3, MENU_PALAVRA).setIcon(R.drawable.ic_action_alter_palavra_32);
		subMenu.add(Menu.NONE, 2, 3, MENU_COMPRAR);
		subMenu.add(Menu.NONE, 2, 4, MENU_AVALIAR_APP);
		subMenu.add(Menu.NONE, 2, 5, MENU_COMPARTILHAR_WHATS);
		
		MenuItem subMenuItem = subMenu.getItem();
		subMenuItem.setIcon(R.drawable.abs__ic_menu_moreoverflow_normal_holo_dark);
		subMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		SubMenu subMenu1 = menu.addSubMenu(MENU_VIEW_PDF);
		
		MenuItem subMenuItem2 = subMenu1.getItem();
		subMenuItem2.setIcon(R.drawable.ic_action_view_as_list);
		subMenuItem2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(subMenu);
	}

	
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		
		// Items are matched by title against the strings loaded in onCreate, because their ids do
		// not tell them apart. Only the home button is matched by id.
		if( MENU_ADICIONAR.equals(item.getTitle()) ){
			gerarCurriculo();
			
		}else if( item.getTitle().equals(MENU_VIEW_PDF) ){
			// Unlike the button handlers, this path has no -1 check. With no font checked,
			// fontSelected keeps its previous value, which is "" the first time.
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
			
		}else if( MENU_PALAVRA.equals(item.getTitle()) ){
			Intent intent = new Intent(context, DicionarioDadosListActivity.class);
			startActivity(intent);
			
		}else if( MENU_COMPRAR.equals(item.getTitle()) ){
			 Uri marketUri = Uri.parse("market://details?id=br.com.dorbetix.mycurriculumvitae");
	            Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
	            startActivity(marketIntent);
	            
		
		}else if( item.getTitle().equals(MENU_AVALIAR_APP) ){
			// Starts the timed rating visit: the time stamp and flag set here are read and cleared
			// in onResume when the user returns.
			if(Util.isOnline(context)){
				dateInicioAvaliar = new Date();
				flAvaliarApp = true;
				Util.avaliarApp(context);
			}else{
				Toast.makeText(context, getResources().getString(R.string.necessario_internet), Toast.LENGTH_SHORT).show();
			}
		}else if( item.getTitle().equals(MENU_COMPARTILHAR_WHATS) ){ 
			
			// The WhatsApp visit is timed only when Util.isOnline and Util.openWhats both return
			// true. Otherwise the internet-required toast is shown.
			if(Util.isOnline(context) && Util.openWhats(context)){
				dateInicioWhats = new Date();
				flAvaliarWhats = true;
			}else{
				Toast.makeText(context, getResources().getString(R.string.necessario_internet), Toast.LENGTH_SHORT).show();
			}
			
		}
		
		else if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;

	}
	
	/**
	 * Pending-visit flags for the rating and WhatsApp bonuses. They are set when a visit starts
	 * and cleared by onResume.
	 */
	boolean flAvaliarApp = false;
	boolean flAvaliarWhats = false;
	
	/**
	 * Builds an ACTION_SEND intent with a fixed recipient, localised subject and body, and the PDF
	 * as EXTRA_STREAM. It is started through a chooser with REQ_SEND_EMAIL.
	 */
	private void sendEmail(){
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CURRICULO";
		Uri myUri = Uri.fromFile(new File( path +"/"+ "curriculo.pdf" ));
		
			 final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			 emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"contato@mail.example"});
			 emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.gerador_assunto));
			 emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.gerador_corpo));
			 emailIntent.setType("application/pdf");
			 emailIntent.putExtra(Intent.EXTRA_STREAM, myUri);  
			 startActivityForResult(Intent.createChooser(emailIntent, "Send email using:"),REQ_SEND_EMAIL);
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After the title editor returns RESULT_OK, its RESULT_COMBO_DICIONARIO text becomes the
		// checkbox label, and the box is checked so the new title is used in the next PDF.
		if ( requestCode == REQ_DICIONARIO_EDIT  && resultCode == RESULT_OK ) {
			String result_v = data.getStringExtra("RESULT_COMBO_DICIONARIO");
			
			checkBoxShowCurriculumVitae.setText(result_v);
			checkBoxShowCurriculumVitae.setChecked(true);
			
		}
	}
	
	/**
	 * Dialog whose OK button opens the store listing and then closes itself. Cancel simply
	 * dismisses it.
	 */
	private void comprarAppInfo() {
		

		AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
		builder1.setIcon(android.R.drawable.ic_dialog_info);
		builder1.setTitle(R.string.demostracao_dialog_title);
		builder1.setMessage( R.string.demostracao_dialog);
		builder1.setCancelable(true);

		builder1.setNegativeButton(android.R.string.cancel, null );

		builder1.setPositiveButton(android.R.string.ok,
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				Uri marketUri = Uri.parse("market://details?id=br.com.dorbetix.mycurriculumvitae");
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
				startActivity(marketIntent);
				
				dialog.cancel();
			}
		});
		
		
		AlertDialog alert11 = builder1.create();
		alert11.show();
		
	}

	@Override
	public void onBackPressed() {
		
		Random r = new Random();
		r.nextInt(3);
		super.onBackPressed();
		
	}
	

	/**
	 * Waits 2 s on a worker thread and then runs avaliarPlayStore on the UI thread, where its
	 * dialog must be created.
	 */
	private void delayAvaliarAPP() {
		new Thread(){
			public void run() {
				
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				
				runOnUiThread(new Runnable() {
					public void run() {
						avaliarPlayStore();
					}
				});

			}
		}.start();
	}
	/**
	 * Counts visits in SystemMessengerUser record 1 and, once the count passes 10, may ask for a
	 * store rating. The first call only creates the record with count 1.
	 */
	private void avaliarPlayStore() {
		
		final SystemMessengerUserDAO messengerUserDAO = SystemMessengerUserDAO.getInstance(context);
		final SystemMessengerUser userMensage = messengerUserDAO.objetct( 1 );
		
		
		if( userMensage == null ){
			SystemMessengerUser userMensagem  = new SystemMessengerUser();
			
			userMensagem.setTitulo("Ävalie titulo");
			userMensagem.setMensagem("avaliar....");
			userMensagem.setFl_mensagem("false");
			
			userMensagem.setContador(1);
			messengerUserDAO.save(userMensagem);
		
		}else{
			// The increment is saved before the online check, so visits made offline also count
			// toward the threshold.
			userMensage.setContadorMais();
			messengerUserDAO.updade(userMensage);
			
			if( Util.isOnline(context) ){
				
				if( userMensage.getFl_mensagem().equals("false") ){ 
					// Example: after "Lembrar depois" resets the count to 1, the next calls raise
					// it to 2 through 11. Only from the tenth such call (count 11) can the prompt
					// appear again, and then on a 1-in-3 draw.
					if( userMensage.getContador() > 10){
						
						Random random = new Random();
						int i = random.nextInt(3);
						if(i == 1){
						
						AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
						builder1.setTitle(userMensage.getTitulo());
						builder1.setMessage( userMensage.getMensagem() );
						builder1.setCancelable(true);
	
						builder1.setPositiveButton(android.R.string.yes,
						        new DialogInterface.OnClickListener() {
						            public void onClick(DialogInterface dialog, int id) {
						                dialog.cancel();
						                
						                // Accepting stores fl_mensagem "true", which stops all
						                // later prompts, then opens the store listing and closes
						                // this screen.
						                userMensage.setFl_mensagem("true");
						                
						                messengerUserDAO.updade(userMensage);
						               
										
						                Uri marketUri = Uri.parse("market://details?id=br.com.dorbetix.mycurriculumvitae");
						                Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
						                startActivity(marketIntent);
						                
						                finish();//finalizar
						            }
						        });
						
						builder1.setNegativeButton("Lembrar depois",
				        		new DialogInterface.OnClickListener() {
				        			public void onClick(DialogInterface dialog, int id) {
				        				dialog.cancel();
				        				userMensage.setContador(1);
							                
				        				messengerUserDAO.updade(userMensage);
				            			 
							              
				            }
				        });
				        
				    	

				        AlertDialog alert11 = builder1.create();
				        alert11.show();
				
						}//sorteio
						
						
					}
	        }
		}
		}
	}
	//END MENSAGEM PARA O USUARIO AVALIAR
	
	
	public void onClickEditTituloCV(View v) {
		
		// Opens the dictionary editor on the CV title entry. onActivityResult copies the edited
		// value back to the checkbox.
		DicionarioDados dicionarioDados = DicionarioDadosDAO.getInstance(context).objetct(PalavrasCV._13CV_TITULO_CV);
		Intent intent = new Intent(context,DicionarioDadosEditActivity.class);
		intent.putExtra("dicionarioDados", dicionarioDados);
		 
		startActivityForResult(intent, REQ_DICIONARIO_EDIT);
		 
	}
	
	public void onClickEditAutorizacaoDados(View v) {
		
		// Opens the same editor on the data-processing authorisation entry, using its own request
		// code.
		DicionarioDados dicionarioDados = DicionarioDadosDAO.getInstance(context).objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO);
		Intent intent = new Intent(context,DicionarioDadosEditActivity.class);
		intent.putExtra("dicionarioDados", dicionarioDados);
		 
		startActivityForResult(intent, REQ_DICIONARIO_TRAMENTO_EDIT);
		 
	}
	
	/**
	 * Button version of the rating menu item: it sets the same stamp and flag that onResume
	 * checks.
	 */
	public void onClickAvaliarApp(View v) { 
		if(Util.isOnline(context)){
			dateInicioAvaliar = new Date();
			flAvaliarApp = true;
			Util.avaliarApp(context);
		}else{
			Toast.makeText(context, getResources().getString(R.string.necessario_internet), Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * Button version of the WhatsApp menu item: points are awarded in onResume only when the app
	 * was opened.
	 */
	public void onClickCompartilharWhats(View v) { 
		if(Util.isOnline(context) && Util.openWhats(context)){
			dateInicioWhats = new Date();
			flAvaliarWhats = true;
		}else{
			Toast.makeText(context, getResources().getString(R.string.necessario_internet), Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * Delegates to Util.intentOpenNoticias. Installing that package is what unlocks the fourth
	 * model.
	 */
	public void onClickInstalarApp(View v) { 
		 
		 Util.intentOpenNoticias(context);
		 
	 }

}//end class
