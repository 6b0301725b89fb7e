/*
 * Builds a résumé PDF for user record 1 with iText and writes it to curriculo.pdf in a CURRICULO
 * folder on external storage, using a font, base size, colour and photo option chosen by the
 * caller. The constructor stores these settings and loads the user. criarCurriculo then reads
 * translated labels from the data dictionary, sets a red demonstration header and a footer, opens
 * the document, and adds a large heading, a thick rule and a series of three-column tables. The
 * private helpers build every table the same way: a full-width coloured title, label/value rows
 * where the label takes one column and the value two, then an empty closing row.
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

import com.lowagie.text.Chunk;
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
import com.lowagie.text.pdf.draw.LineSeparator;

import harmony.java.awt.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.List;

/**
 * Holds one set of rendering options plus the loaded user; each call to criarCurriculo rebuilds
 * the whole PDF from them.
 */
public class Curriculo8 {
	
	public static float PARAGRAGO_ESPACO_BOTOOM = 12; 
	
	UsuarioDAO usuarioDAO;
	Usuario usuario;
	
	/**
	 * Font name handed to FontFactory.getFont for all text except the fixed-size demonstration
	 * notices.
	 */
	String font;
	/**
	 * Base point size; the other sizes are offsets from it, e.g. 10 gives 30 for the heading and
	 * 13 for section titles.
	 */
	int tamanho_font;
	/**
	 * Packed RGB int passed to new Color(int) for text, the rule and title backgrounds, e.g.
	 * 0x003366 is red 0, green 51, blue 102.
	 */
	int font_color;
	/**
	 * When true the address cell leaves room on its right and the frame and photo are drawn at
	 * fixed page positions.
	 */
	boolean fl_foto;
    
    Context context;

    /**
     * Chooses whether the big heading shows the dictionary title or the user's name.
     */
    boolean fl_titulo_curriculo = false;
    
    /**
     * Selects the footer: the grey authorization text when true, otherwise the red demonstration
     * notice.
     */
    boolean fl_autorizacao_europeu = false;
	
	/**
	 * Only stores the options and loads the user, so the PDF is not written until criarCurriculo
	 * is called.
	 */
	public Curriculo8(Context context, String font, boolean fl_foto, int tamanho_font, int font_color, boolean fl_titulo_curriculo){
		this.context = context;
		this.font = font;
		this.fl_foto = fl_foto;
		this.tamanho_font = tamanho_font;
		this.font_color = font_color;
		
		this.fl_titulo_curriculo = fl_titulo_curriculo;
		
		usuarioDAO = UsuarioDAO.getInstance(context);
		// The user is fetched once here by key 1 and reused by every later call to criarCurriculo.
		usuario = usuarioDAO.objetct(1);
	}
	
