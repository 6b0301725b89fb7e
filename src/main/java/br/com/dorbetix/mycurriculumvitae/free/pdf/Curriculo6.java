/*
 * Builds a résumé PDF named curriculo.pdf in a CURRICULO folder on external storage, using the
 * iText (com.lowagie) Document and Table API, from the user record fetched with id 1 and its
 * related lists. The constructor fixes the font name, size, colour and the photo and title flags,
 * and loads the user once. criarCurriculo then reads row labels from DicionarioDadosDAO and writes
 * the optional demo marks, photo and contact block. It then lays every section into one
 * four-column table made by the private cell helpers. Left cells span one column and right cells
 * three, so each label/value pair fills exactly one row.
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
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.draw.LineSeparator;

import harmony.java.awt.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Iterator;
import java.util.List;

public class Curriculo6 {
	
	public static float PARAGRAGO_ESPACO_BOTOOM = 12f;
	/**
	 * When true, the heading shows the row 13 title text above the user's name; set only through
	 * the constructor.
	 */
	boolean fl_titulo_curriculo = false;
	/**
	 * When true, the footer carries the row 16 authorization text instead of the demo footer.
	 */
	boolean fl_autorizacao_europeu = false;
	/**
	 * Left false, the PDF gets a red demo header, a red demo footer (unless the authorization
	 * footer wins) and a red centered demo line under the contact block.
	 */
	public boolean fl_bonus = false;
	
	Context context;
	
	String font;
	boolean fl_foto;
	int tamanho_font;
	/**
	 * Packed RGB value passed to Color for all body text, headings and separator lines; only the
	 * demo marks use fixed red and gray.
	 */
	int font_color;
	
	UsuarioDAO usuarioDAO;
	
	Usuario usuario;
	
	
	/**
	 * The user is loaded here, once, so later changes to the stored user appear only in a newly
	 * built instance.
	 */
	public Curriculo6(Context context, String font, boolean fl_foto, int tamanho_font, int font_color, boolean fl_titulo_curriculo){
		this.context = context;
		
		this.font = font;
		this.fl_foto = fl_foto;
		this.tamanho_font = tamanho_font;
		this.font_color = font_color;
		this.fl_titulo_curriculo = fl_titulo_curriculo;
		
		usuarioDAO = UsuarioDAO.getInstance(context);
		usuario = usuarioDAO.objetct(1);
	}
	
	public void criarCurriculo(){
		Document document = new Document();
		try {
			
			// The folder is created if absent; if mkdirs fails, the FileOutputStream below throws
			// and the outer catch reports it. An existing curriculo.pdf is truncated and replaced.
			String path =  Environment.getExternalStorageDirectory().getAbsolutePath() + "/CURRICULO";
			File dir = new File(path);
			  if(!dir.exists()){
				  dir.mkdirs();
			  }
			File file = new File(dir, "curriculo.pdf");
			FileOutputStream fOut = new FileOutputStream(file);

			// The writer must be bound to the document before open(), otherwise nothing is written
			// to the file.
			PdfWriter.getInstance(document, fOut);
			
			DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO.getInstance(context);
			
			// Each label is looked up by its PalavrasCV key, so the row labels follow whatever
			// values the data dictionary holds.
			String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
			String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
			String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
			String label_nascionalidade = dicionarioDadosDAO.objetct(PalavrasCV._8CV_NASCIONALIDADE).getValor();
			String label_data_nacimento = dicionarioDadosDAO.objetct(PalavrasCV._9CV_DATA_NASCIMENTO).getValor();
			String label_estado_civil = dicionarioDadosDAO.objetct(PalavrasCV._10CV_ESTADO_CIVIL).getValor();
			String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();

			// Header and footer are set before document.open() so that they already apply to the
			// first page.
			if(!fl_bonus){
				HeaderFooter header = new HeaderFooter(new Phrase(GeradorPDFActivity.demostracao_rodape, FontFactory.getFont(font, 12,Font.BOLD, Color.RED)), false);
				header.setBorder(Cell.NO_BORDER);
				header.setAlignment(Element.ALIGN_CENTER);
				document.setHeader(header);
			}
			
			// Footer choice: the authorization text takes precedence; otherwise the demo footer
			// appears only when fl_bonus is false; with fl_bonus true and no authorization flag
			// there is no footer.
			if(fl_autorizacao_europeu){
				String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();
				HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao, FontFactory.getFont(font, tamanho_font,Font.NORMAL, Color.GRAY)), false);
				footer.setBorder(Cell.NO_BORDER);			
				document.setFooter(footer);
			}else if (!fl_bonus) {
				HeaderFooter footer = new HeaderFooter(new Phrase(GeradorPDFActivity.demostracao_rodape, FontFactory.getFont(font, 12,Font.BOLD, Color.RED)), false);
				footer.setBorder(Cell.NO_BORDER);			
				document.setFooter(footer);
			}
			
			
			document.open();

			// Only the name font is larger, by six points: with tamanho_font 10, the name is 16 pt
			// bold and every other text is 10 pt.
			Font fontNome = FontFactory.getFont(font, this.tamanho_font + 6, Font.BOLD, new Color(font_color));
			Font fontTitulo = FontFactory.getFont(font, this.tamanho_font, Font.BOLD, new Color(font_color));
			Font fontBold = FontFactory.getFont(font, this.tamanho_font, Font.BOLD, new Color(font_color));
			Font fontText = FontFactory.getFont(font, this.tamanho_font, Font.NORMAL, new Color(font_color));
			
			
			// The photo is drawn only when the flag is on and a photo path is stored; the empty
			// path means no photo.
			if(fl_foto && !usuario.getFoto().equals("")){
				try {
					// The file is decoded and re-encoded as PNG so that Image.getInstance receives
					// bytes in a format it reads. Any failure here, such as a null bitmap from an
					// unreadable file, is swallowed so the résumé is still built without the
					// picture.
					Bitmap bmp = BitmapFactory.decodeFile(usuario.getFoto());
					ByteArrayOutputStream stream_ = new ByteArrayOutputStream();
					bmp.compress(Bitmap.CompressFormat.PNG, 100, stream_);

					Image image = Image.getInstance(stream_.toByteArray());
					// Absolute coordinates are in points from the page's bottom-left corner, so
					// 725 places the picture near the top; at 20.5 percent a 400-pixel-wide image
					// becomes about 82 points wide.
					image.setAbsolutePosition(250, 725);
					image.scalePercent(20.5f, 20.5f);
					
					document.add(image);
					// An absolutely positioned image takes no room in the text flow, so four blank
					// paragraphs push the name block below the picture; without a photo one blank
					// line is used.
					document.add(new Paragraph("\n"));
					document.add(new Paragraph("\n"));
					document.add(new Paragraph("\n"));
					document.add(new Paragraph("\n"));					
				} catch (Exception e) {}
			}else{
				document.add(new Paragraph("\n"));
			}

			Paragraph pDados = new Paragraph();
			pDados.setFont(fontText);
			pDados.setSpacingBefore(20);
			pDados.setAlignment(Paragraph.ALIGN_CENTER);
			// With the title flag set, the row 13 title takes the large font and the name drops
			// to the bold body font.
			if(fl_titulo_curriculo){
				// Title and name are added as separate phrases with their own fonts; the
				// paragraph's fontText applies to the phrases below that are created without a
				// font.
				pDados.add(new Phrase (label_titulo_cv, fontNome));
				pDados.add(new Phrase ("\n\n" + usuario.getNome() + "\n",fontBold));		
			}else{
				pDados.add(new Phrase (usuario.getNome() + "\n", fontNome));
			}
			
			pDados.add(new Phrase (usuario.getEndereco() + "\n"));
			// Phones and email share one line, joined by a vertical bar.
			pDados.add(new Phrase (label_telefone + ": " + usuario.getTelefones() + " | "));
			pDados.add(new Phrase (label_email + ": " + usuario.getEmail()));

			document.add(pDados);
			
			if (!fl_bonus) {
				Paragraph pDesmotracao = new Paragraph(new Phrase(GeradorPDFActivity.demostracao_center, FontFactory.getFont(font, 12, Font.BOLD,Color.RED)));
				pDesmotracao.setAlignment(Element.ALIGN_CENTER);
				document.add(pDesmotracao);
			}
			
			// Four columns at 100 percent width, with no border, padding or spacing; the grid
			// comes only from the colspans the helpers set.
			Table table = new Table(4);

			table.setAlignment(Table.ALIGN_LEFT);
			table.setWidth(100f);
			table.setBorder(Table.NO_BORDER);
			table.setPadding(0);
			table.setSpacing(0);

			table.addCell(setCellSeperator());
			table.addCell(setCellTitulo(usuario.getLabel_dados_pessoais()));
			
			table.addCell(setCellEsquerda(label_data_nacimento));
			// The birth date uses the MEDIUM date style, while all period dates below use SHORT.
			table.addCell(setCellDireita(Util.setFormatDataCalendar(usuario.getData_nascimento(), DateFormat.MEDIUM)));

			table.addCell(setCellEsquerda(label_nascionalidade));
			table.addCell(setCellDireita(usuario.getNacionalidade()));

			table.addCell(setCellEsquerda(label_estado_civil));
			table.addCell(setCellDireita(usuario.getEstadoCivil(context).getEstado_civil() + "\n"));
			
			table.addCell(setCellSeperator());
			
			//OBJETIVO
			if(!usuario.getObjetivo().trim().equals("")){
				// Reached only when the objective is non-blank after trimming, so an all-space
				// objective leaves out both this row and its separator.
				table.addCell(setCellEsquerdaNegrito(usuario.getLabel_objetivo() +":"));
				table.addCell(setCellDireita(usuario.getObjetivo() + "\n"));
				
				table.addCell(setCellSeperator());
			}
			
			List<InfoEducacional> infoEducacionals  = usuario.getInfoEducacionals(context);
			// Each section below appears only when its list is non-empty, and closes with an empty
			// left cell plus a newline right cell as spacing, then a separator.
			if(infoEducacionals.size() > 0){
				com.lowagie.text.List listEdu = new com.lowagie.text.List(com.lowagie.text.List.ORDERED, 10);
				listEdu.setNumbered(false);
				listEdu.setListSymbol(new Chunk("\u2022"));
				
				table.addCell(setCellTitulo(usuario.getLabel_info_educacional()));
				
				InfoEducacional ie = null;
				Iterator<InfoEducacional> iterator = infoEducacionals.iterator();
				while (iterator.hasNext()) {
					String pendente = "";
					ie = iterator.next();
					// Course status id 1 appends its status text to the course name; for example,
					// a course "Física" with status text "Em andamento" prints "Física - Em
					// andamento".
					if (ie.getId_curso_status() == 1) {
						pendente = " - " + ie.getCursoStatus(context).getCurso_status();
					}
					
					// Each education entry takes two rows: start-end dates beside the course, then
					// an empty left cell beside the institution.
					table.addCell(setCellEsquerda(Util.setFormatDataCalendar(ie.getDt_inicio(),DateFormat.SHORT) + " - " + Util.setFormatDataCalendar(ie.getDt_fim(),DateFormat.SHORT)));
					table.addCell(setCellDireita(ie.getCurso() + pendente));
					table.addCell(setCellEsquerda(""));
					table.addCell(setCellDireita(ie.getInstituicao()));
					
					
				}
				table.addCell(setCellEsquerda(""));
				table.addCell(setCellDireita("\n"));
			
				table.addCell(setCellSeperator());
			}

			List<ExperienciaProfissional> experienciaProfissionals  = usuario.getExperienciaProfissionals(context);
			if(experienciaProfissionals.size() > 0){
				
				table.addCell(setCellTitulo(usuario.getLabel_experiencia_profissional()));
				
				ExperienciaProfissional ep = null;
				Iterator<ExperienciaProfissional> iterator = experienciaProfissionals.iterator();
				while (iterator.hasNext()) {
					ep = iterator.next();
					
					// An end date that is blank after trimming is shown as the current-job label
					// from row 11, so an open position reads "start - <label>".
					String data_fim = label_emprego_atual;
					if(!ep.getDt_fim().trim().equals("")){
						data_fim = Util.setFormatDataCalendar(ep.getDt_fim(),DateFormat.SHORT);
					}

					// Each job takes three rows: the period beside the bold job title, then the
					// company, then the activities, the last two with empty left cells.
					table.addCell(setCellEsquerda(Util.setFormatDataCalendar(ep.getDt_inicio(),DateFormat.SHORT) + " - " + data_fim));
					table.addCell(setCellDireitaNegrito(ep.getCargo()));
					table.addCell(setCellEsquerda(""));
					table.addCell(setCellDireita(ep.getEmpresa()));
					table.addCell(setCellEsquerda(""));
					table.addCell(setCellDireita(ep.getAtividades()));

				}
				table.addCell(setCellEsquerda(""));
				table.addCell(setCellDireita("\n"));
				
				table.addCell(setCellSeperator());
			}

			List<CursoExtraCurricular> cursoExtraCurriculars  = usuario.getExtraCurriculars(context);
			if(cursoExtraCurriculars.size() > 0){
				
				table.addCell(setCellTitulo(usuario.getLabel_curso_extra_curricular()));
				
				CursoExtraCurricular cursoExtraCurricular = null;
				Iterator<CursoExtraCurricular> iterator = cursoExtraCurriculars.iterator();
				while (iterator.hasNext()) {
					String pendente = "";
					cursoExtraCurricular = iterator.next();
					// Same status-id-1 suffix as for education; here the course name is bold and a
					// third row holds the description.
					if (cursoExtraCurricular.getId_curso_status() == 1) {
						pendente = " - " + cursoExtraCurricular.getCursoStatus(context).getCurso_status();
					}
					
					table.addCell(setCellEsquerda(Util.setFormatDataCalendar(cursoExtraCurricular.getDt_inicio(),DateFormat.SHORT) + " - " + Util.setFormatDataCalendar(cursoExtraCurricular.getDt_fim(),DateFormat.SHORT)));
					table.addCell(setCellDireitaNegrito(cursoExtraCurricular.getCurso() + pendente));
					table.addCell(setCellEsquerda(""));
					table.addCell(setCellDireita(cursoExtraCurricular.getInstituicao()));
					table.addCell(setCellEsquerda(""));
					table.addCell(setCellDireita(cursoExtraCurricular.getDescricao()));

				}
				table.addCell(setCellEsquerda(""));
				table.addCell(setCellDireita("\n"));
				
				table.addCell(setCellSeperator());
			}
	
			List<QualificacaoProfissional> qualificacaoProfissionals = usuario.getQualificacaoProfissionals(context);
			if (qualificacaoProfissionals.size() > 0) {

				table.addCell(setCellTitulo(usuario.getLabel_quali_profissional()));

				QualificacaoProfissional qualificacaoProfissional = null;
				Iterator<QualificacaoProfissional> iterator = qualificacaoProfissionals.iterator();
				while (iterator.hasNext()) {
					qualificacaoProfissional = iterator.next();
					
					// One row per qualification: the activity followed by a colon on the left, its
					// description on the right.
					table.addCell(setCellEsquerda(qualificacaoProfissional.getAtividade() + ":"));
					table.addCell(setCellDireita(qualificacaoProfissional.getDescricao()));
				}
				table.addCell(setCellEsquerda(""));
				table.addCell(setCellDireita("\n"));
				
				table.addCell(setCellSeperator());

			}

			List<Idioma> idiomas = usuario.getIdiomas(context);
			if (idiomas.size() > 0) {
				table.addCell(setCellTitulo(usuario.getLabel_idioma()));

				Idioma idioma = null;
				Iterator<Idioma> iterator = idiomas.iterator();
				while (iterator.hasNext()) {
					idioma = iterator.next();
					
					table.addCell(setCellEsquerda(idioma.getIdioma() + ":"));
					// The level text is resolved through the language's level lookup, one row per
					// language.
					table.addCell(setCellDireita(idioma.getIdiomaNivel(context).getIdioma_nivel()));
				}
				table.addCell(setCellEsquerda(""));
				table.addCell(setCellDireita("\n"));
				
				table.addCell(setCellSeperator());
			}

			
			// The presentation is the last row and, unlike the other sections, has no trailing
			// spacer or separator.
			if(!usuario.getApresentacao().trim().equals("")){
				//APRESENTACAO
				table.addCell(setCellEsquerdaNegrito(usuario.getLabel_apresentacao() + ":"));
				table.addCell(setCellDireita(usuario.getApresentacao()));
			}

			// The table is added once, after every row is built, so the page layout happens here
			// in a single pass.
			document.add(table);

		} catch (Exception e) {
			// Any exception, including a missing storage folder or a failing lookup, stops the
			// build and shows its message in a short Toast; parts already added stay in the file.
			Toast.makeText(context, "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();

		} finally {
			// Closing in finally flushes what was written, even after a failure, and is needed for
			// a readable PDF.
			document.close();
		}
	}

	/**
	 * Full-width bold heading row spanning all four columns.
	 */
	private Cell setCellTitulo(String titulo) throws BadElementException {
		Cell celTit = new Cell(new Paragraph(titulo, FontFactory.getFont(font, this.tamanho_font,Font.BOLD, new Color(font_color))));
		celTit.setBorder(Cell.NO_BORDER);
		celTit.setColspan(4);
		return celTit;
	}

	/**
	 * Full-width row in the document's default font, not in the configured font, size or colour.
	 */
	private Cell setCellUnicaLinha(String titulo) throws BadElementException {
		Cell celTit = new Cell(new Paragraph(titulo));
		celTit.setBorder(Cell.NO_BORDER);
		celTit.setColspan(4);
		return celTit;
	}

	/**
	 * One-column left cell in normal weight; paired with a three-column right cell it fills a row.
	 */
	private Cell setCellEsquerda(String esquerda) throws BadElementException {
		Cell cellEsq = new Cell(new Paragraph(esquerda, FontFactory.getFont(font, this.tamanho_font,Font.NORMAL, new Color(font_color))));
		cellEsq.setBorder(Cell.NO_BORDER);
		return cellEsq;
	}

	private Cell setCellEsquerdaNegrito(String esquerda) throws BadElementException {
		Cell cellEsq = new Cell(new Paragraph(esquerda, FontFactory.getFont(font, this.tamanho_font,Font.BOLD, new Color(font_color))));
		cellEsq.setBorder(Cell.NO_BORDER);
		return cellEsq;
	}

	/**
	 * Right cell spanning the remaining three columns, so a left/right pair always totals four.
	 */
	private Cell setCellDireita(String direita) throws BadElementException {
		Cell cellDir = new Cell(new Paragraph(direita, FontFactory.getFont(font, this.tamanho_font,Font.NORMAL, new Color(font_color))));
		cellDir.setColspan(3);
		cellDir.setBorder(Cell.NO_BORDER);
		return cellDir;
	}

	private Cell setCellDireitaNegrito(String direita) throws BadElementException {
		Cell cellDir = new Cell(new Paragraph(direita, FontFactory.getFont(font, this.tamanho_font,Font.BOLD, new Color(font_color))));
		cellDir.setColspan(3);
		cellDir.setBorder(Cell.NO_BORDER);
		return cellDir;
	}
	
	/**
	 * Horizontal rule in the configured colour, spanning all four columns and three rows to leave
	 * vertical room around the line.
	 */
	private Cell setCellSeperator() throws BadElementException {
		LineSeparator s = new LineSeparator();
		s.setLineColor(new Color(font_color));
		
		Cell cellLine = new Cell(s);
		cellLine.setColspan(4);
		cellLine.setRowspan(3);
		cellLine.setBorder(Cell.NO_BORDER);
		return cellLine;
	}
	
	/**
	 * Full-width blank cell spanning three rows, a spacer without a drawn line.
	 */
	private Cell setCellLine() throws BadElementException {
		Cell cellLine = new Cell("\n");
		cellLine.setColspan(4);
		cellLine.setRowspan(3);
		cellLine.setBorder(Cell.NO_BORDER);
		return cellLine;
	}

}
