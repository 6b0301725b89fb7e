/*
 * Reacts to ad lifecycle events according to a type fixed at construction. Type 1 sets
 * InicioActivity.CLICOU_ANUNCIO when an ad opens and shows a thank-you toast when it closes. Type
 * 2 records the moment an ad opened. The one-argument constructor gives type 1 and the
 * two-argument one gives type 2.
 */
package br.com.dorbetix.mycurriculumvitae.free.adkey;

import android.content.Context;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.InicioActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.Date;

public class ToastAdListener extends AdListener {
    private Context mContext;
    private int tipo_ad;

	/**
	 * Static, so all instances share it. Each type-2 opening overwrites it with the current time.
	 */
	public static Date dateControllerAnuncioFullScreen;
    
    public ToastAdListener(Context context) {
   	 	this.tipo_ad = 1;
        this.mContext = context;
    }

    public ToastAdListener(Context context, int tipo_ad) {
    	 this.tipo_ad = 2;
         this.mContext = context;
     }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                break;
        }
    }

    @Override
    public void onAdOpened() {
   	 if(tipo_ad == 1 ){
   		 InicioActivity.CLICOU_ANUNCIO = true;
   	 }else if(tipo_ad == 2){
   		 dateControllerAnuncioFullScreen = new Date();
   	 }
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
   	 	if(this.tipo_ad == 1 ){
   		 	Toast.makeText(mContext, "Thank you!", Toast.LENGTH_SHORT).show();
   	 	}
    }
}
