/*
 * Pairs a numeric id with a status label. toString returns only the label, so the object shows as
 * its label wherever its string form is used. toStringDebug adds the id.
 */
package br.com.dorbetix.mycurriculumvitae.free.object;

import java.io.Serializable;

public class CursoStatus implements Serializable {

	/**
	 * The label-only constructor leaves id at 0 until setId is called.
	 */
	private int id;
	private String curso_status;

	// Construtor
	public CursoStatus() {
	}

	// Construtor chave
	public CursoStatus(String curso_status) {
		this.curso_status = curso_status;
	}

	public int getId() {
		return id;
	}

	public String getCurso_status() {
		return curso_status;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCurso_status(String curso_status) {
		this.curso_status = curso_status;
	}

	@Override
	public String toString() {
		return this.curso_status;
	}

	public String toStringDebug() {
		return "CursoStatus [id=" + id + ",curso_status=" + curso_status + "]";
	}

}
