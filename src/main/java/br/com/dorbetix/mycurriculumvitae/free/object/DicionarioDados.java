package br.com.dorbetix.mycurriculumvitae.free.object;

import java.io.Serializable;

/**
 * One word of the CV (a row of dicionario_dados): label names it, valor is the text printed.
 */
public class DicionarioDados implements Serializable {

	private int id;
	private String label;
	private String valor;

	// Construtor
	public DicionarioDados() {
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public String getValor() {
		return valor;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

}
