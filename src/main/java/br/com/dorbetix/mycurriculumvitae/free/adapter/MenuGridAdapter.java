/*
 * Supplies grid cells for a menu whose items are plain label strings. getCount takes the cell
 * count from the array length, and getView builds or reuses a cell, writes the label at that
 * position and picks an icon from it. The array is held as given, so a position beyond its length
 * throws in getView.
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

public class MenuGridAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * Indexed directly by grid position. No entry may be null, because getView calls equals on
	 * each label.
	 */
	private final String[] menuValues;
	
	public MenuGridAdapter(Context context, String[] values) {
		this.context = context;
		this.menuValues = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View gridView;
		
		// A cell is inflated only when no recycled view is supplied; either way it is bound to
		// this position.
		if(convertView == null){
			gridView = layoutInflater.inflate(R.layout.adapter_menu_grid, null);
		}else{
			gridView = convertView;
		}

		//set value textview
		TextView textView = (TextView) gridView.findViewById(R.id.grid_item_label);
		textView.setText(menuValues[position]);
	    	//set image imageview
		ImageView imageView = (ImageView) gridView.findViewById(R.id.grid_item_image);
		String menu_selected = menuValues[position];
		
		// Labels are compared exactly and case-sensitively. Any label not matched, such as
		// "Contato", reaches the last branch.
		if(menu_selected.equals("Usuario")){
			imageView.setImageResource(R.drawable.ic_launcher);
		}else if(menu_selected.equals("Estado Civil")){
			imageView.setImageResource(R.drawable.ic_launcher);
		}else if(menu_selected.equals("Experiencia Profissional")){
			imageView.setImageResource(R.drawable.ic_launcher);
		}else if(menu_selected.equals("Qualificacao Profissional")){
			imageView.setImageResource(R.drawable.ic_launcher);
		}else if(menu_selected.equals("Info Educacional")){
			imageView.setImageResource(R.drawable.ic_launcher);
		}else{
			imageView.setImageResource(R.drawable.ic_launcher);
		}

		return gridView;
	}
	@Override
	public int getCount() {
		return menuValues.length;
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}

}
