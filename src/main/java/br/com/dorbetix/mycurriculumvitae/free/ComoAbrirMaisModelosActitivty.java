package br.com.dorbetix.mycurriculumvitae.free;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.preference.BonusPreference;
import br.com.dorbetix.mycurriculumvitae.free.util.Util;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import java.util.Date;

public class ComoAbrirMaisModelosActitivty extends SherlockActivity{
	
	/**
	 * This refers to the activity itself and is used for preferences, toasts and Util calls.
	 */
	Context context = ComoAbrirMaisModelosActitivty.this;
	TextView textViewAvaliar;
	TextView textViewCompWhats;
	TextView textViewNoticias;
	TextView textViewComprarApp;
	TextView textInfoWhats;
	LinearLayout linearLayoutBrasil;
	LinearLayout linearLayAnuncioInfo;
	BonusPreference bonusPreference;
	
	 //verifica com o usuario finalizou a avaliação do app
    boolean flAvaliarApp = false;
	
	/**
	 * Each date is set together with its flag in the click handlers, and onResume reads them only
	 * while that flag is true.
	 */
	Date dateInicioAvaliar;
	Date dateInicioWhats;
	boolean flAvaliarWhats = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		setTheme(R.style.Sherlock___Theme_DarkActionBar);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_como_abrir_mais_modelos);
		
		
		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			
		textViewAvaliar = (TextView)findViewById(R.id.textViewAvaliar);
		textViewAvaliar.setPaintFlags(textViewAvaliar.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		textViewCompWhats = (TextView)findViewById(R.id.textViewCompWhats);
		textViewCompWhats.setPaintFlags(textViewAvaliar.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		
		textViewNoticias = (TextView)findViewById(R.id.textViewNoticias);
		textViewNoticias.setPaintFlags(textViewNoticias.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	
		textViewComprarApp = (TextView)findViewById(R.id.textViewComprarApp);
		textViewComprarApp.setPaintFlags(textViewComprarApp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		
		bonusPreference = new BonusPreference(context);
		
		String infoWhats = "";
		textInfoWhats = (TextView)findViewById(R.id.textViewInfoCompartilhamentoWhats);
		infoWhats = getResources().getString(R.string.modelo_info_whats_pontos)+" "+bonusPreference.getQtd_compartilhamento_whats();
		textInfoWhats.setText(infoWhats);
		
		linearLayoutBrasil = (LinearLayout)findViewById(R.id.layAppBrasil);
		linearLayoutBrasil.setVisibility(View.GONE);
		// The resource text is parsed as a boolean, so any value other than "true" (in any case)
		// leaves the layout hidden.
		if(Boolean.valueOf(getResources().getString(R.string.is_brasil))){
			linearLayoutBrasil.setVisibility(View.VISIBLE);
		}//fim do if.
		
		// The same rule applies here: only "true" shows the ad info block.
		boolean isANuncio = Boolean.parseBoolean(getResources().getString(R.string.isInfoClickAnuncio));
		
		linearLayAnuncioInfo = (LinearLayout)findViewById(R.id.layAnuncioInfo);
		linearLayAnuncioInfo.setVisibility(View.GONE);
		if(isANuncio){
			linearLayAnuncioInfo.setVisibility(View.VISIBLE);
		}
		
	}//fim da onCreate
	
	
	@Override
	protected void onResume() {
		
		super.onResume();
		//verifica se o usuario ja avaliou o app e nao ter bonus
		if(!bonusPreference.isCompartilhou_app() && flAvaliarApp==true){
			//pediu para avaliar o app, verifica o tempo
			flAvaliarApp = false;
	    	// The flag is cleared before the time check, so each trip to the store is judged once.
	    	// Being away more than 8 seconds counts as having rated. Once the bonus is saved, this
	    	// whole block is skipped.
	    	long segundos = Util.diffSegundos(dateInicioAvaliar, new Date());
	    	//se for maior que 8 segundos, considera ele foi a play
	    	//avaliou o app e atrinui os bonus
	    	if(segundos>8){
	    		bonusPreference.setCompartilhou_app(true);
				bonusPreference.save();
	    		
	    	}//fim do if.	
			
		}//fim do if
		
		if(flAvaliarWhats){
			// Here more than 5 seconds away adds one point. Unlike the rating bonus this has no
			// cap, so every qualifying return adds another point.
			long tempo_whats = Util.diffSegundos(dateInicioWhats, new Date());
			flAvaliarWhats = false;
	    	if(tempo_whats>5){
	    		//adicionando mais um ponto no whats
				bonusPreference.addPonto();
				bonusPreference.save();
				//exibi o total de ponto/qtd_compartilhamento_whats
				Toast.makeText(context,
				getResources().getString(R.string.total_compartilhamento)+ " "+
				bonusPreference.getQtd_compartilhamento_whats()
				,Toast.LENGTH_SHORT).show();
				
				// The label is refreshed here because onCreate filled it only once with the count
				// at that time.
				String infoWhats = "";
				infoWhats = getResources().getString(R.string.modelo_info_whats_pontos)+" "+bonusPreference.getQtd_compartilhamento_whats();
				textInfoWhats.setText(infoWhats);
	    		
	    	}
		}
		
	}//fim do onResume
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		if (item.getItemId() == android.R.id.home) {
			
			finish();
		}
		
		return true;
	}
	
	
	public void onClickAvaliarApp(View v){	
		if(Util.isOnline(context)){
			dateInicioAvaliar = new Date();
			flAvaliarApp = true;
			Util.avaliarApp(context);
		}
		else{
			Toast.makeText(context,
					getResources().getString(R.string.necessario_internet)
					,Toast.LENGTH_SHORT).show();
		}// fim do if - else.
		
	}//fim do onClickAvaliarApp()
	
	
	public void onClickCompartilharWhats(View v){
		
		boolean isOline = Util.isOnline(context);
		
		// openWhats is only attempted when online. Either failure, offline or a false result,
		// shows the same internet message.
		boolean appInstalado =isOline? Util.openWhats(context):false;
		
		if(isOline && appInstalado){
			dateInicioWhats = new Date();
			flAvaliarWhats = true;
		}
		else{
			//exibi a msg que internet é necessaria
			Toast.makeText(context,
			getResources().getString(R.string.necessario_internet)
			,Toast.LENGTH_SHORT).show();
		}//fim do if - else.
		
		
	}//fim do onClickCompartilharWhats()
	
	
	public void onClickInstalarApp(View v){
		Util.intentOpenNoticias(context);
	}//fim do onClickInstalarApp()
	
	public void onClickVersaoPro(View v){
		 // This opens the store page for the package name without the ".free" suffix.
		 Uri marketUri = Uri.parse("market://details?id=br.com.dorbetix.mycurriculumvitae");
		try{
			startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
		}catch(ActivityNotFoundException e){
			Toast.makeText(context, getResources().getString(R.string.error_intent), Toast.LENGTH_SHORT).show();
		}
	}//fim do onClickVersaoPro()

}//fim do ComoAbrirMaisModelosActitivty
