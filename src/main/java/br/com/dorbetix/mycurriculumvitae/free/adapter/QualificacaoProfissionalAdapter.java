/*
 * Lists professional qualifications by activity and description. In combo mode each row also shows
 * a radio marker, and one chosen entry is flagged. The two-argument constructor leaves combo mode
 * off, while the four-argument one turns it on and names the id of the selected entry. getView
 * inflates a new row on each call, so no marker state carries over between rows.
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
import br.com.dorbetix.mycurriculumvitae.free.object.QualificacaoProfissional;

import java.util.List;

public class QualificacaoProfissionalAdapter extends BaseAdapter {
	private List<QualificacaoProfissional> qualificacaoProfissionalList;
	private Context context;
	
	/**
	 * False unless set by the four-argument constructor. When false, the combo ImageView keeps
	 * whatever visibility the layout gives it.
	 */
	private boolean fl_combo;
	/**
	 * Compared against entity ids, not list positions. It defaults to 0 with the short
	 * constructor, where it is never read.
	 */
	private int combo_selected;
	
	
	public QualificacaoProfissionalAdapter(Context context, List<QualificacaoProfissional> qualificacaoProfissionalList) {
		this.context = context;
		this.qualificacaoProfissionalList = qualificacaoProfissionalList;
	}
	
	public QualificacaoProfissionalAdapter(Context context, List<QualificacaoProfissional> qualificacaoProfissionalList,  boolean fl_combo, int combo_selected) {
		this.context = context;
		this.qualificacaoProfissionalList = qualificacaoProfissionalList;
		this.fl_combo = fl_combo;
		this.combo_selected = combo_selected;
	}

	@Override
	public int getCount() {
		return qualificacaoProfissionalList.size();
	}

	@Override
	public Object getItem(int position) {
		return qualificacaoProfissionalList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QualificacaoProfissional qualificacaoProfissional = qualificacaoProfissionalList.get(position);
		
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mInflater.inflate(R.layout.adapter_qualificacao_profissional, null);
		//seta textatividade
		TextView textatividade = (TextView) view.findViewById(R.id.textViewAdapterQualificacaoProfissionalAtividade);
		// Concatenating with "" turns a null value into the text "null".
		textatividade.setText(""+qualificacaoProfissional.getAtividade());
		//seta textdescricao
		TextView textdescricao = (TextView) view.findViewById(R.id.textViewAdapterQualificacaoProfissionalDescricao);
		textdescricao.setText(""+qualificacaoProfissional.getDescricao());
		
		if(fl_combo){
			ImageView imageViewQualificacaoProfissionalCombo = (ImageView) view.findViewById(R.id.imageViewAdapterQualificacaoProfissionalCombo);
			imageViewQualificacaoProfissionalCombo.setVisibility(View.VISIBLE);
			
			// Only the entry whose id equals combo_selected gets the radio-on drawable. For
			// example, with combo_selected 3 the entry with id 3 is marked and the others keep the
			// layout's image.
			if(qualificacaoProfissional.getId() == combo_selected){
				imageViewQualificacaoProfissionalCombo.setImageResource(R.drawable.btn_radio_on_holo_light);
			}
			
		}
		
		return view;
	}

}
