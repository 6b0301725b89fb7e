/*
 * Holds the display labels of five menu entries, and an array that lists all five in the order
 * Menus declares them.
 */
package br.com.dorbetix.mycurriculumvitae.free.contract;

public class MenuContract {
	
	public static String[] menus = {Menus.USUARIO, 
								    Menus.ESTADO_CIVIL, 
								    Menus.EXPERIENCIA_PROFISSIONAL, 
								    Menus.QUALIFICACAO_PROFISSIONAL, 
								    Menus.INFO_EDUCACIONAL};
	
	public static final class Menus {
		/**
		 * These are user-facing strings with spaces in them, not table or object names.
		 */
		public static final String USUARIO = "Usuario";
		public static final String ESTADO_CIVIL = "Estado Civil";
		public static final String EXPERIENCIA_PROFISSIONAL = "Experiencia Profissional";
		public static final String QUALIFICACAO_PROFISSIONAL = "Qualificacao Profissional";
		public static final String INFO_EDUCACIONAL = "Info Educacional";
	}
}
