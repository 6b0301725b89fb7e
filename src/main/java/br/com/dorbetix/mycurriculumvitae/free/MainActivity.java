/*
 * Shows the main menu as a grid whose labels come from MenuContract.menus through MenuGridAdapter.
 * A tap reads the label text from the tapped cell and starts the matching list activity. The
 * experience, qualification and education screens also receive the user with id 1, loaded from
 * UsuarioDAO at click time.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import br.com.dorbetix.mycurriculumvitae.free.activity.EstadoCivilListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.ExperienciaProfissionalListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.InfoEducacionalListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.QualificacaoProfissionalListActivity;
import br.com.dorbetix.mycurriculumvitae.free.activity.UsuarioListActivity;
import br.com.dorbetix.mycurriculumvitae.free.adapter.MenuGridAdapter;
import br.com.dorbetix.mycurriculumvitae.free.contract.MenuContract;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;

import com.actionbarsherlock.app.SherlockActivity;

public class MainActivity extends SherlockActivity {

	GridView gridView;
    /**
     * A static array, so every instance shares the same menu labels and order.
     */
    static final String[] MENU_GRID = MenuContract.menus;

    /**
     * Holds this activity so the anonymous listener below can build intents with it.
     */
    Context context = MainActivity.this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Called after super.onCreate but before setContentView, so the layout is inflated with
		// this theme.
		setTheme(R.style.Theme_Sherlock);
		
		setContentView(R.layout.activity_menu_grid);
		
		gridView = (GridView) findViewById(R.id.gridView1);
        gridView.setAdapter(new MenuGridAdapter(this, MENU_GRID));

        // on item click listener
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // on selecting grid view we are launching activities
                
                TextView txt_selected =  (TextView) v.findViewById(R.id.grid_item_label);
                
                // Dispatch uses the displayed text, not the position. A label must equal one of
                // the literals below exactly, and any other label does nothing.
                String menu_selected = txt_selected.getText().toString();
                
                // Both Usuario and Estado Civil screens start without extras.
                if(menu_selected.equals("Usuario")){
                	Intent intent = new Intent(context,UsuarioListActivity.class);
                    startActivity(intent);
                }
                else if(menu_selected.equals("Estado Civil")){
                	Intent intent = new Intent(context,EstadoCivilListActivity.class);
                    startActivity(intent);
                }
                else if(menu_selected.equals("Experiencia Profissional")){
                	Intent intent = new Intent(context,ExperienciaProfissionalListActivity.class);
                	// objetct(1) loads the user with id 1 on every tap and passes it under the key
                	// "usuario".
                	intent.putExtra("usuario", UsuarioDAO.getInstance(context).objetct(1));
                    startActivity(intent);
                }
                else if(menu_selected.equals("Qualificacao Profissional")){
                	Intent intent = new Intent(context,QualificacaoProfissionalListActivity.class);
                	intent.putExtra("usuario", UsuarioDAO.getInstance(context).objetct(1));
                    startActivity(intent);
                }
                else if(menu_selected.equals("Info Educacional")){
                	Intent intent = new Intent(context,InfoEducacionalListActivity.class);
                	intent.putExtra("usuario", UsuarioDAO.getInstance(context).objetct(1));
                    startActivity(intent);
                }
                
            }//fim do onItemClick()
          
        });

	}// fim do onCreate()

}//fim do MainActivity
