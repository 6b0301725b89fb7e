/*
 * Builds a résumé PDF with the com.lowagie (iText) API from stored user record 1 and writes it to
 * CURRICULO/curriculo.pdf under external storage. The constructor captures the styling options and
 * loads the user. criarCurriculo then reads translated labels from DicionarioDadosDAO and sets the
 * header and footer before opening the document. It adds the photo, the personal-data block and
 * each résumé section in a fixed order, skipping any section whose text is blank or whose list is
 * empty. setIdentarList wraps each bullet list, and any exception shows a Toast while the finally
 * block still closes the document.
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

public class Curriculo2 {

	/**
	 * Spacing in points placed after the objective block and after every wrapped list; it is
	 * static and non-final, so any change affects all instances.
	 */
	public static float PARAGRAGO_ESPACO_BOTOOM = 12;

	Context context;
	String font;
	/**
	 * fl_titulo_curriculo and fl_autorizacao_europeu start false unless set; nothing in this class
	 * sets fl_autorizacao_europeu, so the authorization footer appears only when code in the same
	 * package sets the field before criarCurriculo.
	 */
	boolean fl_foto, fl_titulo_curriculo = false, fl_autorizacao_europeu = false;
	int tamanho_font;
	/**
	 * When false, criarCurriculo adds red GeradorPDFActivity texts as a header, as a footer
	 * (unless the authorization footer takes that slot) and as a centered paragraph under the
	 * personal data.
	 */
	public boolean fl_bonus = false;
	/**
	 * Packed RGB colour passed to new Color(...) for every text font and for the subtitle border.
	 */
	int font_color;

	UsuarioDAO usuarioDAO;
	Usuario usuario;

	public Curriculo2(Context context, String font, boolean fl_foto, int tamanho_font, int font_color,
						boolean fl_titulo_curriculo) {

		this.context = context;
		this.font = font;
		this.fl_foto = fl_foto;
		this.tamanho_font = tamanho_font;
		this.font_color = font_color;
		this.fl_titulo_curriculo = fl_titulo_curriculo;

		usuarioDAO = UsuarioDAO.getInstance(context);

		// The user is fetched once here, so criarCurriculo renders whatever this call returned
		// rather than reloading it.
		usuario = usuarioDAO.objetct(1);
	}

	public void criarCurriculo() {

		Document document = new Document();
		try {

			// The folder is created on demand; the file name is fixed, so each run overwrites the
			// previous curriculo.pdf.
			String caminho = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CURRICULO";
			File destino = new File(caminho);
			if (!destino.exists()) {
				destino.mkdirs();
			}
			File file = new File(destino, "curriculo.pdf");

			FileOutputStream fOut = new FileOutputStream(file);

			// The writer must be attached before document.open so that the content is written to
			// fOut.
			PdfWriter.getInstance(document, fOut);

			// Label dos dados do curriculo
			DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO.getInstance(context);

			String label_anos = dicionarioDadosDAO.objetct(PalavrasCV._1CV_ANOS).getValor();
			String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
			String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
			String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
			String label_instituicao = dicionarioDadosDAO.objetct(PalavrasCV._5CV_INSTITUICAO).getValor();
			String label_periodo = dicionarioDadosDAO.objetct(PalavrasCV._6CV_PERIODO).getValor();
			String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();

			// Marca d'agua
			if (!fl_bonus) {

				HeaderFooter header = new HeaderFooter(new Phrase(GeradorPDFActivity.demostracao_rodape, FontFactory.getFont(font, 12, Font.BOLD, Color.RED)), false);
				header.setBorder(Rectangle.NO_BORDER);
				header.setAlignment(Element.ALIGN_CENTER);
				document.setHeader(header);
			}

			// The authorization text takes the footer slot in place of the red footer, whatever
			// fl_bonus is; the red header is still added when fl_bonus is false.
			if (fl_autorizacao_europeu) {

				String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();

				HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao, FontFactory.getFont(font, tamanho_font, Font.NORMAL, Color.GRAY)), false);
				footer.setBorder(Rectangle.NO_BORDER);
				document.setFooter(footer);
			} else {
				if (!fl_bonus) {
					HeaderFooter footer = new HeaderFooter(new Phrase(GeradorPDFActivity.demostracao_rodape, FontFactory.getFont(font, 12, Font.BOLD, Color.RED)), false);
					footer.setBorder(Rectangle.NO_BORDER);
					footer.setAlignment(Element.ALIGN_CENTER);
					document.setFooter(footer);
				}
			}

			document.open();

			// The name font is six points larger than the body, e.g. tamanho_font 10 gives a
			// 16-point name, while titles, bold text and body share tamanho_font.
			Font fontNome = FontFactory.getFont(font, tamanho_font + 6, Font.BOLD, new Color(font_color));
			Font fontTitulo = FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color));
			Font fontBold = FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color));
			Font fontText = FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color));

			if (fl_foto) {

				// An empty photo path skips the image entirely.
				if (!usuario.getFoto().equals("")) {

					try {
						// The file is decoded and re-encoded as PNG bytes because
						// Image.getInstance takes raw image data here; the quality value 100 has
						// no effect for PNG.
						Bitmap bmp = BitmapFactory.decodeFile(usuario.getFoto());
						ByteArrayOutputStream stream_ = new ByteArrayOutputStream();
						bmp.compress(Bitmap.CompressFormat.PNG, 100, stream_);
						Image foto = Image.getInstance(stream_.toByteArray());

						// Absolute position in points from the page's bottom-left corner, so the
						// photo sits near the top-left of the default A4 page and does not push
						// the flowing text down.
						foto.setAbsolutePosition(40f, 695f);

						foto.scalePercent(23f, 23f);

						document.add(foto);
					} catch (Exception e) {

					}

				}

			}

			Paragraph pDados = new Paragraph();
			pDados.setFont(fontText);
			pDados.setSpacingAfter(25f);
			pDados.setSpacingBefore(20f);
			pDados.setAlignment(Element.ALIGN_CENTER);

			// With the title option, the title label uses the large name font and the name drops
			// to bold body size after a blank line.
			if (fl_titulo_curriculo) {
				pDados.add(new Phrase(label_titulo_cv, fontNome));
				pDados.add(new Phrase("\n\n" + usuario.getNome() + "\n", fontBold));
			} else {
				pDados.add(new Phrase(usuario.getNome() + "\n", fontNome));
			}

			// The second line joins nationality, marital status and age with commas, e.g.
			// nationality, status, 30 and the years label.
			pDados.add(new Phrase(usuario.getNacionalidade() + ", " + usuario.getEstadoCivil(context).getEstado_civil() + ", " + usuario.getIdade() + " " + label_anos + "\n"));
			pDados.add(new Phrase(usuario.getEndereco() + "\n"));
			pDados.add(new Phrase(label_telefone + ": " + usuario.getTelefones() + "\n"));
			pDados.add(new Phrase(label_email + ": " + usuario.getEmail() + "\n"));

			document.add(pDados);

			// Marca d'agua do curriculo
			if (!fl_bonus) {
				Paragraph pDesmotracao = new Paragraph(new Phrase(GeradorPDFActivity.demostracao_center, FontFactory.getFont(font, 12, Font.BOLD, Color.RED)));
				pDesmotracao.setAlignment(Element.ALIGN_CENTER);

				document.add(pDesmotracao);
			}

			// Objetivo profissional

			if (!usuario.getObjetivo().trim().equals("")) {
				document.add(new Paragraph(usuario.getLabel_objetivo().toUpperCase(), fontTitulo));

				Paragraph pObjetivo = new Paragraph();

				pObjetivo.setIndentationLeft(3f);
				pObjetivo.setSpacingAfter(PARAGRAGO_ESPACO_BOTOOM);
				pObjetivo.setFont(fontText);
				pObjetivo.add(new Phrase(usuario.getObjetivo()));

				document.add(pObjetivo);
			}

			// Informações educacionais
			List<InfoEducacional> infoEducacionals = usuario.getInfoEducacionals(context);
			if (infoEducacionals.size() > 0) {

				document.add(new Paragraph(usuario.getLabel_info_educacional().toUpperCase(), fontTitulo));

				com.lowagie.text.List listEdu;
				// Created as numbered with a symbol indent of 10 points, then switched to
				// unnumbered so the bullet character is used as the marker.
				listEdu = new com.lowagie.text.List(true, 10);
				listEdu.setNumbered(false);
				listEdu.setListSymbol(new Chunk("\u2022"));

				for (InfoEducacional infoEducacional : infoEducacionals) {
					String s = "";

					// The status text is appended after the date range only when the status id
					// equals 1; for any other id the line ends at the end date.
					if (infoEducacional.getId_curso_status() == 1) {
						s = " - " + infoEducacional.getCursoStatus(context).getCurso_status();
					}

					Paragraph pFormacao = new Paragraph();
					pFormacao.setFont(fontText);
					pFormacao.setSpacingAfter(4f);

					pFormacao.add(new Phrase(infoEducacional.getCurso() + "\n", fontBold));
					pFormacao.add(new Phrase(infoEducacional.getInstituicao() + "\n"));
					// Start and end dates are formatted in the LONG style and shown as "start -
					// end" followed by the optional status suffix.
					pFormacao.add(new Phrase(Util.setFormatDataCalendar(infoEducacional.getDt_inicio(), DateFormat.LONG) + " - " + Util.setFormatDataCalendar(infoEducacional.getDt_fim(), DateFormat.LONG) + s));

					listEdu.add(new ListItem(pFormacao));

				}
				document.add(setIdentarList(listEdu));
			}

			// Experiência profissional

			List<ExperienciaProfissional> experienciaProfissionals = usuario.getExperienciaProfissionals(context);
			if (experienciaProfissionals.size() > 0) {

				document.add(new Paragraph(usuario.getLabel_experiencia_profissional().toUpperCase(), fontTitulo));
				com.lowagie.text.List listExp;
				listExp = new com.lowagie.text.List(true, 10);
				listExp.setNumbered(false);
				listExp.setListSymbol("\u2022");

				for (ExperienciaProfissional experienciaProfissional : experienciaProfissionals) {
					// An experience with a blank end date shows the current-job label as its end,
					// e.g. "start - label"; otherwise the formatted end date replaces it.
					String data = label_emprego_atual;

					if (!experienciaProfissional.getDt_fim().trim().equals("")) {
						data = Util.setFormatDataCalendar(experienciaProfissional.getDt_fim(), DateFormat.LONG);
					}

					Paragraph pExp = new Paragraph();
					pExp.setSpacingAfter(4f);

					pExp.add(new Phrase(experienciaProfissional.getCargo() + "\n", fontBold));
					pExp.add(new Phrase(experienciaProfissional.getEmpresa() + "\n", fontText));
					pExp.add(new Phrase(Util.setFormatDataCalendar(experienciaProfissional.getDt_inicio(), DateFormat.LONG) + " - " + data + "\n", fontText));
					// Activities are added without a trailing newline, so the 4-point spacing
					// after the paragraph separates entries.
					pExp.add(new Phrase(experienciaProfissional.getAtividades(), fontText));

					listExp.add(new ListItem(pExp));

				}
				document.add(setIdentarList(listExp));
			}

			// Curso extra curricular
			List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);
			if (cursoExtraCurriculars.size() > 0) {
				com.lowagie.text.List ListCurso;
				ListCurso = new com.lowagie.text.List(true, 10);
				ListCurso.setNumbered(false);
				ListCurso.setListSymbol("\u2022");

				document.add(new Paragraph(usuario.getLabel_curso_extra_curricular().toUpperCase(), fontTitulo));
				for (CursoExtraCurricular cursoExtraCurricular : cursoExtraCurriculars) {

					Paragraph pCursoExtra = new Paragraph();
					pCursoExtra.setSpacingAfter(4f);
					pCursoExtra.add(new Phrase(cursoExtraCurricular.getCurso() + "\n", fontBold));
					// Unlike education, the institution and period here are prefixed with their
					// translated labels.
					pCursoExtra.add(new Phrase(label_instituicao + " - " + cursoExtraCurricular.getInstituicao() + "\n", fontText));

					String s = "";
					if (cursoExtraCurricular.getId_curso_status() == 1) {
						s = " - " + cursoExtraCurricular.getCursoStatus(context).getCurso_status();
					}
					// Extra courses use the MEDIUM date format, while education and experience use
					// LONG.
					pCursoExtra.add(new Phrase(label_periodo + " - " + Util.setFormatDataCalendar(cursoExtraCurricular.getDt_inicio(), DateFormat.MEDIUM) + " - " + Util.setFormatDataCalendar(cursoExtraCurricular.getDt_fim(), DateFormat.MEDIUM) + s, fontText));
					pCursoExtra.add(new Phrase("\n" + cursoExtraCurricular.getDescricao(), fontText));

					ListCurso.add(new ListItem(pCursoExtra));

				}

				document.add(setIdentarList(ListCurso));

			}

			// Qualificacao profissional

			List<QualificacaoProfissional> qualificacaoProfissionals = usuario.getQualificacaoProfissionals(context);
			if (qualificacaoProfissionals.size() > 0) {

				document.add(new Paragraph(usuario.getLabel_quali_profissional().toUpperCase(), fontTitulo));
				com.lowagie.text.List listQualy;
				listQualy = new com.lowagie.text.List(true, 10);
				listQualy.setNumbered(false);
				listQualy.setListSymbol("\u2022");
				for (QualificacaoProfissional qualificacaoProfissional : qualificacaoProfissionals) {

					Paragraph pQualificacao = new Paragraph();

					// Each qualification is rendered inline as bold "activity: " followed by its
					// description in body text.
					pQualificacao.add(new Phrase(qualificacaoProfissional.getAtividade() + ": ", fontBold));
					pQualificacao.add(new Phrase(qualificacaoProfissional.getDescricao() + "\n", fontText));

					listQualy.add(new ListItem(pQualificacao));

				}

				document.add(setIdentarList(listQualy));

			}

			// Habilidades - Idiomas
			List<Idioma> idiomas = usuario.getIdiomas(context);
			if (idiomas.size() > 0) {

				document.add(new Paragraph(usuario.getLabel_idioma().toUpperCase(), fontTitulo));
				com.lowagie.text.List list;
				list = new com.lowagie.text.List(true, 10);
				list.setNumbered(false);
				list.setListSymbol("\u2022");
				for (Idioma idioma : idiomas) {

					Paragraph pItem = new Paragraph();

					pItem.add(new Phrase(idioma.getIdioma() + ": ", fontBold));
					// The level name is looked up through the context for each language, after the
					// bold language name and colon.
					pItem.add(new Phrase(idioma.getIdiomaNivel(context).getIdioma_nivel(), fontText));

					list.add(new ListItem(pItem));
				}

				document.add(setIdentarList(list));
			}

			// Apresentação
			if (!usuario.getApresentacao().trim().equals("")) {
				document.add(new Paragraph(usuario.getLabel_apresentacao().toUpperCase(), fontTitulo));
				Paragraph pApresentacao = new Paragraph();

				pApresentacao.add(new Phrase(usuario.getApresentacao(), fontText));
				pApresentacao.setIndentationLeft(3f);

				document.add(pApresentacao);
			}

		} catch (Exception e) {
			// The error message is shown briefly to the user; the finally block still runs after
			// this return.
			Toast.makeText(context, "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
			return;
		} finally {
			// Closing the document flushes the PDF to the file; it runs on success and on failure
			// alike.
			document.close();
		}

	}

	/**
	 * Builds a full-width, one-column table whose single cell holds the subtitle in 14-point bold
	 * and is drawn with only a thin bottom border in the font colour, giving an underlined
	 * heading.
	 */
	private PdfPTable getSubtitle(String subtitulo) {

		Paragraph ph = new Paragraph(new Phrase(subtitulo, FontFactory.getFont(font, 14, Font.BOLD, new Color(font_color))));
		PdfPCell cell = new PdfPCell(ph);
		cell.setBorder(Rectangle.BOTTOM);
		cell.setPaddingBottom(5);
		cell.setBorderWidth(0.1f);
		cell.setBorderColor(new Color(font_color));

		PdfPTable table = new PdfPTable(1);
		table.addCell(cell);
		table.setHorizontalAlignment(Element.ALIGN_LEFT);
		table.setWidthPercentage(100f);

		return table;
	}
	
	
	/**
	 * Wraps a bullet list in a paragraph indented 5 points, so the whole list is shifted right and
	 * followed by PARAGRAGO_ESPACO_BOTOOM points of space before the next section heading.
	 */
	private Paragraph setIdentarList(com.lowagie.text.List list){
		
		Paragraph pIdentar = new Paragraph();
		pIdentar.setSpacingAfter(PARAGRAGO_ESPACO_BOTOOM);
		pIdentar.add(list);
		pIdentar.setIndentationLeft(5f);
		
		return pIdentar;
	}

}
