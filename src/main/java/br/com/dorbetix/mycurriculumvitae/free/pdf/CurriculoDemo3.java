/*
 * Builds a résumé PDF with the com.lowagie (iText-style) API from one Usuario, which the
 * constructor loads along with the caller's font settings. criarCurriculo binds a Document to a
 * file on external storage and fetches localized labels from DicionarioDadosDAO. It then writes a
 * title, an optional photo and the résumé sections in a fixed order. Each section starts with the
 * shaded heading table from getSubtitle, and each bullet list is wrapped by setIdentarList for
 * indentation and spacing. Any exception in the main flow becomes a Toast, and the document is
 * still closed in finally.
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

public class CurriculoDemo3 {

	Context context;
	UsuarioDAO usuarioDAO;
	Usuario usuario;
	String font;
	/**
	 * Base point size; the title uses it plus 10 and section headings plus 2, so 12 gives a
	 * 22-point title and 14-point headings.
	 */
	int tamanho_font;
	/**
	 * Passed to new Color(int) for every text font except the gray footer.
	 */
	int font_color;
	boolean fl_foto;
	/**
	 * When true, the large title shows the dictionary's résumé-title label, and the user's name
	 * moves to the first line of the personal-data block.
	 */
	boolean fl_titulo_curriculo = false;
	/**
	 * The constructor never sets this, so it stays false unless assigned elsewhere; when true,
	 * criarCurriculo adds a gray, borderless footer with the authorization text.
	 */
	boolean fl_autorizacao_europeu = false;

	/**
	 * Vertical space after the personal-data and objective paragraphs and after every list wrapper
	 * made by setIdentarList.
	 */
	private float PAGRAGRO_MARGIN = 20f;

	/**
	 * Only stores settings and loads the user; nothing is written until criarCurriculo is called.
	 */
	public CurriculoDemo3(Context context, String font, boolean fl_foto, int tamanho_font, int font_color, boolean fl_titulo_curriculo) {
		this.context = context;
		this.font = font;
		this.fl_foto = fl_foto;
		this.tamanho_font = tamanho_font;
		this.font_color = font_color;
		this.fl_titulo_curriculo = fl_titulo_curriculo;

		usuarioDAO = UsuarioDAO.getInstance(context);
		// Every section later reads from this object and its getters that take a context.
		usuario = usuarioDAO.objetct(2);
	}

	/**
	 * Writes the whole PDF in one pass; sections appear in the order of the statements below, and
	 * several are skipped when they have no data.
	 */
	public void criarCurriculo() {

		// PASSO 1: Criar uma instancia da classe Document.
		Document document = new Document();
		try {
			// PASSO 2: vincular a instancia de Document ao arquivo pdf
			String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CURRICULO";
			// mkdirs also creates any missing parent folders of the CURRICULO directory.
			File f = new File(dir);
			if (!f.exists())
				f.mkdirs();

			String nomeArquivo = "curriculo_modelo.pdf";
			// A fixed file name, so each run replaces the previous PDF, because FileOutputStream
			// truncates an existing file.
			File outputFile = new File(f, nomeArquivo);

			FileOutputStream fOut = new FileOutputStream(outputFile);
			// The writer has to be attached before document.open(), or nothing is written to fOut.
			PdfWriter.getInstance(document, fOut);

			DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO.getInstance(context);

			String label_anos = dicionarioDadosDAO.objetct(PalavrasCV._1CV_ANOS).getValor();
			String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
			String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
			String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
			String label_instituicao = dicionarioDadosDAO.objetct(PalavrasCV._5CV_INSTITUICAO).getValor();
			String label_periodo = dicionarioDadosDAO.objetct(PalavrasCV._6CV_PERIODO).getValor();
			String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();

			// The footer is set before open() so that it already applies to the first page.
			if (fl_autorizacao_europeu) {
				String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();
				
				// The false argument turns off page numbering in the footer.
				HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao, FontFactory.getFont(this.font, this.tamanho_font, Font.NORMAL, Color.GRAY)), false);
				footer.setBorder(Rectangle.NO_BORDER);
				document.setFooter(footer);
			}

			document.open();

			Font font_titulo = FontFactory.getFont(this.font, this.tamanho_font + 10, Font.BOLD, new Color(this.font_color));
			Font font_bold = FontFactory.getFont(this.font, this.tamanho_font, Font.BOLD, new Color(this.font_color));
			Font font_normal = FontFactory.getFont(this.font, this.tamanho_font, Font.NORMAL, new Color(this.font_color));

			String titulo_cv = usuario.getNome(); 
			if( this.fl_titulo_curriculo )
				titulo_cv =  label_titulo_cv;
			
			// Paragrafo trazendo o nome do candidato
			Paragraph titulo = new Paragraph();
			// The leading newline pushes the title down one line from the top margin.
			titulo.add(new Phrase("\n" + titulo_cv, font_titulo));

			// The 45-point gap after the title leaves room beside the photo, which is placed at a
			// fixed absolute position rather than in the text flow.
			titulo.setSpacingAfter(45f);
			titulo.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(titulo);

			if (this.fl_foto) {
				// Add the image in the document
				try {
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_photo);
					// The bundled icon_photo drawable is always used, scaled to 65 by 84 pixels;
					// it is never a user-supplied picture.
					Bitmap scaled = Bitmap.createScaledBitmap(bm, 65, 84, true);// 65 X 84

					// It is encoded as a JPEG at quality 100 so that Image.getInstance can read
					// the bytes.
					scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					Image myImg = Image.getInstance(stream.toByteArray());
					// Absolute coordinates count from the page's lower-left corner, so the image
					// sits near the top-left whatever text is around it.
					myImg.setAbsolutePosition(40, 740);
					document.add(myImg);
				} catch (Exception e) {
					// a foto e opcional; falhas sao ignoradas
				}
			}

			// DADOS PESSOAIS
			document.add(this.getSubtitle(usuario.getLabel_dados_pessoais().toUpperCase()));

			// Paragrafo de Dados Pessoais
			Paragraph dados_pessoais = new Paragraph();
			dados_pessoais.setSpacingAfter(PAGRAGRO_MARGIN);
			dados_pessoais.setFont(font_normal);
			// A small indent of 3 lines up the body text with the heading's cell text.
			dados_pessoais.setIndentationLeft(3);

			if( fl_titulo_curriculo )
				dados_pessoais.add(new Phrase(usuario.getNome().trim() + "\n"));
				
			// One line such as nationality, marital status and age, for example "Brasileira,
			// Solteiro, 30 anos", followed by address, phones and email.
			dados_pessoais.add(new Phrase(usuario.getNacionalidade() + ", " + usuario.getEstadoCivil(this.context).getEstado_civil() + ", " + usuario.getIdade() + " " + label_anos + "\n"));
			dados_pessoais.add(new Phrase(usuario.getEndereco() + "\n"));
			dados_pessoais.add(new Phrase(label_telefone + ": " + usuario.getTelefones() + "\n"));
			dados_pessoais.add(new Phrase(label_email + ": " + usuario.getEmail() + "\n"));

			document.add(dados_pessoais);

			// OBJETIVO
			document.add(this.getSubtitle(usuario.getLabel_objetivo().toUpperCase()));

			Paragraph objetivo = new Paragraph();
			objetivo.setSpacingAfter(PAGRAGRO_MARGIN);
			objetivo.setIndentationLeft(3);
			objetivo.setFont(font_normal);

			objetivo.add(new Phrase(usuario.getObjetivo()));
			document.add(objetivo);

			// INFORMAÇÕES EDUCACIONAIS

			document.add(this.getSubtitle(usuario.getLabel_info_educacional().toUpperCase()));

			// The education heading is added even when this list is empty, unlike the later
			// optional sections.
			List<InfoEducacional> infoEducacionals = usuario.getInfoEducacionals(context);
			// The constructor asks for a numbered list with a 15-point symbol indent, and
			// setNumbered(false) right after turns it into a bullet list.
			com.lowagie.text.List listEdu = new com.lowagie.text.List(true, 15f);
			listEdu.setNumbered(false);
			listEdu.setListSymbol(new Chunk("\u2022"));

			for (InfoEducacional infoEducacional : infoEducacionals) {
				String curso_status = "";
				// The status text is appended only for id_curso_status 1; any other id shows the
				// date range alone.
				if (infoEducacional.getId_curso_status() == 1)
					curso_status = " - " + infoEducacional.getCursoStatus(context).getCurso_status();

				Paragraph pFormacao = new Paragraph();
				pFormacao.setSpacingAfter(4f);
				pFormacao.setFont(font_normal);

				pFormacao.add(new Phrase(infoEducacional.getCurso() + "\n", font_bold));
				pFormacao.add(new Phrase(infoEducacional.getInstituicao() + "\n"));

				// Start and end dates use DateFormat.LONG, so the months are written out; the
				// extra-course section uses MEDIUM.
				pFormacao.add(new Phrase(Util.setFormatDataCalendar(infoEducacional.getDt_inicio(), DateFormat.LONG) + " - " + Util.setFormatDataCalendar(infoEducacional.getDt_fim(), DateFormat.LONG) + curso_status));

				listEdu.add(new ListItem(pFormacao));
			}

			document.add(setIdentarList(listEdu));

			// EXPERIÊNCIA PROFISSIONAL

			List<ExperienciaProfissional> experienciaProfissionals = usuario.getExperienciaProfissionals(context);
			// The section, heading included, is omitted when there are no experiences.
			if (experienciaProfissionals.size() > 0) {
				document.add(this.getSubtitle(usuario.getLabel_experiencia_profissional().toUpperCase()));

				com.lowagie.text.List listExp = new com.lowagie.text.List(true, 15f);
				listExp.setNumbered(false);
				listExp.setListSymbol("\u2022");

				for (ExperienciaProfissional experienciaProfissional : experienciaProfissionals) {
					// A blank end date, including one that is only spaces because of trim, is
					// shown as the current-job label, e.g. "March 2019 - Current job".
					String data_fim = label_emprego_atual;
					if (!experienciaProfissional.getDt_fim().trim().equals("")) {
						data_fim = Util.setFormatDataCalendar(experienciaProfissional.getDt_fim(), DateFormat.LONG);
					}

					Paragraph pExp = new Paragraph();
					pExp.setSpacingAfter(4f);
					pExp.setFont(font_normal);

					pExp.add(new Phrase(experienciaProfissional.getCargo() + "\n", font_bold));
					pExp.add(new Phrase(experienciaProfissional.getEmpresa() + "\n", font_normal));
					pExp.add(new Phrase(Util.setFormatDataCalendar(experienciaProfissional.getDt_inicio(), DateFormat.LONG) + " - " + data_fim + "\n", font_normal));
					pExp.add(new Phrase(experienciaProfissional.getAtividades() + "\n", font_normal));

					listExp.add(new ListItem(pExp));
				}

				document.add(setIdentarList(listExp));
			}

			// CURSOS EXTRA CURRICULAR
			List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);

			if (cursoExtraCurriculars.size() > 0) {
				com.lowagie.text.List ListCurso = new com.lowagie.text.List(true, 15f);
				ListCurso.setNumbered(false);
				ListCurso.setListSymbol("\u2022");

				document.add(getSubtitle(usuario.getLabel_curso_extra_curricular().toUpperCase()));				
				for (CursoExtraCurricular cursoExtraCurricular : cursoExtraCurriculars) {
					Paragraph pCursoExtra = new Paragraph();
					pCursoExtra.setSpacingAfter(4f);
					pCursoExtra.setFont(font_normal);

					pCursoExtra.add(new Phrase(cursoExtraCurricular.getCurso() + "\n", font_bold));
					// Institution and period are prefixed with dictionary labels here, unlike the
					// education items.
					pCursoExtra.add(new Phrase(label_instituicao + " - " + cursoExtraCurricular.getInstituicao() + "\n", font_normal));

					String curso_status = "";
					if (cursoExtraCurricular.getId_curso_status() == 1) {
						curso_status = " - " + cursoExtraCurricular.getCursoStatus(context).getCurso_status();
					}
					// Same status rule as education: the suffix is added only when id_curso_status
					// is 1.
					pCursoExtra.add(new Phrase(label_periodo + " - " + Util.setFormatDataCalendar(cursoExtraCurricular.getDt_inicio(), DateFormat.MEDIUM) + " - " + Util.setFormatDataCalendar(cursoExtraCurricular.getDt_fim(), DateFormat.MEDIUM) + curso_status, font_normal));
					pCursoExtra.add(new Phrase("\n" + cursoExtraCurricular.getDescricao()));

					ListCurso.add(new ListItem(pCursoExtra));
				}

				document.add(setIdentarList(ListCurso));
			}

			// QUALIFICAÇÕES PROFISSIONAIS
			List<QualificacaoProfissional> qualificacaoProfissionals = usuario.getQualificacaoProfissionals(context);
			if (qualificacaoProfissionals.size() > 0) {
				document.add(this.getSubtitle(usuario.getLabel_quali_profissional().toUpperCase()));

				com.lowagie.text.List listQualy = new com.lowagie.text.List(true, 15f);
				listQualy.setNumbered(false);
				listQualy.setListSymbol("\u2022");

				for (QualificacaoProfissional qualificacaoProfissional : qualificacaoProfissionals) {
					// No spacing is set after qualification items, so they sit closer together
					// than those in the earlier sections.
					Paragraph pQualificacao = new Paragraph();
					pQualificacao.setFont(font_normal);

					pQualificacao.add(new Phrase(qualificacaoProfissional.getAtividade() + ": ", font_bold));
					pQualificacao.add(new Phrase(qualificacaoProfissional.getDescricao() + "\n", font_normal));

					listQualy.add(new ListItem(pQualificacao));
				}

				document.add(setIdentarList(listQualy));
			}

			// IDIOMA
			List<Idioma> idiomas = usuario.getIdiomas(context);
			if (idiomas.size() > 0) {
				document.add(getSubtitle(usuario.getLabel_idioma().toUpperCase()));

				// The language list uses a narrower 12-point symbol indent than the other lists.
				com.lowagie.text.List list = new com.lowagie.text.List(true, 12f);
				list.setNumbered(false);
				list.setListSymbol("\u2022");

				for (Idioma idioma : idiomas) {
					Paragraph pItem = new Paragraph();
					pItem.setFont(font_normal);

					pItem.add(new Phrase(idioma.getIdioma() + ": ", font_bold));
					pItem.add(new Phrase(idioma.getIdiomaNivel(context).getIdioma_nivel(), font_normal));

					list.add(new ListItem(pItem));
				}

				document.add(setIdentarList(list));
			}

			// APRESENTAÇÃO
			if (!usuario.getApresentacao().trim().equals("")) {
				document.add(this.getSubtitle(usuario.getLabel_apresentacao().toUpperCase()));

				Paragraph ptParagraph = new Paragraph();
				ptParagraph.add(new Phrase(usuario.getApresentacao(), font_normal));
				ptParagraph.setIndentationLeft(3);

				document.add(ptParagraph);
			}

		} catch (Exception e) {
			// Any exception stops the remaining sections; the finally block still closes the
			// document, so the file keeps only what was added before the failure.
			Toast.makeText(this.context, "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		} finally {
			// PASSO 5: Fechar o documento
			document.close();
		}
	}

	/**
	 * Builds a section heading as a one-cell, full-width table so that the gray background and the
	 * bottom rule span the text width.
	 */
	private PdfPTable getSubtitle(String subtitulo) {
		Paragraph ph = new Paragraph(new Phrase(subtitulo, FontFactory.getFont(this.font, this.tamanho_font + 2, Font.BOLD, new Color(this.font_color))));

		// Criar a tabela estilo para o título
		PdfPCell celula = new PdfPCell(ph);

		// Only the bottom edge is drawn, which gives a rule under the heading instead of a box.
		celula.setBorder(Rectangle.BOTTOM);
		celula.setBackgroundColor(new Color(225, 225, 225));
		celula.setPaddingBottom(5f);

		celula.setBorderColor(new Color(198, 198, 198));

		celula.setBorderWidth(0.1f);

		// Being the last color set, the rule under the heading ends up in the same color as the
		// text.
		celula.setBorderColor(new Color(this.font_color));

		// One column at 100 percent width means the cell spans the full width between the page
		// margins.
		PdfPTable table = new PdfPTable(1);
		table.addCell(celula);
		table.setHorizontalAlignment(Element.ALIGN_LEFT);
		table.setWidthPercentage(100);

		return table;
	}

	/**
	 * Wraps a list in a paragraph so it gets a 15-point left indent and the shared spacing after
	 * it; lists are added only through this wrapper.
	 */
	private Paragraph setIdentarList(com.lowagie.text.List list) {
		Paragraph pIdentar = new Paragraph();
		pIdentar.setSpacingAfter(PAGRAGRO_MARGIN);
		pIdentar.add(list);
		pIdentar.setIndentationLeft(15);

		return pIdentar;
	}

}
