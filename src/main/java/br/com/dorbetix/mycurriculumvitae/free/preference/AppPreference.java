/*
 * Keeps a share counter and a flag in memory and mirrors them to the private shared-preferences
 * file "app_prefs". The constructor loads the stored values at once. The setters and addPonto
 * change only the in-memory copy, so nothing reaches storage until save() is called. clear()
 * zeroes storage and memory together.
 */
package br.com.dorbetix.mycurriculumvitae.free.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreference {

	public static final String APP_PREFS = "app_prefs";

	private int qtd_compartilhamento_whats;
	private boolean hideDialogCvEuropeu;

	private Context context;
	/**
	 * Reassigned by load, save and clear each time, so a value passed to setPrefs is replaced on
	 * the next of those calls.
	 */
	private SharedPreferences prefs;

	public AppPreference(Context context) {
		this.context = context;
		load();
	}

	public int getQtd_compartilhamento_whats() {
		return qtd_compartilhamento_whats;
	}

	public void setQtd_compartilhamento_whats(int qtd_compartilhamento_whats) {
		this.qtd_compartilhamento_whats = qtd_compartilhamento_whats;
	}

	public boolean ishideDialogCvEuropeu() {
		return hideDialogCvEuropeu;
	}

	public void sethideDialogCvEuropeu(boolean hideDialogCvEuropeu) {
		this.hideDialogCvEuropeu = hideDialogCvEuropeu;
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
		prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);

		// Missing keys fall back to 0 and false, which is what a first run sees before anything
		// has been saved.
		qtd_compartilhamento_whats = prefs.getInt("qtd_compartilhamento_whats",
				0);
		hideDialogCvEuropeu = prefs.getBoolean("hideDialogCvEuropeu", false);

	}

	public void save() {
		prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();

		editor.putInt("qtd_compartilhamento_whats",
				getQtd_compartilhamento_whats());
		editor.putBoolean("hideDialogCvEuropeu", ishideDialogCvEuropeu());
		// commit() writes synchronously on the calling thread before returning, so the values are
		// on disk when save() ends.
		editor.commit();
	}

	public void clear() {
		prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("qtd_compartilhamento_whats", 0);
		editor.putBoolean("hideDialogCvEuropeu", false);
		setQtd_compartilhamento_whats(0);
		sethideDialogCvEuropeu(false);

		editor.commit();
	}

	@Override
	public String toString() {
		return "BonusPreference [qtd_compartilhamento_whats="
				+ qtd_compartilhamento_whats + ", hideDialogCvEuropeu="
				+ hideDialogCvEuropeu + "]";
	}

}
