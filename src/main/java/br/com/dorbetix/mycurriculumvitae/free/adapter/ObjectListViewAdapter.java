/*
 * Lists ObjetListView entries, each row showing a description, a sub-description and an optional
 * action icon. getView inflates a new row on every call, fills both texts from the entry at the
 * position, and shows or hides the icon button according to isShowIcon. The item id of each row is
 * its position.
 */
package br.com.dorbetix.mycurriculumvitae.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.object.ObjetListView;

import java.util.List;

public class ObjectListViewAdapter  extends BaseAdapter{
	
	private List<ObjetListView> objetListViews;
	private Context context;
	
	public ObjectListViewAdapter(Context context, List<ObjetListView> objetListViews) {
		this.context = context;
		this.objetListViews = objetListViews;
	}

	@Override
	public int getCount() {
		return  objetListViews.size();
	}

	@Override
	public Object getItem(int position) {
		return  objetListViews.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ObjetListView objetListView =  objetListViews.get(position);
		
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View view = layoutInflater.inflate(R.layout.adapter_object_list_view, null);
		
		TextView textDescricao = (TextView) view.findViewById(R.id.textViewAdapterSimpleListDescricao);
		textDescricao.setText(objetListView.getDescricao());
		
		TextView textDescricaoSub = (TextView) view.findViewById(R.id.textViewAdapterSimpleListDescricaoSub);
		textDescricaoSub.setText(objetListView.getDescricao_sub());

		ImageButton imageButton = (ImageButton) view.findViewById(R.id.imageButtonSimpleListIconAcao);
		// GONE, unlike INVISIBLE, takes the button out of the layout, so a row without an icon
		// reserves no space for it. The icon resource is set only when the button is shown.
		if(objetListView.isShowIcon()){
			imageButton.setImageResource(objetListView.getIcon());
			imageButton.setVisibility(View.VISIBLE);
		}else{
			imageButton.setVisibility(View.GONE);
		}

		return view;
	}

}
