/*
 * Follows the same load, edit and save pattern as the app preferences, but is backed by its own
 * file "app_prefs_bonus". Its counter therefore shares a key name with the other class without
 * sharing its value. The constructor fills the two fields from storage. addPonto, for instance,
 * takes a count of 3 to 4 in memory only, and save() must follow for the change to persist.
 */
package br.com.dorbetix.mycurriculumvitae.free.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class BonusPreference {

	public static final String APP_PREFS = "app_prefs_bonus";

	private int qtd_compartilhamento_whats;
	private boolean compartilhou_app;

	private Context context;
	private SharedPreferences prefs;

	public BonusPreference(Context context) {
		this.context = context;
		load();
	}

	public int getQtd_compartilhamento_whats() {
		return qtd_compartilhamento_whats;
	}

	public void setQtd_compartilhamento_whats(int qtd_compartilhamento_whats) {
		this.qtd_compartilhamento_whats = qtd_compartilhamento_whats;
	}

	public boolean isCompartilhou_app() {
		return compartilhou_app;
	}

	public void setCompartilhou_app(boolean compartilhou_app) {
		this.compartilhou_app = compartilhou_app;
	}

	public SharedPreferences getPrefs() {
		return prefs;
	}

	public void setPrefs(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public void addPonto() {
		qtd_compartilhamento_whats++;
	}

	/**
	 * Load the preferences from an XML file
	 */
	public void load() {
		// Defaults of 0 and false apply when the file or a key does not exist yet.
		prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);

		qtd_compartilhamento_whats = prefs.getInt("qtd_compartilhamento_whats",
				0);
		compartilhou_app = prefs.getBoolean("compartilhou_app", false);

	}

	public void save() {
		prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();

		editor.putInt("qtd_compartilhamento_whats",
				getQtd_compartilhamento_whats());
		editor.putBoolean("compartilhou_app", isCompartilhou_app());
		editor.commit();
	}

	public void clear() {
		prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);

		// The stored values and the fields are reset together, so after clear() the object and the
		// file agree without another load().
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("qtd_compartilhamento_whats", 0);
		editor.putBoolean("compartilhou_app", false);
		setQtd_compartilhamento_whats(0);
		setCompartilhou_app(false);

		editor.commit();
	}

	@Override
	public String toString() {
		return "BonusPreference [qtd_compartilhamento_whats="
				+ qtd_compartilhamento_whats + ", compartilhou_app="
				+ compartilhou_app + "]";
	}

}
