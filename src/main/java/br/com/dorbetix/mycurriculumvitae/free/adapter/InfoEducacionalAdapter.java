/*
 * Shows InfoEducacional records as rows with course, institution, status, start date and end date.
 * The status is an object that the record returns when given the context, and its name is
 * displayed. Unlike the extra-curricular adapter, the course text gets a fixed "Curso: " prefix,
 * and institution and status are passed to setText without the "" + conversion. The four-argument
 * constructor enables a radio image per row and checks the row whose id equals combo_selected.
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
import br.com.dorbetix.mycurriculumvitae.free.object.InfoEducacional;
import br.com.dorbetix.mycurriculumvitae.free.util.Util;

import java.util.List;

public class InfoEducacionalAdapter extends BaseAdapter {

	private List<InfoEducacional> infoEducacionalList;
	private Context context;
	
	private boolean fl_combo;
	/**
	 * Record id to draw as checked; it stays 0 under the two-argument constructor.
	 */
	private int combo_selected;
	
	public InfoEducacionalAdapter (Context context, List<InfoEducacional> infoEducacionalList) {
		this.context = context;
		this.infoEducacionalList = infoEducacionalList;
	}
	
	public InfoEducacionalAdapter (Context context, List<InfoEducacional> infoEducacionalList, boolean fl_combo, int combo_selected) {
		this.context = context;
		this.infoEducacionalList = infoEducacionalList;
		this.fl_combo = fl_combo;
		this.combo_selected = combo_selected;
	}
	
	@Override
	public int getCount() {
		return this.infoEducacionalList.size ();
	}

	@Override
	public Object getItem(int position) {
		return this.infoEducacionalList.get (position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the position, not the record id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoEducacional infoEducacional = this.infoEducacionalList.get (position);
		
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		// Inflate your custom row layout
		View view = inflater.inflate (R.layout.adapter_info_educacional, null);
		
		// Get your widgets from the layout
		TextView textcurso = (TextView) view.findViewById (R.id.textViewAdapterInfoEducacionalCurso);
		// String concatenation always yields a String here; a null course would show as "Curso:
		// null".
		textcurso.setText ("Curso: " + infoEducacional.getCurso ());
		
		TextView textinstituicao = (TextView) view.findViewById (R.id.textViewAdapterInfoEducacionalInstituicao);
		// The institution value goes to setText directly, with no "" + step.
		textinstituicao.setText (infoEducacional.getInstituicao ());
		
		TextView textid_curso_status = (TextView) view.findViewById (R.id.textViewAdapterInfoEducacionalIdCursoStatus);
		// getCursoStatus is called twice, once for the null test and once for the name; a missing
		// status leaves the field empty.
		if (infoEducacional.getCursoStatus (this.context) != null) {
			textid_curso_status.setText (infoEducacional.getCursoStatus (this.context).getCurso_status ());
		} else {
			textid_curso_status.setText ("");
		}
		
		TextView textdt_inicio = (TextView) view.findViewById (R.id.textViewAdapterInfoEducacionalDtInicio);
		// Both dates use formatter code 2, so start and end display alike.
		textdt_inicio.setText (Util.setFormatDataCalendar (infoEducacional.getDt_inicio (), 2));
		
		TextView textdt_fim = (TextView) view.findViewById (R.id.textViewAdapterInfoEducacionalDtFim);
		textdt_fim.setText (Util.setFormatDataCalendar (infoEducacional.getDt_fim (), 2));

		if (this.fl_combo) {
			ImageView imageViewInfoEducacionalCombo = (ImageView) view.findViewById (R.id.imageViewAdapterInfoEducacionalCombo);
			imageViewInfoEducacionalCombo.setVisibility (View.VISIBLE);
			// Only the record whose id matches combo_selected switches to the checked drawable.
			if (infoEducacional.getId () == this.combo_selected) {
				imageViewInfoEducacionalCombo.setImageResource (R.drawable.btn_radio_on_holo_light);
			}
		}
		
		// Return the view
		return view;
	}

}
