/*
 * Lets the user pick a star rating, shows it, and then acts on it. The rating listener stores the
 * value in nota and reveals the confirm button, which starts hidden. The button's click listener
 * later reads nota. A rating of 4 or more opens a dialog offering the store page. A lower rating
 * shows a thank-you toast and closes the screen.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

public class AvaliacaoActivity  extends SherlockActivity{
	
	Button buttonAvaliacao;
	RatingBar ratingBarAvaliacao;
	TextView textViewAvalineNota;
	
	float nota; //nota que o cliente deu para App
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so the inflated views pick it
		// up.
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);

		super.onCreate(savedInstanceState);

		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_avaliacao);
		textViewAvalineNota = (TextView)findViewById(R.id.textViewAvalineNota);
		textViewAvalineNota.setText("");
		ratingBarAvaliacao = 	(RatingBar)findViewById(R.id.ratingBarAvaliacao);
	     
		// buttonAvaliacao is assigned further down; this listener touches it only when a rating
		// change fires.
		ratingBarAvaliacao.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener(){
	        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
	        	      
			nota = ratingBarAvaliacao.getRating();
			String sua_nota = getResources().getString(R.string.sua_nota);
			
			// Builds the label followed by the rating in bold green. A rating of 4 prints as
			// "4.0", because the float is concatenated into the string.
			textViewAvalineNota.setText(Html.fromHtml(sua_nota+
			" <b><font color=\"green\">"+nota+"</font></b>"));
			buttonAvaliacao.setVisibility(View.VISIBLE);
			buttonAvaliacao.setText(R.string.avaliacao_confirmar);
	        }
		});
		
		buttonAvaliacao = (Button)findViewById(R.id.buttonAvaliacao);
		// Stays hidden until the first rating change, so the user cannot confirm without choosing
		// a rating.
		buttonAvaliacao.setVisibility(View.GONE);
		
		buttonAvaliacao.setOnClickListener(new View.OnClickListener() {	
			
			@Override
			public void onClick(View v) {
				// A rating of 4.0 or 4.5 takes this branch, while 3.5 falls through to the
				// thank-you toast.
				if(nota>=4){
					try{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								AvaliacaoActivity.this);
				
						// set custom_info message
						alertDialogBuilder.setMessage(getResources().getString(R.string.confirmar_estrela));
				
						alertDialogBuilder.setCancelable(true);
						alertDialogBuilder.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									// A market: URI is opened with ACTION_VIEW. If no app can
									// handle it, ActivityNotFoundException is caught and a toast
									// is shown instead.
									Uri marketUri =Uri.parse("market://details?id=br.com.dorbetix.mycurriculumvitae.free");
				
									try{
										startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
									}
									catch(ActivityNotFoundException e){
										Toast.makeText(AvaliacaoActivity.this, getResources().getString(R.string.error_intent), Toast.LENGTH_SHORT).show();
									}
									// Either dialog button closes the activity, whether or not the
									// store opened.
									finish();
									dialog.cancel();
								}
							});
				
							alertDialogBuilder.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										finish();
										dialog.cancel();
									}
							});
				
							AlertDialog alertDialog = alertDialogBuilder.create();
							// show it
							alertDialog.show();
					
						}
					catch(Exception e){
						Toast.makeText(AvaliacaoActivity.this, getResources().getString(R.string.error_intent), Toast.LENGTH_SHORT).show();
					}		
				}//fim do if nota
				else{
					Toast.makeText(getApplicationContext(),getResources().getString(R.string.avaliacao_obrigado), Toast.LENGTH_SHORT).show();
					finish();
				}
					
			}
    	});
	}//fim do onCreate()
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		if (item.getItemId() == android.R.id.home) {
		
			finish();
		}
		// Returns true for every item, so every menu selection is reported as handled, not only
		// Up.
		return true;
	}
}
