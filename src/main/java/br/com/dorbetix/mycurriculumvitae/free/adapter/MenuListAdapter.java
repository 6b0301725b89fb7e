/*
 * Renders the start-screen menu from a list of MenuList entries, choosing a header layout or an
 * item layout for each row by the entry id. getView reads the entry at the position, fills the
 * title, subtitle, menu icon and status icon, then restyles the rows whose ids are 9 and 10.
 * updateResults replaces the list and asks the attached view to redraw.
 */
package br.com.dorbetix.mycurriculumvitae.free.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.object.MenuList;

import java.util.List;

public class MenuListAdapter extends BaseAdapter {
	
	private List<MenuList> menuLists;
	private Context context;
	
	public MenuListAdapter(Context context, List<MenuList> menuLists) {
		this.context = context;
		this.menuLists = menuLists;
	}

	@Override
	public int getCount() {
		return menuLists.size();
	}

	@Override
	public Object getItem(int position) {
		return menuLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return  position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MenuList dados = menuLists.get(position);
		
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View view ;
		// A fresh view is inflated on each call instead of reusing convertView, so a recycled
		// header is never rebound as an item row or the reverse. An entry with id 0 gets the
		// header layout, and none of its fields are read.
		if(dados.getId() == 0){
			view = mInflater.inflate(R.layout.inflater_header_inicio, null);
		}else{
			view = mInflater.inflate(R.layout.adapter_inicio, null);
			
			//seta titulo
			TextView tituloMenuInicioTextView = (TextView) view.findViewById(R.id.textViewAdapterInicioTitulo);
			tituloMenuInicioTextView.setText(dados.getDescricao());
			//seta subtitulo
			TextView descMenuInicioTextView = (TextView) view.findViewById(R.id.textViewAdapterInicioSubTitulo);
			descMenuInicioTextView.setText(dados.getSubDescricao());
			//seta icone menu
			ImageView imageViewIconeMenu = (ImageView) view.findViewById(R.id.imageViewMenuIcone);
			imageViewIconeMenu.setImageResource(dados.getIconMenu());
			//seta icone ckeck
			ImageView imageViewIconeCkeck = (ImageView) view.findViewById(R.id.imageViewCkeck);
			imageViewIconeCkeck.setImageResource(dados.getIconStatus());
			
			// The status icon is cleared only when the entry is neither done nor required. For
			// example, status false with requerido true keeps the icon from getIconStatus.
			if(!(dados.isStatus()) && !(dados.isRequerido())){
				imageViewIconeCkeck.setImageResource(R.drawable.transparent);
			}

			if(dados.getId() == 9){
				if(dados.isStatus()){
					view.setBackgroundResource(R.drawable.button_green);
				}else{
					view.setBackgroundResource(R.drawable.button_red);
				}
				descMenuInicioTextView.setTextColor(Color.parseColor("#ffffff"));
				
				// The subtitle is parsed as HTML, so any markup inside getSubDescricao is rendered
				// rather than shown as literal text.
				descMenuInicioTextView.setText(Html.fromHtml("<b>"+dados.getSubDescricao()+"</b>"));
			}

			if(dados.getId() == 10){
				view.setBackgroundResource(R.drawable.button_buy);
			}
			
		}

		return view;
	}
	
    public void updateResults(List<MenuList> results) {
        menuLists = results;
        notifyDataSetChanged();
    }

}
