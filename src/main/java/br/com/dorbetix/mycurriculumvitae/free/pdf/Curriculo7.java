/*
 * Renders the stored user's curriculum vitae into a PDF with the iText (com.lowagie) API and
 * writes it to CURRICULO/curriculo.pdf under external storage. The constructor keeps the styling
 * choices and loads the user. criarCurriculo then sets header and footer, opens the document, and
 * adds the name or title, a personal data table, an optional framed photo and one three-column
 * table per section. The private helpers build the table cells, pairing a one-column label with a
 * two-column value so each row fills three columns. Errors are reported in a toast, and the
 * document is closed in finally.
 */
package br.com.dorbetix.mycurriculumvitae.free.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.contract.DicionarioDadosContract.PalavrasCV;
import br.com.dorbetix.mycurriculumvitae.free.dao.DicionarioDadosDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.CursoExtraCurricular;
import br.com.dorbetix.mycurriculumvitae.free.object.ExperienciaProfissional;
import br.com.dorbetix.mycurriculumvitae.free.object.Idioma;
import br.com.dorbetix.mycurriculumvitae.free.object.InfoEducacional;
import br.com.dorbetix.mycurriculumvitae.free.object.QualificacaoProfissional;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;
import br.com.dorbetix.mycurriculumvitae.free.util.Util;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import harmony.java.awt.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.List;

/**
 * Holds one Usuario loaded at construction plus the style settings; each call to criarCurriculo
 * rebuilds the whole file from them.
 */
public class Curriculo7 {

	Context context;
	UsuarioDAO usuarioDAO;
	Usuario usuario;
	
	/**
	 * When true and the user has a non-empty photo path, the frame and photo are drawn at fixed
	 * page positions.
	 */
	boolean fl_foto;
	/**
	 * When true, the dictionary title replaces the name at the top and the name moves into the
	 * personal data table.
	 */
	boolean fl_titulo_curriculo = false;
	/**
	 * Chooses the footer: the dictionary authorization text in gray when true, otherwise the same
	 * red notice used as the header.
	 */
	boolean fl_autorizacao_europeu = false;
	public static float PARAGRAGO_ESPACO_BOTOOM = 12;
	
	/**
	 * Base point size for body text; the name uses it plus 14 and section headings plus 3, so a
	 * value of 10 gives 24 and 13.
	 */
	int tamanho_font;
	/**
	 * Packed RGB integer handed to Color for all body and label text, e.g. 0x000000 for black.
	 */
	int font_color;
	
	String font;
	
	/**
	 * Stores the options as given and reads the user through the UsuarioDAO singleton with
	 * argument 1; that same Usuario object is used by every later criarCurriculo call on this
	 * instance.
	 */
	public Curriculo7(Context context, String font, boolean fl_foto,
			int tamanho_font, int font_color, boolean fl_titulo_curriculo) {
		
		this.context = context;
		this.font = font;
		this.fl_foto = fl_foto;
		this.tamanho_font = tamanho_font;
		this.font_color = font_color;
		this.fl_titulo_curriculo = fl_titulo_curriculo;
		
		usuarioDAO = UsuarioDAO.getInstance( context );
		usuario = usuarioDAO.objetct(1);
	}
	
