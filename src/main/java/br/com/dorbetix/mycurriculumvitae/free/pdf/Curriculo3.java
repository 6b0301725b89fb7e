/*
 * Builds a résumé PDF with the iText (com.lowagie) library and writes it to
 * CURRICULO/curriculo.pdf on external storage. The constructor loads user record 1 and stores the
 * style options. criarCurriculo then looks up localized labels from the data dictionary and writes
 * the sections in a fixed order: title, photo, personal data, objective, education, experience,
 * extra courses, qualifications, languages and presentation. Each section uses getSubtitle for its
 * heading, and list sections are wrapped by setIdentarList. Set fl_bonus before calling
 * criarCurriculo, because it decides whether the demonstration markings are printed.
 */
package br.com.dorbetix.mycurriculumvitae.free.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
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

/**
 * Produces one résumé layout. Fonts and colour come from the constructor, and the content comes
 * from the Usuario loaded at construction.
 */
public class Curriculo3 {
	
	Context context;
	String font;
	/**
	 * When true, the stored photo is placed on the first page, provided the photo path is not
	 * empty.
	 */
	boolean fl_foto;
	/**
	 * Base point size. Titles use this value plus 10 and section headings use it plus 2, so 12
	 * gives 22 and 14.
	 */
	int tamanho_font;
	/**
	 * Packed RGB int passed to Color(int). It is used for all body text, headings and the heading
	 * underline.
	 */
	int font_color;
	boolean fl_titulo_curriculo = false;
	boolean fl_autorizacao_europeu = false;
	/**
	 * False by default, which prints the demonstration header, footer and centred notice. Callers
	 * must set it to true before criarCurriculo to leave them out.
	 */
	public boolean fl_bonus = false;
	/**
	 * Spacing in points added after the personal data, objective and list sections.
	 */
	private float PAGRAGRO_MARGIN = 20;
	UsuarioDAO usuarioDAO;
	Usuario usuario;
	
	// CONSTRUTOR
	public Curriculo3(Context context, String font, boolean fl_foto, int tamanho_font, int font_color, boolean fl_titulo_curriculo){
		this.context = context;
		this.font = font;
		this.fl_foto = fl_foto;
		this.tamanho_font = tamanho_font;
		this.font_color = font_color;
		this.fl_titulo_curriculo = fl_titulo_curriculo;
		
		// The user is read once here, so stored changes made after construction are not reflected
		// unless a new instance is created.
		usuarioDAO = UsuarioDAO.getInstance(context);
		usuario = usuarioDAO.objetct(1);
	}
	
	
	public void criarCurriculo() {
		Document document = new Document();
		try {
			// The output folder is created if absent, and each run writes the same file name.
			String dir_save = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CURRICULO";
			File file_dir = new File(dir_save);
			if (!file_dir.exists())
				file_dir.mkdirs();

			File file = new File(file_dir, "curriculo.pdf");

			// FileOutputStream truncates any earlier curriculo.pdf, so only the latest résumé is
			// kept.
			FileOutputStream fOut = new FileOutputStream(file);
			// The writer must be bound to the document before open() so that the content is
			// rendered into this stream.
			PdfWriter.getInstance(document, fOut);
			
			
			// Labels are fetched by key from the dictionary, so the fixed words in the PDF follow
			// the stored language rather than hard-coded text.
			DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO.getInstance(context);
			String label_anos = dicionarioDadosDAO.objetct(PalavrasCV._1CV_ANOS).getValor();
			String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
			String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
			String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
			String label_instituicao = dicionarioDadosDAO.objetct(PalavrasCV._5CV_INSTITUICAO).getValor();
			String label_periodo = dicionarioDadosDAO.objetct(PalavrasCV._6CV_PERIODO).getValor();
			String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();
			
			
			
			// Header and footer are set before document.open() so they already apply to the first
			// page.
			if (!fl_bonus) {
				HeaderFooter header = new HeaderFooter(new Phrase(GeradorPDFActivity.demostracao_rodape, FontFactory.getFont(font, 12, Font.BOLD, Color.RED)), false);
				header.setBorder(Rectangle.NO_BORDER);
				header.setAlignment(Element.ALIGN_CENTER);
				document.setHeader(header);
			}
			
			// The footer is chosen in priority order. The authorization text wins, and the
			// demonstration footer is used only when that flag is off and fl_bonus is false. If
			// both flags are set to true, only the authorization footer appears.
			if (fl_autorizacao_europeu) {
				String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();
				HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao, FontFactory.getFont(font, tamanho_font, Font.NORMAL, Color.GRAY)), false);
				footer.setBorder(Rectangle.NO_BORDER);
				document.setFooter(footer);
			}else
				if (!fl_bonus) {
					HeaderFooter footer = new HeaderFooter(new Phrase(GeradorPDFActivity.demostracao_rodape, FontFactory.getFont(font, 12, Font.BOLD, Color.RED)), false);
					footer.setBorder(Rectangle.NO_BORDER);
					footer.setAlignment(Element.ALIGN_CENTER);
					document.setFooter(footer);
			}

