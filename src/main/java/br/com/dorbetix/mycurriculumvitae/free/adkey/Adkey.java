/*
 * Holds ad unit identifiers as public static constants, which callers read without creating an
 * instance.
 */
package br.com.dorbetix.mycurriculumvitae.free.adkey;

public class Adkey {
	
	/*curriculo*/
	public static final String key_curriculo_free_backpress = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static final String key_curriculo_free_info_edu ="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static final String curriculoExit ="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	public Adkey() {
	}
}
