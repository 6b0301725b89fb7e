/*
 * Shows Idioma records as rows with the language name and its level. The level is an IdiomaNivel
 * object that the record returns when given the context, and its name is what the row displays. A
 * missing level leaves that field empty. When fl_combo is set through the four-argument
 * constructor, rows show a radio image, and the one whose id equals combo_selected is checked.
 */
package br.com.dorbetix.mycurriculumvitae.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.object.Idioma;

import java.util.List;

public class IdiomaAdapter extends BaseAdapter {

	private List<Idioma> idiomaList;
	private Context context;
	
	private boolean fl_combo;
	/**
	 * Id compared with Idioma.getId; it stays 0 under the two-argument constructor.
	 */
	private int combo_selected;
	
	public IdiomaAdapter (Context context, List<Idioma> idiomaList) {
		this.context = context;
		this.idiomaList = idiomaList;
	}
	
	public IdiomaAdapter (Context context, List<Idioma> idiomaList, boolean fl_combo, int combo_selected) {
		this.context = context;
		this.idiomaList = idiomaList;
		this.fl_combo = fl_combo;
		this.combo_selected = combo_selected;
	}
	
	@Override
	public int getCount() {
		return this.idiomaList.size ();
	}

	@Override
	public Object getItem(int position) {
		return this.idiomaList.get (position);
	}

	/**
	 * Returns the position rather than the record id.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Idioma idioma = this.idiomaList.get (position);
		
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		// Inflate your custom row layout
		View view = inflater.inflate (R.layout.adapter_idioma, null);
		
		// Get your widgets from the layout
		TextView textidioma = (TextView) view.findViewById (R.id.textViewAdapterIdiomaIdioma);
		// "" + gives setText a String even for a null language name.
		textidioma.setText ("" + idioma.getIdioma ());
		
		TextView textid_idioma_nivel = (TextView) view.findViewById (R.id.textViewAdapterIdiomaIdIdiomaNivel);
		// getIdiomaNivel is called twice, once for the null test and once to read the level name.
		if (idioma.getIdiomaNivel (this.context) != null) {
			textid_idioma_nivel.setText ("" + idioma.getIdiomaNivel (this.context).getIdioma_nivel ());
		} else {
			textid_idioma_nivel.setText ("");
		}

		if (this.fl_combo) {
			ImageView imageViewIdiomaCombo = (ImageView) view.findViewById (R.id.imageViewAdapterIdiomaCombo);
			imageViewIdiomaCombo.setVisibility (View.VISIBLE);
			// Other rows keep the layout's default image; only the matching id is checked.
			if (idioma.getId () == this.combo_selected) {
				imageViewIdiomaCombo.setImageResource (R.drawable.btn_radio_on_holo_light);
			}
		}		
		
		// Return the view
		return view;
	}

}
