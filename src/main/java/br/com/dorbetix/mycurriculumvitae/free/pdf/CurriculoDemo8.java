/*
 * Builds a résumé PDF from the user record with id 2 and writes it to a CURRICULO folder on
 * external storage, using the com.lowagie (iText) Document and PdfPTable API. The constructor
 * stores the layout options and loads the user, and criarCurriculo then adds the page content and
 * closes the document in its finally block. The page has a centred heading, a thick coloured rule,
 * and a series of three-column section tables. Sections whose list is empty or whose text is blank
 * are left out. The private helpers build the cells for these tables: a full-width title band, a
 * label cell spanning one column and a value cell spanning two, a full-width value cell, and an
 * empty closing row. Captions come from DicionarioDadosDAO, and any exception is shown to the user
 * as a short Toast.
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

public class CurriculoDemo8 {
	
	public static float PARAGRAGO_ESPACO_BOTOOM = 12.0f;
	
	/**
	 * Used by every helper for FontFactory.getFont, so all cells share one font name and colour.
	 */
	Context context;
	String font;
	boolean fl_foto;
	/**
	 * Base font size: body text uses it as is, section titles add 3 and the heading adds 20, so a
	 * size of 10 gives 13 and 30.
	 */
	int tamanho_font;
	/**
	 * Packed RGB int given to Color(int); it colours the text, the separator line and the title
	 * band background.
	 */
	int font_color;
	boolean fl_titulo_curriculo = false;
	/**
	 * When true, criarCurriculo puts a gray footer with the data-processing authorization text on
	 * the pages.
	 */
	boolean fl_autorizacao_europeu = false;
	
	/**
	 * Loads the user here, once per instance, so every later criarCurriculo call renders the data
	 * read at construction time.
	 */
	public CurriculoDemo8(Context context, String font, boolean fl_foto, int tamanho_font, int font_color,boolean fl_titulo_curriculo) {
		super();
		this.context = context;
		this.font = font;
		this.fl_foto = fl_foto;
		this.tamanho_font = tamanho_font;
		this.font_color = font_color;
		this.fl_titulo_curriculo = fl_titulo_curriculo;
		
		// Assigned before its declaration below, which Java allows in a constructor because all
		// fields exist before it runs.
		usuarioDAO = UsuarioDAO.getInstance(context);
		usuario = usuarioDAO.objetct(2);
	}
	
	UsuarioDAO usuarioDAO;
	Usuario usuario;
	
	/**
	 * Each call rewrites curriculo_modelo.pdf from scratch, and the document is closed in finally
	 * even when building fails partway.
	 */
	public void criarCurriculo() {
		
		Document document = new Document(); 
		  
		try { 
			 
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CURRICULO"; 
			File dir = new File(path); 
		 
			// mkdirs creates CURRICULO and any missing parents; the FileOutputStream below would
			// fail if the folder were absent.
			if (!dir.exists())dir.mkdirs();
			File file = new File(dir, "curriculo_modelo.pdf"); 
			FileOutputStream fOut = new FileOutputStream(file); 
			  
			// The writer must be attached before document.open so that the content added
			// afterwards is written to fOut.
			PdfWriter.getInstance(document, fOut); 
			
			DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO.getInstance(context);
				
			String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();// telefone
			String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();// email 
			
			String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();// "Emprego Atual" 
			
			String label_nascionalidade = dicionarioDadosDAO.objetct(PalavrasCV._8CV_NASCIONALIDADE).getValor();// "Nacionalidade" 
			String label_data_nacimento = dicionarioDadosDAO.objetct(PalavrasCV._9CV_DATA_NASCIMENTO).getValor();// "Data Nascimento"; 
			String label_estado_civil = dicionarioDadosDAO.objetct(PalavrasCV._10CV_ESTADO_CIVIL).getValor();// "Estado Civil"
			
			String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();
			
			// The footer is set before document.open so it already applies to the first page.
			if (fl_autorizacao_europeu){
				String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();
				
				  HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao, FontFactory.getFont(font, tamanho_font, Font.NORMAL, Color.GRAY)), false);
		            footer.setBorder(Rectangle.NO_BORDER);
		          document.setFooter(footer);
			}
			
		   document.open(); 
		   
		   Font fontNome = FontFactory.getFont(font, tamanho_font+20, Font.BOLD, new Color(font_color));
		   FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color));
		   FontFactory.getFont(font, tamanho_font   , Font.BOLD, new Color(font_color));
		   Font fontText = FontFactory.getFont(font, tamanho_font , Font.NORMAL, new Color(font_color));
		 
		   // An empty line paragraph adds vertical space above the heading.
		   document.add(new Paragraph("\n"));
		   
		   Paragraph pDados = new Paragraph();
		   pDados.setFont(fontText);
		   pDados.setAlignment(Element.ALIGN_CENTER);
		   pDados.setSpacingBefore(20);
		   pDados.setSpacingAfter(18);
		   
		   // The heading is the user's name unless fl_titulo_curriculo is set; the localized CV
		   // title then replaces it, and the name moves into the personal data table below.
		   String titulo_cv = usuario.getNome();
		   // SE TITULO FOR = SIM
		   if (fl_titulo_curriculo)titulo_cv = label_titulo_cv;
		   pDados.add(new Phrase(titulo_cv,fontNome));
		   document.add(pDados);
		   
		   LineSeparator lineSeparator = new LineSeparator();
		   // A 10-point thick line drawn in the text colour, separating the heading from the
		   // sections.
		   lineSeparator.setLineWidth(10);
		   lineSeparator.setLineColor(new Color(font_color));
			   
		   document.add(lineSeparator); 
		   
		   document.add(new Paragraph("\n"));
		   
	 	// DADOS PESSOAIS 
		   PdfPTable pTableDadosPessoais = new PdfPTable(3); 
			// Every row must add up to the table's 3 columns: a title spans 3, and a label (1)
			// plus a value (2) also make 3. An unbalanced cell would shift every following cell
			// into the wrong column.
			pTableDadosPessoais.setWidthPercentage(97);
			pTableDadosPessoais.setSpacingAfter(12);
			pTableDadosPessoais.setSpacingBefore(14);
		
				pTableDadosPessoais.addCell(setTitulo(usuario.getLabel_dados_pessoais()));
				if (fl_titulo_curriculo){
					// The name caption is taken from the activity's constant with its asterisks
					// removed, so a caption such as "Nome*" prints as "Nome".
					pTableDadosPessoais.addCell(setLabelLateral(GeradorPDFModelosActivity.constate_nome.replace("*", "")));
					pTableDadosPessoais.addCell(setValorLateral(usuario.getNome()));
				}
			
				pTableDadosPessoais.addCell(setLabelLateral(label_telefone)); 	
			pTableDadosPessoais.addCell(setValorLateral(usuario.getTelefones()));
			
			pTableDadosPessoais.addCell(setLabelLateral(label_email));
			pTableDadosPessoais.addCell(setValorLateral(usuario.getEmail()));
			
			pTableDadosPessoais.addCell(setLabelLateral(label_data_nacimento));
			// The birth date uses the medium locale format, while the section dates further down
			// use the short one.
			pTableDadosPessoais.addCell(setValorLateral(Util.setFormatDataCalendar(usuario.getData_nascimento(),DateFormat.MEDIUM))); 	
			
			pTableDadosPessoais.addCell(setLabelLateral(label_estado_civil));
			pTableDadosPessoais.addCell(setValorLateral(usuario.getEstadoCivil(context).getEstado_civil()));
			
			pTableDadosPessoais.addCell(setLabelLateral(label_nascionalidade));
			pTableDadosPessoais.addCell(setValorLateral(usuario.getNacionalidade()));
		
			// The empty one-plus-two cell row closes the table with a borderless blank row before
			// the next section.
			pTableDadosPessoais.addCell(setLabelBottom());
		pTableDadosPessoais.addCell(setValorBottom());
		
		document.add(pTableDadosPessoais);
			
	  //FOTO
		if (fl_foto){
			  //FOTO MOLDURA
			  ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
			   Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(),R.drawable.moldura);
			   // The frame is 73x92 at (461,586) and the photo is 65x84 at (465,590), so the photo
			   // sits 4 points inside each edge: 461+4=465 and 73-65=8, split as 4 on each side.
			   Bitmap bitmapNovo2 = Bitmap.createScaledBitmap(bitmap2, 73, 92, true);
			   // Re-encodes the scaled bitmap as JPEG bytes at quality 100 so Image.getInstance
			   // can read it from memory.
			   bitmapNovo2.compress(Bitmap.CompressFormat.JPEG, 100, stream2 );
			   Image myImg2 = Image.getInstance(stream2.toByteArray());
			   myImg2.setAbsolutePosition(461, 586);
			   // The frame is added first so the photo added next is drawn on top of it.
			   document.add(myImg2);
			   // A failure while adding the photo is swallowed here, leaving only the frame, while
			   // a failure with the frame goes to the outer catch and stops the rest of the
			   // document.
			   try{
				   // FOTO 
				   ByteArrayOutputStream stream = new ByteArrayOutputStream();
				   // The image is the bundled icon_photo drawable resource.
				   Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.icon_photo);
				   Bitmap bitmapNovo = Bitmap.createScaledBitmap(bitmap, 65, 84, true);
				   bitmapNovo.compress(Bitmap.CompressFormat.JPEG, 100, stream );
				   Image myImg = Image.getInstance(stream.toByteArray());
				   myImg.setAbsolutePosition(465, 590);
				   document.add(myImg);
			   }catch (Exception e) {
			}
		}
		   
	   	// OBJETIVO 
		PdfPTable pTableObjetivo = new PdfPTable(3); 
		pTableObjetivo.setWidthPercentage(97);
		pTableObjetivo.setSpacingAfter(12);
		
		    pTableObjetivo.addCell(setTitulo(usuario.getLabel_objetivo()));
		// The objective fills a whole row (colspan 3) instead of a label and value pair.
		pTableObjetivo.addCell(setValorLinhaInteira(usuario.getObjetivo()));
		
		pTableObjetivo.addCell(setLabelBottom());
	    pTableObjetivo.addCell(setValorBottom());
	    
	    document.add(pTableObjetivo);
	    
		//INFO EDUCACIONAL 
		PdfPTable pTableInfoEducional = new PdfPTable(3); 
		pTableInfoEducional.setWidthPercentage(97);
		pTableInfoEducional.setSpacingAfter(12);
				// The title is added even when the user has no education entries, so this section
				// always appears.
				pTableInfoEducional.addCell(setTitulo(usuario.getLabel_info_educacional()));
		// RECUPERAR 
		    	for (InfoEducacional infoEducacional : usuario.getInfoEducacionals(context)){
				  // Shows "start - end" with both dates in short format, for example "3/1/15 -
				  // 12/20/18" in a US locale.
				  String data_info = Util.setFormatDataCalendar(infoEducacional.getDt_inicio(),DateFormat.SHORT)+ " - "+Util.setFormatDataCalendar(infoEducacional.getDt_fim(),DateFormat.SHORT);
				  String status = "";
				  
				  // The status text from getCursoStatus is appended to the course only when
				  // id_curso_status is 1, giving "Course - Status"; any other id shows the course
				  // alone.
				  if (infoEducacional.getId_curso_status()==1){
					  status = " - "+infoEducacional.getCursoStatus(context).getCurso_status();
				  }
				  
				  pTableInfoEducional.addCell(setLabelLateral(data_info));
					pTableInfoEducional.addCell(setValorLateralBold(infoEducacional.getCurso()+status));
					
				pTableInfoEducional.addCell(setLabelLateral(""));
				pTableInfoEducional.addCell(setValorLateral(infoEducacional.getInstituicao()));
				 }
		    	   
    	   	pTableInfoEducional.addCell(setLabelBottom());
	    	pTableInfoEducional.addCell(setValorBottom());
	    	
	    	document.add(pTableInfoEducional);
	    	
			// EXPERIENCIA PROFISSIONAL
	    	List<ExperienciaProfissional> list_experienciaProfissionals = usuario.getExperienciaProfissionals(context);
	 	   // The whole section, title included, is added only when the list is non-empty.
	 	   if (list_experienciaProfissionals.size()>0){
	 	   	PdfPTable pTableIExpProfissional = new PdfPTable(3); 
	 	   	pTableIExpProfissional.setWidthPercentage(97);
	 	   	pTableIExpProfissional.setSpacingAfter(12);
	 	   	pTableIExpProfissional.addCell(setTitulo(usuario.getLabel_experiencia_profissional()));
	 	    	// RECUPERAR 
	 	    	for (ExperienciaProfissional experienciaProfissional : list_experienciaProfissionals){

	 	    		// An end date that is empty, or only spaces, is shown as the localized
	 	    		// current-job caption, so a start of 3/1/15 gives "3/1/15 - " followed by that
	 	    		// caption.
	 	    		String dt_fim = label_emprego_atual;
	 	    		if (!experienciaProfissional.getDt_fim().trim().equals("")){
	 	    			dt_fim = Util.setFormatDataCalendar(experienciaProfissional.getDt_fim(),DateFormat.SHORT);
	 	    		}
	 	    		
	 	    		String data_info = Util.setFormatDataCalendar(experienciaProfissional.getDt_inicio(),DateFormat.SHORT)+ " - "+dt_fim;
	 	    		// Three rows per job: dates with the position in bold, then the company, then
	 	    		// the activities, each under an empty label.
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
		   
			// EXTRA CURRICULARES 
	 	   List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);
			   if (cursoExtraCurriculars.size()>0){
			   	PdfPTable pTableIExtraCurriculares = new PdfPTable(3); 
			   	pTableIExtraCurriculares.setWidthPercentage(97);
			   	pTableIExtraCurriculares.setSpacingAfter(12);
			   	pTableIExtraCurriculares.addCell(setTitulo(usuario.getLabel_curso_extra_curricular()));
			    	// RECUPERAR 
			    	for (CursoExtraCurricular cursoExtraCurricular : cursoExtraCurriculars){
			    		
			    		String status = "";
					  
					  // Uses the same status rule as the education section: the status text is
					  // appended only for id_curso_status 1.
					  if (cursoExtraCurricular.getId_curso_status()==1){
						  status = " - "+cursoExtraCurricular.getCursoStatus(context).getCurso_status();
					  }
					  
			    		String data_info = Util.setFormatDataCalendar(cursoExtraCurricular.getDt_inicio(),DateFormat.SHORT)+ " - "+Util.setFormatDataCalendar(cursoExtraCurricular.getDt_fim(),DateFormat.SHORT);
			    		// Three rows per course: dates with the course name in bold, then the
			    		// institution, then the description.
			    		pTableIExtraCurriculares.addCell(setLabelLateral(data_info));
			    		pTableIExtraCurriculares.addCell(setValorLateralBold(cursoExtraCurricular.getCurso()+status));
					
			    		pTableIExtraCurriculares.addCell(setLabelLateral(""));
			    		pTableIExtraCurriculares.addCell(setValorLateral(cursoExtraCurricular.getInstituicao()));
					
			    		pTableIExtraCurriculares.addCell(setLabelLateral(""));
			    		pTableIExtraCurriculares.addCell(setValorLateral(cursoExtraCurricular.getDescricao()));
				   }
				   
			 	   pTableIExtraCurriculares.addCell(setLabelBottom());
			 	  pTableIExtraCurriculares.addCell(setValorBottom());
			 	  
			 	  document.add(pTableIExtraCurriculares);
			   }
			   
			   
			// QUALIFICAÇÃO PROFISSIONAL 
			   List<QualificacaoProfissional> list_qualificacaoProfissinal = usuario.getQualificacaoProfissionals(context);
				   if (list_qualificacaoProfissinal.size()>0){
				   	PdfPTable pTableIQualiProfissional = new PdfPTable(3); 
				   	pTableIQualiProfissional.setWidthPercentage(97);
				   	pTableIQualiProfissional.setSpacingAfter(12);
				   	pTableIQualiProfissional.addCell(setTitulo(usuario.getLabel_quali_profissional()));
				    	// RECUPERAR 
				    	for (QualificacaoProfissional qualificacaoProfissional : list_qualificacaoProfissinal){
				    		// One row per qualification, with the activity as the label and its
				    		// description as the value.
				    		pTableIQualiProfissional.addCell(setLabelLateral(qualificacaoProfissional.getAtividade()));
						    pTableIQualiProfissional.addCell(setValorLateral(qualificacaoProfissional.getDescricao()));
						}
				  
				   pTableIQualiProfissional.addCell(setLabelBottom());
			 	  pTableIQualiProfissional.addCell(setValorBottom());
			 	  
			 	  document.add(pTableIQualiProfissional);
			   }
			   
			   
			// IDIOMA 
			   
				   List<Idioma> list_idiomas = usuario.getIdiomas(context);
				 		   if (list_idiomas.size()>0){ 
				 	   	PdfPTable pTableIdioma = new PdfPTable(3); 
				 	   	pTableIdioma.setWidthPercentage(97);
				 	   	pTableIdioma.setSpacingAfter(12);
				 	   	
				 	   pTableIdioma.addCell(setTitulo(usuario.getLabel_idioma()));
				 	    	// RECUPERAR 
				 	    	for (Idioma idioma : list_idiomas){
				 	    		// One row per language: its name, then the level text looked up
				 	    		// through getIdiomaNivel.
				 	    		pTableIdioma.addCell(setLabelLateral(idioma.getIdioma()));
				 	    		pTableIdioma.addCell(setValorLateral(idioma.getIdiomaNivel(context).getIdioma_nivel()));
				 		   }
				 		   
				 		  pTableIdioma.addCell(setLabelBottom());
				 	  pTableIdioma.addCell(setValorBottom());
				 		  
				 	  document.add(pTableIdioma);
				   }
				   
				   
				// APRESENTAÇÃO 
				if (!usuario.getApresentacao().trim().equals("")){
				   PdfPTable pTableApresentacao = new PdfPTable(3); 
				   pTableApresentacao.setWidthPercentage(97);
				   pTableApresentacao.setSpacingAfter(12);
				   pTableApresentacao.addCell(setTitulo(usuario.getLabel_apresentacao()));
				pTableApresentacao.addCell(setValorLinhaInteira(usuario.getApresentacao()));
				
				pTableApresentacao.addCell(setLabelBottom());
				pTableApresentacao.addCell(setValorBottom());
				    
				    document.add(pTableApresentacao);
				}
				    

		} catch (Exception e) { 
			// Shows any failure, including file, DAO or image errors, as a short Toast with the
			// exception message; whatever was added before the failure is still closed into the
			// file by finally.
			Toast.makeText(context, "Erro: "+e.getMessage(), Toast.LENGTH_SHORT).show();
		     
		}   
		finally {
		   // Closing flushes the content through the PdfWriter into the file.
		   document.close();
		}
		  
	   } 
	
	
	
	 /**
	  * Builds the full-width section title: bold white text at base size plus 3 on a band of the
	  * text colour. The four setBackground numbers add extra band space to the left, bottom, right
	  * and top of the text.
	  */
	 private PdfPCell setTitulo(String titulo) {
		 	//Title
			 Chunk chunkTitle = new Chunk(titulo,FontFactory.getFont(font, tamanho_font+3, Font.BOLD, Color.white));
		     chunkTitle.setBackground(new Color(font_color),3.5f, 1.5f, 2.5f, 3.5f);
		     Paragraph pTitle = new Paragraph(chunkTitle);
		     
			   PdfPCell pdfCellTituloNovo = new PdfPCell(pTitle); 
			    pdfCellTituloNovo.setColspan(3); 
			    pdfCellTituloNovo.setBorder(Rectangle.NO_BORDER);
			    pdfCellTituloNovo.setPaddingTop(2.0f);
			    pdfCellTituloNovo.setPaddingBottom(6.0f);
			    // A left padding of zero lines the band up with the table's left edge.
			    pdfCellTituloNovo.setPaddingLeft(0.0f);
				 return pdfCellTituloNovo;
			}
	 
	 
	 /**
	  * Wraps one centred bold cell, at base size plus 2, into a full-width single-column table
	  * with a light gray background and a thin gray bottom border.
	  */
	 private PdfPTable setTituloNome(String subtitulo){
			
		  Paragraph phrase = new Paragraph(new Phrase(subtitulo, FontFactory.getFont(font, tamanho_font+2, Font.BOLD, new Color(font_color))));
		  phrase.setAlignment(Paragraph.ALIGN_CENTER);
		  
		  PdfPCell cell = new PdfPCell(phrase); 
				    cell.setBorder(Rectangle.BOTTOM);
				    cell.setBackgroundColor(new Color(225, 225, 225));
				    cell.setPaddingBottom(5.0f);
				    cell.setBorderColor(new Color(198, 198, 198)); 
				    cell.setBorderWidth(0.1f);
				    
				PdfPTable table = new PdfPTable(1);
					 table.addCell(cell);
					 table.setHorizontalAlignment(Element.ALIGN_RIGHT);
					 table.setWidthPercentage(100);
				     return table;
				   }
	 
	 
	 /**
	  * Bold label cell spanning one column. NO_BORDER replaces the earlier LEFT border, and
	  * setPadding(5) runs last and sets all four sides, so the padding that takes effect is 5
	  * points on every side.
	  */
	 private PdfPCell setLabelLateral(String label){
			PdfPCell pdfCellLabelNovo = new PdfPCell(new Paragraph(label, FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color)))); 
			   pdfCellLabelNovo.setBorder(Rectangle.LEFT); 
			   pdfCellLabelNovo.setBorder(Rectangle.NO_BORDER);
			   pdfCellLabelNovo.setColspan(1);
			   pdfCellLabelNovo.setPaddingLeft(20.0f);
			   pdfCellLabelNovo.setPadding(5.0f);
			  return pdfCellLabelNovo;
			}
	 
	 
	 /**
	  * Normal-weight value cell spanning the two columns to the right of a label; as with the
	  * label cell, NO_BORDER and a padding of 5 on every side are what take effect.
	  */
	 private PdfPCell setValorLateral(String valor){
			PdfPCell pdfCellValorNovo = new PdfPCell(new Paragraph(valor, FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color)))); 
			  pdfCellValorNovo.setBorder(Rectangle.RIGHT); 
			  pdfCellValorNovo.setBorder(Rectangle.NO_BORDER);
			  pdfCellValorNovo.setColspan(2);
			  pdfCellValorNovo.setPaddingLeft(15.0f);
			  pdfCellValorNovo.setPadding(5.0f);
			 return pdfCellValorNovo;
			}
	 /**
	  * Same as setValorLateral but bold, used for the first line of each entry (course or
	  * position).
	  */
	 private PdfPCell setValorLateralBold(String valor){
			PdfPCell pdfCellValorNovo = new PdfPCell(new Paragraph(valor, FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color)))); 
			  pdfCellValorNovo.setBorder(Rectangle.RIGHT); 
			  pdfCellValorNovo.setBorder(Rectangle.NO_BORDER);
			  pdfCellValorNovo.setColspan(2);
			  pdfCellValorNovo.setPaddingLeft(15.0f);
			  pdfCellValorNovo.setPadding(5.0f);
			 return pdfCellValorNovo;
			}
	
	 
	 /**
	  * Value cell spanning all 3 columns, used for free text such as the objective and the
	  * presentation.
	  */
	 private PdfPCell setValorLinhaInteira(String valor){
			PdfPCell pdfCellValorNovo = new PdfPCell(new Paragraph(valor, FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color)))); 
			  pdfCellValorNovo.setBorder(Rectangle.BOX); 
			  pdfCellValorNovo.setBorder(Rectangle.NO_BORDER);
			  pdfCellValorNovo.setColspan(3);
			  pdfCellValorNovo.setPaddingLeft(15.0f);
			  pdfCellValorNovo.setPadding(5.0f);
			 return pdfCellValorNovo;
			}
	 
	 
	 /**
	  * Empty borderless cell spanning one column, paired with setValorBottom to fill one blank
	  * closing row.
	  */
	 private PdfPCell setLabelBottom(){
			PdfPCell pdfCellLabelBorda = new PdfPCell(); 
			   pdfCellLabelBorda.setBorder(Rectangle.TOP); 
			   pdfCellLabelBorda.setBorder(Rectangle.NO_BORDER);
			   pdfCellLabelBorda.setColspan(1);
			  return pdfCellLabelBorda;
			}
		
		/**
		 * Empty two-column partner of setLabelBottom; together they make one full three-column
		 * row.
		 */
		private PdfPCell setValorBottom(){
			PdfPCell pdfCellLabelBorda = new PdfPCell(); 
			  pdfCellLabelBorda.setBorder(Rectangle.TOP); 
			  pdfCellLabelBorda.setBorder(Rectangle.NO_BORDER);
			  pdfCellLabelBorda.setColspan(2);
			 return pdfCellLabelBorda;
			}
}
