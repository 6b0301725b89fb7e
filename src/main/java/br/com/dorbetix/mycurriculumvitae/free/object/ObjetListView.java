/*
 * Carries the display data for one list row: a main text, a sub text, an icon int and a flag for
 * whether the icon is shown. The single constructor sets all four values, and every one can be
 * changed later through its setter.
 */
package br.com.dorbetix.mycurriculumvitae.free.object;

public class ObjetListView {

	private String descricao;
	private String descricao_sub;
	private int icon;
	/**
	 * Only stores the flag; this class does not use it to change icon.
	 */
	private boolean showIcon;

	// Construtor Padrão
	public ObjetListView(String descricao, String descricao_sub, int icon, boolean showIcon) {
		this.descricao = descricao;
		this.descricao_sub = descricao_sub;
		this.icon = icon;
		this.showIcon = showIcon;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao_sub() {
		return descricao_sub;
	}

	public void setDescricao_sub(String descricao_sub) {
		this.descricao_sub = descricao_sub;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public boolean isShowIcon() {
		return showIcon;
	}

	public void setShowIcon(boolean showIcon) {
		this.showIcon = showIcon;
	}

	@Override
	public String toString() {
		// new ObjetListView("A", null, 0, false) prints "SimpleListView [descricao=A,
		// descricao_sub=null, icon=0, showIcon=false]".
		return "SimpleListView [descricao=" + descricao + ", descricao_sub=" + descricao_sub + ", icon=" + icon + ", showIcon=" + showIcon + "]";
	}

}
