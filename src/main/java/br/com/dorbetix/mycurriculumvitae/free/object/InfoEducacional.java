/*
 * Holds one education entry: a user id, the course and institution, a status id, and start and end
 * dates kept as strings. It has the same shape as CursoExtraCurricular but no description.
 * getCursoStatus resolves the status id through CursoStatusDAO and keeps the CursoStatus in a
 * field. That field is serialized with the entry but does not appear in toStringDebug.
 */
package br.com.dorbetix.mycurriculumvitae.free.object;

import android.content.Context;

import br.com.dorbetix.mycurriculumvitae.free.dao.CursoStatusDAO;

import java.io.Serializable;

public class InfoEducacional implements Serializable {

	/**
	 * The keyed constructor leaves id at 0 until setId is called.
	 */
	private int id;
	private int id_usuario;
	private String curso;
	private String instituicao;
	/**
	 * The status id is the only link to CursoStatus until getCursoStatus is called.
	 */
	private int id_curso_status;
	/**
	 * Dates are stored as given, with no parsing or range check.
	 */
	private String dt_inicio;
	private String dt_fim;
	/**
	 * Null until getCursoStatus has run.
	 */
	private CursoStatus cursoStatus;
	
	// Construtor
	public InfoEducacional() {
	}

	// Construtor pela chave
	public InfoEducacional(int id_usuario, String curso, String instituicao, int id_curso_status, String dt_inicio, String dt_fim) {
		this.id_usuario = id_usuario;
		this.curso = curso;
		this.instituicao = instituicao;
		this.id_curso_status = id_curso_status;
		this.dt_inicio = dt_inicio;
		this.dt_fim = dt_fim;
	}

	public int getId() {
		return id;
	}

	public int getId_usuario() {
		return id_usuario;
	}

	public String getCurso() {
		return curso;
	}

	public String getInstituicao() {
		return instituicao;
	}

	public int getId_curso_status() {
		return id_curso_status;
	}

	public String getDt_inicio() {
		return dt_inicio;
	}

	public String getDt_fim() {
		return dt_fim;
	}
	
	public CursoStatus getCursoStatus(Context context) {
		// Each call looks up id_curso_status again and replaces the cached object, so a later
		// setId_curso_status is reflected on the next call.
		CursoStatusDAO cursoStatusDAO = CursoStatusDAO.getInstance(context);
		this.cursoStatus = cursoStatusDAO.objetct(this.id_curso_status); 
		return this.cursoStatus;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setId_usuario(int id_usuario) {
		this.id_usuario = id_usuario;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	public void setInstituicao(String instituicao) {
		this.instituicao = instituicao;
	}

	public void setId_curso_status(int id_curso_status) {
		this.id_curso_status = id_curso_status;
	}

	public void setDt_inicio(String dt_inicio) {
		this.dt_inicio = dt_inicio;
	}

	public void setDt_fim(String dt_fim) {
		this.dt_fim = dt_fim;
	}

	@Override
	public String toString() {
		// Returns the same fixed text for every instance.
		return "INFORMAR DESCRICAO";
	}

	public String toStringDebug() {
		// An instance built with (5, "X", "Y", 2, "a", "b") prints "InfoEducacional
		// [id=0,id_usuario=5,curso=X,instituicao=Y,id_curso_status=2,dt_inicio=a,dt_fim=b]", with
		// id at 0 because the constructor never sets it.
		return "InfoEducacional [id=" + id + ",id_usuario=" + id_usuario + ",curso=" + curso + ",instituicao=" + instituicao + ",id_curso_status=" + id_curso_status
				+ ",dt_inicio=" + dt_inicio + ",dt_fim=" + dt_fim + "]";
	}

}
