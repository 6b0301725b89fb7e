/*
 * Describes one menu row: an id, a main text and a sub text, two icon ints, a boolean status and a
 * required flag. The two constructors differ only in requerido, which the shorter one always sets
 * to false. Status groups three int constants in their own nested class, separate from the boolean
 * status field.
 */
package br.com.dorbetix.mycurriculumvitae.free.object;

public class MenuList {
	// Public
	public static final class Status {
		/**
		 * The three constants are 1, 2 and 3, so each is distinct from the others and from the int
		 * default of 0.
		 */
		public static final int CHECK_TRUE = 1;
		public static final int CHECK_FALSE = 2;
		public static final int CHECK_NOT = 3;
	}

	// Private
	private int id;
	private String descricao;
	private String subDescricao;
	/**
	 * Both icon values are stored exactly as passed; no value is checked here.
	 */
	private int iconMenu;
	private int iconStatus;
	private boolean status;
	private boolean requerido;

	// Construtor
	public MenuList(int id, String descricao, String subDescricao, int iconMenu, int iconStatus, boolean status) {
		this.id = id;
		this.descricao = descricao;
		this.subDescricao = subDescricao;
		this.iconMenu = iconMenu;
		this.iconStatus = iconStatus;
		this.status = status;
		// To create a required row, use the longer constructor or call setRequerido afterwards.
		this.requerido = false;
	}

	// Construtor sobrecarga
	public MenuList(int id, String descricao, String subDescricao, int iconMenu, int iconStatus, boolean status, boolean requerido) {
		this.id = id;
		this.descricao = descricao;
		this.subDescricao = subDescricao;
		this.iconMenu = iconMenu;
		this.iconStatus = iconStatus;
		this.status = status;
		this.requerido = requerido;
	}

	// Getter e Setter
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSubDescricao() {
		return subDescricao;
	}

	public boolean isStatus() {
		return status;
	}

	public boolean isRequerido() {
		return requerido;
	}

	public void setRequerido(boolean requerido) {
		this.requerido = requerido;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setSubDescricao(String subDescricao) {
		this.subDescricao = subDescricao;
	}

	public int getIconMenu() {
		return iconMenu;
	}

	public void setIconMenu(int iconMenu) {
		this.iconMenu = iconMenu;
	}

	public int getIconStatus() {
		return iconStatus;
	}

	public void setIconStatus(int iconStatus) {
		this.iconStatus = iconStatus;
	}

	@Override
	public String toString() {
		// The output ends at status and never includes requerido, so two rows that differ only in
		// that flag print identically.
		return "MenuList [id=" + id + ", descricao=" + descricao + ", subDescricao=" + subDescricao + ", iconMenu=" + iconMenu + ", iconStatus=" + iconStatus + ", status="
				+ status + "]";
	}

}
