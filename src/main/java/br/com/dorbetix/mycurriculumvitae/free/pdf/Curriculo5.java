/*
 * Builds a résumé PDF for the stored user with iText and writes it to curriculo.pdf in a CURRICULO
 * folder on external storage. The constructor loads the user record and prepares fonts from the
 * chosen family, size and color. criarCurriculo then fetches localized labels, sets the header and
 * footer, opens the document, and adds a heading table, an optional photo and one four-column
 * table filled section by section. Private helpers build each cell shape, with column spans chosen
 * so each group of cells completes a row of four. The font family, size and color fields are read
 * by every text helper.
 */
package br.com.dorbetix.mycurriculumvitae.free.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.Toast;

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

import com.lowagie.text.BadElementException;
import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.draw.LineSeparator;

import harmony.java.awt.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class Curriculo5 {
	
	/**
	 * Spacing in points placed after each info paragraph and after the indented list wrapper.
	 */
	private float PAGRAGRO_MARGIN = 20;
	String font; 
	int tamanho_font; 
	Context context ;
	Usuario usuario;
	/**
	 * While false, red demonstration notices are added as header, footer and a centered paragraph
	 * above the data table.
	 */
	public boolean fl_bonus = false;
	Font fontTitulo, fontBold, fontText;
	UsuarioDAO usuarioDAO;
	boolean fl_foto;
	 int font_color ;
	
	/**
	 * When true, the large heading shows the dictionary résumé title instead of the user name, and
	 * the name moves into a row of the personal data table.
	 */
	boolean fl_titulo_curriculo = false;

	
	/**
	 * Reads user id 1 at construction, so data saved after this point is not seen by
	 * criarCurriculo. Title font is tamanho_font+10 (size 10 gives 20), and font_color is taken as
	 * a packed RGB int.
	 */
	public Curriculo5(Context context,  String font , boolean fl_foto, int tamanho_font, int font_color, boolean fl_titulo_curriculo ){
		this.context = context;
		this.font = font;
		this.fl_foto = fl_foto;
		this.tamanho_font = tamanho_font;
		this.font_color = font_color;
		this.fl_titulo_curriculo = fl_titulo_curriculo;
		usuarioDAO = UsuarioDAO.getInstance(context);
		usuario = usuarioDAO.objetct(1);
		fontTitulo = FontFactory.getFont( font,  tamanho_font+10 , Font.BOLD,  new Color(font_color));
		fontBold = FontFactory.getFont( font,  tamanho_font , Font.BOLD,  new Color(font_color));
		fontText = FontFactory.getFont( font,  tamanho_font , Font.NORMAL,  new Color(font_color));
	}

	/**
	 * Only read in criarCurriculo; when true, the footer carries the data-processing authorization
	 * text in gray instead of the demonstration footer.
	 */
	boolean fl_autorizacao_europeu = false;
	
	/**
	 * Any exception in the body is reported in a short Toast with its message, and the finally
	 * block closes the document whether or not content was added.
	 */
	public void criarCurriculo(){
		Document document = new Document();
		FileOutputStream fOut;
		
		try{
			// Each call writes to the same path, so a previous curriculo.pdf is replaced.
			String PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/CURRICULO";
			File dir = new File(PATH);
			if(!dir.exists()){
			dir.mkdirs();
			}			
			File file = new File(dir, "curriculo.pdf");
			fOut = new FileOutputStream(file);
			PdfWriter.getInstance(document, fOut);
			
			
			//BUSCANDO OS LABEL DE DICIONARIO DE DADOS
			DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO.getInstance(context) ;
			
			String label_anos = dicionarioDadosDAO.objetct(PalavrasCV._1CV_ANOS).getValor();
			String label_idade = dicionarioDadosDAO.objetct(PalavrasCV._2CV_IDADE).getValor();
			String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
			String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
			String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
			
			String label_endereco = dicionarioDadosDAO.objetct(PalavrasCV._7CV_ENDERECO).getValor();
			String label_nascionalidade = dicionarioDadosDAO.objetct(PalavrasCV._8CV_NASCIONALIDADE).getValor();
			String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();
			
			
			// Header and footer are set before document.open() so they apply from the first page
			// on.
			if(!fl_bonus){
				HeaderFooter header = new HeaderFooter(new Phrase(GeradorPDFActivity.demostracao_rodape,FontFactory.getFont(font, 12, Font.BOLD,Color.RED)), false);
				header.setBorder(0);
				header.setAlignment(HeaderFooter.ALIGN_CENTER);
				document.setHeader(header);
			}
			
			// The authorization footer takes precedence: with both flags set for it, the
			// demonstration footer is never set even if fl_bonus is false.
			if(fl_autorizacao_europeu){
				
				String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();
				HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao ,FontFactory.getFont(font, tamanho_font, Font.NORMAL,Color.GRAY)), false);
				footer.setBorder(Rectangle.NO_BORDER);
				document.setFooter(footer);
				
			}else if(!fl_bonus){
				
				HeaderFooter footer = new HeaderFooter(new Phrase(GeradorPDFActivity.demostracao_rodape,FontFactory.getFont(font, 12, Font.BOLD,Color.RED)), false);
				footer.setBorder(0);
				document.setFooter(footer);
			}

			
			document.open();
		
			
			document.add(new Paragraph("\n"));
			document.add(new Paragraph("\n"));
			
			
			String titulo_cv = usuario.getNome();
			if(fl_titulo_curriculo){
				titulo_cv = label_titulo_cv;
			}
			document.add(getSubtitle(titulo_cv));
			
			 // The photo is drawn only when requested and the stored path is not empty. Decode,
			 // PNG re-encode and placement sit in their own try, so a missing or unreadable file
			 // leaves the résumé without a photo instead of aborting it.
			 if (fl_foto && !usuario.getFoto().equals("")) {
				 
			    	try {
			    		Bitmap bmp = BitmapFactory.decodeFile(usuario.getFoto());
			    		ByteArrayOutputStream _stream = new ByteArrayOutputStream();
			    		bmp.compress(Bitmap.CompressFormat.PNG, 100, _stream);
			    		Image image = Image.getInstance(_stream.toByteArray());
			    		// Absolute position in points from the bottom-left corner puts the photo
			    		// near the top-left of the page, beside the right-aligned heading; 19.5
			    		// percent shrinks the bitmap to a small thumbnail.
			    		image.setAbsolutePosition(40f, 740f);
			    		image.scalePercent(19.5f, 19.5f);
			    		document.add(image);
			    		
					} catch (Exception e) {
					}
				}

			Paragraph pDados = new Paragraph();
			
			pDados.setSpacingAfter(PAGRAGRO_MARGIN);
			 
			pDados.setFont(fontText) ;
			 
			pDados.setIndentationLeft(5);
 
			 // Four columns: section rows are one separator cell plus a three-column heading, data
			 // rows are one right-aligned label cell plus a three-column info cell, and section
			 // gaps are a single four-column cell.
			 Table table = new Table(4);
			 table.setAlignment(Cell.ALIGN_LEFT);
			 table.setWidth(100); //Largura da tabela em % da pagina
			 table.setBorder(Rectangle.NO_BORDER);
			 table.setPadding(0);
			 table.setSpacing(0);

			 table.addCell(getSeparator());	
			 

			 //--------------DADOS PESSOAIS----
			 table.addCell(getCellTitulo(usuario.getLabel_dados_pessoais().toUpperCase()));

			 
			 	// The "*" is stripped from the shared name label, which elsewhere marks a required
			 	// field.
			 	if(fl_titulo_curriculo){
			 		table.addCell(setCellLabel(GeradorPDFActivity.constate_nome.replace("*","")));
			 		table.addCell(setCellInfo(usuario.getNome()+""));
				}
			 
			 	
				table.addCell(setCellLabel( label_idade));
				table.addCell(setCellInfo(usuario.getIdade()+ " " +  label_anos));

				table.addCell(setCellLabel( label_endereco));
				table.addCell(setCellInfo(usuario.getEndereco()));
				
				table.addCell(setCellLabel( label_nascionalidade));
				table.addCell(setCellInfo(usuario.getNacionalidade()));
				
				table.addCell(setCellLabel( label_telefone));
				table.addCell(setCellInfo(usuario.getTelefones()));
				
				table.addCell(setCellLabel( label_email));
				table.addCell(setCellInfo(usuario.getEmail()));
				
				table.addCell(getSeparatorCell());
				
				
				// The objective section appears only when the text is non-blank after trimming.
				if(!usuario.getObjetivo().trim().equals("")){
					
					  table.addCell(getSeparator());	
				 
					table.addCell(getCellTitulo(usuario.getLabel_objetivo().toUpperCase()));  
					table.addCell(setCellLabel( ""));
					table.addCell(setCellInfo(  usuario.getObjetivo() ));
					table.addCell(getSeparatorCell());
					 
				}
				table.addCell(getSeparator());
				table.addCell(getCellTitulo(usuario.getLabel_info_educacional().toUpperCase()));

				for (InfoEducacional infoEducacional :usuario.getInfoEducacionals(context)){
					String concatenar = "";
					 // Only status id 1 appends the status text, after " - ", to the course name;
					 // other ids show the course alone.
					 if(infoEducacional.getId_curso_status() == 1){
						 concatenar = " - " + infoEducacional.getCursoStatus(context).getCurso_status() ;
					  }

					 // Each education entry takes two rows: the year range beside the course, then
					 // an empty label beside the institution.
					 table.addCell(setCellLabel(Util.setFormatDataCalendarAno(infoEducacional.getDt_inicio())  + " - " + Util.setFormatDataCalendarAno(infoEducacional.getDt_fim())));
					 table.addCell(setCellInfo(infoEducacional.getCurso()+ " "+  concatenar ));
					 table.addCell(setCellLabel(""));
					 table.addCell(setCellInfo(infoEducacional.getInstituicao())); 
					
				}
				
				table.addCell(getSeparatorCell());
				
			     // Added straight to the document while the table is still being filled, so this
			     // notice is printed above the whole data table.
			     if(!fl_bonus){
					Paragraph pDesmotracao = new Paragraph(new Phrase(GeradorPDFActivity.demostracao_center,FontFactory.getFont(font,12, Font.BOLD,Color.RED)));
					pDesmotracao.setAlignment(Paragraph.ALIGN_CENTER);
				     document.add(pDesmotracao);
			     }
				
			    List<ExperienciaProfissional> experienciaProfissionals = usuario.getExperienciaProfissionals(context);
			    
				if(experienciaProfissionals.size() > 0)
				{
					 table.addCell(getSeparator());
					 table.addCell(getCellTitulo(usuario.getLabel_experiencia_profissional().toUpperCase()));
					
					for (ExperienciaProfissional experienciaProfissional : experienciaProfissionals) {
						
						 // A blank end date means the job is current, so the "current job" label
						 // replaces the year; otherwise the end year is shown, e.g. a 2015 start
						 // with a blank end prints "2015 - " plus that label.
						 String data_fim = label_emprego_atual;
						 
						if(!experienciaProfissional.getDt_fim().trim().equals(""))
						 {
							 data_fim = Util.setFormatDataCalendarAno(experienciaProfissional.getDt_fim());
						 }
					
						 // Each job takes three rows: period with position, then company, then
						 // activities, the last two with empty labels.
						 table.addCell(setCellLabel(Util.setFormatDataCalendarAno(experienciaProfissional.getDt_inicio())  + " - " + data_fim));
						 table.addCell(setCellInfo(experienciaProfissional.getCargo()));
						 table.addCell(setCellLabel(""));//empresa
						 table.addCell(setCellInfo(experienciaProfissional.getEmpresa())); 
						 table.addCell(setCellLabel(""));
						 table.addCell(setCellInfo(experienciaProfissional.getAtividades()));
						
					}
					
					table.addCell(getSeparatorCell());
				}

				
				 List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);
				if(cursoExtraCurriculars.size() >0){
					
					//---------CURSOS E EXTRA-CURRICULARES * --- 2 ->>>Extracurricular
					
					 table.addCell(getSeparator());
					 table.addCell(getCellTitulo(usuario.getLabel_curso_extra_curricular().toUpperCase()));
					
					 
					for (CursoExtraCurricular cursoExtraCurricular :cursoExtraCurriculars ) {
					
						// Each course takes three rows: period with course name and optional
						// status, then institution, then description.
						pDados = new Paragraph();
						pDados.setSpacingAfter(4);
						 String concatenar = "";
						 if(cursoExtraCurricular.getId_curso_status() == 1){
							 concatenar = " - " + cursoExtraCurricular.getCursoStatus(context).getCurso_status() ;
						  }

						 table.addCell(setCellLabel(Util.setFormatDataCalendarAno(cursoExtraCurricular.getDt_inicio())  + " - " + Util.setFormatDataCalendarAno(cursoExtraCurricular.getDt_fim())));
						 table.addCell(setCellInfo(cursoExtraCurricular.getCurso()+ " "+ concatenar));
						 table.addCell(setCellLabel(""));
						 table.addCell(setCellInfo(cursoExtraCurricular.getInstituicao())); 
						 table.addCell(setCellLabel(""));
						 table.addCell(setCellInfo(cursoExtraCurricular.getDescricao())); 
					}
					
					table.addCell(getSeparatorCell());
				}

				List<QualificacaoProfissional> qualificacaoProfissionals = usuario.getQualificacaoProfissionals(context);
				if(qualificacaoProfissionals.size() > 0)
				{
					
					//-----------ATIVIDADES DESENVOLVIDAS--------- 3 -->>Qualificacao PROFISSIONAIS  * 
					 table.addCell(getSeparator());
					 table.addCell(getCellTitulo(usuario.getLabel_quali_profissional().toUpperCase()));
					
					 com.lowagie.text.List listQualy = new com.lowagie.text.List(true, 15);
					 listQualy.setNumbered(false);
					 listQualy.setListSymbol("\u2022");
						 
					for (QualificacaoProfissional qualificacaoProfissional :  qualificacaoProfissionals) {
						
						 // Each qualification is one row with the activity in the label column and
						 // its description in the wider column.
						 table.addCell(setCellLabel(qualificacaoProfissional.getAtividade()));
						 table.addCell(setCellInfo(qualificacaoProfissional.getDescricao()));
						
					}
					
				}
				
				// This gap cell follows the qualifications block whether or not it had entries.
				table.addCell(getSeparatorCell());
				
				
				List<Idioma> idiomas = usuario.getIdiomas(context);
				if(idiomas.size() > 0){
					 
					 table.addCell(getSeparator());
					//-----------IDIOMAS---------- 4-->>IDIOMAS
					 table.addCell(getCellTitulo(usuario.getLabel_idioma().toUpperCase()));
					
					 com.lowagie.text.List list = new com.lowagie.text.List(true, 12);
					 list.setNumbered(false);
					 list.setListSymbol("\u2022");
					 
					for (Idioma idioma :   idiomas) {
						 table.addCell(setCellLabel(""));
						 // Each language is one row of the form "language: level", with the level
						 // looked up through the context.
						 table.addCell(setCellInfo(idioma.getIdioma()+ ": " + idioma.getIdiomaNivel(context).getIdioma_nivel()));
					}
					
				}
				
				table.addCell(getSeparatorCell());
				
				// The presentation text closes the table only when it is non-blank after trimming.
				if(!usuario.getApresentacao().trim().equals("")){
					
					table.addCell(getSeparator());
					//-----------Apresentacao---------- 5-->>Apresentacao
					table.addCell(getCellTitulo(usuario.getLabel_apresentacao().toUpperCase()));
					
					 table.addCell(setCellLabel(""));
					 table.addCell(setCellInfo(usuario.getApresentacao()));
				}
				
		        // The table is built in memory and added to the document only here, after every
		        // section is filled.
		        document.add(table);
			
		}catch (Exception e) {
			Toast.makeText(context, "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}finally{
			document.close();
		}
	
	}

	/**
	 * Wraps the heading in a one-column, full-width table so it can carry a thin gray bottom rule;
	 * the text is bold at tamanho_font+18, e.g. 28 for size 10, and right aligned.
	 */
	private PdfPTable getSubtitle(String subtitulo) {
		com.lowagie.text.Paragraph ph;
		ph = new Paragraph(new Phrase(subtitulo, FontFactory.getFont( font,  tamanho_font+18, Font.BOLD,  new Color(font_color))));
		ph.setAlignment(Paragraph.ALIGN_RIGHT);
		PdfPCell cell = new PdfPCell(ph);
		cell.setBorder(PdfPCell.BOTTOM);
		cell.setPaddingBottom(5);
		cell.setBorderColor(new Color(198,198,198));
		cell.setBorderWidth(0.1f);
		cell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		PdfPTable table = new PdfPTable(1);
		table.addCell(cell);
		table.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		table.setWidthPercentage(100);
		return table;
	}

	/**
	 * Puts a bullet list inside a paragraph to indent it 15 points and give it the standard
	 * spacing after.
	 */
	private Paragraph setIdentarList(com.lowagie.text.List list) {
	
		Paragraph pIdentar = new Paragraph();
		pIdentar.setSpacingAfter(PAGRAGRO_MARGIN);
		pIdentar.add(list);
		pIdentar.setIndentationLeft(15);
		return pIdentar;
	}

	/**
	 * Returns a six-column table holding one row: a blue line in the first column and the bold
	 * heading, at tamanho_font+2, spanning the other five.
	 */
	private Table getSubtituloNovo(String subitulo) {
		 
		Table table = null;
		  
		
		try {  
			table = new Table(6);
			table.setAlignment(Cell.ALIGN_LEFT);
			table.setWidth(100); //Largura da tabela em % da pagina
			table.setBorder(Rectangle.NO_BORDER);
			table.setPadding(1);
			table.setSpacing(2);
			table.setTop(0);
			LineSeparator separator = new LineSeparator(6.5F, 100.0F, new Color(3, 93, 183), Element.ALIGN_CENTER, 9.5F);
			
			Cell cellLeft = null;
			
			try {
				cellLeft = new Cell(separator);
			} catch (BadElementException e) {
				e.printStackTrace();
			} 
			cellLeft.setBorder(Rectangle.NO_BORDER);
			cellLeft.setVerticalAlignment(Element.ALIGN_BOTTOM);
			table.addCell(cellLeft);

			Paragraph ph = new Paragraph(new Phrase(subitulo, FontFactory.getFont( font,  tamanho_font+2, Font.BOLD,  new Color(font_color))));
			
			Cell cellRigth = new Cell(ph);
			cellRigth.setColspan(5);
			cellRigth.setBorder(Rectangle.NO_BORDER);
			cellRigth.setVerticalAlignment(Element.ALIGN_CENTER);
			table.addCell(cellRigth);

		} catch (Exception e) {
		}
		return table;
	}

	/**
	 * Light gray rule placed in the first column of a section heading row; the leading of 25 sets
	 * the row height so the line sits below the text baseline.
	 */
	private Cell getSeparator() {
		
		Cell cellLeft = null;
		try {
			LineSeparator separator = new LineSeparator(6.5F, 100.0F, new Color(200, 200, 200), Element.ALIGN_CENTER, 9.5F);
			
			 cellLeft = new Cell(separator);
		
			cellLeft.setBorder(Rectangle.NO_BORDER);
			cellLeft.setVerticalAlignment(Element.ALIGN_BOTTOM);
			cellLeft.setLeading(25);
		} catch (Exception e) {
			
		}

		return cellLeft;
	}
	
	
	/**
	 * Bold section heading spanning the remaining three columns, so together with getSeparator it
	 * fills one row of four; text is indented 10 points.
	 */
	private Cell getCellTitulo(String titulo){
		
		Cell cellRigth = null;
		
		try {
			Paragraph ph = new Paragraph(new Phrase(titulo, FontFactory.getFont( font,  tamanho_font, Font.BOLD,  new Color(font_color))));
			
			ph.setIndentationLeft(10);
			
			cellRigth = new Cell(ph);
			
			cellRigth.setColspan(3);
			cellRigth.setBorder(Rectangle.NO_BORDER);
			cellRigth.setVerticalAlignment(Element.ALIGN_CENTER);
		} catch (Exception e) {
		}

		return cellRigth;

	}
	
	/**
	 * Justified info text spanning three columns, followed by PAGRAGRO_MARGIN of spacing, which
	 * also separates consecutive rows of one entry.
	 */
	private Cell setCellInfo(String info) throws BadElementException{
		

		Paragraph pDados = new Paragraph(new Phrase(info, FontFactory.getFont( font,  tamanho_font, Font.NORMAL,  new Color(font_color))));
		pDados.setAlignment(Paragraph.ALIGN_JUSTIFIED);
		pDados.setSpacingAfter(PAGRAGRO_MARGIN);
		pDados.setFont(fontText) ;
		pDados.setIndentationLeft(10);

		Cell cellInfo = new Cell(pDados);
		cellInfo.setColspan(3);
		cellInfo.setBorder(Rectangle.NO_BORDER);
		cellInfo.setVerticalAlignment(Element.ALIGN_TOP);
		
		return cellInfo;
	}

	/**
	 * Single-column label that is right aligned so it sits against the info column; empty strings
	 * are passed to keep rows aligned when a row has no label.
	 */
	private Cell setCellLabel(String label) throws BadElementException{

		Paragraph pInfo = new Paragraph(new Phrase(label, FontFactory.getFont( font,  tamanho_font, Font.NORMAL,  new Color(font_color))));
		
		Cell cellLabel = new Cell(pInfo);
		cellLabel.setBorder(Rectangle.NO_BORDER);
		cellLabel.setVerticalAlignment(Element.ALIGN_TOP);
		cellLabel.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		
		return cellLabel;
	}
	
	/**
	 * White line across all four columns and two rows, drawn invisibly on the white page to leave
	 * vertical space between sections.
	 */
	private  Cell getSeparatorCell() throws BadElementException {
		
		// linha branca ocupando a largura toda, usada como espacamento entre secoes
		Cell cell_divisor = new Cell(new LineSeparator(6.5F, 100.0F, new Color(255, 255, 255), Element.ALIGN_LEFT, 7.0F)) ;
		cell_divisor.setColspan(4);
		cell_divisor.setRowspan(2);
		cell_divisor.setBorder(Rectangle.NO_BORDER);
		return cell_divisor;
	}
	

}
