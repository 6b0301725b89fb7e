/*
 * Turns a list of EstadoCivil records into rows that show the civil status name, inflating a fresh
 * row layout for each position requested. In combo mode, set through the four-argument
 * constructor, each row also shows a radio image. The record whose id equals combo_selected gets
 * the checked drawable, so the list can act as a single-choice picker.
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
import br.com.dorbetix.mycurriculumvitae.free.object.EstadoCivil;

import java.util.List;

public class EstadoCivilAdapter extends BaseAdapter {

	private List<EstadoCivil> estadoCivilList;
	private Context context;
	
	private boolean fl_combo;
	/**
	 * Id to show as checked; it is only read when fl_combo is true.
	 */
	private int combo_selected;
	
	public EstadoCivilAdapter (Context context, List<EstadoCivil> estadoCivilList) {
		this.context = context;
		this.estadoCivilList = estadoCivilList;
	}
	
	public EstadoCivilAdapter (Context context, List<EstadoCivil> estadoCivilList, boolean fl_combo, int combo_selected) {
		this.context = context;
		this.estadoCivilList = estadoCivilList;
		this.fl_combo = fl_combo;
		this.combo_selected = combo_selected;
	}
	
	/**
	 * Reads the size of the held list on every call rather than caching it.
	 */
	@Override
	public int getCount() {
		return this.estadoCivilList.size ();
	}

	@Override
	public Object getItem(int position) {
		return this.estadoCivilList.get (position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EstadoCivil estadoCivil = this.estadoCivilList.get (position);
		
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		// Inflate your custom row layout
		View view = inflater.inflate (R.layout.adapter_estado_civil, null);
		
		// Get your widgets from the layout
		TextView textestado_civil = (TextView) view.findViewById (R.id.textViewAdapterEstadoCivilEstadoCivil);
		// The "" + step converts the name to a String, null included.
		textestado_civil.setText ("" + estadoCivil.getEstado_civil ());

		if (this.fl_combo) {
			ImageView imageViewEstadoCivilCombo = (ImageView) view.findViewById (R.id.imageViewAdapterEstadoCivilCombo);
			imageViewEstadoCivilCombo.setVisibility (View.VISIBLE);
			// The comparison is on record id, never on position.
			if (estadoCivil.getId () == this.combo_selected) {
				imageViewEstadoCivilCombo.setImageResource (R.drawable.btn_radio_on_holo_light);
			}
		}		
		
		// Return the view
		return view;
	}

}
