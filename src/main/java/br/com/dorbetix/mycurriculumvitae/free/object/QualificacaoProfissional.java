/*
 * Holds one professional-qualification entry: a user id, an activity and a description. It is
 * built either empty or through the keyed constructor. toString returns fixed text, and
 * toStringDebug lists the stored values.
 */
package br.com.dorbetix.mycurriculumvitae.free.object;

import java.io.Serializable;

public class QualificacaoProfissional implements Serializable {

	private int id;
	private int id_usuario;
	private String atividade;
	private String descricao;

	// Construtor
	public QualificacaoProfissional() {
	}
	
	// Construtor
	public QualificacaoProfissional(int id_usuario, String atividade, String descricao) {
		// id is not set here and stays 0 until setId is called.
		this.id_usuario = id_usuario;
		this.atividade = atividade;
		this.descricao = descricao;
	}

	public int getId() {
		return id;
	}

	public int getId_usuario() {
		return id_usuario;
	}

	public String getAtividade() {
		return atividade;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setId_usuario(int id_usuario) {
		this.id_usuario = id_usuario;
	}

	public void setAtividade(String atividade) {
		this.atividade = atividade;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public String toString() {
		// The same fixed text is returned for every instance.
		return "INFORMAR DESCRICAO";
	}

	public String toStringDebug() {
		// A fresh no-arg instance prints "QualificacaoProfissional
		// [id=0,id_usuario=0,atividade=null,descricao=null]".
		return "QualificacaoProfissional [id=" + id + ",id_usuario=" + id_usuario + ",atividade=" + atividade + ",descricao=" + descricao + "]";
	}

}
