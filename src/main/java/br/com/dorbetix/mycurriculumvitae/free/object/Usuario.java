/*
 * Holds one person's curriculum data as a serializable bean. It keeps personal and address
 * strings, a marital-status id, a set of label strings and five lists of related records. Plain
 * fields are filled through the long constructor or the setters and read back through getters.
 * Each Context-taking getter gets the matching DAO through getInstance, loads rows keyed by this
 * object's id, stores them in a field and returns them, so setId must run before those loads can
 * target the right rows. getIdade derives an age from the birth-date string through Util, and
 * toStringDebug prints every field.
 */
package br.com.dorbetix.mycurriculumvitae.free.object;

import android.content.Context;

import br.com.dorbetix.mycurriculumvitae.free.dao.CursoExtraCurricularDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.EstadoCivilDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.ExperienciaProfissionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.IdiomaDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.InfoEducacionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.QualificacaoProfissionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.util.Util;

import java.io.Serializable;
import java.util.List;

public class Usuario implements Serializable {

	/**
	 * Not set by either constructor, so it stays 0 until setId is called; it is the key every
	 * list-loading getter passes to its DAO.
	 */
	private int id;
	private String foto;
	private String nome;
	private String profissao;
	private String nacionalidade;

	/**
	 * Key that getEstadoCivil passes to the DAO; it is kept apart from the estadoCivil object
	 * field, which only that getter fills.
	 */
	private int id_estado_civil;

	/**
	 * Kept as text and only interpreted when getIdade hands it to Util.getAge, so a malformed
	 * value is stored without complaint here.
	 */
	private String data_nascimento;

	private String telefones;

	private String email;

	private String endereco;
	private String endereco_numero;
	private String endereco_bairro;
	private String endereco_cidade;
	private String endereco_uf;

	private String objetivo;

	private String apresentacao;

	/**
	 * The label_ strings are set only through the long constructor or their setters; apart from
	 * their getters, only toStringDebug reads them.
	 */
	private String label_dados_pessoais;
	private String label_objetivo;
	private String label_info_educacional;
	private String label_experiencia_profissional;
	private String label_curso_extra_curricular;
	private String label_quali_profissional;
	private String label_idioma;
	private String label_apresentacao;

	private String apelido;
	/**
	 * Written only by getEstadoCivil(Context); setId_estado_civil does not clear it, so it can
	 * describe an older id until that getter runs again.
	 */
	private EstadoCivil estadoCivil;

	private String website;

	private String pretensao_salarial;

	/**
	 * These lists are null until the matching Context getter runs, and each call replaces the list
	 * with a fresh DAO result instead of reusing the stored one.
	 */
	private List<ExperienciaProfissional> experienciaProfissionals;
	private List<InfoEducacional> infoEducacionals;
	private List<QualificacaoProfissional> qualificacaoProfissionals;
	private List<Idioma> idiomas;
	private List<CursoExtraCurricular> extraCurriculars;

	/**
	 * Leaves every field at its default: id 0, strings and lists null; values then come from the
	 * setters.
	 */
	public Usuario() {
	}

	/**
	 * Sets every plain field except id, apelido, website and pretensao_salarial, which only the
	 * setters fill; the object field and the lists are also left null.
	 */
	public Usuario(String foto, String nome, String profissao,
			String nacionalidade, int id_estado_civil, String data_nascimento,
			String telefones, String email, String endereco,
			String endereco_numero, String endereco_bairro,
			String endereco_cidade, String endereco_uf, String objetivo,
			String apresentacao, String label_dados_pessoais,
			String label_objetivo, String label_info_educacional,
			String label_experiencia_profissional,
			String label_curso_extra_curricular,
			String label_quali_profissional, String label_idioma,
			String label_apresentacao) {
		super();
		this.foto = foto;
		this.nome = nome;
		this.profissao = profissao;
		this.nacionalidade = nacionalidade;
		this.id_estado_civil = id_estado_civil;
		this.data_nascimento = data_nascimento;
		this.telefones = telefones;
		this.email = email;
		this.endereco = endereco;
		this.endereco_numero = endereco_numero;
		this.endereco_bairro = endereco_bairro;
		this.endereco_cidade = endereco_cidade;
		this.endereco_uf = endereco_uf;
		this.objetivo = objetivo;
		this.apresentacao = apresentacao;
		this.label_dados_pessoais = label_dados_pessoais;
		this.label_objetivo = label_objetivo;
		this.label_info_educacional = label_info_educacional;
		this.label_experiencia_profissional = label_experiencia_profissional;
		this.label_curso_extra_curricular = label_curso_extra_curricular;
		this.label_quali_profissional = label_quali_profissional;
		this.label_idioma = label_idioma;
		this.label_apresentacao = label_apresentacao;
	}

	public int getId() {
		return this.id;
	}

