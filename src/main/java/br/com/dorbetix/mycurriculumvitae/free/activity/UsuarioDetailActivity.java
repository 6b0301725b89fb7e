/*
 * Shows one user record as a read-only list of labelled rows and offers edit, delete and new
 * actions from the action bar. onCreate reads the Usuario from the launching intent's "usuario"
 * extra, builds one ObjetListView per field and hands the list to ObjectListViewAdapter. The menu
 * labels are loaded into static strings in onCreate, and onOptionsItemSelected picks an action by
 * comparing the item's title with those strings, so onCreate must run before any selection is
 * handled. Edit and new both open UsuarioEditActivity and close this screen, while delete asks for
 * confirmation first.
 */
package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.adapter.ObjectListViewAdapter;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.ObjetListView;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;
import br.com.dorbetix.mycurriculumvitae.free.util.Util;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import java.util.ArrayList;
import java.util.List;

public class UsuarioDetailActivity extends SherlockActivity {

	/**
	 * Filled from string resources in onCreate; they are also the keys onOptionsItemSelected
	 * matches item titles against, so a label change in the resources changes both at once.
	 */
	public static String MENU_DELETE;
	public static String MENU_EDITAR;
	public static String MENU_NOVO;
	public static String MENU_MAIS;

	private Usuario usuario;
	private ListView listView;
	ObjectListViewAdapter simpleAdapter;
	/**
	 * Keeps the activity itself as the Context, so the adapter and the anonymous dialog listener
	 * can use it.
	 */
	private Context context = this;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		setContentView(R.layout.activity_detail);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle("Detalhe do Usuario");

		MENU_DELETE = getResources().getString(R.string.menu_action_deletar);
		MENU_EDITAR = getResources().getString(R.string.menu_action_editar);
		MENU_NOVO = getResources().getString(R.string.menu_action_criar);
		MENU_MAIS = getResources().getString(R.string.menu_action_mais);

		// Expects a serialized Usuario under the "usuario" key, the same key the edit action uses
		// when passing it on.
		usuario = (Usuario) getIntent().getSerializableExtra("usuario");

		listView = (ListView) findViewById(R.id.listView1);

		// Rows appear in insertion order, and each uses the same icon and passes false as its last
		// argument. String.valueOf renders a null field as the text "null".
		List<ObjetListView> listDados = new ArrayList<ObjetListView>();
		listDados
				.add(new ObjetListView(getResources().getString(
						R.string.usuario_label_foto), String.valueOf(usuario
						.getFoto()), R.drawable.ic_menu_add, false));
		listDados
				.add(new ObjetListView(getResources().getString(
						R.string.usuario_label_nome),
						String.valueOf(usuario.getNome()),
						R.drawable.ic_menu_add, false));
		listDados.add(new ObjetListView(getResources().getString(
				R.string.usuario_label_profissao), String.valueOf(usuario
				.getProfissao()), R.drawable.ic_menu_add, false));
		listDados.add(new ObjetListView(getResources().getString(
				R.string.usuario_label_nacionalidade), String.valueOf(usuario
				.getNacionalidade()), R.drawable.ic_menu_add, false));
		// When the marital-status lookup returns null, the row shows the raw id instead; for
		// example, an id of 3 with no matching record displays "3".
		if (usuario.getEstadoCivil(context) != null) {
			listDados.add(new ObjetListView(getResources().getString(
					R.string.usuario_label_id_estado_civil), String
					.valueOf(usuario.getEstadoCivil(context)
							.getEstado_civil()), R.drawable.ic_menu_add, false));
		} else {
			listDados.add(new ObjetListView(getResources().getString(
					R.string.usuario_label_id_estado_civil),
					String.valueOf(usuario.getId_estado_civil()),
					R.drawable.ic_menu_add, false));
		}
		// The birth date is first turned into a String and then reformatted by
		// Util.setFormatDataCalendar before display.
		listDados.add(new ObjetListView(getResources().getString(
				R.string.usuario_label_data_nascimento), Util
				.setFormatDataCalendar(String.valueOf(usuario
						.getData_nascimento())), R.drawable.ic_menu_add, false));
		listDados.add(new ObjetListView(getResources().getString(
				R.string.usuario_label_telefones), String.valueOf(usuario
				.getTelefones()), R.drawable.ic_menu_add, false));
		listDados
				.add(new ObjetListView(getResources().getString(
						R.string.usuario_label_email),
						String.valueOf(usuario.getEmail()),
						R.drawable.ic_menu_add, false));
		listDados.add(new ObjetListView(getResources().getString(
				R.string.usuario_label_endereco), String.valueOf(usuario
				.getEndereco()), R.drawable.ic_menu_add, false));
		listDados.add(new ObjetListView(getResources().getString(
				R.string.usuario_label_endereco_numero), String
				.valueOf(usuario.getEndereco_numero()), R.drawable.ic_menu_add,
				false));
		listDados.add(new ObjetListView(getResources().getString(
				R.string.usuario_label_endereco_bairro), String
				.valueOf(usuario.getEndereco_bairro()), R.drawable.ic_menu_add,
				false));
		listDados.add(new ObjetListView(getResources().getString(
				R.string.usuario_label_endereco_cidade), String
				.valueOf(usuario.getEndereco_cidade()), R.drawable.ic_menu_add,
				false));
		listDados.add(new ObjetListView(getResources().getString(
				R.string.usuario_label_endereco_uf), String.valueOf(usuario
				.getEndereco_uf()), R.drawable.ic_menu_add, false));

