/*
 * Shows a list of CursoExtraCurricular records as Android list rows, inflating one row per
 * position and filling in the course, institution, status, start date and end date. The adapter
 * keeps the caller's list as given, so getCount, getItem and getView all read that same list at
 * the moment they are called. When the four-argument constructor sets fl_combo, each row also
 * shows a radio image. Only the record whose id equals combo_selected gets the checked drawable,
 * which lets the list act as a single-choice picker.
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
import br.com.dorbetix.mycurriculumvitae.free.object.CursoExtraCurricular;
import br.com.dorbetix.mycurriculumvitae.free.util.Util;

import java.util.List;

public class CursoExtraCurricularAdapter extends BaseAdapter {

	private List<CursoExtraCurricular> cursoExtraCurricularList;
	private Context context;
	
	/**
	 * When true, getView makes the radio image visible on every row; the two-argument constructor
	 * leaves it false, so no image is shown.
	 */
	private boolean fl_combo;
	/**
	 * Id of the record to mark as checked. It is compared against the record's getId, not against
	 * a position, and stays 0 when the two-argument constructor is used.
	 */
	private int combo_selected;
	
	public CursoExtraCurricularAdapter (Context context, List<CursoExtraCurricular> cursoExtraCurricularList) {
		this.context = context;
		this.cursoExtraCurricularList = cursoExtraCurricularList;
	}
	
	public CursoExtraCurricularAdapter (Context context, List<CursoExtraCurricular> cursoExtraCurricularList, boolean fl_combo, int combo_selected) {
		this.context = context;
		this.cursoExtraCurricularList = cursoExtraCurricularList;
		this.fl_combo = fl_combo;
		this.combo_selected = combo_selected;
	}
	
	@Override
	public int getCount() {
		return this.cursoExtraCurricularList.size ();
	}

	@Override
	public Object getItem(int position) {
		return this.cursoExtraCurricularList.get (position);
	}

	/**
	 * Row ids are just positions, so the row at position 3 has id 3 whatever the record's own id
	 * is.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CursoExtraCurricular cursoExtraCurricular = this.cursoExtraCurricularList.get (position);
		
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		// Inflate your custom row layout
		View view = inflater.inflate (R.layout.adapter_curso_extra_curricular, null);
		
		// Get your widgets from the layout
		TextView textcurso = (TextView) view.findViewById (R.id.textViewAdapterCursoExtraCurricularCurso);
		// Concatenating with "" turns any value, null included, into a String before it goes to
		// setText.
		textcurso.setText ("" + cursoExtraCurricular.getCurso ());
		
		TextView textinstituicao = (TextView) view.findViewById (R.id.textViewAdapterCursoExtraCurricularInstituicao);
		textinstituicao.setText ("" + cursoExtraCurricular.getInstituicao ());
		
		TextView textid_curso_status = (TextView) view.findViewById (R.id.textViewAdapterCursoExtraCurricularIdCursoStatus);
		// getCursoStatus is called twice, once for the null test and once to read the name; a
		// missing status leaves the field empty.
		if (cursoExtraCurricular.getCursoStatus (this.context) != null) {
			textid_curso_status.setText ("" + cursoExtraCurricular.getCursoStatus (this.context).getCurso_status ());
		} else {
			textid_curso_status.setText ("");
		}
		
		TextView textdt_inicio = (TextView) view.findViewById (R.id.textViewAdapterCursoExtraCurricularDtInicio);
		// Both dates go through the same formatter with code 2, so start and end read alike.
		textdt_inicio.setText (Util.setFormatDataCalendar (cursoExtraCurricular.getDt_inicio (), 2));
		
		TextView textdt_fim = (TextView) view.findViewById (R.id.textViewAdapterCursoExtraCurricularDtFim);
		textdt_fim.setText (Util.setFormatDataCalendar (cursoExtraCurricular.getDt_fim (), 2));

		if (this.fl_combo) {
			ImageView imageViewCursoExtraCurricularCombo = (ImageView) view.findViewById (R.id.imageViewAdapterCursoExtraCurricularCombo);
			imageViewCursoExtraCurricularCombo.setVisibility (View.VISIBLE);
			// Only the matching id switches to the checked drawable; other rows keep whatever
			// image the layout defines.
			if (cursoExtraCurricular.getId () == this.combo_selected) {
				imageViewCursoExtraCurricularCombo.setImageResource (R.drawable.btn_radio_on_holo_light);
			}
		}
		
		// Return the view
		return view;
	}

}
