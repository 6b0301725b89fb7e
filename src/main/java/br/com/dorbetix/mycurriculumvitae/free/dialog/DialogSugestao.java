/*
 * Shows a titled dialog that lists the strings of R.array.objetivos, and when one is tapped it
 * shows a long toast naming that string. onCreateDialog sets the fragment itself as the list's
 * click listener, so each tap arrives in onClick with the tapped position. onClick then reads the
 * text from the same array resource.
 */
package br.com.dorbetix.mycurriculumvitae.free.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;

/**
 * DialogFragment that builds an AlertDialog listing R.array.objetivos, with itself as the click
 * listener for the list.
 */
public class DialogSugestao extends DialogFragment implements DialogInterface.OnClickListener {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		       
        // Constrói o Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        
        // Titulo
        builder.setTitle("Escolha uma banda");
        
        // Lista
        builder.setItems(R.array.objetivos, this);
       
        return builder.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The array is read again from resources because the builder was given only the resource
		// id. The which index points into this same array, so position 0 is its first string.
		String[] objetivos = getActivity().getResources().getStringArray(R.array.objetivos);
		String objetivo = objetivos[which];
        Toast.makeText(getActivity(), "Você escolheu a banda " + objetivo, Toast.LENGTH_LONG).show();		
	}

}
