/*
 * Holds one language entry: a user id, the language name and a level id. getIdiomaNivel turns the
 * level id into an IdiomaNivel through IdiomaNivelDAO and stores the result in idiomaNivel.
 * Because IdiomaNivel is Serializable, that cached object is serialized with the entry.
 * toStringDebug leaves the cached object out.
 */
package br.com.dorbetix.mycurriculumvitae.free.object;

import android.content.Context;

import br.com.dorbetix.mycurriculumvitae.free.dao.IdiomaNivelDAO;

import java.io.Serializable;

public class Idioma implements Serializable {

	private int id;
	private int id_usuario;
	private String idioma;
	/**
	 * The level id is the only link to IdiomaNivel until getIdiomaNivel runs.
	 */
	private int id_idioma_nivel;
	/**
	 * Null until getIdiomaNivel has been called.
	 */
	private IdiomaNivel idiomaNivel;

	// Construtor
	public Idioma() {
	}

	// Construtor
	public Idioma(int id_usuario, String idioma, int id_idioma_nivel) {
		this.id_usuario = id_usuario;
		this.idioma = idioma;
		this.id_idioma_nivel = id_idioma_nivel;
	}

	public int getId() {
		return id;
	}

	public int getId_usuario() {
		return id_usuario;
	}

	public String getIdioma() {
		return idioma;
	}

	public int getId_idioma_nivel() {
		return id_idioma_nivel;
	}
	
	public IdiomaNivel getIdiomaNivel(Context context) {
		// Every call looks up id_idioma_nivel again and overwrites the cached field, so a level id
		// changed with setId_idioma_nivel takes effect on the next call.
		IdiomaNivelDAO idiomaNivelDAO = IdiomaNivelDAO.getInstance(context);
		this.idiomaNivel = idiomaNivelDAO.objetct(this.id_idioma_nivel); 
		return this.idiomaNivel;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setId_usuario(int id_usuario) {
		this.id_usuario = id_usuario;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	public void setId_idioma_nivel(int id_idioma_nivel) {
		this.id_idioma_nivel = id_idioma_nivel;
	}

	@Override
	public String toString() {
		// The same fixed text is returned for every instance.
		return "INFORMAR DESCRICAO";
	}

	public String toStringDebug() {
		return "Idioma [id=" + id + ",id_usuario=" + id_usuario + ",idioma=" + idioma + ",id_idioma_nivel=" + id_idioma_nivel + "]";
	}

}
