/*
 * Builds a résumé PDF with the com.lowagie (iText) API from the user record fetched with id 2 and
 * from labels in the data dictionary, and writes it to a CURRICULO folder under external storage.
 * The constructor stores the font, size, color and flag choices and loads the user. criarCurriculo
 * then adds the sections in a fixed order: title, optional photo, personal data, objective,
 * education, experience, extra courses, qualifications, languages and presentation. getSubtitle
 * and setIdentarList give each listed section the same underlined heading and indented bullet
 * list. Errors are shown as a Toast, and the document is always closed in finally.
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

public class CurriculoDemo1 {

	/**
	 * When true, the heading shows the dictionary title label, and the user's name moves to the
	 * first line of the personal data.
	 */
	boolean fl_titulo_curriculo = false;
	/**
	 * Read only in criarCurriculo. When true, it puts a borderless gray footer holding the
	 * dictionary authorization text on the document before it is opened.
	 */
	boolean fl_autorizacao_europeu = false;
	UsuarioDAO usuarioDAO;
	Usuario usuario;
	String font;
	/**
	 * Base point size for body text. The title uses tamanho_font + 11 and subtitles use
	 * tamanho_font + 2, so a base of 10 gives 21 and 12.
	 */
	int tamanho_font;
	/**
	 * Passed to Color(int) everywhere, so it is read as a packed RGB value.
	 */
	int font_color;
	boolean fl_foto;

	Context context;
	/**
	 * Spacing after the personal data and objective paragraphs and after every list wrapper,
	 * keeping the gap between sections equal.
	 */
	private float PAGRAGRO_MARGIN = 15;

	/**
	 * Only stores the settings and loads the user once; nothing is read or written on disk until
	 * criarCurriculo runs.
	 */
	public CurriculoDemo1(Context context, String font,
			boolean fl_foto, int tamanho_font, int font_color, boolean fl_titulo_curriculo) {
		
		this.context = context;
		this.font = font;
		this.fl_foto = fl_foto;
		this.tamanho_font = tamanho_font;
		this.font_color = font_color;
		this.fl_titulo_curriculo = fl_titulo_curriculo;
		
		usuarioDAO = UsuarioDAO.getInstance(context);
		usuario = usuarioDAO.objetct(2);

	}

	public void criarCurriculo() {

		// Created outside the try so that the finally block can close it whatever step fails.
		Document document = new Document();
		try {

			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/CURRICULO";

			File dir = new File(path);

			// mkdirs also creates any missing parent folders of CURRICULO.
			if (!dir.exists())
				dir.mkdirs();

			// The file name is fixed, and FileOutputStream truncates an existing file, so each run
			// replaces the previous PDF.
			File file = new File(dir, "curriculo_modelo.pdf");
			FileOutputStream fOut = new FileOutputStream(file);

			// The writer must be attached before document.open(), otherwise nothing is written to
			// fOut.
			PdfWriter.getInstance(document, fOut);
			
			DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO
					.getInstance(context);
	
			// All labels are looked up once before layout; a lookup that fails here lands in the
			// outer catch before any content is added.
			String label_anos = dicionarioDadosDAO.objetct(PalavrasCV._1CV_ANOS).getValor();
			String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
			String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
			String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
			String label_instituicao = dicionarioDadosDAO.objetct(PalavrasCV._5CV_INSTITUICAO).getValor();
			String label_periodo = dicionarioDadosDAO.objetct(PalavrasCV._6CV_PERIODO).getValor();
			String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();

			// The footer is set before open() so that it also appears on the first page.
			if(fl_autorizacao_europeu){
				String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();
				
				// The final false argument turns off page numbering, so the footer shows only the
				// authorization text.
				HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao, FontFactory.getFont(font, tamanho_font, Font.NORMAL, Color.GRAY)), false);
				footer.setBorder(Rectangle.NO_BORDER);
				document.setFooter(footer);	
			}
			
			document.open();

			// Three fonts are built once and shared by every section; only the subtitle font is
			// built separately in getSubtitle.
			Font fontTitulo = FontFactory.getFont(font, tamanho_font + 11,
					Font.BOLD, new Color(font_color));
			Font fontBold = FontFactory.getFont(font, tamanho_font, Font.BOLD,
					new Color(font_color));

			Font fontText = FontFactory.getFont(font, tamanho_font,
					Font.NORMAL, new Color(font_color));

			String titulo_cv = usuario.getNome();
			
			// With this flag the heading becomes the row 13 title and the name moves to the first line
			// of the personal data instead.
			if(fl_titulo_curriculo){
				titulo_cv = label_titulo_cv;
			}			
			
			// TITULO DO CV
			Paragraph pTitle = new Paragraph();
			// The leading newline adds a blank line above the title, and the 45 points of spacing
			// after it leave room below the title.
			pTitle.add(new Phrase("\n" + titulo_cv, fontTitulo));
			pTitle.setSpacingAfter(45);
			pTitle.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(pTitle);
			
			// FOTO PESSOAL
			if (fl_foto) {

				try {

					ByteArrayOutputStream stream2 = new ByteArrayOutputStream();

					// Decodes the icon_photo drawable, scales it to 65×84 pixels and re-encodes it
					// as JPEG at quality 100 so that Image.getInstance can read the bytes.
					Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_photo);
					Bitmap bResize2 = Bitmap.createScaledBitmap(bitmap2, 65, 84, true);

					bResize2.compress(Bitmap.CompressFormat.JPEG, 100, stream2);

					Image myImg2 = Image.getInstance(stream2.toByteArray());
					// The absolute position (points from the page's bottom-left corner) puts the
					// image near the top-left of the first page, outside the text flow, so it does
					// not push the paragraphs down.
					myImg2.setAbsolutePosition(40f, 740f);

					// A failure while building the photo is swallowed here, so the PDF is produced
					// without it.
					document.add(myImg2);

				} catch (Exception e) {
				}

			}

			// DADOS PESSOAIS
			document.add(getSubtitle(usuario.getLabel_dados_pessoais()
					.toUpperCase()));

			Paragraph pDados = new Paragraph();
			pDados.setSpacingAfter(PAGRAGRO_MARGIN);
			pDados.setFont(fontText);
			// The small left indent lines the text up just inside the subtitle cell.
			pDados.setIndentationLeft(3);

			if(fl_titulo_curriculo){
				pDados.add(new Phrase(usuario.getNome().trim() + "\n"));
			}

			// Joins nationality, marital status and age into one line, for example "Brazilian,
			// Single, 30 " followed by the years label.
			pDados.add(new Phrase(usuario.getNacionalidade() + ", "
					+ usuario.getEstadoCivil(context).getEstado_civil()
					+ ", " + usuario.getIdade() + " " + label_anos + "\n"));
			pDados.add(new Phrase(usuario.getEndereco().trim() + "\n"));

			pDados.add(new Phrase(label_telefone + ": "
					+ usuario.getTelefones() + "\n"));

			pDados.add(new Phrase(label_email + ": " + usuario.getEmail()
					+ "\n"));

			document.add(pDados);

			// OBJETIVO
			document.add(getSubtitle(usuario.getLabel_objetivo().toUpperCase()));

			Paragraph pObjetivo = new Paragraph();
			pObjetivo.setSpacingAfter(PAGRAGRO_MARGIN);
			pObjetivo.setIndentationLeft(3);
			pObjetivo.setFont(fontText);
			pObjetivo.add(new Phrase(usuario.getObjetivo() + "\n"));
			document.add(pObjetivo);

			// FORMACAO ACADEMICA
			document.add(getSubtitle(usuario.getLabel_info_educacional()
					.toUpperCase()));

			List<InfoEducacional> infoEducacionals = usuario
					.getInfoEducacionals(context);

			// The constructor asks for a numbered list with a symbol indent of 15, but
			// setNumbered(false) and the bullet symbol turn it into a bullet list.
			com.lowagie.text.List listEdu = new com.lowagie.text.List(true, 15);
			listEdu.setNumbered(false);
			listEdu.setListSymbol(new Chunk("\u2022"));
			for (InfoEducacional infoEducacional : infoEducacionals) {

				// Complementa informacao adicional do status do curso
				String info_curso_status = infoEducacional.getId_curso_status() == 1 ? " - " + infoEducacional.getCursoStatus(context).getCurso_status() : "";

				Paragraph pFormacao = new Paragraph();
				pFormacao.setSpacingAfter(4);
				pFormacao.setFont(fontText);
				pFormacao.add(new Phrase(infoEducacional.getCurso() + "\n",
						fontBold));
				pFormacao.add(new Phrase(
						infoEducacional.getInstituicao() + "\n"));

				pFormacao.add(new Phrase(
						Util.setFormatDataCalendar(
								infoEducacional.getDt_inicio(), DateFormat.LONG)
								+ " - "
								+ Util.setFormatDataCalendar(
										infoEducacional.getDt_fim(), DateFormat.LONG) + info_curso_status));

				listEdu.add(new ListItem(pFormacao));
			}
			
			// Unlike the later sections, education and its heading are always added, even when the
			// list is empty.
			document.add(setIdentarList(listEdu));

			// EXPERIENCIA PROFISSIONAL
			List<ExperienciaProfissional> experienciaProfissionals = usuario
					.getExperienciaProfissionals(context);

			if (experienciaProfissionals.size() > 0) {
				document.add(getSubtitle(usuario
						.getLabel_experiencia_profissional().toUpperCase()));

				com.lowagie.text.List listExp = new com.lowagie.text.List(true, 15);
				listExp.setNumbered(false);
				listExp.setListSymbol("\u2022");

				for (ExperienciaProfissional experienciaProfissional : experienciaProfissionals) {

					// An entry with a blank end date is shown as running to the current-job label
					// instead of a formatted date.
					String data_fim = label_emprego_atual;

					if (!experienciaProfissional.getDt_fim().trim().equals("")) {
						data_fim = Util.setFormatDataCalendar(
								experienciaProfissional.getDt_fim(), DateFormat.LONG);
					}

					Paragraph pExp = new Paragraph();
					pExp.setFont(fontText);
					pExp.setSpacingAfter(4);
					pExp.add(new Phrase(experienciaProfissional.getCargo()
							+ "\n", fontBold));

					pExp.add(new Phrase(experienciaProfissional.getEmpresa()
							+ "\n", fontText));
					pExp.add(new Phrase(Util.setFormatDataCalendar(
							experienciaProfissional.getDt_inicio(), DateFormat.LONG)
							+ " - "
							+ data_fim
							+ "\n", fontText));
					// Activities are added with no trailing newline, making them the last line of
					// the item.
					pExp.add(new Phrase(experienciaProfissional.getAtividades(), fontText));
					listExp.add(new ListItem(pExp));
				}

				document.add(setIdentarList(listExp));
			}

			// CURSOS EXTRA CURRICULAR
			List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);

			if (cursoExtraCurriculars.size() > 0) {

				com.lowagie.text.List ListCurso = new com.lowagie.text.List(
						true, 15);
				ListCurso.setNumbered(false);
				ListCurso.setListSymbol("\u2022");

				document.add(getSubtitle(usuario
						.getLabel_curso_extra_curricular().toUpperCase()));

				for (CursoExtraCurricular cursoExtraCurricular : cursoExtraCurriculars) {

					Paragraph pCursoExtra = new Paragraph();
					pCursoExtra.setSpacingAfter(4);
					pCursoExtra.setFont(fontText);
					pCursoExtra.add(new Phrase(cursoExtraCurricular.getCurso()
							+ "\n", fontBold));

					pCursoExtra.add(new Phrase(label_instituicao + " - "
							+ cursoExtraCurricular.getInstituicao() + "\n",
							fontText));

					// Complementa informacao adicional do status do curso
					String info_curso_status = cursoExtraCurricular.getId_curso_status() == 1 ? " - " + cursoExtraCurricular.getCursoStatus(context).getCurso_status() : "";

					// Extra courses use DateFormat.MEDIUM, which gives shorter dates than the LONG
					// format used for education and experience.
					pCursoExtra.add(new Phrase(
							label_periodo
							+ " - "
							+ Util.setFormatDataCalendar(
									cursoExtraCurricular.getDt_inicio(), DateFormat.MEDIUM)
									+ " - "
									+ Util.setFormatDataCalendar(
											cursoExtraCurricular.getDt_fim(), DateFormat.MEDIUM) + info_curso_status, fontText));

					// The leading newline places the description on its own line under the period.
					pCursoExtra.add(new Phrase("\n"
							+ cursoExtraCurricular.getDescricao(), fontText));

					ListCurso.add(new ListItem(pCursoExtra));

				}

				document.add(setIdentarList(ListCurso));

			}

			// QUALIFICACAO PROFISSIONAL
			List<QualificacaoProfissional> qualificacaoProfissionals = usuario
					.getQualificacaoProfissionals(context);

			if (qualificacaoProfissionals.size() > 0) {

				document.add(getSubtitle(usuario
						.getLabel_quali_profissional().toUpperCase()));

				com.lowagie.text.List listQualy = new com.lowagie.text.List(true, 15);
				listQualy.setNumbered(false);
				listQualy.setListSymbol("\u2022");

				for (QualificacaoProfissional qualificacaoProfissional : qualificacaoProfissionals) {

					Paragraph pQualificacao = new Paragraph();
					pQualificacao.setFont(fontText);
					// Each qualification is written as "activity: description", with the activity
					// in bold.
					pQualificacao.add(new Phrase(
							qualificacaoProfissional.getAtividade() + ": ",
							fontBold));
					pQualificacao.add(new Phrase(
							qualificacaoProfissional.getDescricao() + "\n",
							fontText));

					listQualy.add(new ListItem(pQualificacao));

				}

				document.add(setIdentarList(listQualy));

			}

			// IDIOMAS
			List<Idioma> idiomas = usuario.getIdiomas(context);

			if (idiomas.size() > 0) {

				document.add(getSubtitle(usuario.getLabel_idioma()
						.toUpperCase()));

				// Languages use a symbol indent of 12, slightly less than the 15 of the other
				// lists.
				com.lowagie.text.List list = new com.lowagie.text.List(true, 12);
				list.setNumbered(false);
				list.setListSymbol("\u2022");

				for (Idioma idioma : idiomas) {
					Paragraph pItem = new Paragraph();
					pItem.setFont(fontText);
					pItem.add(new Phrase(idioma.getIdioma() + ": ", fontBold));
					pItem.add(new Phrase(idioma.getIdiomaNivel(context)
							.getIdioma_nivel(), fontText));

					list.add(new ListItem(pItem));
				}

				document.add(setIdentarList(list));
			}

			// APRESENTACAO PESSOAL
			if (!usuario.getApresentacao().trim().equals("")) {
				document.add(getSubtitle(usuario.getLabel_apresentacao()
						.toUpperCase()));

				Paragraph pApresentacao = new Paragraph();
				// Justified alignment is used only for this free-text block; the other sections
				// are left-aligned.
				pApresentacao.setAlignment(Element.ALIGN_JUSTIFIED);
				pApresentacao.add(new Phrase(usuario.getApresentacao(),
						fontText));
				pApresentacao.setIndentationLeft(3);
				document.add(pApresentacao);
			}
			
			
		} catch (Exception e) {
			// Any exception in the try, including a failed label lookup or a null field, ends the
			// layout at that point and shows the message; whatever was added before is still
			// written when finally closes the document.
			Toast.makeText(context, "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		} finally {
			// Closing finishes the PDF.
			document.close();
		}
	}

	// ----------------SUBTITULO
	private PdfPTable getSubtitle(String subtitulo) {

		// Builds the section heading at tamanho_font + 2 in bold, using the same color as the
		// text.
		Paragraph ph = new Paragraph(new Phrase(subtitulo, FontFactory.getFont(
				font, tamanho_font + 2, Font.BOLD, new Color(font_color))));

		// A one-column table at 100% width with only a thin bottom border in the text color draws
		// the heading as a full-width underlined line.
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

	// ------ IDENTAR A LIST A DIREITA
	private Paragraph setIdentarList(com.lowagie.text.List list) {

		// Wraps the list in a paragraph so the whole list can get a 15-point left indent and the
		// shared spacing after it.
		Paragraph pIdentar = new Paragraph();
		pIdentar.add(list);
		pIdentar.setSpacingAfter(PAGRAGRO_MARGIN);
		pIdentar.setIndentationLeft(15);

		return pIdentar;

	}

}
