/*
 * Builds a résumé PDF at CURRICULO/curriculo_modelo.pdf in external storage, using the user record
 * with id 2 and localized labels read through DicionarioDadosDAO. The constructor fixes the font
 * family, size and color and the photo and title flags. criarCurriculo then writes images at
 * absolute positions, a title line, and a two-column table: personal data, objective, education,
 * languages and presentation on the left; experience, extra courses and qualifications on the
 * right. Private helpers build each kind of cell (section title, label, value, rule, spacer), so
 * all sections share one style. Errors are shown in a Toast, and the document is closed in the
 * finally block.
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

public class CurriculoDemo4 {
	/**
	 * Used for resources, the DAOs, the related-list getters on Usuario and the error Toast.
	 */
	Context context;
	
	/**
	 * Loaded once in the constructor, so every call to criarCurriculo renders the same snapshot of
	 * the user.
	 */
	Usuario usuario;
	String font;
	boolean fl_foto ;
	/**
	 * Base point size; titles use it plus 3, the big heading plus 18 and fontTitulo plus 10.
	 */
	int tamanho_font;
	/**
	 * Packed RGB int handed to Color, applied to labels and the fonts built in the constructor,
	 * but not to section titles or values.
	 */
	int font_color;
	boolean fl_titulo_curriculo = false;
	/**
	 * Controls the consent footer in criarCurriculo.
	 */
	boolean fl_autorizacao_europeu = false;
	UsuarioDAO usuarioDAO;
	Font fontTitulo;
	Font fontBold;
	Font fontText;
	/**
	 * Points of space after the personal data paragraph.
	 */
	private float PAGRAGRO_MARGIN = 20;
	
	/**
	 * Reads the DAO singleton and the user immediately, so constructing this object already
	 * touches the database.
	 */
	public CurriculoDemo4(Context context, String
			font, boolean fl_foto, int tamanho_font, int font_color, boolean fl_titulo_curriculo) {
		
		this.context = context;
		this.font = font;
		this.fl_foto = fl_foto;
		this.tamanho_font = tamanho_font;
		this.font_color = font_color;
		this.fl_titulo_curriculo = fl_titulo_curriculo;
		this.usuarioDAO = UsuarioDAO.getInstance(context);
		// Fetches the user by the fixed id 2; all later getters on usuario depend on this lookup
		// succeeding.
		usuario = this.usuarioDAO.objetct(2);
		// The three fonts are built once from the constructor arguments and reused.
		fontTitulo = FontFactory.getFont(font, tamanho_font+10, Font.BOLD,new Color(font_color));
		fontBold = FontFactory.getFont(font, tamanho_font, Font.BOLD,new Color(font_color));
		fontText = FontFactory.getFont(font, tamanho_font, Font.NORMAL,new Color(font_color));
		
		
	}
	
	/**
	 * Writes the whole PDF in one pass; order matters because the writer must be bound before
	 * open() and footers must be set before open().
	 */
	public void criarCurriculo(){
		Document documento = new Document();
		try {
			// The target file is always the same name, and FileOutputStream truncates it, so each
			// run replaces the previous PDF.
			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/CURRICULO";
			File dir = new File(path);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(dir, "curriculo_modelo" + ".pdf");
			FileOutputStream fOut = new FileOutputStream(file);
			
			 // Binds the writer to the document; without this, open() and add() produce no file
			 // output.
			 PdfWriter.getInstance(documento, fOut);
			 
			 // Each label is looked up by its PalavrasCV key; a missing entry would fail on
			 // getValor() and land in the catch below.
			 DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO.getInstance(context);
			 String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
			 String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
			 String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
			 
			 String label_endereco = dicionarioDadosDAO.objetct(PalavrasCV._7CV_ENDERECO).getValor();
			 String label_nascionalidade = dicionarioDadosDAO.objetct(PalavrasCV._8CV_NASCIONALIDADE).getValor();
			 String label_data_nacimento = dicionarioDadosDAO.objetct(PalavrasCV._9CV_DATA_NASCIMENTO).getValor();
		    
			 String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();
			 
			 // The footer is attached before open() so it is in place for the first page; it uses
			 // gray text with no border.
			 if(fl_autorizacao_europeu ){
				 String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();
				 
				 HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao,
				 		FontFactory.getFont(font, tamanho_font, Font.NORMAL, Color.GRAY)), false);
				 footer.setBorder(Rectangle.NO_BORDER);
				 documento.setFooter(footer);
			 }
			 
			 //Open the document for writing
			 documento.open();
			 // Three blank paragraphs push the title down, leaving room for the images placed by
			 // absolute coordinates near the top of the page.
			 documento.add(new Paragraph("\n"));
			 documento.add(new Paragraph("\n"));//PULAR UMA LINHA
			 documento.add(new Paragraph("\n"));
			 // -------------- TITULO DO CURRICULO -------------------
			 
			 String titulo_cv = usuario.getNome();
			 
			 // When the row 13 title replaces the name, the name is shown as the first row of the
			 // personal data table instead (see below).
			 if(this.fl_titulo_curriculo){//SE FOR TRUE ELE MUDA O TITULO DA PAGINA
				 titulo_cv = label_titulo_cv;
			 }
			 
			 // The heading is 18 points larger than the base size and uses the chosen color.
			 documento.add(new Paragraph(new Phrase(titulo_cv, FontFactory.getFont(font, tamanho_font+18, Font.NORMAL,new Color(font_color)))));
			 documento.add(new Paragraph("\n"));
			 documento.add(new Paragraph("\n"));
			 
			 // ---------------------------------------
			 
			 if(fl_foto){////VERIFICA SE INICOU COM TURE A FOTO. SE VIER TRAZ A FOTO
				 // Failures while building the photo are swallowed here, so a missing or bad image
				 // still lets the rest of the CV be written.
				 try{
				 //----------- FOTO ---------------
				 ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
				 
				 Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_photo);
				 // Scaled to 65 by 84 pixels before JPEG encoding; the same size is used for the
				 // frame image below.
				 Bitmap mBitmap2 = Bitmap.createScaledBitmap(bitmap2, 65, 84, true);
				 
				 mBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, stream2);
				 
				 Image myImg2 = Image.getInstance(stream2.toByteArray());
				 
				 // PDF coordinates count from the bottom-left, so y 705 places the image near the
				 // top of a default A4 page (842 points high).
				 myImg2.setAbsolutePosition(500 , 705);
				 
				 documento.add(myImg2);
				 
				 }catch (Exception e) {
				}
			 
			 }
		
			//---------- ICON  ----------------
			 
			 
			 ByteArrayOutputStream stream = new ByteArrayOutputStream();
			 
            // Drawn at its natural size, with no scaling, unlike the two photo images.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.topo);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            
            Image myImg = Image.getInstance(stream.toByteArray());
            
            // At x 39, y 770 the image sits in the top-left corner, above the title lines.
            myImg.setAbsolutePosition(39 , 770);
            
            documento.add(myImg);
            
            //---------- ICON  ----------------
            
		 	//---------- ICON FOTO ----------------
			
			 ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
			 
			 // Always drawn, whether or not fl_foto is set.
			 Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.topo_foto);
			 Bitmap mBitmap2 = Bitmap.createScaledBitmap(bitmap2, 65, 84, true);
			 
			 mBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, stream2);
			 
			 Image myImg2 = Image.getInstance(stream2.toByteArray());
			 
			 myImg2.setAbsolutePosition(568 , 705);
			 
			 documento.add(myImg2);
		 	//---------- ICON FOTO ----------------
            
            //---------- DADOS ----------------
            
            Paragraph pDados = new Paragraph();
            pDados.setSpacingAfter(PAGRAGRO_MARGIN);
            pDados.setFont(fontText);
            pDados.setIndentationLeft(5f);
            
            // Outer layout table: two columns of equal relative width spanning the full text
            // width; the left and right sub-tables each become one cell.
            PdfPTable tableColuna = new PdfPTable(2);
            tableColuna.setWidthPercentage(100);
            
            PdfPTable tableColunaLeft = new PdfPTable(1);
            
            // Inner two-column table of label and value pairs. Cells are added strictly in pairs,
            // because rows fill two cells at a time and an unpaired cell would leave an incomplete
            // row.
            PdfPTable pdfPTableInfo = new PdfPTable(2);
            
            // The section heading spans both columns via colspan 2, so the label/value pairing
            // below stays aligned.
            pdfPTableInfo.addCell(getCellTitulo_2(usuario.getLabel_dados_pessoais()));
            
            if(this.fl_titulo_curriculo){//SE FOR TRUE ELE MUDA O TITULO DA PAGINA
            	// The asterisk is stripped from the shared name label before it is shown.
            	pdfPTableInfo.addCell(getCellLabel_(GeradorPDFModelosActivity.constate_nome.replace("*", "")));
            	
            	pdfPTableInfo.addCell(getCellValor_(usuario.getNome()));
  			}
            
            pdfPTableInfo.addCell(getCellLabel_(label_endereco));
            pdfPTableInfo.addCell(getCellValor_(usuario.getEndereco()));
            
			pdfPTableInfo.addCell(getCellLabel_(label_nascionalidade));
			pdfPTableInfo.addCell(getCellValor_(usuario.getNacionalidade()));
			
			pdfPTableInfo.addCell(getCellLabel_(label_telefone));
			pdfPTableInfo.addCell(getCellValor_(usuario.getTelefones()));
			
			pdfPTableInfo.addCell(getCellLabel_(label_email));
			pdfPTableInfo.addCell(getCellValor_(usuario.getEmail()));
			
			pdfPTableInfo.addCell(getCellLabel_(label_data_nacimento));/** FORMATAR DATA*/
			// The birth date is formatted with DateFormat.MEDIUM through Util, like every other
			// date in this method.
			pdfPTableInfo.addCell(getCellValor_(Util.setFormatDataCalendar(usuario.getData_nascimento(), DateFormat.MEDIUM)));/** FORMATAR DATA*/
			
			// The info table is wrapped in a borderless cell so it can sit as one row of the
			// one-column left table.
			PdfPCell pdfCellInfo = new PdfPCell(pdfPTableInfo);
            pdfCellInfo.setBorder(Rectangle.NO_BORDER);
            
            tableColunaLeft.addCell(pdfCellInfo);
            
            //-----------------------------------------------------------------------
           
            tableColunaLeft.addCell(getCellBr_());
            
            // The objective title and value are always written, even when the objective is blank.
            tableColunaLeft.addCell(getCellTitulo_(usuario.getLabel_objetivo()));
            
            tableColunaLeft.addCell(getCellValor_(usuario.getObjetivo()));
            
            tableColunaLeft.addCell(getCellBr_());
            
            // The education title is added before the list is read, so it appears even when the
            // list is empty.
            tableColunaLeft.addCell(getCellTitulo_(usuario.getLabel_info_educacional()));
            
            
            
            //FOREACH DA LISTA DOS ESTUDOS ----------------------------------------------------------------------------------------------------
            
            	List<InfoEducacional> infoEducacionals = usuario.getInfoEducacionals(context);
            	
            	// Each entry adds four rows to the left column: a date range, course with optional
            	// status, institution and a separator rule.
            	for (InfoEducacional infoEducacional : infoEducacionals) {
            		
            		String situacao = "";
            		
            		// Only status id 1 adds text; for example, a course with id 1 shows the course
            		// name followed by " - " and the status name, while any other id shows the
            		// name alone.
            		if(infoEducacional.getId_curso_status() == 1){//SE FOR CURSANDO
            			situacao = " - "+infoEducacional.getCursoStatus(context).getCurso_status(); 
            		}
            		
            		tableColunaLeft.addCell(getCellLabel_(
							Util.setFormatDataCalendar(infoEducacional.getDt_inicio(), DateFormat.MEDIUM)+" - "+
									Util.setFormatDataCalendar(infoEducacional.getDt_fim(), DateFormat.MEDIUM)));
									
					tableColunaLeft.addCell(getCellValor_(infoEducacional.getCurso()+" "+situacao));
					
					tableColunaLeft.addCell(getCellValor_(infoEducacional.getInstituicao()));
					
					tableColunaLeft.addCell(getCellLine_());
					
				}
            	
            //FOREACH DA LISTA DOS ESTUDOS ----------------------------------------------------------------------------------------------------
            	
            List<Idioma> idiomas = usuario.getIdiomas(context);
            // Unlike education, the languages block with its title is skipped entirely when the
            // list is empty.
            if(idiomas.size() > 0){
            	
	           tableColunaLeft.addCell(getCellBr_());
	            
	           tableColunaLeft.addCell(getCellTitulo_(usuario.getLabel_idioma()));
	           
	           //FOREACH DA LISTA DOS IDIOMAS ----------------------------------------------------------------------------------------------------
            	
					 for (Idioma idioma : idiomas) {
							// One row per language, as the name, a colon and the level name looked
							// up through the context.
							tableColunaLeft.addCell(getCellValor_(
									idioma.getIdioma() + ": " + idioma.getIdiomaNivel(context).getIdioma_nivel()));
							
						}
					 
		        //FOREACH DA LISTA DOS IDIOMAS ----------------------------------------------------------------------------------------------------
			}
            
            //----------------------------------------------------------------------------------
            if (!usuario.getApresentacao().trim().equals("")) {
				tableColunaLeft.addCell(getCellBr_());

				tableColunaLeft.addCell(getCellTitulo_(usuario
						.getLabel_apresentacao()));

				tableColunaLeft.addCell(getCellValor_(usuario
						.getApresentacao()));
			}
            //------------------------------------------------------------------------------------
            
            
            PdfPTable tableInfoDireita = new PdfPTable(1);
            
            //---------------- EXPERIENCIAS PROFISSIONAL ---------------------------------------
            
            List<ExperienciaProfissional> experienciaProfissionals = usuario.getExperienciaProfissionals(context);
            // The right column starts with experience only when there is at least one entry;
            // otherwise it begins with the extra-courses spacer.
            if(experienciaProfissionals.size() > 0){
            	
	            tableInfoDireita.addCell(getCellTitulo_(usuario.getLabel_experiencia_profissional()));
	            
	            //FOREACH DA LISTA DAS EXPERIENCIAS ----------------------------------------------------------------------------------------------------
	            	
					 for (ExperienciaProfissional experienciaProfissional : experienciaProfissionals) {
						 
						// Defaults to the current-job label, so an entry with a blank end date
						// reads as the start date, " - ", then that label.
						String dt_fim = label_emprego_atual;//ESTA TRABALHANDO NESTE EMPREGO
						 // A whitespace-only end date also counts as blank here.
						 if(!experienciaProfissional.getDt_fim().trim().equals("")){//SE tiver o campo fim preenchido
							 dt_fim = Util.setFormatDataCalendar(experienciaProfissional.getDt_fim(), DateFormat.MEDIUM);
						 }
						 
						 tableInfoDireita.addCell(getCellLabel_(
									 Util.setFormatDataCalendar(experienciaProfissional.getDt_inicio(), DateFormat.MEDIUM)+" - "+
									 dt_fim));
						 // Cargo, company and activities each get their own value row, followed by
						 // a rule.
						 tableInfoDireita.addCell(getCellValor_(experienciaProfissional.getCargo()));
						 tableInfoDireita.addCell(getCellValor_(experienciaProfissional.getEmpresa()));
						 tableInfoDireita.addCell(getCellValor_(experienciaProfissional.getAtividades()));
						 
						 tableInfoDireita.addCell(getCellLine_());
					}
					 
			        //FOREACH DA LISTA DAS EXPERIENCIAS ----------------------------------------------------------------------------------------------------
            }
            //---------------- EXPERIENCIAS PROFISSIONAL ---------------------------------------
            
            List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);
            
            // Skipped entirely when there are no extra courses.
            if(cursoExtraCurriculars.size() > 0){
            	
            	tableInfoDireita.addCell(getCellBr_());
	            
	            tableInfoDireita.addCell(getCellTitulo_(usuario.getLabel_curso_extra_curricular()));
	            
	            //FOREACH DA LISTA DOS CURSOS ----------------------------------------------------------------------------------------------------
	            	
					 for (CursoExtraCurricular cursoExtraCurricular : cursoExtraCurriculars) {
						 Paragraph pCursoExtra = new Paragraph();
						 pCursoExtra.setSpacingAfter(4f);
						 
						 
						 String situacao = "";
	            		
	            		// Same status rule as education: only id 1 appends the status name.
	            		if(cursoExtraCurricular.getId_curso_status() == 1){//SE FOR CURSANDO
	            			situacao = " - "+cursoExtraCurricular.getCursoStatus(context).getCurso_status(); 
	            		}
	            		
						 
						 tableInfoDireita.addCell(getCellLabel_(
								 Util.setFormatDataCalendar(cursoExtraCurricular.getDt_inicio(), DateFormat.MEDIUM)+" - "+
	            		 Util.setFormatDataCalendar(cursoExtraCurricular.getDt_fim(), DateFormat.MEDIUM)));
						 
						 tableInfoDireita.addCell(getCellValor_(cursoExtraCurricular.getCurso()+" "+situacao));
						 tableInfoDireita.addCell(getCellValor_(cursoExtraCurricular.getInstituicao()));
						 
						 // The description row is added only when it has non-blank text, so
						 // entries can differ in row count.
						 if(!cursoExtraCurricular.getDescricao().trim().equals("")){
							 tableInfoDireita.addCell(getCellValor_(cursoExtraCurricular.getDescricao()));
						 }
						 tableInfoDireita.addCell(getCellLine_());
					}
		        //FOREACH DA LISTA DOS CURSOS ----------------------------------------------------------------------------------------------------
			}
            
            
            List<QualificacaoProfissional> qualificacaoProfissionals = usuario.getQualificacaoProfissionals(context);
            
            // Qualifications are listed last in the right column and skipped when empty.
            if(qualificacaoProfissionals.size() > 0){
            	
            	tableInfoDireita.addCell(getCellBr_());
	            
	            tableInfoDireita.addCell(getCellTitulo_(usuario.getLabel_quali_profissional()));
	            
	            //FOREACH DA LISTA DAS QUALIFICACOES ----------------------------------------------------------------------------------------------------
	            	
					 for (QualificacaoProfissional qualificacaoProfissional : qualificacaoProfissionals) {
						 
						 // The activity is shown in label style and its description in value style
						 // beneath it.
						 tableInfoDireita.addCell(getCellLabel_(qualificacaoProfissional.getAtividade()));
						 
						 tableInfoDireita.addCell(getCellValor_(qualificacaoProfissional.getDescricao()));
						 
						 tableInfoDireita.addCell(getCellLine_());
					}
		        //FOREACH DA LISTA DAS QUALIFICACOES ----------------------------------------------------------------------------------------------------
			}
            
            //---------------- INFORMÇÔES -----------------------
            PdfPCell pdfPCellLeft = new PdfPCell(tableColunaLeft);
            // The left cell gets 25 points of right padding to form the gutter between columns;
            // the right cell has none.
            pdfPCellLeft.setBorder(Rectangle.NO_BORDER);
            pdfPCellLeft.setPaddingRight(25);
            
            PdfPCell pdfPCellRigth = new PdfPCell(tableInfoDireita);
            pdfPCellRigth.setBorder(Rectangle.NO_BORDER);
            pdfPCellRigth.setPaddingRight(0);
            
            tableColuna.addCell(pdfPCellLeft);
            tableColuna.addCell(pdfPCellRigth);
            
            
            
            // The whole two-column body is added in a single call, after all rows have been
            // collected.
            documento.add(tableColuna);
            
            
			
		} catch (Exception e) {
			// Any failure, including database, file or image errors, is reported as a short Toast
			// with the exception message.
			Toast.makeText(context, "Erro: "+e.getMessage(), Toast.LENGTH_SHORT).show();
		}finally{
			// Closing flushes the PDF to the file, and runs even after an error.
			documento.close();
		}
	}

	
	
	/**
	 * Section heading cell: 3 points larger than the base size, in the default color, with a thin
	 * light-gray bottom rule and 10 points of padding below.
	 */
	private PdfPCell getCellTitulo_(String titulo) {

		PdfPCell pdfCellInfo = new PdfPCell(new Paragraph(titulo, FontFactory
				.getFont(font, tamanho_font + 3, Font.NORMAL)));
		pdfCellInfo.setBorder(PdfPCell.BOTTOM);
		pdfCellInfo.setPaddingBottom(10);
		pdfCellInfo.setBorderColor(new Color(198, 198, 198));
		pdfCellInfo.setBorderWidth(0.1f);

		return pdfCellInfo;
	}
	
	/**
	 * Same as getCellTitulo_, but spans two columns, for use inside the two-column personal data
	 * table.
	 */
	private PdfPCell getCellTitulo_2(String titulo) {

		PdfPCell pdfCellInfo = new PdfPCell(new Paragraph(titulo, FontFactory
				.getFont(font, tamanho_font + 3, Font.NORMAL)));
		pdfCellInfo.setBorder(PdfPCell.BOTTOM);
		pdfCellInfo.setPaddingBottom(10);
		pdfCellInfo.setBorderColor(new Color(198, 198, 198));
		pdfCellInfo.setBorderWidth(0.1f);
		pdfCellInfo.setColspan(2);

		return pdfCellInfo;
	}

	/**
	 * Label cell in the chosen color, borderless, with 5 points of top padding that separates it
	 * from the previous row.
	 */
	private PdfPCell getCellLabel_(String label) {

		PdfPCell pdfCellInfoNomeLabel = new PdfPCell(new Paragraph(label,
				FontFactory.getFont(font, tamanho_font, Font.NORMAL,new Color(font_color))));
		pdfCellInfoNomeLabel.setBorder(Rectangle.NO_BORDER);
		pdfCellInfoNomeLabel.setPaddingTop(5);

		return pdfCellInfoNomeLabel;
	}


	/**
	 * Value cell in the default color; ALIGN_JUSTIFIED_ALL also stretches the last line, so short
	 * values are spread across the cell width.
	 */
	private PdfPCell getCellValor_(String valor) {
		Paragraph p = new Paragraph(valor,
				FontFactory.getFont(font, tamanho_font, Font.NORMAL));
		
		p.setAlignment(Element.ALIGN_JUSTIFIED_ALL);
		PdfPCell pdfCellInfoNome = new PdfPCell( p);
		pdfCellInfoNome.setBorder(Rectangle.NO_BORDER);
		pdfCellInfoNome.setPaddingBottom(5);

		return pdfCellInfoNome;
	}

	/**
	 * Empty cell whose thin light-gray bottom border draws a separator rule between list entries.
	 */
	private PdfPCell getCellLine_() {
		PdfPCell pdfCellLine = new PdfPCell(new Paragraph(""));
		pdfCellLine.setBorder(PdfPCell.BOTTOM);
		pdfCellLine.setBorderColor(new Color(198, 198, 198));
		pdfCellLine.setBorderWidth(0.1f);

		return pdfCellLine;
	}
	
	/**
	 * Borderless cell holding a newline, which gives one line of vertical space before a new
	 * section.
	 */
	private PdfPCell getCellBr_() {
		PdfPCell pdfCellLine = new PdfPCell(new Paragraph("\n"));
		pdfCellLine.setBorder(PdfPCell.NO_BORDER);
		
		return pdfCellLine;
	}
	
}
