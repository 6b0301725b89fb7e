/*
 * Shows IdiomaNivel records as rows with just the level name, read from the caller's list at each
 * call. The four-argument constructor can turn on a radio image for every row, and the level whose
 * id equals combo_selected gets the checked drawable, so the list can pick a level for a language.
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
import br.com.dorbetix.mycurriculumvitae.free.object.IdiomaNivel;

import java.util.List;

public class IdiomaNivelAdapter extends BaseAdapter {

	private List<IdiomaNivel> idiomaNivelList;
	private Context context;
	
	private boolean fl_combo;
	/**
	 * Only read when fl_combo is true; the default is 0 under the two-argument constructor.
	 */
	private int combo_selected;
	
	public IdiomaNivelAdapter (Context context, List<IdiomaNivel> idiomaNivelList) {
		this.context = context;
		this.idiomaNivelList = idiomaNivelList;
	}
	
	public IdiomaNivelAdapter (Context context, List<IdiomaNivel> idiomaNivelList, boolean fl_combo, int combo_selected) {
		this.context = context;
		this.idiomaNivelList = idiomaNivelList;
		this.fl_combo = fl_combo;
		this.combo_selected = combo_selected;
	}
	
	@Override
	public int getCount() {
		return this.idiomaNivelList.size ();
	}

	@Override
	public Object getItem(int position) {
		return this.idiomaNivelList.get (position);
	}

	/**
	 * Ids are positions, so they shift if the list changes order.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IdiomaNivel idiomaNivel = this.idiomaNivelList.get (position);
		
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		// Inflate your custom row layout
		View view = inflater.inflate (R.layout.adapter_idioma_nivel, null);
		
		// Get your widgets from the layout
		TextView textidioma_nivel = (TextView) view.findViewById (R.id.textViewAdapterIdiomaNivelIdiomaNivel);
		// The "" + step converts the level name, null included, to a String.
		textidioma_nivel.setText ("" + idiomaNivel.getIdioma_nivel ());
		
		if (this.fl_combo) {
			ImageView imageViewIdiomaNivelCombo = (ImageView) view.findViewById (R.id.imageViewAdapterIdiomaNivelCombo);
			imageViewIdiomaNivelCombo.setVisibility (View.VISIBLE);
			// The comparison is on the level's id, not on its position in the list.
			if (idiomaNivel.getId () == this.combo_selected) {
				imageViewIdiomaNivelCombo.setImageResource (R.drawable.btn_radio_on_holo_light);
			}
		}
		
		// Return the view
		return view;
	}

}