	public String getFoto() {
		return this.foto;
	}

	public String getNome() {
		return this.nome;
	}

	public String getProfissao() {
		return this.profissao;
	}

	public String getNacionalidade() {
		return this.nacionalidade;
	}

	public int getId_estado_civil() {
		return this.id_estado_civil;
	}

	public String getData_nascimento() {
		return this.data_nascimento;
	}

	public String getTelefones() {
		return this.telefones;
	}

	public String getEmail() {
		return this.email;
	}

	public String getEndereco() {
		return this.endereco;
	}

	public String getEndereco_numero() {
		return this.endereco_numero;
	}

	public String getEndereco_bairro() {
		return this.endereco_bairro;
	}

	public String getEndereco_cidade() {
		return this.endereco_cidade;
	}

	public String getEndereco_uf() {
		return this.endereco_uf;
	}

	public String getObjetivo() {
		return this.objetivo;
	}

	public String getApresentacao() {
		return this.apresentacao;
	}

	public String getLabel_dados_pessoais() {
		return this.label_dados_pessoais;
	}

	public String getLabel_objetivo() {
		return this.label_objetivo;
	}

	public String getLabel_info_educacional() {
		return this.label_info_educacional;
	}

	public String getLabel_experiencia_profissional() {
		return this.label_experiencia_profissional;
	}

	public String getLabel_curso_extra_curricular() {
		return this.label_curso_extra_curricular;
	}

	public String getLabel_quali_profissional() {
		return this.label_quali_profissional;
	}

	public String getLabel_idioma() {
		return this.label_idioma;
	}

	public String getLabel_apresentacao() {
		return this.label_apresentacao;
	}

	@Override
	public String toString() {
		return "INFORMAR DESCRICAO";
	}

	/**
	 * Concatenates all fields, including the object and list fields, which print as null unless
	 * the Context getters were called earlier and otherwise show whatever those calls last loaded.
	 */
	public String toStringDebug() {
		return "Usuario [id=" + this.id + ", foto=" + this.foto + ", nome="
				+ this.nome + ", profissao=" + this.profissao
				+ ", nacionalidade=" + this.nacionalidade
				+ ", id_estado_civil=" + this.id_estado_civil
				+ ", data_nascimento=" + this.data_nascimento + ", telefones="
				+ this.telefones + ", email=" + this.email + ", endereco="
				+ this.endereco + ", endereco_numero=" + this.endereco_numero
				+ ", endereco_bairro=" + this.endereco_bairro
				+ ", endereco_cidade=" + this.endereco_cidade
				+ ", endereco_uf=" + this.endereco_uf + ", objetivo="
				+ this.objetivo + ", apresentacao=" + this.apresentacao
				+ ", label_dados_pessoais=" + this.label_dados_pessoais
				+ ", label_objetivo=" + this.label_objetivo
				+ ", label_info_educacional=" + this.label_info_educacional
				+ ", label_experiencia_profissional="
				+ this.label_experiencia_profissional
				+ ", label_curso_extra_curricular="
				+ this.label_curso_extra_curricular
				+ ", label_quali_profissional="
				+ this.label_quali_profissional + ", label_idioma="
				+ this.label_idioma + ", label_apresentacao="
				+ this.label_apresentacao + ", apelido=" + this.apelido
				+ ", website=" + this.website + ", pretensao_salarial="
				+ this.pretensao_salarial + ", estadoCivil=" + this.estadoCivil
				+ ", experienciaProfissionals=" + this.experienciaProfissionals
				+ ", infoEducacionals=" + this.infoEducacionals
				+ ", qualificacaoProfissionals="
				+ this.qualificacaoProfissionals + ", idiomas=" + this.idiomas
				+ ", extraCurriculars=" + this.extraCurriculars + "]";
	}

	public String getApelido() {
		return this.apelido;
	}

	public String getWebsite() {
		return this.website;
	}

	public String getPretensao_salarial() {
		return this.pretensao_salarial;
	}

	public EstadoCivil getEstadoCivil(Context context) {
		// Each call queries again through the DAO rather than returning the stored estadoCivil, so
		// the result always follows the current id_estado_civil.
		EstadoCivilDAO estadoCivilDAO = EstadoCivilDAO.getInstance(context);
		this.estadoCivil = estadoCivilDAO.objetct(this.id_estado_civil);
		return this.estadoCivil;
	}

	public List<ExperienciaProfissional> getExperienciaProfissionals(
			Context context) {
		ExperienciaProfissionalDAO experienciaProfissionalDAO = ExperienciaProfissionalDAO
				.getInstance(context);
		this.experienciaProfissionals = experienciaProfissionalDAO
				.list("" + getId());
		return this.experienciaProfissionals;
	}

