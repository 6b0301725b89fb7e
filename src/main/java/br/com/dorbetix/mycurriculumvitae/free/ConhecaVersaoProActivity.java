/*
 * Shows the Pro version screen: it sets the dark action-bar theme before super.onCreate, so the
 * theme is in place before the view is built, then loads the layout, the title and the info text
 * from resources.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Row 10 of the home screen: tells about the Pro version.
 */
public class ConhecaVersaoProActivity extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Sherlock___Theme_DarkActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conheca_versao_pro);
		setTitle(R.string.menu_titulo_versao_pro);
		((TextView) findViewById(R.id.textViewVersaoProInfo)).setText(R.string.menu_info_versao_pro);
	}
}
