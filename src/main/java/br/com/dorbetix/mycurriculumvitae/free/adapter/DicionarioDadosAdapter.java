/*
 * Lists DicionarioDados entries as rows that pair a label with its value, reading straight from
 * the caller's list on each call. getItem and getView index that list directly, so a position
 * outside it throws from List.get. The optional combo mode, turned on through the four-argument
 * constructor, shows a radio image on each row and checks the one whose id equals combo_selected.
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
import br.com.dorbetix.mycurriculumvitae.free.object.DicionarioDados;

import java.util.List;

public class DicionarioDadosAdapter extends BaseAdapter {

	private List<DicionarioDados> dicionarioDadosList;
	private Context context;
	
	/**
	 * False unless the four-argument constructor sets it; when true, every row shows the radio
	 * image.
	 */
	private boolean fl_combo;
	/**
	 * Record id to draw as checked; it is only read when fl_combo is true.
	 */
	private int combo_selected;
	
	public DicionarioDadosAdapter (Context context, List<DicionarioDados> dicionarioDadosList) {
		this.context = context;
		this.dicionarioDadosList = dicionarioDadosList;
	}
	
	public DicionarioDadosAdapter (Context context, List<DicionarioDados> dicionarioDadosList, boolean fl_combo, int combo_selected) {
		this.context = context;
		this.dicionarioDadosList = dicionarioDadosList;
		this.fl_combo = fl_combo;
		this.combo_selected = combo_selected;
	}
	
	@Override
	public int getCount() {
		return this.dicionarioDadosList.size ();
	}

	@Override
	public Object getItem(int position) {
		return this.dicionarioDadosList.get (position);
	}

	/**
	 * Returns the position, so an entry's id changes if the list is reordered.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DicionarioDados dicionarioDados = this.dicionarioDadosList.get (position);
		
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		// Inflate your custom row layout
		View view = inflater.inflate (R.layout.adapter_dicionario_dados, null);
		
		// Get your widgets from the layout
		TextView textlabel = (TextView) view.findViewById (R.id.textViewAdapterDicionarioDadosLabel);
		// Label and value both go through "" +, so a null becomes text instead of a null argument.
		textlabel.setText ("" + dicionarioDados.getLabel ());
		
		TextView textvalor = (TextView) view.findViewById (R.id.textViewAdapterDicionarioDadosValor);
		textvalor.setText ("" + dicionarioDados.getValor ());

		if (this.fl_combo) {
			ImageView imageViewDicionarioDadosCombo = (ImageView) view.findViewById (R.id.imageViewAdapterDicionarioDadosCombo);
			imageViewDicionarioDadosCombo.setVisibility (View.VISIBLE);
			// If no entry's id matches combo_selected, no row is checked.
			if (dicionarioDados.getId () == this.combo_selected) {
				imageViewDicionarioDadosCombo.setImageResource (R.drawable.btn_radio_on_holo_light);
			}
		}
		
		// Return the view
		return view;
	}

}
