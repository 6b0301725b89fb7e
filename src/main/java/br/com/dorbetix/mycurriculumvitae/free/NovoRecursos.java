package br.com.dorbetix.mycurriculumvitae.free;

import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Row 11 of the home screen: the new features of the free version.
 */
public class NovoRecursos extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Sherlock___Theme_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_novo_recursos);
		setTitle("Novos recursos");
		((TextView) findViewById(R.id.textViewNovoRecursos)).setText("Conheça os novos recursos da versão FREE");
	}
}