			document.open();
			// Three fonts share the same family and colour. Only size and weight differ; for
			// example, a base of 12 gives a 22-point bold title.
			Font fontTitulo = FontFactory.getFont(font, tamanho_font + 10, Font.BOLD, new Color(font_color));
			Font fontBold = FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color));
			Font fontText = FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color));

			String titulo_cv = usuario.getNome();
			// With the row 13 title, the person's name is printed in the personal data block
			// instead.
			if (fl_titulo_curriculo)
				titulo_cv = label_titulo_cv;

			Paragraph pTitle = new Paragraph();
			pTitle.add(new Phrase("\n" + titulo_cv, fontTitulo));
			pTitle.setSpacingAfter(25);
			pTitle.setAlignment(Element.ALIGN_CENTER);
			document.add(pTitle);
			
			
			// Any failure while decoding or adding the photo is caught here, so a bad photo path
			// skips the picture without aborting the PDF.
			if (fl_foto && !usuario.getFoto().equals("")){
				try{
				Bitmap bmp = BitmapFactory.decodeFile(usuario.getFoto());
				ByteArrayOutputStream stream_ = new ByteArrayOutputStream();
				// The bitmap is re-encoded as PNG bytes because Image.getInstance takes the bytes,
				// not an Android Bitmap. PNG ignores the quality value of 100.
				bmp.compress(CompressFormat.PNG, 100, stream_);

				Image image = Image.getInstance(stream_.toByteArray());
				// The absolute position is in points from the bottom-left corner, which places the
				// image near the top-left of the default A4 page. It sits outside the text flow,
				// so it can overlap the centred title.
				image.setAbsolutePosition(40, 745);
				image.scalePercent(19.5f, 19.5f);

				document.add(image);
				}catch (Exception e) {}
			}
			
			if (!fl_bonus) {
				Paragraph pDesmotracao = new Paragraph(new Phrase(GeradorPDFActivity.demostracao_center, FontFactory.getFont(font, 12, Font.BOLD, Color.RED)));
				pDesmotracao.setAlignment(Element.ALIGN_CENTER);
				document.add(pDesmotracao);
			}

			
			// DADOS PESSOAIS
			document.add(getSubtitle(usuario.getLabel_dados_pessoais().toUpperCase()));
		
			Paragraph pDados = new Paragraph();
			pDados.setSpacingAfter(PAGRAGRO_MARGIN);
			pDados.setFont(fontText);
			pDados.setIndentationLeft(3);
			// The name goes in the personal data block only when the title line shows the label
			// instead.
			if (fl_titulo_curriculo)
				pDados.add(new Phrase(usuario.getNome().trim() + "\n"));
			
			// Produces one line such as "nationality, marital status, 30 " followed by the years
			// label. The age is printed as returned by getIdade.
			pDados.add(new Phrase(usuario.getNacionalidade() + ", "+ usuario.getEstadoCivil(context).getEstado_civil() + ", " + usuario.getIdade() + " " + label_anos+ "\n"));
			pDados.add(new Phrase(usuario.getEndereco() + "\n"));
			pDados.add(new Phrase(label_telefone+": "+usuario.getTelefones() + "\n"));
			pDados.add(new Phrase(label_email+": "+usuario.getEmail() + "\n"));

			document.add(pDados);
			
			// OBJETIVO
			if (!usuario.getObjetivo().trim().equals("")) {
				document.add(getSubtitle(usuario.getLabel_objetivo().toUpperCase()));
			
				Paragraph pObjetivo = new Paragraph();
				pObjetivo.setSpacingAfter(PAGRAGRO_MARGIN);
				pObjetivo.setIndentationLeft(3);
				pObjetivo.setFont(fontText);
				pObjetivo.add(new Phrase(usuario.getObjetivo()));

				document.add(pObjetivo);
			}
			
			
			// INFORMAÇÕES EDUCACIONAIS
			List<InfoEducacional> infoEducacionals = usuario.getInfoEducacionals(context);
			if (infoEducacionals.size() > 0) {
				document.add(getSubtitle(usuario.getLabel_info_educacional().toUpperCase()));
				
				// The list is created as numbered and then switched to bullets. The 15 is the
				// indent reserved for the bullet symbol.
				com.lowagie.text.List listEdu = new com.lowagie.text.List(true, 15);
				listEdu.setNumbered(false);
				listEdu.setListSymbol(new Chunk("•"));
				
				for (InfoEducacional infoEducacional : infoEducacionals) {
					String s = "";
					// The status text is appended only when the status id equals 1; any other id
					// leaves the date range alone.
					if (infoEducacional.getId_curso_status() == 1)
						s = " - " + infoEducacional.getCursoStatus(context).getCurso_status();
						
					Paragraph pFormacao = new Paragraph();
					pFormacao.setSpacingAfter(4);
					pFormacao.setFont(fontText);
					pFormacao.add(new Phrase(infoEducacional.getCurso() + "\n", fontBold));
					pFormacao.add(new Phrase(infoEducacional.getInstituicao()+ "\n"));
					// Both dates use the long date format of the device locale.
					pFormacao.add(new Phrase(Util.setFormatDataCalendar(infoEducacional.getDt_inicio(), DateFormat.LONG) + " - " + Util.setFormatDataCalendar(infoEducacional.getDt_fim(), DateFormat.LONG) + s));
					listEdu.add(new ListItem(pFormacao));
				}
				document.add(setIdentarList(listEdu));
			}
			
			// EXPERIENCIA PROFISSIONAIS
			List<ExperienciaProfissional> experienciaProfissionals = usuario.getExperienciaProfissionals(context);
			if (experienciaProfissionals.size() > 0) {
				document.add(getSubtitle(usuario.getLabel_experiencia_profissional().toUpperCase()));
				
				com.lowagie.text.List listExp = new com.lowagie.text.List(true, 15);
				listExp.setNumbered(false);
				listExp.setListSymbol("•");
				
				for (ExperienciaProfissional experienciaProfissional : experienciaProfissionals) {
					// A blank end date means the job is ongoing, so the current-job label is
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
					pExp.add(new Phrase(experienciaProfissional.getAtividades() + "\n", fontText));
					listExp.add(new ListItem(pExp));
				}
				document.add(setIdentarList(listExp));
			}
			
			
			// CURSOS EXTRA CURRICULARES
			List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);
			if (cursoExtraCurriculars.size() > 0) {
				// The list is built before the heading is added, but the heading still reaches the
				// document first, because the list is only added after the loop.
				com.lowagie.text.List ListCurso = new com.lowagie.text.List(true, 15);
				ListCurso.setNumbered(false);
				ListCurso.setListSymbol("•");
				
				document.add(getSubtitle(usuario.getLabel_curso_extra_curricular().toUpperCase()));
				for (CursoExtraCurricular cursoExtraCurricular : cursoExtraCurriculars) {
					Paragraph pCursoExtra = new Paragraph();
					pCursoExtra.setSpacingAfter(4);
					pCursoExtra.setFont(fontText);
					pCursoExtra.add(new Phrase(cursoExtraCurricular.getCurso() + "\n", fontBold));
					pCursoExtra.add(new Phrase(label_instituicao + " - " + cursoExtraCurricular.getInstituicao() + "\n", fontText));
					
					String s = "";
					if (cursoExtraCurricular.getId_curso_status() == 1)
						s = " - " + cursoExtraCurricular.getCursoStatus(context).getCurso_status();
					
					// Extra courses use the medium date format, unlike the long format used for
					// education and experience.
					pCursoExtra.add(new Phrase(label_periodo + " - " + Util.setFormatDataCalendar(cursoExtraCurricular.getDt_inicio(), DateFormat.MEDIUM) + " - " + Util.setFormatDataCalendar(cursoExtraCurricular.getDt_fim(), DateFormat.MEDIUM) + s, fontText));
					pCursoExtra.add(new Phrase("\n" + cursoExtraCurricular.getDescricao()));
					
					ListCurso.add(new ListItem(pCursoExtra));
				}
				document.add(setIdentarList(ListCurso));
			}
						
			
			// QUALIFICAÇÕES PROFISSIONAIS
			List<QualificacaoProfissional> qualificacaoProfissionals = usuario.getQualificacaoProfissionals(context);
			if (qualificacaoProfissionals.size() > 0) {
				document.add(getSubtitle(usuario.getLabel_quali_profissional().toUpperCase()));
				
				com.lowagie.text.List listQualy = new com.lowagie.text.List(true, 15);
				listQualy.setNumbered(false);
				listQualy.setListSymbol("•");
				
				for (QualificacaoProfissional qualificacaoProfissional : qualificacaoProfissionals) {
					Paragraph pQualificacao = new Paragraph();
					pQualificacao.setFont(fontText);
					pQualificacao.add(new Phrase(qualificacaoProfissional.getAtividade() + ": ", fontBold));
					pQualificacao.add(new Phrase(qualificacaoProfissional.getDescricao() + "\n", fontText));
					listQualy.add(new ListItem(pQualificacao));
				}
				document.add(setIdentarList(listQualy));
			}
			
			
			// IDIOMAS
			List<Idioma> idiomas = usuario.getIdiomas(context);
			if (idiomas.size() > 0) {
				document.add(getSubtitle(usuario.getLabel_idioma().toUpperCase()));

				// Languages use a 12-point bullet indent instead of the 15 used by the other
				// lists.
				com.lowagie.text.List list = new com.lowagie.text.List(true, 12);
				list.setNumbered(false);
				list.setListSymbol("•");
				for (Idioma idioma : idiomas) {
					Paragraph pItem = new Paragraph();
					pItem.setFont(fontText);
					pItem.add(new Phrase(idioma.getIdioma() + ": ", fontBold));
					pItem.add(new Phrase(idioma.getIdiomaNivel(context).getIdioma_nivel(), fontText));
					list.add(new ListItem(pItem));
				}

				document.add(setIdentarList(list));
			}
			
			
			// APRESENTAÇÃO
			if (!usuario.getApresentacao().trim().equals("")) {
				document.add(getSubtitle(usuario.getLabel_apresentacao().toUpperCase()));
			
				Paragraph pApresentacao = new Paragraph();
				pApresentacao.add(new Phrase(usuario.getApresentacao(), fontText));
				pApresentacao.setIndentationLeft(3);
				document.add(pApresentacao);
			}
			
		} catch (Exception e) {
			// Any exception stops the rest of the output and is shown to the user as a short Toast
			// with its message.
			Toast.makeText(context, "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();

		} finally {
			// Closing in finally lets iText finish writing the PDF and release the file, even
			// after an error.
			document.close();
		}
	}
	
	
	
	/**
	 * Returns a one-cell table spanning the full width, so the grey background covers the whole
	 * heading line. Only the bottom border is drawn, and its colour ends up as font_color because
	 * the later setBorderColor call replaces the grey one.
	 */
	private PdfPTable getSubtitle(String subtitulo){
		Paragraph ph = new Paragraph(new Phrase(subtitulo, FontFactory.getFont(font, tamanho_font+2, Font.BOLD, new Color(font_color))) );
		PdfPCell cell = new PdfPCell(ph);
		cell.setBorder(Rectangle.BOTTOM);
		cell.setBackgroundColor(new Color(225, 225, 225));
		cell.setPaddingBottom(5);
		cell.setBorderColor(new Color(198, 198, 198));
		cell.setBorderWidth(0.1f);
		cell.setBorderColor(new Color(font_color));
		
		PdfPTable table = new PdfPTable(1);
        table.addCell(cell);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.setWidthPercentage(100);
        
        return table;
	}
	
	
	/**
	 * Wraps a list in a paragraph so it gets a 15-point left indent and the section spacing after.
	 * The bullet indent of the list adds to this indent.
	 */
	private Paragraph setIdentarList(com.lowagie.text.List list){
		Paragraph pIdentar = new Paragraph();
		pIdentar.setSpacingAfter(PAGRAGRO_MARGIN);
		pIdentar.add(list);
		pIdentar.setIndentationLeft(15);
		
		return pIdentar;
		
		
	}

}
