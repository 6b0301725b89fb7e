/*
 * Reads and writes rows of the "usuario" SQLite table as Usuario objects. One shared instance
 * opens a writable database through DBHelper once and reuses it for every query. Reads run
 * db.query and pass each row to fromCursor, which fills a Usuario by column name. Writes build
 * their column map with getContentValues. save stores the generated row id back into the object,
 * and updade and delete find rows by that id, so an object should be saved or loaded before it is
 * updated or deleted.
 */
package br.com.dorbetix.mycurriculumvitae.free.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.dorbetix.mycurriculumvitae.free.contract.UsuarioContract;
import br.com.dorbetix.mycurriculumvitae.free.db.DBHelper;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;

import java.util.ArrayList;
import java.util.List;

public class UsuarioDAO {

	/**
	 * Shared instance, created on the first getInstance call and reused by every later call.
	 */
	private static UsuarioDAO instance;
	
	private DBHelper dbHelper;
    /**
     * Opened once in the constructor and never closed here; every query and write in this class
     * runs on this handle.
     */
    private SQLiteDatabase db;

	public static UsuarioDAO getInstance(Context context){
		if( instance == null ){
			// Keeps the application context rather than the caller's, such as an Activity, because
			// the instance outlives any single screen.
			instance = new UsuarioDAO( context.getApplicationContext());
		}
		return instance;
	}
	
