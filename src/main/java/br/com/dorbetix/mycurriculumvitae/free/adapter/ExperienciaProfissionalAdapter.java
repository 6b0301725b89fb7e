/*
 * Builds one row per ExperienciaProfissional record, showing employer, role, start date, end date
 * and activities. The end date has a special case: a blank value is shown as the string resource
 * for a current job instead of a formatted date. As in the sibling adapters, the four-argument
 * constructor turns on a radio image per row and checks the row whose id matches combo_selected.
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
import br.com.dorbetix.mycurriculumvitae.free.object.ExperienciaProfissional;
import br.com.dorbetix.mycurriculumvitae.free.util.Util;

import java.util.List;

public class ExperienciaProfissionalAdapter extends BaseAdapter {

	private List<ExperienciaProfissional> experienciaProfissionalList;
	private Context context;
	
	/**
	 * When true, every row shows the radio image; it is false under the two-argument constructor.
	 */
	private boolean fl_combo;
	private int combo_selected;
	
	public ExperienciaProfissionalAdapter (Context context, List<ExperienciaProfissional> experienciaProfissionalList) {
		this.context = context;
		this.experienciaProfissionalList = experienciaProfissionalList;
	}
	
	public ExperienciaProfissionalAdapter (Context context, List<ExperienciaProfissional> experienciaProfissionalList, boolean fl_combo, int combo_selected) {
		this.context = context;
		this.experienciaProfissionalList = experienciaProfissionalList;
		this.fl_combo = fl_combo;
		this.combo_selected = combo_selected;
	}
	
	@Override
	public int getCount() {
		return this.experienciaProfissionalList.size ();
	}

	@Override
	public Object getItem(int position) {
		return this.experienciaProfissionalList.get (position);
	}

	/**
	 * Ids are positions, not the record's own id.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExperienciaProfissional experienciaProfissional = this.experienciaProfissionalList.get (position);
		
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		// Inflate your custom row layout
		View view = inflater.inflate (R.layout.adapter_experiencia_profissional, null);
		
		// Get your widgets from the layout
		TextView textempresa = (TextView) view.findViewById (R.id.textViewAdapterInicioTitulo);
		// The "" + step keeps setText from getting a null employer name.
		textempresa.setText ("" + experienciaProfissional.getEmpresa ());
		
		TextView textcargo = (TextView) view.findViewById (R.id.textViewAdapterExperienciaProfissionalCargo);
		textcargo.setText ("" + experienciaProfissional.getCargo ());
		
		TextView textdt_inicio = (TextView) view.findViewById (R.id.textViewAdapterExperienciaProfissionalDtInicio);
		// The start date uses formatter code 2, the same code as a non-blank end date below.
		textdt_inicio.setText (Util.setFormatDataCalendar (experienciaProfissional.getDt_inicio (), 2));
		
		TextView textdt_fim = (TextView) view.findViewById (R.id.textViewAdapterExperienciaProfissionalDtFim);

		// Atual
		String data_fim = this.context.getResources ().getString (R.string.cv_emprego_atual);
		// getDt_fim must not return null, because trim is called on it. A value of "   " trims to
		// "" and keeps the current-job text, while any other value is formatted with code 2.
		if (!experienciaProfissional.getDt_fim ().trim ().equals ("")) {
			data_fim = Util.setFormatDataCalendar (experienciaProfissional.getDt_fim (), 2);
		}
		
		textdt_fim.setText (data_fim);
		
		TextView textatividades = (TextView) view.findViewById (R.id.textViewAdapterExperienciaProfissionalAtividades);
		// Activities text is shown as stored, converted to a String with "" +.
		textatividades.setText ("" + experienciaProfissional.getAtividades ());

		if (this.fl_combo) {
			ImageView imageViewExperienciaProfissionalCombo = (ImageView) view.findViewById (R.id.imageViewAdapterExperienciaProfissionalCombo);
			imageViewExperienciaProfissionalCombo.setVisibility (View.VISIBLE);
			// Only the record whose id equals combo_selected gets the checked drawable.
			if (experienciaProfissional.getId () == this.combo_selected) {
				imageViewExperienciaProfissionalCombo.setImageResource (R.drawable.btn_radio_on_holo_light);
			}
		}
		
		// Return the view
		return view;
	}

}
