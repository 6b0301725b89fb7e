/*
 * Lists users by name and profession, with the same optional combo mode as the qualification list.
 * The four-argument constructor turns on a radio marker for each row and names the selected user
 * id. getView inflates a new row on each call and fills it from the user at the position.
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
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;

import java.util.List;

public class UsuarioAdapter extends BaseAdapter {
	private List<Usuario> usuarioList;
	private Context context;
	
	private boolean fl_combo;
	private int combo_selected;
	
	public UsuarioAdapter(Context context, List<Usuario> usuarioList) {
		this.context = context;
		this.usuarioList = usuarioList;
	}
	
	public UsuarioAdapter(Context context, List<Usuario> usuarioList, boolean fl_combo, int combo_selected) {
		this.context = context;
		this.usuarioList = usuarioList;
		this.fl_combo = fl_combo;
		this.combo_selected = combo_selected;
	}

	@Override
	public int getCount() {
		return usuarioList.size();
	}

	@Override
	public Object getItem(int position) {
		return usuarioList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Usuario usuario = usuarioList.get(position);
		
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mInflater.inflate(R.layout.adapter_usuario, null);
		//seta textnome
		TextView textnome = (TextView) view.findViewById(R.id.textViewAdapterUsuarioNome);
		// String concatenation turns a null name or profession into the text "null".
		textnome.setText(""+usuario.getNome());
		//seta textprofissao
		TextView textprofissao = (TextView) view.findViewById(R.id.textViewAdapterUsuarioProfissao);
		textprofissao.setText(""+usuario.getProfissao());
		
		if(fl_combo){
			ImageView imageViewUsuarioCombo = (ImageView) view.findViewById(R.id.imageViewAdapterUsuarioCombo);
			imageViewUsuarioCombo.setVisibility(View.VISIBLE);
			
			// Matching is by user id, so with combo_selected 5 the user with id 5 is marked
			// wherever it sits in the list. If no id matches, no row is marked.
			if(usuario.getId() == combo_selected){
				imageViewUsuarioCombo.setImageResource(R.drawable.btn_radio_on_holo_light);
			}
			
		}
		
		return view;
	}

}
