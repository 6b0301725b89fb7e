/*
 * Holds one work-experience entry: a user id, a company, a role, start and end dates kept as
 * strings, and an activities text. It is built either empty or through the keyed constructor,
 * which sets every field except id. Unlike the course classes, it resolves no related objects. Its
 * fields are only primitives and strings, so serializing it writes nothing beyond them.
 */
package br.com.dorbetix.mycurriculumvitae.free.object;

import java.io.Serializable;

public class ExperienciaProfissional implements Serializable {

	private int id;
	/**
	 * The keyed constructor does not set id, so it stays 0 until setId is called.
	 */
	private int id_usuario;
	private String empresa;
	private String cargo;
	/**
	 * The dates are stored exactly as passed, with no parsing. They are null when built with the
	 * no-arg constructor and never set.
	 */
	private String dt_inicio;
	private String dt_fim;
	private String atividades;

	// Construtor
	public ExperienciaProfissional() {
	}

	// Construtor chave
	public ExperienciaProfissional(int id_usuario, String empresa, String cargo, String dt_inicio, String dt_fim, String atividades) {
		this.id_usuario = id_usuario;
		this.empresa = empresa;
		this.cargo = cargo;
		this.dt_inicio = dt_inicio;
		this.dt_fim = dt_fim;
		this.atividades = atividades;
	}

	public int getId() {
		return id;
	}

	public int getId_usuario() {
		return id_usuario;
	}

	public String getEmpresa() {
		return empresa;
	}

	public String getCargo() {
		return cargo;
	}

	public String getDt_inicio() {
		return dt_inicio;
	}

	public String getDt_fim() {
		return dt_fim;
	}

	public String getAtividades() {
		return atividades;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setId_usuario(int id_usuario) {
		this.id_usuario = id_usuario;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public void setDt_inicio(String dt_inicio) {
		this.dt_inicio = dt_inicio;
	}

	public void setDt_fim(String dt_fim) {
		this.dt_fim = dt_fim;
	}

	public void setAtividades(String atividades) {
		this.atividades = atividades;
	}

	@Override
	public String toString() {
		// The same fixed text is returned for every instance; field values appear only in
		// toStringDebug.
		return "INFORMAR DESCRICAO";
	}

	public String toStringDebug() {
		// A fresh no-arg instance prints "ExperienciaProfissional
		// [id=0,id_usuario=0,empresa=null,cargo=null,dt_inicio=null,dt_fim=null,atividades=null]".
		return "ExperienciaProfissional [id=" + id + ",id_usuario=" + id_usuario + ",empresa=" + empresa + ",cargo=" + cargo + ",dt_inicio=" + dt_inicio + ",dt_fim=" + dt_fim
				+ ",atividades=" + atividades + "]";
	}

}