	/**
	 * Writes the whole PDF in one pass, in a fixed order: header and footer, heading, rule,
	 * personal data, photo, objective, notice, education, experience, extra courses,
	 * qualifications, languages, presentation. Any exception inside stops the build, shows a
	 * Toast, and the finally block closes the document.
	 */
	public void criarCurriculo(){


        Document document = new Document();

        try {

        	// The folder sits directly under the external storage root, so the same path is used
        	// on every run.
        	String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/CURRICULO";
        	
            File dir = new File(path);
            // mkdirs also creates any missing parent folders; a folder that already exists is left
            // as it is.
            if(!dir.exists())
              dir.mkdirs();
              
            File file = new File(dir, "curriculo.pdf");
            // FileOutputStream truncates an existing curriculo.pdf, so each run replaces the
            // previous file.
            FileOutputStream fOut = new FileOutputStream(file);
 
            // The writer has to be attached before document.open(), because opening is what starts
            // output to fOut.
            PdfWriter.getInstance(document, fOut);

            DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO.getInstance(context);
            // Every label is looked up by a PalavrasCV key, so the printed field names follow
            // whatever text the dictionary stores.
            String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
            String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
            String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
            String label_endereco = dicionarioDadosDAO.objetct(PalavrasCV._7CV_ENDERECO).getValor();
            String label_nascionalidade = dicionarioDadosDAO.objetct(PalavrasCV._8CV_NASCIONALIDADE).getValor();
            String label_data_nacimento = dicionarioDadosDAO.objetct(PalavrasCV._9CV_DATA_NASCIMENTO).getValor();
            String label_estado_civil = dicionarioDadosDAO.objetct(PalavrasCV._10CV_ESTADO_CIVIL).getValor();
            String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();
            
            // Cabecalho
            HeaderFooter header = new HeaderFooter(new Phrase(GeradorPDFActivity.demostracao_rodape, FontFactory.getFont(font, 12, Font.BOLD, Color.RED)),false);
            // Header and footer are set before document.open() so they also appear on the first
            // page.
            header.setBorder(Rectangle.NO_BORDER);
            header.setAlignment(Element.ALIGN_CENTER);
            document.setHeader(header);
            
            // Se o usuário forneceu autorizacao Europeu
            if(fl_autorizacao_europeu){
            	String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();
            	// Unlike the fixed 12-point notice, the authorization text uses the caller's base
            	// size in grey.
            	HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao, FontFactory.getFont(font, tamanho_font, Font.NORMAL, Color.GRAY)),false);
            	footer.setBorder(Rectangle.NO_BORDER);
                document.setFooter(footer);
            }
            // Se não, só o rodape.
            else{
	            //Rodape
	            HeaderFooter footer = new HeaderFooter(new Phrase(GeradorPDFActivity.demostracao_rodape, FontFactory.getFont(font, 12, Font.BOLD, Color.RED)),false);
	            footer.setBorder(Rectangle.NO_BORDER);
	            document.setFooter(footer);
            }
            
            
            // From here content can be added; the header and footer settings above are already
            // fixed for the first page.
            document.open();
            
            
            // The heading is 20 points above the base size, so a base of 12 gives a 32-point bold
            // name.
            Font font_cor_titulo_nome_cabecario = FontFactory.getFont(font, tamanho_font + 20, Font.BOLD, new Color(font_color));    	
            Font font_cor_titulo_cabecario = FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color));
            Font font_cor_titulo = FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color));
            
            Font font_cor_text = FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color));
            
            // Enter;
            document.add(new Paragraph("\n"));
            
            //Nome / Título ;
            Paragraph pDados = new Paragraph();
            pDados.setFont(font_cor_text);
            pDados.setAlignment(Element.ALIGN_CENTER);
            // Spacing of 20 before and 18 after separates the heading from the blank line above
            // and the rule below.
            pDados.setSpacingBefore(20);
        	pDados.setSpacingAfter(18);

        	String titulo_cv= usuario.getNome();
        	// The heading shows either the user's name or the row 13 title, never both.
        	if(fl_titulo_curriculo){
        		titulo_cv = label_titulo_cv; 
        	}
        	pDados.add(new Phrase(titulo_cv, font_cor_titulo_nome_cabecario));
            document.add(pDados);
              
            // Barra grossa;
            LineSeparator  lineSeparator = new LineSeparator();
			// A 10-point-wide line in the user's colour forms the thick bar under the heading.
			lineSeparator.setLineWidth(10);
			lineSeparator.setLineColor(new Color(font_color));
			document.add(lineSeparator);
              
			document.add(new Paragraph("\n"));
			
			// Tabela dados pessoais
			PdfPTable pTableDadosPessoais = new PdfPTable(3);
			// Every section table uses 97% of the text width so all sections line up.
			pTableDadosPessoais.setWidthPercentage(97);
			pTableDadosPessoais.setSpacingAfter(12);
			pTableDadosPessoais.setSpacingBefore(14);
			
			// The title cell spans all three columns, so it fills a row by itself.
			pTableDadosPessoais.addCell(setTitulo(usuario.getLabel_dados_pessoais()));

			// When the big heading shows the row 13 title, the name moves into this table instead.
			// Asterisks are stripped from the shared name label.
			if(fl_titulo_curriculo){
	            pTableDadosPessoais.addCell(setLabelLateral(GeradorPDFActivity.constate_nome.replace("*","")));
	            pTableDadosPessoais.addCell(setValorLateral(usuario.getNome()));
            }

            pTableDadosPessoais.addCell(setLabelLateral(label_endereco));
            // With a photo, the address cell is padded 110 points on the right so its text keeps
            // clear of the right-hand area where the frame is drawn.
            if(fl_foto){
            	pTableDadosPessoais.addCell(setValorLateralFoto(usuario.getEndereco()));
            }else{
            	pTableDadosPessoais.addCell(setValorLateral(usuario.getEndereco()));	
            }

            pTableDadosPessoais.addCell(setLabelLateral(label_telefone));
            pTableDadosPessoais.addCell(setValorLateral(usuario.getTelefones()));
            pTableDadosPessoais.addCell(setLabelLateral(label_email));
            pTableDadosPessoais.addCell(setValorLateral(usuario.getEmail()));

            pTableDadosPessoais.addCell(setLabelLateral(label_data_nacimento));
            // MEDIUM style formats the birth date with the device locale's medium date pattern.
            pTableDadosPessoais.addCell(setValorLateral(Util.setFormatDataCalendar(usuario.getData_nascimento(), DateFormat.MEDIUM)));
            pTableDadosPessoais.addCell(setLabelLateral(label_estado_civil));
            pTableDadosPessoais.addCell(setValorLateral(usuario.getEstadoCivil(context).getEstado_civil()));
            
            pTableDadosPessoais.addCell(setLabelLateral(label_nascionalidade));
            pTableDadosPessoais.addCell(setValorLateral(usuario.getNacionalidade()));
            
			// The one-column plus two-column empty cells make a complete blank row that closes the
			// section; every table below ends the same way.
			pTableDadosPessoais.addCell(setLabelBottom());
            pTableDadosPessoais.addCell(setValorBottom());
            
            document.add(pTableDadosPessoais);
            
            // Carrega a foto.
            if(fl_foto && !usuario.getFoto().equals("")){
	        	// Only when a photo path is stored, the frame image is drawn first so the photo
	        	// lands on top of it.
	        	ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
	        	Bitmap bmp2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.moldura);
	            // The frame resource is scaled to 93 by 119 pixels, then JPEG-encoded at quality
	            // 100 so iText can read it from bytes.
	            Bitmap resizedbitmap2 = Bitmap.createScaledBitmap(bmp2, 93, 119,true);
	            
	            resizedbitmap2.compress(Bitmap.CompressFormat.JPEG , 100, stream2);
	            
	            Image myImg2 = Image.getInstance(stream2.toByteArray());
	            // Absolute positions are PDF points from the page's bottom-left corner, so the
	            // frame always sits at x 461, y 571 on the first page whatever the table heights
	            // are.
	            myImg2.setAbsolutePosition(461, 571);
	            
	            document.add(myImg2);
            
	            // This inner try keeps a failure in decoding or adding the photo from reaching the
	            // outer catch: the frame stays and the build goes on.
	            try{
		            Bitmap bmp = BitmapFactory.decodeFile(usuario.getFoto());
		            ByteArrayOutputStream stream_ = new ByteArrayOutputStream();
		            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream_);
		            
		            Image image = Image.getInstance(stream_.toByteArray());
		            
		            // The photo starts 4 points right of and above the frame's corner (465 versus
		            // 461, 575 versus 571), so the frame shows around it.
		            image.setAbsolutePosition(465, 575);
		            // Width and height are scaled separately, 28.3% and 27.9%, so the photo's size
		            // depends on the pixel size of the stored file.
		            image.scalePercent(28.3f, 27.9f);
		            document.add(image);
	            }catch(Exception e){
	            }
            }
			
			
			// Objetivo.
            if(!usuario.getObjetivo().trim().equals("")){
            	
            	// Tabela Objetivo
    			PdfPTable pTableObjetivo = new PdfPTable(3);
    			// The objective table is added only when the trimmed text is non-empty; its value
    			// spans all three columns.
    			pTableObjetivo.setWidthPercentage(97);
    			pTableObjetivo.setSpacingAfter(12);
    			pTableObjetivo.addCell(setTitulo(usuario.getLabel_objetivo()));
            	pTableObjetivo.addCell(setValorLinhaInteira(usuario.getObjetivo()));
            	pTableObjetivo.addCell(setLabelBottom());
                pTableObjetivo.addCell(setValorBottom());
            	document.add(pTableObjetivo);
            }
            
            // The centered 8-point red notice is placed after the objective and before education,
            // outside any table.
            Paragraph pDesmotracao = new Paragraph(new Phrase(GeradorPDFActivity.demostracao_center, FontFactory.getFont(font, 8, Font.BOLD, Color.RED)));
            pDesmotracao.setAlignment(Element.ALIGN_CENTER);
            document.add(pDesmotracao);
            
            // Informacao educacional
            // Tabela
			PdfPTable pTableInfoEducional = new PdfPTable(3);
			// The education table is always added, even with no entries, in which case it holds
			// only its title and the closing row.
			pTableInfoEducional.setWidthPercentage(97);
			pTableInfoEducional.setSpacingAfter(12);
			pTableInfoEducional.addCell(setTitulo(usuario.getLabel_info_educacional()));
            
			 for(InfoEducacional infoEducacional : usuario.getInfoEducacionals(context)){
	        	 
	        	    // Start and end dates use SHORT style, giving a range such as start - end in
	        	    // the device locale's short pattern.
	        	    String data_info =  Util.setFormatDataCalendar(infoEducacional.getDt_inicio(), DateFormat.SHORT) +" - "+ Util.setFormatDataCalendar(infoEducacional.getDt_fim(), DateFormat.SHORT);
                    // Only status id 1 appends its text: course X with status text S gives "X -
                    // S", while any other id gives just "X".
                    String curso_status = infoEducacional.getId_curso_status() == 1 ? " - " + infoEducacional.getCursoStatus(context).getCurso_status() : "";
                
                    // Each entry takes two rows: the date range beside the bold course, then an
                    // empty label beside the institution.
                    pTableInfoEducional.addCell(setLabelLateral(data_info));
                    pTableInfoEducional.addCell(setValorLateralBold(infoEducacional.getCurso()+curso_status));
                    pTableInfoEducional.addCell(setLabelLateral(""));
                    pTableInfoEducional.addCell(setValorLateral(infoEducacional.getInstituicao()));
	        }
			
			pTableInfoEducional.addCell(setLabelBottom());
            pTableInfoEducional.addCell(setValorBottom());
			
			document.add(pTableInfoEducional);
	        
			// Experiencia profissional.
            List<ExperienciaProfissional> experienciaProfissionals = usuario.getExperienciaProfissionals(context);
            // This section and the three list sections after it are added only when their list has
            // at least one entry.
            if(experienciaProfissionals.size() > 0){
            	
            	// Tabela - 1
    			PdfPTable pTableIExpProfissional = new PdfPTable(3);
    			pTableIExpProfissional.setWidthPercentage(97);
    			pTableIExpProfissional.setSpacingAfter(12);
    			pTableIExpProfissional.addCell(setTitulo(usuario.getLabel_experiencia_profissional()));
    			
		        for(ExperienciaProfissional experienciaProfissional : experienciaProfissionals){

	        	    // A blank end date is shown as the current-job label from the dictionary;
	        	    // otherwise it is formatted like the start date.
	        	    String dt_fim = label_emprego_atual;
	        	    if(! experienciaProfissional.getDt_fim().trim().equals("")){
	        	    	dt_fim = Util.setFormatDataCalendar(experienciaProfissional.getDt_fim(), DateFormat.SHORT);
	        	    }
		        	
        	        String data_info =  Util.setFormatDataCalendar(experienciaProfissional.getDt_inicio(), DateFormat.SHORT) +" - "+ dt_fim;
        	        
		        	// Each job takes three rows: dates beside the bold position, then the company
		        	// and the activities, each beside an empty label.
		        	pTableIExpProfissional.addCell(setLabelLateral(data_info));
		        	pTableIExpProfissional.addCell(setValorLateralBold(experienciaProfissional.getCargo()));
		        	pTableIExpProfissional.addCell(setLabelLateral(""));
		        	pTableIExpProfissional.addCell(setValorLateral(experienciaProfissional.getEmpresa()));
		        	pTableIExpProfissional.addCell(setLabelLateral(""));
		        	pTableIExpProfissional.addCell(setValorLateral(experienciaProfissional.getAtividades()));
		        }
		        
		        pTableIExpProfissional.addCell(setLabelBottom());
	            pTableIExpProfissional.addCell(setValorBottom());
	            
	            document.add(pTableIExpProfissional);
	        
            }
            
            List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);
            
            // Extra courses follow the education layout with a third row for the description.
            if(cursoExtraCurriculars.size() > 0){
            	
            	// Tabela - 1
    			PdfPTable pTableIExtraCurriculares = new PdfPTable(3);
    			pTableIExtraCurriculares.setWidthPercentage(97);
    			pTableIExtraCurriculares.setSpacingAfter(12);
    			pTableIExtraCurriculares.addCell(setTitulo(usuario.getLabel_curso_extra_curricular()));
            	
	            for(CursoExtraCurricular cursoExtraCurricular : cursoExtraCurriculars){
	        	    // Same rule as education: only status id 1 adds " - " and the status text to
	        	    // the course name.
	        	    String curso_status = cursoExtraCurricular.getId_curso_status() == 1 ? " - " + cursoExtraCurricular.getCursoStatus(context).getCurso_status() : "";
	        	    String data_info =  Util.setFormatDataCalendar(cursoExtraCurricular.getDt_inicio(), DateFormat.SHORT) +" - "+ Util.setFormatDataCalendar(cursoExtraCurricular.getDt_fim(), DateFormat.SHORT);
	        	    
		        	pTableIExtraCurriculares.addCell(setLabelLateral(data_info));
		        	pTableIExtraCurriculares.addCell(setValorLateralBold(cursoExtraCurricular.getCurso()+curso_status));
		        	pTableIExtraCurriculares.addCell(setLabelLateral(""));
		        	pTableIExtraCurriculares.addCell(setValorLateral(cursoExtraCurricular.getInstituicao()));
		        	pTableIExtraCurriculares.addCell(setLabelLateral(""));
		        	pTableIExtraCurriculares.addCell(setValorLateral(cursoExtraCurricular.getDescricao()));
		        }
	            
	            pTableIExtraCurriculares.addCell(setLabelBottom());
	            pTableIExtraCurriculares.addCell(setValorBottom());
	            
	            document.add(pTableIExtraCurriculares);
	        
            }
            
            List<QualificacaoProfissional> qualificacaoProfissionals = usuario.getQualificacaoProfissionals(context);
        	if(qualificacaoProfissionals.size() > 0){
        		// Tabela - 1
    			PdfPTable pTableIQualiProfissional = new PdfPTable(3);
    			pTableIQualiProfissional.setWidthPercentage(97);
    			pTableIQualiProfissional.setSpacingAfter(12);
    			pTableIQualiProfissional.addCell(setTitulo(usuario.getLabel_quali_profissional()));
        		
	            // Each qualification is one row, the activity as the bold label and its
	            // description across the two value columns.
	            for(QualificacaoProfissional qualificacaoProfissional : qualificacaoProfissionals){
	        	    
	            	pTableIQualiProfissional.addCell(setLabelLateral(qualificacaoProfissional.getAtividade()));
	            	pTableIQualiProfissional.addCell(setValorLateral(qualificacaoProfissional.getDescricao()));
		        
		          }
	            
	            pTableIQualiProfissional.addCell(setLabelBottom());
	            pTableIQualiProfissional.addCell(setValorBottom());
	            
	            document.add(pTableIQualiProfissional);
	        }
        	
        	List<Idioma> idiomas = usuario.getIdiomas(context);
        	
        	if(idiomas.size() > 0){
        		// Tabela - 1
    			PdfPTable pTableIdioma = new PdfPTable(3);
    			pTableIdioma.setWidthPercentage(97);
    			pTableIdioma.setSpacingAfter(12);
    			pTableIdioma.addCell(setTitulo(usuario.getLabel_idioma()));
        		
        		// Each language is one row: the language name as label, its level text as value.
        		for(Idioma idioma : idiomas){
        	        	    
		        	pTableIdioma.addCell(setLabelLateral(idioma.getIdioma()));
		        	pTableIdioma.addCell(setValorLateral(idioma.getIdiomaNivel(context).getIdioma_nivel()));
		        }
        		
        		pTableIdioma.addCell(setLabelBottom());
                pTableIdioma.addCell(setValorBottom());
                
                document.add(pTableIdioma);
        	}
        	
        	// Informação adicional.
        	if(!usuario.getApresentacao().trim().equals("")){
        		
        		// Tabela Apresentacao
    			PdfPTable pTableApresentacao = new PdfPTable(3);
    			// Like the objective, the presentation table appears only when the trimmed text is
    			// non-empty.
    			pTableApresentacao.setWidthPercentage(97);
    			pTableApresentacao.setSpacingAfter(12);
    			pTableApresentacao.addCell(setTitulo(usuario.getLabel_apresentacao()));
            	pTableApresentacao.addCell(setValorLinhaInteira(usuario.getApresentacao()));
            	pTableApresentacao.addCell(setLabelBottom());
                pTableApresentacao.addCell(setValorBottom());
            	document.add(pTableApresentacao);
            }
        	
        } catch (Exception e) {
        	// The error is only shown briefly on screen; whatever pages were added before the
        	// failure are still closed into the file below.
        	Toast.makeText(context, "Erro: "+e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {

            // Runs on success and on failure, so the document is closed in every path through the
            // try.
            document.close();

        }

    }
	
	/**
	 * Builds the full-width section title: white bold text 3 points above the base size on a block
	 * in the user's colour.
	 */
	private PdfPCell setTitulo(String titulo){
		Chunk chunkTitle = new Chunk(titulo, FontFactory.getFont(font, tamanho_font + 3, Font.BOLD, Color.white));
		// The four floats widen the coloured background past the text on the left, bottom, right
		// and top.
		chunkTitle.setBackground(new Color(font_color), 3.5f, 1.5f, 2.5f, 3.5f);
		Paragraph pTitle = new Paragraph(chunkTitle);
		
		PdfPCell pdfCellTituloNovo = new PdfPCell(pTitle);
		// Spanning 3 lets the title fill a whole row of the three-column tables.
		pdfCellTituloNovo.setColspan(3);
		pdfCellTituloNovo.setBorder(Rectangle.NO_BORDER);
		pdfCellTituloNovo.setPaddingTop(2);
		pdfCellTituloNovo.setPaddingBottom(6);
		pdfCellTituloNovo.setPaddingLeft(0);
		
		return pdfCellTituloNovo;
	}
	
	private PdfPTable setTituloNome(String subtitulo){

	    Paragraph ph = new Paragraph(new Phrase(subtitulo, FontFactory.getFont(font, tamanho_font + 2, Font.BOLD, new Color(font_color))));
        ph.setAlignment(Paragraph.ALIGN_CENTER);
        
	    PdfPCell cell = new PdfPCell(ph);
	    cell.setBorder(Rectangle.BOTTOM);
	    cell.setBackgroundColor(new Color(225, 225,225));
	    cell.setPaddingBottom(5);
	    cell.setBorderColor(new Color(198, 198, 198));
	    cell.setBorderWidth(0.1f);

	    PdfPTable table = new PdfPTable(1);
        table.addCell(cell);
        table.setHorizontalAlignment(Element.ALIGN_RIGHT);
        table.setWidthPercentage(100);
	    
	    return table;
		
	}
	
	/**
	 * Bold label cell in the user's colour, taking one column; together with a two-column value
	 * cell it completes a row.
	 */
	private PdfPCell setLabelLateral(String label) {
		PdfPCell pdfCellLabelNovo = new PdfPCell(new Paragraph(label, FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color))));
		pdfCellLabelNovo.setBorder(Rectangle.LEFT);
		pdfCellLabelNovo.setBorder(Rectangle.NO_BORDER);
		pdfCellLabelNovo.setColspan(1);
		pdfCellLabelNovo.setPaddingLeft(20);
		pdfCellLabelNovo.setPadding(5);
		return pdfCellLabelNovo;
	}
	
	/**
	 * Plain value cell taking two columns, the partner of setLabelLateral in each label/value row.
	 */
	private PdfPCell setValorLateral(String valor) {
		PdfPCell pdfCellValorNovo = new PdfPCell(new Paragraph(valor, FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color))));
		pdfCellValorNovo.setBorder(Rectangle.RIGHT);
		pdfCellValorNovo.setBorder(Rectangle.NO_BORDER);
		pdfCellValorNovo.setColspan(2);
		pdfCellValorNovo.setPaddingLeft(15);
		pdfCellValorNovo.setPadding(5);
		return pdfCellValorNovo;
	}
	
	/**
	 * Value cell used only for the address when a photo is shown; its large right padding narrows
	 * the text area.
	 */
	private PdfPCell setValorLateralFoto(String valor) {
		PdfPCell pdfCellValorNovo = new PdfPCell(new Paragraph(valor, FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color))));
		pdfCellValorNovo.setBorder(Rectangle.RIGHT);
		pdfCellValorNovo.setBorder(Rectangle.NO_BORDER);
		pdfCellValorNovo.setColspan(2);
		pdfCellValorNovo.setPaddingLeft(5);
		pdfCellValorNovo.setPaddingBottom(5);
		pdfCellValorNovo.setPaddingTop(5);
		// 110 points of right padding reserve space on the right side of the row, where the frame
		// begins at x 461.
		pdfCellValorNovo.setPaddingRight(110);
		return pdfCellValorNovo;
	}
	
	/**
	 * Same two-column value cell in bold, used for the first line of each education, job and
	 * course entry.
	 */
	private PdfPCell setValorLateralBold(String valor) {
		PdfPCell pdfCellValorNovo = new PdfPCell(new Paragraph(valor, FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color))));
		pdfCellValorNovo.setBorder(Rectangle.RIGHT);
		pdfCellValorNovo.setBorder(Rectangle.NO_BORDER);
		pdfCellValorNovo.setColspan(2);
		pdfCellValorNovo.setPaddingLeft(15);
		pdfCellValorNovo.setPadding(5);
		return pdfCellValorNovo;
	}
	
	/**
	 * Value cell spanning all three columns, for free text such as the objective and presentation.
	 */
	private PdfPCell setValorLinhaInteira(String valor) {
		PdfPCell pdfCellValorNovo = new PdfPCell(new Paragraph(valor, FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color))));
		pdfCellValorNovo.setBorder(Rectangle.BOX);
		pdfCellValorNovo.setBorder(Rectangle.NO_BORDER);
		pdfCellValorNovo.setColspan(3);
		pdfCellValorNovo.setPaddingLeft(15);
		pdfCellValorNovo.setPadding(5);
		return pdfCellValorNovo;
	}
	
	/**
	 * Empty one-column cell; with setValorBottom it forms the blank row that ends each table.
	 */
	private PdfPCell setLabelBottom() {
		PdfPCell pdfCellLabelBorda = new PdfPCell();
        pdfCellLabelBorda.setBorder(Rectangle.TOP);
		pdfCellLabelBorda.setBorder(Rectangle.NO_BORDER);
        pdfCellLabelBorda.setColspan(1);
        return pdfCellLabelBorda;
	}
	
	/**
	 * Empty two-column cell that completes the closing row begun by setLabelBottom.
	 */
	private PdfPCell setValorBottom() {
		PdfPCell pdfCellLabelBorda = new PdfPCell();
        pdfCellLabelBorda.setBorder(Rectangle.TOP);
		pdfCellLabelBorda.setBorder(Rectangle.NO_BORDER);
        pdfCellLabelBorda.setColspan(2);
        return pdfCellLabelBorda;
	}
	
	private PdfPCell setDemononstracao(String valor) {
		PdfPCell pdfCellValorNovo = new PdfPCell(new Paragraph(valor, FontFactory.getFont(font, 10, Font.NORMAL, new Color(255, 0,0))));
		pdfCellValorNovo.setBorder(Rectangle.BOX);
		pdfCellValorNovo.setBorder(Rectangle.NO_BORDER);
		pdfCellValorNovo.setColspan(3);
		pdfCellValorNovo.setPaddingLeft(15);
		pdfCellValorNovo.setPadding(5);
		return pdfCellValorNovo;
	}
	
}
