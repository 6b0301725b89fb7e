/*
 * Shows CursoStatus records as list rows, each showing only the status name, read from the list
 * the caller passed in. When the four-argument constructor sets fl_combo, every row shows a radio
 * image, and the row whose id equals combo_selected gets the checked drawable, so the list can
 * serve as a status picker.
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
import br.com.dorbetix.mycurriculumvitae.free.object.CursoStatus;

import java.util.List;

public class CursoStatusAdapter extends BaseAdapter {

	private List<CursoStatus> cursoStatusList;
	private Context context;
	
	private boolean fl_combo;
	/**
	 * Compared against CursoStatus.getId; it stays 0 when the two-argument constructor is used.
	 */
	private int combo_selected;
	
	public CursoStatusAdapter (Context context, List<CursoStatus> cursoStatusList) {
		this.context = context;
		this.cursoStatusList = cursoStatusList;
	}
	
	public CursoStatusAdapter (Context context, List<CursoStatus> cursoStatusList, boolean fl_combo, int combo_selected) {
		this.context = context;
		this.cursoStatusList = cursoStatusList;
		this.fl_combo = fl_combo;
		this.combo_selected = combo_selected;
	}
	
	@Override
	public int getCount() {
		return this.cursoStatusList.size ();
	}

	@Override
	public Object getItem(int position) {
		return this.cursoStatusList.get (position);
	}

	/**
	 * Returns the position itself rather than the record id.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CursoStatus cursoStatus = this.cursoStatusList.get (position);
		
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		// Inflate your custom row layout
		View view = inflater.inflate (R.layout.adapter_curso_status, null);
		
		// Get your widgets from the layout
		TextView textcurso_status = (TextView) view.findViewById (R.id.textViewAdapterCursoStatusCursoStatus);
		// Prefixing with "" yields a String even when the name is null.
		textcurso_status.setText ("" + cursoStatus.getCurso_status ());

		if (this.fl_combo) {
			ImageView imageViewCursoStatusCombo = (ImageView) view.findViewById (R.id.imageViewAdapterCursoStatusCombo);
			imageViewCursoStatusCombo.setVisibility (View.VISIBLE);
			// Matching is by record id, so the checked mark follows the record rather than a fixed
			// position if the list is reordered.
			if (cursoStatus.getId () == this.combo_selected) {
				imageViewCursoStatusCombo.setImageResource (R.drawable.btn_radio_on_holo_light);
			}
		}		
		
		// Return the view
		return view;
	}

}
