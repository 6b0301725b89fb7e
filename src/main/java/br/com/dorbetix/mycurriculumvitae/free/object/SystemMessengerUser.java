package br.com.dorbetix.mycurriculumvitae.free.object;

import java.io.Serializable;

/**
 * Holds one message: a title, a text, a flag string and an int counter. The counter can be set
 * directly or raised by one with setContadorMais. toString returns fixed text, while toStringDebug
 * prints every field.
 */
public class SystemMessengerUser implements Serializable {

	private int id;
	private String titulo;
	private String mensagem;
	/**
	 * Stored as any string passed in; no set of allowed values is checked here.
	 */
	private String fl_mensagem;
	/**
	 * The counter is set by the keyed constructor, or starts at 0 with the no-arg one.
	 */
	private int contador;

	// Construtor
	public SystemMessengerUser() {
	}

	// Construtor
	public SystemMessengerUser(String titulo, String mensagem, String fl_mensagem, int contador) {
		this.titulo = titulo;
		this.mensagem = mensagem;
		this.fl_mensagem = fl_mensagem;
		this.contador = contador;
	}

	public int getId() {
		return id;
	}

	public String getTitulo() {
		return titulo;
	}

	public String getMensagem() {
		return mensagem;
	}

	public String getFl_mensagem() {
		return fl_mensagem;
	}

	public int getContador() {
		return contador;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public void setFl_mensagem(String fl_mensagem) {
		this.fl_mensagem = fl_mensagem;
	}

	public void setContador(int contador) {
		this.contador = contador;
	}

	/**
	 * Adds one in place, so a counter of 2 becomes 3. At Integer.MAX_VALUE it wraps to
	 * Integer.MIN_VALUE, following Java int arithmetic.
	 */
	public void setContadorMais() {
		this.contador++;
	}

	@Override
	public String toString() {
		// The same fixed text is returned for every instance.
		return "INFORMAR DESCRICAO";
	}

	public String toStringDebug() {
		return "SystemMessengerUser [id=" + id + ",titulo=" + titulo + ",mensagem=" + mensagem + ",fl_mensagem=" + fl_mensagem + ",contador=" + contador + "]";
	}

}
