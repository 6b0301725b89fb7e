/*
 * Pairs a numeric id with a civil-status label. toString returns only the label, so the object can
 * be shown as-is wherever its string form is used. toStringDebug also prints the id.
 */
package br.com.dorbetix.mycurriculumvitae.free.object;

import java.io.Serializable;

public class EstadoCivil implements Serializable {

	/**
	 * The label-only constructor leaves id at 0.
	 */
	private int id;
	private String estado_civil;

	// Construtor
	public EstadoCivil() {
	}

	// Construtor chave
	public EstadoCivil(String estado_civil) {
		this.estado_civil = estado_civil;
	}

	public int getId() {
		return id;
	}

	public String getEstado_civil() {
		return estado_civil;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setEstado_civil(String estado_civil) {
		this.estado_civil = estado_civil;
	}

	@Override
	public String toString() {
		return this.estado_civil;
	}

	public String toStringDebug() {
		return "EstadoCivil [id=" + id + ",estado_civil=" + estado_civil + "]";
	}

}