	/**
	 * Builds and writes the whole PDF in one pass and returns nothing, so callers learn of a
	 * failure only from the toast. Order matters: header and footer are set before open(), then
	 * sections are added top to bottom, because iText lays out flowing elements in the order they
	 * are added.
	 */
	public void criarCurriculo() {
		/** Criando o objeto Document */
        Document document = new Document();
		
		try {
			
			/** Definindo o caminho do arquivo */
			String resultadoDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CURRICULO";
			// Creates the CURRICULO folder and any missing parents on first use; the fixed file
			// name means each run overwrites the previous curriculo.pdf through the
			// FileOutputStream.
			File dir = new File( resultadoDir );
			if( !dir.exists() )
				dir.mkdirs();
			
			File file		 = new File(dir, "curriculo.pdf");
			FileOutputStream fOut = new FileOutputStream(file);
			
			/** Definindo como o objeto document será renderizado */
			PdfWriter.getInstance(document, fOut);
	        
			/** Inserindo Header */
			HeaderFooter header = new HeaderFooter(new Phrase(GeradorPDFActivity.demostracao_rodape, 
					FontFactory.getFont( font, 12, Font.BOLD, Color.RED )), false);
	        // The false argument above turns off page numbering; with no border and centered, the
	        // notice from GeradorPDFActivity prints in bold red size 12 at the top of each page.
	        header.setBorder(Rectangle.NO_BORDER);
	        header.setAlignment(Element.ALIGN_CENTER);
	        // Set before document.open() so the header is already in place on the first page;
	        // setting it after opening would skip that page.
	        document.setHeader(header);
			
	        
	        /* Label Dados Pessoais */
	        DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO.getInstance(context);
			// Each caption is read from the data dictionary by its PalavrasCV key, one lookup per
			// label, so the printed labels follow whatever text the dictionary holds.
			String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
			String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
			String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
			String label_nascionalidade = dicionarioDadosDAO.objetct(PalavrasCV._8CV_NASCIONALIDADE).getValor();
			String label_data_nacimento = dicionarioDadosDAO.objetct(PalavrasCV._9CV_DATA_NASCIMENTO).getValor();
			String label_estado_civil = dicionarioDadosDAO.objetct(PalavrasCV._10CV_ESTADO_CIVIL).getValor();
			String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();
	        
			/* Verifica se o rodapé deve conter o texto de autorização */
			if( fl_autorizacao_europeu ){
				
				 /** Inserindo Footer (Rodapé) */
				String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();
				// This footer uses the base font size in gray, unlike the fixed size 12 red notice
				// in the other branch.
				HeaderFooter footer = new HeaderFooter(new Phrase( label_autorizcao, 
						FontFactory.getFont( font, tamanho_font, Font.NORMAL, Color.GRAY )), false);
				footer.setBorder(Rectangle.NO_BORDER);
				document.setFooter(footer);
				
			} else {
				
				/** Inserindo Footer (Rodapé) para a marca dagua da versao free */
		        HeaderFooter footer = new HeaderFooter(new Phrase( GeradorPDFActivity.demostracao_rodape, 
		        		FontFactory.getFont( font, 12, Font.BOLD, Color.RED )), false);
		        footer.setBorder(Rectangle.NO_BORDER);
		        document.setFooter(footer);
		        
			}
			
	        
			/** Abrindo o documento */
	        document.open();
	        
	        /** Criando o tipo de fonte para ser utilizado daqui pra frente */
	        Font fontNome = FontFactory.getFont( font, (tamanho_font + 14), Font.BOLD, new Color( font_color ));
	        Font fontTitulo = FontFactory.getFont( font, tamanho_font, Font.BOLD, new Color( font_color ));
	        Font fontLabel = FontFactory.getFont( font, tamanho_font, Font.BOLD, new Color( font_color ));
	        Font fontText = FontFactory.getFont( font, tamanho_font, Font.NORMAL, new Color( font_color ));
	        
	        /** Espaçamento antes do título do Currículo */
	        document.add( new Paragraph("\n"));
	        
	        /** Título */
	        Paragraph pDados = new Paragraph();
	        // fontText is only the paragraph default; the phrase added below carries fontNome,
	        // which overrides it for the heading text.
	        pDados.setFont( fontText );
	        // 5 points before and 20 after separate the heading from the personal data table,
	        // which adds its own 14 points before.
	        pDados.setSpacingBefore( 5 );
	        pDados.setSpacingAfter( 20 );
	        String titulo_cv = usuario.getNome();
	        // When the row 13 title is used, the name moves into the personal data table as its
	        // first row, so it still appears once.
	        if( fl_titulo_curriculo ){
	        	titulo_cv = label_titulo_cv;
	        }
	        	
	        pDados.add( new Phrase( 
	        		titulo_cv	
						,fontNome));
	        document.add( pDados );
	        
	        
	        // Every section table has three columns: setTitulo spans all three, each label (1)
	        // plus value (2) completes a row, and setLabelBottom (1) plus setValorBottom (2) form
	        // the closing row. A row that does not add up to three would shift every later cell
	        // into the wrong column.
	        PdfPTable pTableDadosPessoais = new PdfPTable(3);
	        pTableDadosPessoais.setWidthPercentage( 100 );
	        pTableDadosPessoais.setSpacingAfter( 12 );
	        pTableDadosPessoais.setSpacingBefore( 14 );
	        
	        pTableDadosPessoais.addCell( setTitulo( usuario.getLabel_dados_pessoais() ));
	        if( fl_titulo_curriculo ){
	        	// Any asterisk in the shared name label is stripped before it is printed as a
	        	// caption.
	        	pTableDadosPessoais.addCell( setLabelLateral( GeradorPDFActivity.constate_nome.replace("*", "")));
	        	pTableDadosPessoais.addCell( setValorLateral( usuario.getNome() ));
	        }
	        pTableDadosPessoais.addCell( setLabelLateral( label_telefone ));
	        pTableDadosPessoais.addCell( setValorLateral( usuario.getTelefones() ));
	        pTableDadosPessoais.addCell( setLabelLateral( label_email ));
	        pTableDadosPessoais.addCell( setValorLateral( usuario.getEmail() ));
	        pTableDadosPessoais.addCell( setLabelLateral( label_data_nacimento ));
	        // Birth date is formatted with DateFormat.MEDIUM, while the section periods below use
	        // SHORT.
	        pTableDadosPessoais.addCell( setValorLateral( Util.setFormatDataCalendar(usuario.getData_nascimento(),DateFormat.MEDIUM) ));
	        pTableDadosPessoais.addCell( setLabelLateral( label_estado_civil ));
	        // getEstadoCivil(context) fetches the marital status object; only its text is printed
	        // in the value column.
	        pTableDadosPessoais.addCell( setValorLateral( usuario.getEstadoCivil(context).getEstado_civil() ));
	        pTableDadosPessoais.addCell( setLabelLateral( label_nascionalidade ));
	        pTableDadosPessoais.addCell( setValorLateral( usuario.getNacionalidade() ));
	        
	        // Closing row: two empty cells whose top border draws the bottom edge of the box; the
	        // same pair ends every section table.
	        pTableDadosPessoais.addCell( setLabelBottom() );
	        pTableDadosPessoais.addCell( setValorBottom() );
	        
	        document.add( pTableDadosPessoais );
	        
	        
	        /* ############################################################################################ */
	        
	        /* Inserindo IMAGEM */
	        if( fl_foto && !usuario.getFoto().equals("")){
	        	
	        	/** Adicionando a Imagem da Moldura 73x92 */
	        	ByteArrayOutputStream streamMoldura = new ByteArrayOutputStream();
	        	Bitmap bitmapMoldura = BitmapFactory.decodeResource( context.getResources(), R.drawable.moldura );
	        	
	        	//Redimensionando a foto e convertendo para ByteArrayOutputStream a Moldura
	        	Bitmap scaled = Bitmap.createScaledBitmap(bitmapMoldura, 73, 92, true);
	        	// Image.getInstance takes encoded image bytes rather than a Bitmap, hence the
	        	// compress into a byte stream at quality 100.
	        	scaled.compress(Bitmap.CompressFormat.JPEG, 100, streamMoldura);
	        	
	        	//Colocando oa imagem da Moldura dentro do documento
	        	Image imagemMoldura = Image.getInstance( streamMoldura.toByteArray() );
	        	
	        	//Configurando o local da imagem no documento
		        imagemMoldura.setAbsolutePosition( 461, 598 );
		        // The absolute position sets the image's lower-left corner in page points,
		        // measured from the page's lower-left corner, outside the text flow, so the frame
		        // does not push the tables down.
		        document.add( imagemMoldura );
		        
		        
	        	
	        	/** Tentando colocar a foto do usuário no pdf */
	        	try {

	        		// decodeFile returns null for a missing or undecodable file; the compress call
	        		// then throws, and the catch below absorbs it so only the photo is lost.
	        		Bitmap bmp = BitmapFactory.decodeFile( usuario.getFoto() );
		            ByteArrayOutputStream stream = new ByteArrayOutputStream();
		            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
		            
		            Image image = Image.getInstance( stream.toByteArray() );
		            // Photo corner sits 4 points right of and 21 points above the frame's corner
		            // (465 − 461 and 619 − 598).
		            image.setAbsolutePosition( 465, 619 );
		            // Width and height are scaled by separate percentages, so the photo shrinks by
		            // slightly different factors on each axis.
		            image.scalePercent( 21.8f, 21.1f );
		            document.add( image );
		            
				} catch (Exception e) {
					// Falha ao carregar a foto: o currículo segue sem ela
				}
	            
	            
	        }
	        
	        /* ############################################################################################ */
	        /* Objetivo */
	        if( !usuario.getObjetivo().trim().equals("")){
	        	// The objective section is skipped when the text is empty or only whitespace; its
	        	// single value spans all three columns, so no label cell is needed.
	        	PdfPTable pTableObjetivo = new PdfPTable(3);
	        	pTableObjetivo.setWidthPercentage( 100 );
	        	pTableObjetivo.setSpacingAfter( 12 );
	        	
	        	pTableObjetivo.addCell( setTitulo( usuario.getLabel_objetivo() ));
	        	pTableObjetivo.addCell( setValorLinhaInteira(usuario.getObjetivo()));
	        	
	        	pTableObjetivo.addCell( setLabelBottom() );
	        	pTableObjetivo.addCell( setValorBottom() );
	        	
	        	document.add( pTableObjetivo );
	        }
	        
	        /* ############################################################################################ */
	        /* Titulo Curso Educacional */
	        PdfPTable pTableInfoEducional = new PdfPTable(3);
	        // Unlike the later sections, the education table is always added, so with no entries
	        // it prints just the heading and the closing row.
	        pTableInfoEducional.setWidthPercentage( 100 );
	        pTableInfoEducional.setSpacingAfter( 12 );
	        
	        pTableInfoEducional.addCell( setTitulo( usuario.getLabel_info_educacional() ));
	        
	        for (InfoEducacional infoEducacional : usuario.getInfoEducacionals(context)) {
	        	
	        	// Period text is the start and end dates, each passed to Util with
	        	// DateFormat.SHORT, joined by " - ", e.g. "01/03/10 - 15/12/13" for a day-first
	        	// locale.
	        	String data_info = Util.setFormatDataCalendar(infoEducacional.getDt_inicio(),DateFormat.SHORT)+" - "+ Util.setFormatDataCalendar(infoEducacional.getDt_fim(),DateFormat.SHORT);
	        	// Only entries whose status id is 1 get " - " plus the status name appended to the
	        	// course; any other id adds nothing.
	        	String sufixo_status = (infoEducacional.getId_curso_status() == 1 ? " - "+infoEducacional.getCursoStatus(context).getCurso_status()  : "");
	        			
				// Each entry fills two rows: period and bold course on the first, then an empty
				// label cell and the institution, which keeps the institution aligned under the
				// course.
				pTableInfoEducional.addCell( setLabelLateral( data_info ));
				pTableInfoEducional.addCell( setValorLateralBold( infoEducacional.getCurso() + sufixo_status ));
				pTableInfoEducional.addCell( setLabelLateral( "" ));
				pTableInfoEducional.addCell( setValorLateral( infoEducacional.getInstituicao() ));
				
			}
	        
	        pTableInfoEducional.addCell( setLabelBottom() );
	        pTableInfoEducional.addCell( setValorBottom() );
	        
	        document.add( pTableInfoEducional );
	        
	        /* ############################################################################################ */
	        /* Criando o TITULO Se existir Registros */
	        List<ExperienciaProfissional> experienciaProfissionals = usuario.getExperienciaProfissionals(context);
        	// The section and its heading appear only when the user has at least one experience.
        	if( experienciaProfissionals.size() > 0 ){
        		
        		PdfPTable pTableIExpProfissional = new PdfPTable(3);
        		pTableIExpProfissional.setWidthPercentage( 100 );
        		pTableIExpProfissional.setSpacingAfter( 12 );
        		
        		pTableIExpProfissional.addCell( setTitulo( usuario.getLabel_experiencia_profissional() ));
        		
        		for (ExperienciaProfissional experienciaProfissional : experienciaProfissionals) {
        			
        			// An end date that is blank after trim prints the dictionary "current job"
        			// label instead, so the period reads the start date, " - ", then that label.
        			String data_fim = label_emprego_atual; 
    				if( !experienciaProfissional.getDt_fim().trim().equals("") ){
    					data_fim = Util.setFormatDataCalendar(experienciaProfissional.getDt_fim(),DateFormat.SHORT);
    				}
    				
    				String data_info = Util.setFormatDataCalendar(experienciaProfissional.getDt_inicio(),DateFormat.SHORT)+" - "+ data_fim;
    				
    				// Three rows per job: period with bold role, then company, then activities;
    				// the last two sit beside empty label cells.
    				pTableIExpProfissional.addCell( setLabelLateral( data_info ));
    				pTableIExpProfissional.addCell( setValorLateralBold( experienciaProfissional.getCargo() ));
    				pTableIExpProfissional.addCell( setLabelLateral( "" ));
    				pTableIExpProfissional.addCell( setValorLateral( experienciaProfissional.getEmpresa() ));
    				pTableIExpProfissional.addCell( setLabelLateral( "" ));
    				pTableIExpProfissional.addCell( setValorLateral( experienciaProfissional.getAtividades() ));
    				
				}
        		
        		pTableIExpProfissional.addCell( setLabelBottom() );
        		pTableIExpProfissional.addCell( setValorBottom() );
        		
        		document.add(pTableIExpProfissional);
        		
        	}
        	
    	    /* ############################################################################################ */
    	    /* Criando o TITULO Se existir Registros */
    	    
        	List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);
        	// Extra-curricular courses follow the experience layout with three rows each, and
        	// apply the same status-id-1 suffix rule as education.
        	if( cursoExtraCurriculars.size() > 0 ){
        		
        		PdfPTable pTableIExtraCurriculares = new PdfPTable(3);
        		pTableIExtraCurriculares.setWidthPercentage( 100 );
        		pTableIExtraCurriculares.setSpacingAfter( 12 );
        		
        		pTableIExtraCurriculares.addCell( setTitulo( usuario.getLabel_curso_extra_curricular() ));
        		
        		for (CursoExtraCurricular cursoExtraCurricular : cursoExtraCurriculars) {
        			
        			String sufixo_status = (cursoExtraCurricular.getId_curso_status() == 1 ? " - "+cursoExtraCurricular.getCursoStatus(context).getCurso_status()  : "");
        			String data_info = Util.setFormatDataCalendar(cursoExtraCurricular.getDt_inicio(),DateFormat.SHORT)+" - "+ Util.setFormatDataCalendar(cursoExtraCurricular.getDt_fim(),DateFormat.SHORT);
    				
        			pTableIExtraCurriculares.addCell( setLabelLateral( data_info ));
					pTableIExtraCurriculares.addCell( setValorLateralBold( cursoExtraCurricular.getCurso() + sufixo_status ));
					pTableIExtraCurriculares.addCell( setLabelLateral( "" ));
					pTableIExtraCurriculares.addCell( setValorLateral( cursoExtraCurricular.getInstituicao() ));
					pTableIExtraCurriculares.addCell( setLabelLateral( "" ));
					pTableIExtraCurriculares.addCell( setValorLateral( cursoExtraCurricular.getDescricao() ));
    				
				}
        		
        		pTableIExtraCurriculares.addCell( setLabelBottom() );
        		pTableIExtraCurriculares.addCell( setValorBottom() );
        		
        		document.add(pTableIExtraCurriculares);
        		
        	}
        	
    	    /* ############################################################################################ */
    	    
        	List<QualificacaoProfissional> qualificacaoProfissionals = usuario.getQualificacaoProfissionals(context);
        	// Qualifications take one row each: the activity in the label column and its
        	// description in the value column.
        	if( qualificacaoProfissionals.size() > 0 ){
        		PdfPTable pTableIQualiProfissional = new PdfPTable(3);
        		pTableIQualiProfissional.setWidthPercentage( 100 );
        		pTableIQualiProfissional.setSpacingAfter( 12 );
        		
        		pTableIQualiProfissional.addCell( setTitulo( usuario.getLabel_quali_profissional() ));

        		for (QualificacaoProfissional qualificacaoProfissional : qualificacaoProfissionals) {
        			
        			pTableIQualiProfissional.addCell( setLabelLateral( qualificacaoProfissional.getAtividade() ));
        			pTableIQualiProfissional.addCell( setValorLateral( qualificacaoProfissional.getDescricao() ));
        			
				}
        		
        		pTableIQualiProfissional.addCell( setLabelBottom() );
        		pTableIQualiProfissional.addCell( setValorBottom() );
        		
        		document.add(pTableIQualiProfissional);
        		
        	}
        	
        	/* ############################################################################################ */
        	List<Idioma> idiomas = usuario.getIdiomas(context);
        	// Languages take one row each: the language name and the level text fetched through
        	// getIdiomaNivel(context).
        	if( idiomas.size() > 0 ){
        		
        		PdfPTable pTableIdioma = new PdfPTable(3);
        		pTableIdioma.setWidthPercentage( 100 );
        		pTableIdioma.setSpacingAfter( 12 );
        		
        		pTableIdioma.addCell( setTitulo( usuario.getLabel_idioma() ));
        		
        		for (Idioma idioma : idiomas) {
        			
        			pTableIdioma.addCell( setLabelLateral( idioma.getIdioma() ));
        			pTableIdioma.addCell( setValorLateral( idioma.getIdiomaNivel(context).getIdioma_nivel() ));
        			
				}
        		
        		pTableIdioma.addCell( setLabelBottom() );
        		pTableIdioma.addCell( setValorBottom() );
        		
        		document.add(pTableIdioma);
        		
        	}
        	
        	/* ############################################################################################ */
        	/* Apresetação */
        	if( !usuario.getApresentacao().trim().equals("")){
        		
        		// Presentation mirrors the objective: it is skipped when blank, otherwise it is
        		// shown as one full-width bordered cell under its heading.
        		PdfPTable pTableApresentacao = new PdfPTable(3);
        		pTableApresentacao.setWidthPercentage( 100 );
        		pTableApresentacao.setSpacingAfter( 12 );
        		
        		pTableApresentacao.addCell( setTitulo( usuario.getLabel_apresentacao() ));
        		pTableApresentacao.addCell( setValorLinhaInteira( usuario.getApresentacao() ));
        		
        		pTableApresentacao.addCell( setLabelBottom() );
        		pTableApresentacao.addCell( setValorBottom() );
        		
        		document.add( pTableApresentacao );
        		
        	}
        
	        
		}catch (Exception e) {
			
			// Any failure is shown as a short toast instead of being thrown. The
			// finally block closes the document either way.
			Toast.makeText( context, "Erro: "+e.getMessage(), Toast.LENGTH_SHORT).show();
		}finally{
			
			/** Fechando o documento */
	        document.close();
		}
	}
	
	
	
	
	
	/**
	 * Section heading cell spanning all three columns: white bold text at base size plus 3 on a
	 * gray (187,187,187) fill, with a border of the same gray so the bar shows no separate
	 * outline.
	 */
	private PdfPCell setTitulo( String titulo ){
		
        PdfPCell pdfCellTituloNovo = new PdfPCell(new Paragraph(titulo, FontFactory.getFont( font, (tamanho_font + 3), Font.BOLD, Color.white)));
        pdfCellTituloNovo.setColspan(3);
        pdfCellTituloNovo.setBackgroundColor( new Color(187, 187, 187) );
        pdfCellTituloNovo.setBorderColor( new Color(187, 187, 187) );
        pdfCellTituloNovo.setPaddingTop(2);
        pdfCellTituloNovo.setPaddingBottom(6);
        pdfCellTituloNovo.setPaddingLeft(8);
		
        return pdfCellTituloNovo;
	}
	
	/**
	 * Label column cell: one column, bold in the chosen color, with only a left border, so stacked
	 * label cells draw the box's left side; 20 points of left padding indent the text from that
	 * line.
	 */
	private PdfPCell setLabelLateral( String label ){
		
		PdfPCell pdfCellLabelNovo = new PdfPCell(new Paragraph( label, FontFactory.getFont( font, tamanho_font, Font.BOLD, new Color( font_color ))));
        pdfCellLabelNovo.setBorder( Rectangle.LEFT );
        pdfCellLabelNovo.setBorderColor( new Color(187, 187, 187) );
        pdfCellLabelNovo.setColspan(1);
        pdfCellLabelNovo.setPadding(5);
        pdfCellLabelNovo.setPaddingLeft(20);
		
		return pdfCellLabelNovo;
	}
	
	/**
	 * Value cell spanning two columns in normal weight, with only a right border, forming the
	 * box's right side opposite the label cell's left border.
	 */
	private PdfPCell setValorLateral( String valor ){
		
		PdfPCell pdfCellValorNovo = new PdfPCell(new Paragraph( valor, FontFactory.getFont( font, tamanho_font, Font.NORMAL, new Color( font_color ))));
        pdfCellValorNovo.setBorder( Rectangle.RIGHT );
        pdfCellValorNovo.setBorderColor( new Color(187, 187, 187) );
        pdfCellValorNovo.setColspan(2);
        pdfCellValorNovo.setPadding(5);
        pdfCellValorNovo.setPaddingLeft(15);
		
		return pdfCellValorNovo;
	}
	

	/**
	 * Same layout as setValorLateral but in bold; used for course names and job roles.
	 */
	private PdfPCell setValorLateralBold( String valor ){
		
		PdfPCell pdfCellValorNovo = new PdfPCell(new Paragraph( valor, FontFactory.getFont( font, tamanho_font, Font.BOLD, new Color( font_color ))));
        pdfCellValorNovo.setBorder( Rectangle.RIGHT );
        pdfCellValorNovo.setBorderColor( new Color(187, 187, 187) );
        pdfCellValorNovo.setColspan(2);
        pdfCellValorNovo.setPadding(5);
        pdfCellValorNovo.setPaddingLeft(15);
		
		return pdfCellValorNovo;
	}
	
	
	/**
	 * Full-width value cell with all four borders, used for free-text sections such as objective
	 * and presentation.
	 */
	private PdfPCell setValorLinhaInteira( String valor ){
		
		PdfPCell pdfCellValorNovo = new PdfPCell(new Paragraph( valor, FontFactory.getFont( font, tamanho_font, Font.NORMAL, new Color( font_color ))));
        pdfCellValorNovo.setBorder( Rectangle.TOP | Rectangle.RIGHT | Rectangle.LEFT | Rectangle.BOTTOM );
        pdfCellValorNovo.setBorderColor( new Color(187, 187, 187) );
        pdfCellValorNovo.setColspan(3);
        pdfCellValorNovo.setPadding(5);
        pdfCellValorNovo.setPaddingLeft(15);
		
		return pdfCellValorNovo;
	}
	
	/**
	 * Empty one-column cell with only a top border; paired with setValorBottom to close a section
	 * box under its last row.
	 */
	private PdfPCell setLabelBottom(){
		PdfPCell pdfCellLabelBorda = new PdfPCell();
        pdfCellLabelBorda.setBorder( Rectangle.TOP );
        pdfCellLabelBorda.setBorderColor( new Color(187, 187, 187) );
        pdfCellLabelBorda.setColspan(1);
		return pdfCellLabelBorda;
	}
	
	/**
	 * Two-column partner of setLabelBottom, completing the three-column closing row.
	 */
	private PdfPCell setValorBottom(){
		
		PdfPCell pdfCellLabelBorda = new PdfPCell();
        pdfCellLabelBorda.setBorder( Rectangle.TOP );
        pdfCellLabelBorda.setBorderColor( new Color(187, 187, 187) );
        pdfCellLabelBorda.setColspan(2);
		return pdfCellLabelBorda;
	}
	
	
}