	public List<InfoEducacional> getInfoEducacionals(Context context) {
		InfoEducacionalDAO infoEducacionalDAO = InfoEducacionalDAO
				.getInstance(context);
		// Same id-to-string key as the other list getters; the returned list is also kept in
		// infoEducacionals for toStringDebug.
		this.infoEducacionals = infoEducacionalDAO.list("" + getId());
		return this.infoEducacionals;
	}

	public List<QualificacaoProfissional> getQualificacaoProfissionals(
			Context context) {
		QualificacaoProfissionalDAO qualificacaoProfissionalDAO = QualificacaoProfissionalDAO
				.getInstance(context);
		// Reloads on every call, so repeated calls from a screen cost one DAO query each.
		this.qualificacaoProfissionals = qualificacaoProfissionalDAO
				.list("" + getId());
		return this.qualificacaoProfissionals;
	}

	public List<Idioma> getIdiomas(Context context) {
		IdiomaDAO idiomaDAO = IdiomaDAO.getInstance(context);
		// Loads the idioma rows for the current id; a changed id via setId takes effect on the
		// next call.
		this.idiomas = idiomaDAO.list("" + getId());
		return this.idiomas;
	}

	public List<CursoExtraCurricular> getExtraCurriculars(Context context) {
		CursoExtraCurricularDAO extraCurricularDAO = CursoExtraCurricularDAO
				.getInstance(context);
		// Same id-to-string key pattern; the result is stored in extraCurriculars, which
		// toStringDebug prints.
		this.extraCurriculars = extraCurricularDAO.list("" + getId());
		return this.extraCurriculars;
	}

	public int getIdade() {
		// Starting at 0 means any exception from Util.getAge, such as from a null or badly formed
		// date, yields 0, so callers cannot tell a failed parse from a real age of zero.
		int idade = 0;
		try {
			idade = Util.getAge(getData_nascimento());
		} catch (Exception ex) {
			// missing or unparseable birth date: age stays 0
		}
		return idade;
	}

	/**
	 * Changing the id changes the key for the next list loads, but lists loaded under the old id
	 * stay in their fields until reloaded.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setFoto(String foto) {
		this.foto = foto;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setProfissao(String profissao) {
		this.profissao = profissao;
	}

	public void setNacionalidade(String nacionalidade) {
		this.nacionalidade = nacionalidade;
	}

	/**
	 * Only updates the key; the stored estadoCivil object is refreshed the next time
	 * getEstadoCivil(Context) is called.
	 */
	public void setId_estado_civil(int id_estado_civil) {
		this.id_estado_civil = id_estado_civil;
	}

	/**
	 * getIdade reads this value on each call, so a new date changes the computed age right away.
	 */
	public void setData_nascimento(String data_nascimento) {
		this.data_nascimento = data_nascimento;
	}

	public void setTelefones(String telefones) {
		this.telefones = telefones;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public void setEndereco_numero(String endereco_numero) {
		this.endereco_numero = endereco_numero;
	}

	public void setEndereco_bairro(String endereco_bairro) {
		this.endereco_bairro = endereco_bairro;
	}

	public void setEndereco_cidade(String endereco_cidade) {
		this.endereco_cidade = endereco_cidade;
	}

	public void setEndereco_uf(String endereco_uf) {
		this.endereco_uf = endereco_uf;
	}

	public void setObjetivo(String objetivo) {
		this.objetivo = objetivo;
	}

	public void setApresentacao(String apresentacao) {
		this.apresentacao = apresentacao;
	}

	public void setLabel_dados_pessoais(String label_dados_pessoais) {
		this.label_dados_pessoais = label_dados_pessoais;
	}

	public void setLabel_objetivo(String label_objetivo) {
		this.label_objetivo = label_objetivo;
	}

	public void setLabel_info_educacional(String label_info_educacional) {
		this.label_info_educacional = label_info_educacional;
	}

	public void setLabel_experiencia_profissional(
			String label_experiencia_profissional) {
		this.label_experiencia_profissional = label_experiencia_profissional;
	}

	public void setLabel_curso_extra_curricular(
			String label_curso_extra_curricular) {
		this.label_curso_extra_curricular = label_curso_extra_curricular;
	}

	public void setLabel_quali_profissional(String label_quali_profissional) {
		this.label_quali_profissional = label_quali_profissional;
	}

	public void setLabel_idioma(String label_idioma) {
		this.label_idioma = label_idioma;
	}

	public void setLabel_apresentacao(String label_apresentacao) {
		this.label_apresentacao = label_apresentacao;
	}

	/**
	 * apelido, website and pretensao_salarial are not constructor parameters, so this setter and
	 * the two below are the only way to fill them.
	 */
	public void setApelido(String apelido) {
		this.apelido = apelido;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public void setPretensao_salarial(String pretensao_salarial) {
		this.pretensao_salarial = pretensao_salarial;
	}

}