		simpleAdapter = new ObjectListViewAdapter(context, listDados);
		listView.setAdapter(simpleAdapter);

	}

	/**
	 * Finds the row that holds the clicked child view and fetches that row's ObjetListView from
	 * the list.
	 */
	public void onClickAdapterAction(View v) {
		// The clicked view sits inside the row, so resolve the row through its parent
		int position = listView.getPositionForView((View) v.getParent());

		ObjetListView objetListView = (ObjetListView) listView
				.getItemAtPosition(position);
		objetListView.getDescricao();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(MENU_EDITAR).setIcon(R.drawable.ic_menu_edit)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		menu.add(MENU_DELETE).setIcon(R.drawable.ic_menu_delete)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		menu.add(MENU_NOVO).setIcon(R.drawable.ic_menu_add)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		// The "more" submenu is pinned to the bar with the overflow icon and repeats delete and
		// new. Because selection is matched by title, its entries act exactly like the top-level
		// ones.
		SubMenu subMenu = menu.addSubMenu(0, 0, 2,
				MENU_MAIS);
		subMenu.add(0, 2, 2, MENU_DELETE).setIcon(R.drawable.ic_menu_delete);
		subMenu.add(0, 3, 3, MENU_NOVO).setIcon(R.drawable.ic_menu_add);

		MenuItem subMenuItem = subMenu.getItem();
		subMenuItem
				.setIcon(R.drawable.abs__ic_menu_moreoverflow_normal_holo_dark);
		subMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items are matched by title text rather than by id, so each branch fires for every menu
		// entry with that title, including the submenu copies.
		if (MENU_DELETE.equals(item.getTitle())) {

			AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
			builder1.setIcon(android.R.drawable.ic_dialog_alert);
			builder1.setTitle(getResources().getString(R.string.get_msg_excluir));
			builder1.setMessage(getResources().getString(
					R.string.get_msg_excluir_mensagem));
			builder1.setCancelable(true);
			// The null listener means cancel only dismisses the dialog; only the positive button
			// deletes.
			builder1.setNegativeButton(getResources().getString(
					R.string.get_msg_cancelar), null);
			builder1.setPositiveButton(getResources().getString(
					R.string.get_msg_excluir),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							UsuarioDAO dao = UsuarioDAO.getInstance(context);
							dao.delete(usuario);
							// RESULT_OK tells a caller that started this screen for a result that
							// the record is gone; the screen then closes.
							setResult(RESULT_OK);
							finish();
						}
					});
			AlertDialog alert11 = builder1.create();
			alert11.show();
		}
		if (MENU_NOVO.equals(item.getTitle())) {

			Intent intent = new Intent(context, UsuarioEditActivity.class);
			startActivity(intent);
			// Finishing after starting the editor means Back from the editor does not return to
			// this detail screen.
			finish();
		}
		if (MENU_EDITAR.equals(item.getTitle())) {

			Intent intent = new Intent(context, UsuarioEditActivity.class);
			// Editing passes the current user under the same "usuario" key, while the new action
			// passes no extra.
			intent.putExtra("usuario", usuario);
			startActivity(intent);
			finish();
		}
		// The up arrow enabled in onCreate arrives with the platform home id and simply closes the
		// screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}

		// Returns true for every item, including the submenu header, which matches no branch.
		return true;
	}
}
