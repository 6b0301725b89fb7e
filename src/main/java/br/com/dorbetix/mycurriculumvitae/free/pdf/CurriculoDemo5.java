/*
 * Builds a one-page-style résumé PDF from the stored user record and writes it to a fixed file on
 * external storage. The constructor loads the user and fixes the font settings. criarCurriculo
 * then fetches the section labels, opens the document, adds a title bar, an optional photo and one
 * four-column table holding every section, and closes the document. The private helpers each build
 * one kind of cell or block for that flow. Every data row in the table must fill exactly four
 * columns: a one-column label plus a three-column info cell, or a one-column line plus a
 * three-column heading.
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

public class CurriculoDemo5 {
	
	/**
	 * Spacing in points added after each info paragraph in setCellInfo and after the wrapped list
	 * in setIdentarList.
	 */
	private float PAGRAGRO_MARGIN = 20;
	Context context;
	Usuario usuario;
	UsuarioDAO usuarioDAO;
	String font;
	boolean fl_foto;
	int tamanho_font;
	int font_color;
	Font fontBold;
	Font fontText;
	Font fontTitulo;
	boolean fl_titulo_curriculo = false;
	boolean fl_autorizacao_europeu = false;
	
	/**
	 * Loads the user once, so a PDF built later from this instance reflects the record as it was
	 * read here, not at the time criarCurriculo runs.
	 */
	public CurriculoDemo5(Context context, String font, boolean fl_foto, int tamanho_font, int font_color, boolean fl_titulo_curriculo) {
		this.context = context;
		this.font = font;
		this.fl_foto = fl_foto;
		this.tamanho_font = tamanho_font;
		this.font_color = font_color;
		this.fl_titulo_curriculo = fl_titulo_curriculo;
		this.usuarioDAO = UsuarioDAO.getInstance(context);
		// The user is always read with key 2, whatever is passed in.
		this.usuario = this.usuarioDAO.objetct(2);
		// All three fonts share the caller's face and colour; the title font is ten points larger,
		// so a size of 10 gives a 20-point title font.
		fontTitulo = FontFactory.getFont(font, tamanho_font+10, Font.BOLD, new Color(font_color));
		fontBold = FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color));
		fontText = FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color));
	}

	/**
	 * Writes the PDF in one pass, and the order of the adds is the order on the page. Any
	 * exception after the file opens ends the build and shows a short Toast. The finally block
	 * still closes the document, so whatever was added before the failure is flushed. The table is
	 * added only at the very end, so a failure while building rows leaves it out entirely.
	 */
	public void criarCurriculo() {
		
		// A variável "document" é o PDF propriamente dito.
		Document document = new Document();
		File file;
		
		try {
			// The output folder is created on demand, and the fixed file name means each run
			// overwrites the previous PDF.
			String caminhoPDF = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CURRICULO";
			File dir = new File(caminhoPDF);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			file = new File(dir, "curriculo_modelo.pdf");

			// fluxo de dados para a saída do arquivo .pdf
			FileOutputStream fOut = new FileOutputStream(file);

			// criação do objeto PdfWriter
			PdfWriter.getInstance(document, fOut);

			// Obter rotulos para o curriculum vitae da base de dados
			DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO.getInstance(context);
			
			// anos
			String label_anos = dicionarioDadosDAO.objetct(PalavrasCV._1CV_ANOS).getValor();
			
			// idade
			String label_idade = dicionarioDadosDAO.objetct(PalavrasCV._2CV_IDADE).getValor();
			
			//telefone
			String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
			
			//email
			String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
			
			//emprego_atual
			String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
			
			//label_endereco
			String label_endereco = dicionarioDadosDAO.objetct(PalavrasCV._7CV_ENDERECO).getValor();
			
			//label_nascionalidade
			String label_nascionalidade = dicionarioDadosDAO.objetct(PalavrasCV._8CV_NASCIONALIDADE).getValor();
			
			//titulo do curriculo
			String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();
			
			// The footer is attached before open() so it is present from the first page; in iText
			// a footer set after opening applies only from the next page.
			if(fl_autorizacao_europeu){
				//autorizcao
				String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();
				HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao, FontFactory.getFont(font, tamanho_font, Font.NORMAL, Color.GRAY)), false);
				footer.setBorder(Rectangle.NO_BORDER);
				document.setFooter(footer);
			}
			
			// abertura do documento
			document.open();
			
			//			--------------      DADOS E INFORMAÇÕES DO CURRICULO VITAE      --------------
			
			document.add(new Paragraph("\n"));
			document.add(new Paragraph("\n"));
			// The two blank paragraphs above push the title bar down below the top margin.
			String titulo_cv = usuario.getNome();
			// When this is set, the big title is the row 13 title and the name moves into its own
			// row under the personal data; otherwise the name itself is the title.
			if(fl_titulo_curriculo){
				titulo_cv = label_titulo_cv;
			}
			// The title bar is a separate PdfPTable added before the main table, so it always sits
			// above the personal data.
			document.add(getSubtitle(titulo_cv));
			// Photo failures are swallowed here so that a missing or undecodable image still lets
			// the rest of the résumé be written.
			try {
				//foto
				if(fl_foto){
					ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
					Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_photo);
					// The drawable is scaled to 65 by 84 pixels and re-encoded as JPEG at full
					// quality, because iText's Image.getInstance needs encoded image bytes rather
					// than an Android Bitmap.
					bm = Bitmap.createScaledBitmap(bm, 65, 84, true);
					bm.compress(Bitmap.CompressFormat.JPEG, 100, stream2);
			    	Image myImg2 = Image.getInstance(stream2.toByteArray());
			    	// Absolute coordinates are measured from the bottom-left of the page, so on
			    	// the default A4 page of 842 points the image spans y 740 to 824, at the top
			    	// left. It is placed outside the text flow and does not move later content.
			    	myImg2.setAbsolutePosition(40, 740);
			    	document.add(myImg2);
				}
		    } catch (Exception e) {
		    	
		    }
			
			//informações
			Paragraph pDados = new Paragraph();
			pDados.setSpacingAfter(PAGRAGRO_MARGIN);
			pDados.setFont(fontText);
			pDados.setIndentationLeft(5);
			// Four columns: labels take one and info or headings take three, which is why each
			// section header is a one-column line followed by a three-column title.
			Table table = new Table(4);
			table.setAlignment(Table.ALIGN_LEFT);
			table.setWidth(100f);
			table.setBorder(Rectangle.NO_BORDER);
			table.setPadding(0);
			table.setSpacing(0);
			
			// cells
			Cell cell;
			// Each section starts with a gray rule in the first column and its uppercase heading
			// in the other three.
			cell = getSeparator();
			table.addCell(cell);
			
			//dados pessoais
			cell = getCellTitulo(usuario.getLabel_dados_pessoais().toUpperCase());
			table.addCell(cell);
			
			// se esta opção estiver selecionada o nome aparecerá separado do titulo do curriculo
			if(fl_titulo_curriculo){
				
				// Nome
				cell = setCellLabel(GeradorPDFModelosActivity.constate_nome.replace("*", ""));
				// The name row appears only when the big title shows the label text instead of the
				// name.
				table.addCell(cell);
				cell = setCellInfo((""+usuario.getNome()));
				table.addCell(cell);
			}
			
			// Idade
			cell = setCellLabel(label_idade);
			table.addCell(cell);
			// The age is followed by the years label, e.g. age 30 and label "anos" give "30 anos".
			cell = setCellInfo(usuario.getIdade()+" "+label_anos);
			table.addCell(cell);
			
			// Endereço
			cell = setCellLabel(label_endereco);
			table.addCell(cell);
			cell = setCellInfo(usuario.getEndereco());
			table.addCell(cell);
			
			// Nascionalidade
			cell = setCellLabel(label_nascionalidade);
			table.addCell(cell);
			cell = setCellInfo(usuario.getNacionalidade());
			table.addCell(cell);
			
			// Telefone
			cell = setCellLabel(label_telefone);
			table.addCell(cell);
			cell = setCellInfo(usuario.getTelefones());
			table.addCell(cell);
			
			// Email
			cell = setCellLabel(label_email);
			table.addCell(cell);
			cell = setCellInfo(usuario.getEmail());
			table.addCell(cell);
			
			// Separator
			cell = getSeparatorCell();
			// Full-width spacer between sections; it is white, so it shows only as a gap.
			table.addCell(cell);
			
			cell = getSeparator();
			table.addCell(cell);
			
			//OBJETIVO
			cell = getCellTitulo(usuario.getLabel_objetivo().toUpperCase());
			table.addCell(cell);
			
			// An empty label keeps the objective text in the three info columns, since each row
			// must fill all four.
			cell = setCellLabel("");
			table.addCell(cell);
			cell = setCellInfo(usuario.getObjetivo());
			table.addCell(cell);
			
			// Separator
			cell = getSeparatorCell();
			table.addCell(cell);
			
			cell = getSeparator();
			table.addCell(cell);
			
			//INFO EDUCACIONAL
			cell = getCellTitulo(usuario.getLabel_info_educacional().toUpperCase());
			table.addCell(cell);
			
			// Each education entry produces two rows: the date range with the course, then a blank
			// label with the institution.
			for(InfoEducacional infoEducacional : usuario.getInfoEducacionals(context)){
				
				// The status text is appended only when the status id is 1; in that case course
				// "X" with status "Y" becomes "X  - Y", with the double space coming from the
				// joining " ".
				String curso_status = (infoEducacional.getId_curso_status() == 1) ? " - "+infoEducacional.getCursoStatus(context).getCurso_status() : "";
				
				cell = setCellLabel(Util.setFormatDataCalendarAno(infoEducacional.getDt_inicio()) + " - " + Util.setFormatDataCalendarAno(infoEducacional.getDt_fim()));
				table.addCell(cell);
				cell = setCellInfo((infoEducacional.getCurso()+" "+curso_status));
				table.addCell(cell);
				
				cell = setCellLabel("");
				table.addCell(cell);
				cell = setCellInfo(infoEducacional.getInstituicao());
				table.addCell(cell);
			}
			
			// Separator
			cell = getSeparatorCell();
			table.addCell(cell);
			
			//EXPERIENCIA PROFISSIONAL
			List<ExperienciaProfissional> experienciaProfissionals = usuario.getExperienciaProfissionals(context);
			// Experience, extra courses, qualifications and languages add their header only when
			// their list is non-empty, so empty sections leave no heading.
			if(experienciaProfissionals.size() > 0){
				
				cell = getSeparator();
				table.addCell(cell);
				
				cell = getCellTitulo(usuario.getLabel_experiencia_profissional().toUpperCase());
				table.addCell(cell);
				
				for(ExperienciaProfissional experienciaProfissional : experienciaProfissionals){
					
					// An end date that is blank after trimming is shown as the current-job label,
					// e.g. a start date of 2019 with no end date gives "2019 - " followed by that
					// label. A null end date makes trim() throw, which ends the whole build
					// through the outer catch.
					String data_fim = label_emprego_atual;
					if(!experienciaProfissional.getDt_fim().trim().equals("")){
						data_fim = Util.setFormatDataCalendarAno(experienciaProfissional.getDt_fim());
					}
					cell = setCellLabel(Util.setFormatDataCalendarAno(experienciaProfissional.getDt_inicio())+" - "+data_fim);
					table.addCell(cell);
					cell = setCellInfo(experienciaProfissional.getCargo());
					table.addCell(cell);
					
					cell = setCellLabel("");
					table.addCell(cell);
					cell = setCellInfo(experienciaProfissional.getEmpresa());
					table.addCell(cell);
					
					cell = setCellLabel("");
					table.addCell(cell);
					cell = setCellInfo(experienciaProfissional.getAtividades());
					table.addCell(cell);
				}
				
				// Separator
				cell = getSeparatorCell();
				table.addCell(cell);
			}
			
			//CURSO EXTRA CURRICULAR
			List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);
			// Each extra course gives three rows: dates with course, institution, then
			// description.
			if(cursoExtraCurriculars.size() > 0){
				
				cell = getSeparator();
				table.addCell(cell);
				
				cell = getCellTitulo(usuario.getLabel_curso_extra_curricular().toUpperCase());
				table.addCell(cell);
				
				for(CursoExtraCurricular cursoExtraCurricular : cursoExtraCurriculars){
					
					Paragraph pCursoExtra = new Paragraph();
					pCursoExtra.setSpacingAfter(4);
					
					// Same rule as for education: the status is appended only when the status id
					// is 1.
					String curso_status = (cursoExtraCurricular.getId_curso_status() == 1) ? " - " + cursoExtraCurricular.getCursoStatus(context).getCurso_status() : "";
					
					cell = setCellLabel(Util.setFormatDataCalendarAno(cursoExtraCurricular.getDt_inicio()) + " - "+Util.setFormatDataCalendarAno(cursoExtraCurricular.getDt_fim()));
					table.addCell(cell);
					cell = setCellInfo(cursoExtraCurricular.getCurso()+" "+curso_status);
					table.addCell(cell);
					
					cell = setCellLabel("");
					table.addCell(cell);
					cell = setCellInfo(cursoExtraCurricular.getInstituicao());
					table.addCell(cell);
					
					cell = setCellLabel("");
					table.addCell(cell);
					cell = setCellInfo(cursoExtraCurricular.getDescricao());
					table.addCell(cell);
				}
				
				// Separator
				cell = getSeparatorCell();
				table.addCell(cell);
			}
			
			//PRINCIPIAIS QUALIFICAÇÕES
			List<QualificacaoProfissional> qualificacaoProfissionals = usuario.getQualificacaoProfissionals(context);
			// Qualifications use the activity as the left label and its description as the info,
			// one row per item.
			if(qualificacaoProfissionals.size() > 0){
				
				cell = getSeparator();
				table.addCell(cell);
				
				cell = getCellTitulo(usuario.getLabel_quali_profissional().toUpperCase());
				table.addCell(cell);
				
				// List
				com.lowagie.text.List listQualy = new com.lowagie.text.List(true, 15);
				listQualy.setNumbered(false);
				listQualy.setListSymbol("•");
				
				for(QualificacaoProfissional qualificacaoProfissional : qualificacaoProfissionals){

					cell = setCellLabel(qualificacaoProfissional.getAtividade());
					table.addCell(cell);
					cell = setCellInfo(qualificacaoProfissional.getDescricao());
					table.addCell(cell);
				}
				
			}
			
			// Separator
			cell = getSeparatorCell();
			// This spacer and the one before the presentation are added whether or not the
			// preceding section had items.
			table.addCell(cell);
			
			//IDIOMAS	
			List<Idioma> idiomas = usuario.getIdiomas(context);
			// Each language becomes one row with an empty label and the text "language: level".
			if(idiomas.size() > 0){
				
				cell = getSeparator();
				table.addCell(cell);
				
				cell = getCellTitulo(usuario.getLabel_idioma().toUpperCase());
				table.addCell(cell);
				
				// List
				com.lowagie.text.List list = new com.lowagie.text.List(true, 12);
				list.setNumbered(false);
				list.setListSymbol("•");
				
				for(Idioma idioma : idiomas){
					cell = setCellLabel("");
					table.addCell(cell);
					// Note the status lookup needs the Context because the level is fetched per
					// item.
					cell = setCellInfo(idioma.getIdioma()+": "+idioma.getIdiomaNivel(context).getIdioma_nivel());
					table.addCell(cell);
				}				
			}
			
			// Separator
			cell = getSeparatorCell();
			table.addCell(cell);
			
			//Apresentação	
			if(!usuario.getApresentacao().trim().equals("")){
				
				cell = getSeparator();
				table.addCell(cell);
				
				cell = getCellTitulo(usuario.getLabel_apresentacao().toUpperCase());
				table.addCell(cell);
				
				cell = setCellLabel("");
				table.addCell(cell);
				cell = setCellInfo(usuario.getApresentacao());
				table.addCell(cell);
			}
			
			// The table is added as one element, so iText splits it across pages as needed.
			document.add(table);
			
		} catch (Exception e) {
			// The message shown is the exception's own text, which can be null for some exceptions
			// and then appears as "Erro: null".
			Toast.makeText(context, "Erro: "+e.getMessage(), Toast.LENGTH_SHORT).show();
		} finally {
			// fechamento do documento
			document.close();
		}
	}	
	
	/**
	 * Sub title
	 */
	private PdfPTable getSubtitle(String subtitulo){
		
		// The title is 18 points above the base size, so a base of 10 gives 28-point bold text,
		// right-aligned.
		Paragraph ph = new Paragraph(new Phrase(subtitulo, FontFactory.getFont(font, tamanho_font+18, Font.BOLD, new Color(font_color))));
		ph.setAlignment(Element.ALIGN_RIGHT);
		PdfPCell cell = new PdfPCell(ph);
		cell.setBorder(Rectangle.BOTTOM);
		cell.setPaddingBottom(5);
		cell.setBorderColor(new Color(198, 198, 198));
		cell.setBorderWidth(0.1f);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		// A one-column PdfPTable at 100 percent width gives a full-width bar whose only visible
		// border is the thin light-gray line under the title.
		PdfPTable table = new PdfPTable(1);
		table.addCell(cell);
		table.setHorizontalAlignment(Element.ALIGN_RIGHT);
		table.setWidthPercentage(100);
		
		return table;
	}
	
	/**
	 * Wraps an iText list in a paragraph indented 15 points, with the section spacing after it.
	 */
	private Paragraph setIdentarList(com.lowagie.text.List list){
		
		 Paragraph pIdentar = new Paragraph();
		 pIdentar.setSpacingAfter(PAGRAGRO_MARGIN);
		 pIdentar.add(list);
		 pIdentar.setIndentationLeft(15);
		 
		 return pIdentar;
	}
	
	/**
	 * Builds a six-column row with a blue rule in the first column and the heading spanning the
	 * other five, at two points above the base font size. Any exception is swallowed, so the
	 * caller may get null or a partly filled table.
	 */
	private Table getSubtituloNovo(String subitulo){
		
		Table table = null;
		try {
			table = new Table(6);
			table.setAlignment(Table.ALIGN_LEFT);
			table.setWidth(100f);
			table.setBorder(Rectangle.NO_BORDER);
			table.setPadding(1f);
			table.setSpacing(2f);
			table.setTop(0f);
			
			// LineSeparator arguments are line width, percentage of the available width, colour,
			// alignment and vertical offset.
			LineSeparator  separator = new LineSeparator(6.5f, 100, new Color(3,93,183), Element.ALIGN_CENTER, 9.5f);
			Cell cellLeft = null;
			try {	
				cellLeft = new Cell(separator);
			} catch (BadElementException e) {
				e.printStackTrace();
			}
			cellLeft.setBorder(Rectangle.NO_BORDER);
			cellLeft.setVerticalAlignment(Element.ALIGN_BOTTOM);
			table.addCell(cellLeft);
			
			Paragraph ph = new Paragraph(new Phrase(subitulo, FontFactory.getFont(font, tamanho_font+2, Font.BOLD, new Color(font_color))));
			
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
	 * separator
	 */
	private Cell getSeparator(){
		
		Cell cellLeft = null;
		try {
			// separator
			LineSeparator  separator = new LineSeparator(6.5f, 100, new Color(200,200,200), Element.ALIGN_CENTER, 9.5f);
			// Any failure returns null, and that null is passed straight to table.addCell by
			// criarCurriculo.
			cellLeft = new Cell(separator);
			cellLeft.setBorder(Rectangle.NO_BORDER);
			cellLeft.setVerticalAlignment(Element.ALIGN_BOTTOM);
			// The 25-point leading gives the heading row its height, so the rule lines up with the
			// heading text beside it.
			cellLeft.setLeading(25f);
		} catch (Exception e) { }
		
		return cellLeft;
	}
	
	/**
	 * Cell Titulo
	 */
	private Cell getCellTitulo(String titulo){
		
		// Indented 10 points so headings line up with the info text, which uses the same indent;
		// returns null if construction fails.
		Cell cellRigth = null;
		try {
			Paragraph ph = new Paragraph(new Phrase(titulo, FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color))));
			ph.setIndentationLeft(10);
			cellRigth = new Cell(ph);
			// Three columns, filling the row after the one-column rule from getSeparator.
			cellRigth.setColspan(3);
			cellRigth.setBorder(Rectangle.NO_BORDER);
			cellRigth.setVerticalAlignment(Element.ALIGN_CENTER);
		} catch (Exception e) { }
		
		return cellRigth;
	}
	
	
	/**
	 * Cell Label
	 */
	private Cell setCellLabel(String label) throws BadElementException{
		
		// Dados
		Paragraph pInfo = new Paragraph(new Phrase(label, FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color))));
		// Labels are right-aligned and top-aligned, so short labels sit against the info column
		// and line up with the first line of long text.
		Cell cellLabel = new Cell(pInfo);
		cellLabel.setBorder(Rectangle.NO_BORDER);
		cellLabel.setVerticalAlignment(Element.ALIGN_TOP);
		// A BadElementException from this helper is not caught here and ends criarCurriculo
		// through its outer catch.
		cellLabel.setHorizontalAlignment(Element.ALIGN_RIGHT);
		return cellLabel;
	}
	
	
	/**
	 * Cell Info
	 */
	private Cell setCellInfo(String info) throws BadElementException{
		
		// Justified and followed by 20 points of spacing, so consecutive rows are separated by
		// that gap.
		Paragraph pDados = new Paragraph(new Phrase(info, FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color))));
		pDados.setAlignment(Element.ALIGN_JUSTIFIED);
		pDados.setSpacingAfter(PAGRAGRO_MARGIN);
		pDados.setFont(fontText);
		pDados.setIndentationLeft(10);
		Cell cellInfo = new Cell(pDados);
		// Three columns, completing the four-column row after a one-column label.
		cellInfo.setColspan(3);
		cellInfo.setBorder(Rectangle.NO_BORDER);
		cellInfo.setVerticalAlignment(Element.ALIGN_TOP);
		
		return cellInfo;
	}
	
	
	/**
	 * separator cell
	 */
	private Cell getSeparatorCell() throws BadElementException{
		
		// separator
		LineSeparator  separator = new LineSeparator(6.5f, 100, new Color(255,255,255), Element.ALIGN_LEFT, 7f);
		// A white 6.5-point line spanning all four columns, drawn only to take up vertical space.
		Cell cell_divisor = new Cell(separator);
		cell_divisor.setColspan(4);
		// Spanning two rows doubles the gap between sections.
		cell_divisor.setRowspan(2);
		cell_divisor.setBorder(Rectangle.NO_BORDER);
		
		return cell_divisor;
	}
}
