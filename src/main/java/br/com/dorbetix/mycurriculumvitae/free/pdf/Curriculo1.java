/*
 * Builds a résumé PDF from the record of user 1 and writes it to a CURRICULO folder on external
 * storage. The constructor stores the layout settings and loads the user once; criarCurriculo then
 * opens an iText document and writes, in fixed order, a centered title, an optional photo, the
 * personal data block, and the objective, education, experience, extra course, qualification,
 * language and presentation sections, each skipped when its data is empty. getSubtitle and
 * setIdentarList give every section the same underlined heading and list indentation. Any
 * exception ends the build with a Toast, and the document is closed in every case.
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

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.ListItem;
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

public class Curriculo1 {
	/**
	 * When true, the label text replaces the user's name as the title and the name moves into the
	 * personal data block.
	 */
	boolean fl_titulo_curriculo = false;
	/**
	 * When true, a gray footer with the consent label is attached before the document opens, so it
	 * appears on every page.
	 */
	boolean fl_autorizacao_europeu = false;
	/**
	 * Spacing in points after the personal data, the objective and each wrapped list, separating
	 * one section from the next heading.
	 */
	private float PAGRAGRO_MARGIN = 15;

	Context context;
	
	// Configuração
	String font;
	boolean fl_foto;
	/**
	 * Base font size in points; the title uses this plus 11 and headings plus 2, so a size of 10
	 * gives a 21 point title and 12 point headings.
	 */
	int tamanho_font;
	/**
	 * Passed to Color(int), so it is read as a packed RGB value and used for text, headings and
	 * heading rules alike.
	 */
	int font_color;
	
	UsuarioDAO usuarioDAO;
	Usuario usuario;
	
	
	public Curriculo1(Context context, String font, boolean fl_foto, int tamanho_font, int font_color, boolean fl_titulo_curriculo) {
		this.context = context;
		this.font = font;
		this.fl_foto = fl_foto;
		this.tamanho_font = tamanho_font;
		this.font_color = font_color;
		this.fl_titulo_curriculo = fl_titulo_curriculo;
		
		usuarioDAO = UsuarioDAO.getInstance(context);
		// Every value in the PDF comes from this one user, loaded at construction, so data changed
		// afterwards needs a new Curriculo1 instance.
		usuario = usuarioDAO.objetct(1);
	}
	
	public void criarCurriculo() {
		Document document = new Document();
		
		try {
			// The output always goes to the same folder and name, so each run overwrites the
			// previous curriculo.pdf.
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CURRICULO";
			File dir = new File(path);
			if(!dir.exists())
				dir.mkdirs();

			File file = new File(dir, "curriculo.pdf");
			FileOutputStream fOut = new FileOutputStream(file);

			// The writer has to be bound to the document before open(), otherwise nothing is
			// written to the stream.
			PdfWriter.getInstance(document, fOut);

			DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO.getInstance(context);
			// The section labels come from the dictionary table, so the PDF follows whatever
			// language that table holds.
			String label_anos = dicionarioDadosDAO.objetct(PalavrasCV._1CV_ANOS).getValor();
			String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
			String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
			String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
			String label_instituicao = dicionarioDadosDAO.objetct(PalavrasCV._5CV_INSTITUICAO).getValor();
			String label_periodo = dicionarioDadosDAO.objetct(PalavrasCV._6CV_PERIODO).getValor();
			String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();
			
			if(fl_autorizacao_europeu) {
				String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor(); 
				
				HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao, FontFactory.getFont(font, tamanho_font, Font.NORMAL, Color.GRAY)), false);
				footer.setBorder(Rectangle.NO_BORDER);
				// The footer must be set before document.open(); set afterwards it would miss the
				// first page.
				document.setFooter(footer);
			}

			document.open();
			
			Font fontTitulo = FontFactory.getFont(font, tamanho_font + 11, Font.BOLD, new Color(font_color));
			Font fontBold = FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color));
			Font fontText = FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color));
			
			String titulo_cv = usuario.getNome();
			// When the row 13 title replaces the name, the name is printed at the top of the
			// personal data block instead.
			if(fl_titulo_curriculo)
				titulo_cv = label_titulo_cv;

			Paragraph pTitle = new Paragraph();
			// The leading line break pushes the title down from the top margin, leaving room
			// beside the photo.
			pTitle.add(new Phrase("\n" + titulo_cv, fontTitulo));
			pTitle.setSpacingAfter(45);
			pTitle.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(pTitle);

			// The photo is added only when the flag is set and a file path is stored.
			if (fl_foto && !usuario.getFoto().equals("")) {
				try {
					// decodeFile returns null for a file it cannot read, which makes compress
					// throw; the inner catch then reports it and the rest of the résumé is still
					// built.
					Bitmap bmp = BitmapFactory.decodeFile(usuario.getFoto());

					ByteArrayOutputStream stream_ = new ByteArrayOutputStream();
					bmp.compress(Bitmap.CompressFormat.PNG, 100, stream_);
					Image image = Image.getInstance(stream_.toByteArray());
					// Coordinates are in points from the bottom-left corner; with the default A4
					// page (842 points high), 740 places the image near the top left.
					image.setAbsolutePosition(40f, 740f);
					// At 19.5 percent a 400 pixel wide picture becomes 78 points wide.
					image.scalePercent(19.5f, 19.5f);
					document.add(image);

				} catch (Exception e) {
					Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}

			document.add(getSubtitle(((usuario.getLabel_dados_pessoais()).toUpperCase())));

			Paragraph pDados = new Paragraph();
			pDados.setSpacingAfter(PAGRAGRO_MARGIN);
			pDados.setFont(fontText);
			pDados.setIndentationLeft(3);
			
			if(fl_titulo_curriculo)
				pDados.add(new Phrase(usuario.getNome().trim() + "\n"));
			
			// Produces one line such as nationality, marital status, age followed by the years
			// label.
			pDados.add(new Phrase(usuario.getNacionalidade() + ", " + usuario.getEstadoCivil(context).getEstado_civil() + ", " + usuario.getIdade() + " " + label_anos + "\n"));
			pDados.add(new Phrase(usuario.getEndereco().trim() + "\n"));
			pDados.add(new Phrase(label_telefone + ": " + usuario.getTelefones() + "\n"));
			pDados.add(new Phrase(label_email + ": " + usuario.getEmail() + "\n"));
			document.add(pDados);

			// The objective section, heading included, is left out when the text is blank after
			// trimming.
			if (!(usuario.getObjetivo()).trim().equals("")) {
				document.add(getSubtitle(((usuario.getLabel_objetivo()).toUpperCase())));

				Paragraph pObjetivo = new Paragraph();
				pObjetivo.setSpacingAfter(PAGRAGRO_MARGIN);
				pObjetivo.setIndentationLeft(3);
				pObjetivo.setFont(fontText);
				pObjetivo.add(new Phrase(usuario.getObjetivo() + "\n"));
				document.add(pObjetivo);
			}

			List<InfoEducacional> infoEducacionals = usuario.getInfoEducacionals(context);
			if (infoEducacionals.size() > 0) {
				document.add(getSubtitle(((usuario.getLabel_info_educacional()).toUpperCase())));

				// The list is created as numbered and then switched to bullets; 15 is the indent
				// reserved for the bullet symbol.
				com.lowagie.text.List listEdu = new com.lowagie.text.List(true, 15);
				listEdu.setNumbered(false);
				listEdu.setListSymbol(new Chunk("•"));

				for (InfoEducacional infoEducacional : infoEducacionals) {
					// The course status text is appended only when the status id is 1; any other
					// status leaves the date line bare.
					String s = infoEducacional.getId_curso_status() == 1 ? " - " + infoEducacional.getCursoStatus(context).getCurso_status() : "";

					Paragraph pFormacao = new Paragraph();
					pFormacao.setSpacingAfter(4);
					pFormacao.setFont(fontText);

					pFormacao.add(new Phrase(infoEducacional.getCurso() + "\n", fontBold));
					pFormacao.add(new Phrase(infoEducacional.getInstituicao() + "\n"));
					// Both dates use the long locale format, so the line reads start date, a dash,
					// end date and the optional status.
					pFormacao.add(new Phrase(Util.setFormatDataCalendar(infoEducacional.getDt_inicio(), DateFormat.LONG) + " - " + Util.setFormatDataCalendar(infoEducacional.getDt_fim(), DateFormat.LONG) + s));
					listEdu.add(new ListItem(pFormacao));
				}
				document.add(setIdentarList(listEdu));
			}

			List<ExperienciaProfissional> experienciaProfissionals = usuario.getExperienciaProfissionals(context);
			if (experienciaProfissionals.size() > 0) {
				document.add(getSubtitle(((usuario.getLabel_experiencia_profissional()).toUpperCase())));

				com.lowagie.text.List listExp = new com.lowagie.text.List(true, 15);
				listExp.setNumbered(false);
				listExp.setListSymbol("•");

				for (ExperienciaProfissional experienciaProfissional : experienciaProfissionals) {
					// An empty end date means the job is current, so the current-job label is
					// printed in place of a date.
					String data_fim = label_emprego_atual;
					if (!experienciaProfissional.getDt_fim().trim().equals(""))
						data_fim = Util.setFormatDataCalendar(experienciaProfissional.getDt_fim(), DateFormat.LONG);

					Paragraph pExp = new Paragraph();
					pExp.setSpacingAfter(4);
					pExp.setFont(fontText);

					pExp.add(new Phrase(experienciaProfissional.getCargo() + "\n", fontBold));
					pExp.add(new Phrase(experienciaProfissional.getEmpresa() + "\n", fontText));
					pExp.add(new Phrase(Util.setFormatDataCalendar(experienciaProfissional.getDt_inicio(), DateFormat.LONG) + " - " + data_fim + "\n", fontText));
					pExp.add(new Phrase(experienciaProfissional.getAtividades(), fontText));
					listExp.add(new ListItem(pExp));
				}
				document.add(setIdentarList(listExp));
			}

			List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);
			if (cursoExtraCurriculars.size() > 0) {
				com.lowagie.text.List ListCurso = new com.lowagie.text.List(true, 15);
				ListCurso.setNumbered(false);
				ListCurso.setListSymbol("•");

				document.add(getSubtitle((usuario.getLabel_curso_extra_curricular()).toUpperCase()));

				for (CursoExtraCurricular cursoExtraCurricular : cursoExtraCurriculars) {
					Paragraph pCursoExtra = new Paragraph();
					pCursoExtra.setSpacingAfter(4);
					pCursoExtra.setFont(fontText);

					pCursoExtra.add(new Phrase(cursoExtraCurricular.getCurso() + "\n", fontBold));
					pCursoExtra.add(new Phrase(label_instituicao + " - " + cursoExtraCurricular.getInstituicao() + "\n", fontText));

					String s = cursoExtraCurricular.getId_curso_status() == 1 ? " - " + cursoExtraCurricular.getCursoStatus(context).getCurso_status() : "";
					// Extra courses use the shorter medium date format, prefixed by the period
					// label, unlike education and experience.
					pCursoExtra.add(new Phrase(label_periodo + " - " + Util.setFormatDataCalendar(cursoExtraCurricular.getDt_inicio(), DateFormat.MEDIUM) + " - " + Util.setFormatDataCalendar(cursoExtraCurricular.getDt_fim(), DateFormat.MEDIUM) + s, fontText));
					pCursoExtra.add(new Phrase("\n" + cursoExtraCurricular.getDescricao(), fontText));
					ListCurso.add(new ListItem(pCursoExtra));
				}

				document.add(setIdentarList(ListCurso));
			}

			List<QualificacaoProfissional> qualificacaoProfissionals = usuario.getQualificacaoProfissionals(context);
			if (qualificacaoProfissionals.size() > 0) {
				document.add(getSubtitle(((usuario.getLabel_quali_profissional()).toUpperCase())));

				com.lowagie.text.List listQualy = new com.lowagie.text.List(true, 15);
				listQualy.setNumbered(false);
				listQualy.setListSymbol("•");

				for (QualificacaoProfissional qualificacaoProfissional : qualificacaoProfissionals) {
					Paragraph pQualificacao = new Paragraph();

					pQualificacao.setFont(fontText);
					// The activity is bold and followed by a colon, with its description in normal
					// weight on the same line.
					pQualificacao.add(new Phrase(qualificacaoProfissional.getAtividade() + ": ", fontBold));
					pQualificacao.add(new Phrase(qualificacaoProfissional.getDescricao() + "\n", fontText));
					listQualy.add(new ListItem(pQualificacao));
				}
				document.add(setIdentarList(listQualy));
			}

			List<Idioma> idiomas = usuario.getIdiomas(context);
			if (idiomas.size() > 0) {
				document.add(getSubtitle(((usuario.getLabel_idioma()).toUpperCase())));

				// Languages get a slightly narrower bullet indent (12) than the other lists (15).
				com.lowagie.text.List list = new com.lowagie.text.List(true, 12);
				list.setNumbered(false);
				list.setListSymbol("•");

				for (Idioma idioma : idiomas) {
					Paragraph pItem = new Paragraph();
					pItem.setFont(fontText);
					pItem.add(new Phrase(idioma.getIdioma() + ": ", fontBold));
					// Each language shows its name in bold and its level text looked up through
					// the context.
					pItem.add(new Phrase(idioma.getIdiomaNivel(context).getIdioma_nivel(), fontText));
					list.add(new ListItem(pItem));
				}
				document.add(setIdentarList(list));
			}
			
			if (!(usuario.getApresentacao()).trim().equals("")) {
				document.add(getSubtitle(((usuario.getLabel_apresentacao()).toUpperCase())));

				Paragraph pApresentacao = new Paragraph();
				// The presentation is justified and has no spacing after it, since it is the last
				// section.
				pApresentacao.setAlignment(Paragraph.ALIGN_JUSTIFIED);
				pApresentacao.add(new Phrase(usuario.getApresentacao(), fontText));
				pApresentacao.setIndentationLeft(3);
				document.add(pApresentacao);
			}
			
		} catch (Exception e) {
			// Any failure stops the build at that point; sections already added stay in the file.
			Toast.makeText(context, "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();

		} finally {
			// Closing in finally finishes the PDF even after an error, so the file holds whatever
			// was written up to that point.
			document.close();
		}
	}
	
	/**
	 * A single full-width cell with only a bottom border draws the heading text over a thin rule
	 * in the font color.
	 */
	private PdfPTable getSubtitle(String subtitulo) {
		Paragraph ph = new Paragraph(new Phrase(subtitulo, FontFactory.getFont(font, tamanho_font + 2, Font.BOLD, new Color(font_color))));
		
		PdfPCell cell = new PdfPCell(ph);
		cell.setBorder(Rectangle.BOTTOM);
		cell.setPaddingBottom(5);
		cell.setBorderWidth(0.1f);
		cell.setBorderColor(new Color(font_color));
	
		PdfPTable table = new PdfPTable(1);
		table.addCell(cell);
		table.setHorizontalAlignment(Element.ALIGN_LEFT);
		table.setWidthPercentage(100);
		return table;
	}
	
	/**
	 * Wrapping the list in a paragraph adds a left indent of 15 and the shared section spacing
	 * after it, which the bare list does not get.
	 */
	private Paragraph setIdentarList(com.lowagie.text.List list) {
		Paragraph pIdentar = new Paragraph();
		pIdentar.add(list);
		pIdentar.setSpacingAfter(PAGRAGRO_MARGIN);
		pIdentar.setIndentationLeft(15);
		return pIdentar;
	}
}