    private UsuarioDAO(Context context) {
        dbHelper = DBHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Prefix search over four columns, combined with OR. For example, filtro "Ana" becomes "Ana%"
     * and matches nome "Ana Souza". An empty filtro gives "%", which matches any row with a
     * non-null value in one of the four columns. A null filtro becomes the text "null%" through
     * string concatenation.
     */
    public List<Usuario> list(String filtro) {
    	
        List<Usuario> usuarios = new ArrayList<Usuario>();
        
        String selection =  "( nome like ? or nacionalidade like ? or data_nascimento like ? or telefones like ?  )";
        String prefixo = filtro + "%";
        // The wildcard is added to the bound argument, not to the SQL text, so the filter is never
        // parsed as SQL. Any % or _ typed in filtro still acts as a LIKE wildcard.
        String[] selectionArgs = new String[]{prefixo, prefixo, prefixo, prefixo};
        
        Cursor c = db.query("usuario", UsuarioContract.columns, selection,  selectionArgs,  null, null, null);
        try {
            // moveToFirst is false for an empty result, so the method returns an empty list, never
            // null.
            if (c.moveToFirst()) {
                do {
 
                	Usuario usuario = fromCursor(c); 
                	usuarios.add(usuario);
                } while (c.moveToNext());
            }
        } finally {
            // Runs in finally so the cursor is closed even if fromCursor throws partway through
            // the rows.
            c.close();
        }
        
        return usuarios;
    }
	
    // listar
    public List<Usuario> list() {
    	
        List<Usuario> usuarios = new ArrayList<Usuario>();
        // No selection and no orderBy, so every row is returned, in whatever order SQLite
        // produces.
        Cursor c = db.query("usuario", UsuarioContract.columns, null,  null,  null, null, null);
        try {
            if (c.moveToFirst()) {
                do {
 
                	Usuario usuario = fromCursor(c); 
                	usuarios.add(usuario);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }
        
        return usuarios;
    }
    
    // objeto
    public Usuario objetct(int id){
        Usuario usuario =null;   	
    	String selection = "id = ?";
    	Cursor c = db.query("usuario",UsuarioContract.columns,selection, new String[]{String.valueOf( id )},
                null, null,  null);
        try {
            if (c.moveToFirst()) {
                do {
                	usuario = fromCursor(c);         
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }
        return usuario;
    }
    
    // inserir
    public void save(Usuario usuario){
    	// getContentValues puts no id column, so the new id comes from the result of insert.
    	ContentValues values = getContentValues(usuario);   	
    	long id = db.insert("usuario", null,values);
    	// insert returns -1 when it fails, and that value is stored as the id too. The long row id
    	// is narrowed to int here.
    	usuario.setId((int)id);
    }
    
    // atualizar
    public void updade(Usuario usuario){
    	ContentValues values = getContentValues(usuario);   	
    	// Rewrites every mapped column of the row whose id matches. If no row has that id, nothing
    	// changes and nothing is reported, because the returned count is ignored.
    	db.update("usuario", values, "id = ?", new String[]{String.valueOf( usuario.getId() ) });
    }
    
    // delete
    public void delete(Usuario usuario){
    	// Removes the row by id only. The Usuario object keeps its id and field values afterwards.
    	db.delete("usuario", "id = ?", new String[]{String.valueOf( usuario.getId() )});
    }
    
    // count    
    public int getTotal(){
    	// count(*) always yields exactly one row, so a single moveToNext lands on it. The result
    	// is read through the alias "total".
    	Cursor c = db.rawQuery("select count(*) total from usuario", null);
    	c.moveToNext();		
    	int total = c.getInt( c.getColumnIndex("total"));
    	c.close();
    	return total;
    }
    
    /**
     * Reads each value by column name, so the order of UsuarioContract.columns does not matter.
     * However, every name read here must be in that projection, or getColumnIndex returns -1.
     */
    private static Usuario fromCursor(Cursor c) {
        int id_ = c.getInt(c.getColumnIndex("id"));
        String foto_ = c.getString(c.getColumnIndex("foto"));
        String nome_ = c.getString(c.getColumnIndex("nome"));        
        String profissao_ = c.getString(c.getColumnIndex("profissao"));
        String nacionalidade_ = c.getString(c.getColumnIndex("nacionalidade"));
        int id_estado_civil_ = c.getInt(c.getColumnIndex("id_estado_civil"));
        String data_nascimento_ = c.getString(c.getColumnIndex("data_nascimento"));
        String telefones_ = c.getString(c.getColumnIndex("telefones"));
        String email_ = c.getString(c.getColumnIndex("email"));
        String endereco_ = c.getString(c.getColumnIndex("endereco"));
        String endereco_numero_ = c.getString(c.getColumnIndex("endereco_numero"));
        String endereco_bairro_ = c.getString(c.getColumnIndex("endereco_bairro"));
        String endereco_cidade_ = c.getString(c.getColumnIndex("endereco_cidade"));
        String endereco_uf_ = c.getString(c.getColumnIndex("endereco_uf"));
        String objetivo_ = c.getString(c.getColumnIndex("objetivo"));
        String apresentacao_ = c.getString(c.getColumnIndex("apresentacao"));
        String label_dados_pessoais_ = c.getString(c.getColumnIndex("label_dados_pessoais"));
        String label_objetivo_ = c.getString(c.getColumnIndex("label_objetivo"));
        String label_info_educacional_ = c.getString(c.getColumnIndex("label_info_educacional"));      
    	String label_experiencia_profissional_ = c.getString(c.getColumnIndex("label_experiencia_profissional"));
    	String label_curso_extra_curricular_ = c.getString(c.getColumnIndex("label_curso_extra_curricular"));
    	String label_quali_profissional_ = c.getString(c.getColumnIndex("label_quali_profissional"));
    	String label_idioma_ = c.getString(c.getColumnIndex("label_idioma"));
    	String label_apresentacao_ = c.getString(c.getColumnIndex("label_apresentacao"));
    	String apelido_ = c.getString(c.getColumnIndex("apelido"));
    	String website_ = c.getString(c.getColumnIndex("website"));        
    	String pretensao_salarial_  = c.getString(c.getColumnIndex("pretensao_salarial"));
    	
        Usuario usuario = new Usuario();
        usuario.setId(id_);
        usuario.setFoto(foto_);
        usuario.setNome(nome_);
        usuario.setProfissao(profissao_);
        usuario.setNacionalidade(nacionalidade_);
        usuario.setId_estado_civil(id_estado_civil_);
        usuario.setData_nascimento( data_nascimento_);
        usuario.setTelefones(telefones_);
        usuario.setEmail(email_);
        usuario.setEndereco(endereco_);
        usuario.setEndereco_numero(endereco_numero_);
        usuario.setEndereco_bairro(endereco_bairro_);
        usuario.setEndereco_cidade(endereco_cidade_);
        usuario.setEndereco_uf(endereco_uf_);
        usuario.setObjetivo(objetivo_);
        usuario.setApresentacao( apresentacao_ );
        usuario.setLabel_dados_pessoais(label_dados_pessoais_);
        usuario.setLabel_objetivo(label_objetivo_);
        usuario.setLabel_info_educacional(label_info_educacional_);
        usuario.setLabel_experiencia_profissional(label_experiencia_profissional_);
        usuario.setLabel_curso_extra_curricular(label_curso_extra_curricular_);
        usuario.setLabel_quali_profissional(label_quali_profissional_);
        usuario.setLabel_idioma(label_idioma_);
        usuario.setLabel_apresentacao(label_apresentacao_);
        usuario.setApelido(apelido_);
        usuario.setWebsite(website_);
        usuario.setPretensao_salarial( pretensao_salarial_ );
        
        return usuario;
    }

	/**
	 * Builds the same columns that fromCursor reads, except id. Each key must match a table column
	 * name exactly for insert and update to succeed.
	 */
	private ContentValues getContentValues( Usuario usuario ){
		
		  ContentValues values = new ContentValues();		    
	      values.put("foto", usuario.getFoto());
	      values.put( "nome",usuario.getNome());
	      values.put("profissao",usuario.getProfissao());
	      values.put("nacionalidade",usuario.getNacionalidade());
	      values.put("id_estado_civil",usuario.getId_estado_civil());
	      values.put( "data_nascimento", usuario.getData_nascimento());
	      values.put( "telefones", usuario.getTelefones() );
	      values.put("email", usuario.getEmail() );
	      values.put("endereco", usuario.getEndereco() );
	      values.put("endereco_numero", usuario.getEndereco_numero());
	      values.put("endereco_bairro", usuario.getEndereco_bairro() );
	      values.put("endereco_cidade", usuario.getEndereco_cidade() );
	      values.put("endereco_uf", usuario.getEndereco_uf() );
	      values.put("objetivo", usuario.getObjetivo() );
	      values.put("apresentacao", usuario.getApresentacao() );
	      values.put("label_dados_pessoais", usuario.getLabel_dados_pessoais());
	      values.put("label_objetivo", usuario.getLabel_objetivo());
	      values.put("label_info_educacional", usuario.getLabel_info_educacional());
    	  values.put("label_experiencia_profissional", usuario.getLabel_experiencia_profissional());
    	  values.put("label_curso_extra_curricular", usuario.getLabel_curso_extra_curricular());
    	  values.put("label_quali_profissional", usuario.getLabel_quali_profissional());
    	  values.put("label_idioma", usuario.getLabel_idioma());
    	  values.put("label_apresentacao", usuario.getLabel_apresentacao());
    	  values.put("apelido", usuario.getApelido());      
    	  values.put("website", usuario.getWebsite());
    	  values.put("pretensao_salarial", usuario.getPretensao_salarial() );
    	  
    	  return values;
	}
	
}
