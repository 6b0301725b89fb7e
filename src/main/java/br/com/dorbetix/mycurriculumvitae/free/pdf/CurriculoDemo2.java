/*
 * Builds a sample résumé PDF with the com.lowagie (iText/OpenPDF) API and writes it to external
 * storage. The data comes from the user record that the constructor loads, and the section labels
 * come from a dictionary DAO. The constructor only stores style settings and fetches the user.
 * criarCurriculo then opens the document and writes a centered header block followed by the
 * objective, education, experience, extra courses, qualifications, languages and presentation
 * sections, in that order. Each bulleted list passes through setIdentarList, the document is
 * closed in finally, and any exception is shown to the user as a Toast.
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

public class CurriculoDemo2{

	/**
	 * Style settings captured by the constructor and read by every font and photo step of
	 * criarCurriculo; font_color is a packed RGB int handed to Color(int).
	 */
	Context context;
	String font;
	boolean fl_foto;
	int tamanho_font;
	int font_color;
	
	UsuarioDAO usuarioDAO;
	Usuario usuario;
	
	/**
	 * Spacing in points placed after the objective, the presentation-free sections and every list
	 * wrapper; it is static, so a change affects every instance.
	 */
	public static float PARAGRAGO_ESPACO_BOTOOM = 12;
	
	boolean fl_titulo_curriculo = false;
	/**
	 * Read only by criarCurriculo. When true, a gray, borderless footer holding the authorization
	 * label is added. The constructor leaves it false.
	 */
	boolean fl_autorizacao_europeu = false;
	
	/**
	 * tamanho_font is the base point size: titles and body text use it directly and the name uses
	 * it plus 6. The user is loaded once here through the DAO singleton with objetct(2), so every
	 * PDF built by this instance shows that same record.
	 */
	public CurriculoDemo2(Context context, String font, boolean fl_foto, int tamanho_font, int font_color, boolean fl_titulo_curriculo) {
		this.context = context;
		this.font = font;
		this.fl_foto = fl_foto;
		this.tamanho_font = tamanho_font;
		this.font_color = font_color;
		this.fl_titulo_curriculo = fl_titulo_curriculo;
		
		usuarioDAO = UsuarioDAO.getInstance(context);
		usuario = usuarioDAO.objetct(2);
	}
	
	/**
	 * Criar um curriculo de exemplo
	 */
	public void criarCurriculo() {
		
		Document document = new Document();
		
		try {
			// The output goes to <external storage root>/CURRICULO/curriculo_modelo.pdf. mkdirs
			// creates any missing folders, and opening the FileOutputStream truncates an earlier
			// copy, so each run replaces the previous file.
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CURRICULO";
			File dir = new File(path);
			if(!dir.exists()) {
				dir.mkdirs();
			}
			
			File file = new File(dir, "curriculo_modelo.pdf");
			
			FileOutputStream fOut = new FileOutputStream(file);
			
			// The writer has to be bound to the document before open(), otherwise nothing is
			// written to fOut.
			PdfWriter.getInstance(document, fOut);
			
			//Banco dados com traduções de titulos
			DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO.getInstance(context);
			
			// Each label is looked up by its PalavrasCV key and kept as a local string, so the
			// sections below reuse it without further database reads.
			String label_anos = dicionarioDadosDAO.objetct(PalavrasCV._1CV_ANOS).getValor();
			String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
			String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
			String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
			String label_instituicao = dicionarioDadosDAO.objetct(PalavrasCV._5CV_INSTITUICAO).getValor();
			String label_periodo = dicionarioDadosDAO.objetct(PalavrasCV._6CV_PERIODO).getValor();
			String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();
			
			if(fl_autorizacao_europeu) {

				String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();
				
				// The footer is set before document.open() so that it already applies to the first
				// page.
				HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao, FontFactory.getFont(font, tamanho_font, Font.NORMAL, Color.GRAY)), false);
				footer.setBorder(Rectangle.NO_BORDER);
				document.setFooter(footer);
			}
			
			document.open();
			
			// With a base size of 10, the name prints at 16 bold, section titles and bold lines at
			// 10 bold, and body text at 10 normal, all in font_color.
			Font fontNome = FontFactory.getFont(font,tamanho_font+6,Font.BOLD, new Color(font_color));
			Font fontTitulo = FontFactory.getFont(font,tamanho_font,Font.BOLD, new Color(font_color));
			Font fontBold = FontFactory.getFont(font,tamanho_font,Font.BOLD, new Color(font_color));
			Font fontText = FontFactory.getFont(font,tamanho_font,Font.NORMAL, new Color(font_color));
			
			
			// The placeholder photo is the app's drawable, scaled to 65x84 px and re-encoded as
			// JPEG at quality 100. Any failure here is caught locally, so the rest of the résumé
			// is still written without the picture.
			if(fl_foto) {
				try {
					
					 ByteArrayOutputStream stream = new ByteArrayOutputStream();  
	                Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_photo);
					Bitmap bmaps = Bitmap.createScaledBitmap(bm, 65, 84, true);  
	                bmaps.compress(Bitmap.CompressFormat.JPEG, 100, stream);  
	                Image myImg = Image.getInstance(stream.toByteArray());
				 
					// An absolute position (points from the bottom-left corner) keeps the image
					// out of the text flow, so the header paragraph below is not pushed down by
					// it.
					myImg.setAbsolutePosition(40,705);
					
					document.add(myImg);
							
				}catch(Exception e) {}
			}
			
			// The header block is centered, with 20 points before and 25 after, separating it from
			// the objective section.
			Paragraph pDados = new Paragraph();
			pDados.setFont(fontText);
			pDados.setSpacingAfter(25);
			pDados.setSpacingBefore(20);
			pDados.setAlignment(Element.ALIGN_CENTER);
			
			// With the title on, the row 13 title takes the large font and the name drops to a
			// bold line below it.
			if(fl_titulo_curriculo) {
				pDados.add(new Phrase(label_titulo_cv, fontNome));
				pDados.add(new Phrase("\n\n" + usuario.getNome() + "\n", fontBold));
			}else {
				pDados.add(new Phrase(usuario.getNome()+"\n", fontNome));
			}

			// Produces one line shaped like "<nationality>, <marital status>, <age> <years
			// label>". The marital status is resolved through the context.
			pDados.add(new Phrase(usuario.getNacionalidade()+", "+usuario.getEstadoCivil(context).getEstado_civil()+", "+usuario.getIdade()+" "+label_anos+"\n"));
			pDados.add(new Phrase(usuario.getEndereco()+"\n"));
			pDados.add(new Phrase(label_telefone+": "+usuario.getTelefones()+"\n"));
			pDados.add(new Phrase(label_email+": "+usuario.getEmail()+"\n"));
			
			document.add(pDados);
			
			// Section titles are the user's own labels in upper case, printed in the title font
			// without extra spacing.
			document.add(new Paragraph(usuario.getLabel_objetivo().toUpperCase(), fontTitulo));
			Paragraph pObjetivo = new Paragraph();
			pObjetivo.setIndentationLeft(3);
			pObjetivo.setSpacingAfter(PARAGRAGO_ESPACO_BOTOOM);
			pObjetivo.setFont(fontText);
			pObjetivo.add(new Phrase(usuario.getObjetivo()));
			document.add(pObjetivo);

			document.add(new Paragraph(usuario.getLabel_info_educacional().toUpperCase(), fontTitulo));
			
			List<InfoEducacional> infoEducacionals = usuario.getInfoEducacionals(context);
			// List(true, 10) creates a numbered list with a 10-point symbol indent. Numbering is
			// then switched off and a bullet symbol is set, so items show "•".
			com.lowagie.text.List listEdu = new com.lowagie.text.List(true, 10);
			listEdu.setNumbered(false);
			listEdu.setListSymbol(new Chunk("\u2022"));
				
			InfoEducacional infoEducacional;

			// Unlike the sections below, education has no size check, so its title and an empty
			// list wrapper are emitted even when there are no entries.
			for(int i=0; i < infoEducacionals.size(); i++) {
				
				infoEducacional = infoEducacionals.get(i);
				
				//CURSO STATUS
				String curso_status="";
				
				// A status suffix is appended only when the status id equals 1. For any other id
				// the date line ends at the end date, for example "<start> - <end>" rather than
				// "<start> - <end> - <status>".
				if(infoEducacional.getId_curso_status() == 1) {
					curso_status = " - "+infoEducacional.getCursoStatus(context).getCurso_status();
				}
				
				Paragraph pFormacao = new Paragraph();
				pFormacao.setFont(fontText);
				pFormacao.setSpacingAfter(4);
				pFormacao.add(new Phrase(infoEducacional.getCurso()+"\n", fontBold));
				pFormacao.add(new Phrase(infoEducacional.getInstituicao()+"\n"));
				// Both dates are formatted with DateFormat.LONG through Util.
				pFormacao.add(new Phrase(Util.setFormatDataCalendar(infoEducacional.getDt_inicio(), DateFormat.LONG)+" - "+Util.setFormatDataCalendar(infoEducacional.getDt_fim(), DateFormat.LONG)+curso_status));

				listEdu.add(new ListItem(pFormacao) );
			}
			
			document.add(setIdentarList(listEdu));
			
			List<ExperienciaProfissional> experienciaProfissionals = usuario.getExperienciaProfissionals(context);
			

			if(experienciaProfissionals.size() > 0) {
				
				document.add(new Paragraph(usuario.getLabel_experiencia_profissional().toUpperCase(), fontTitulo));
				
				com.lowagie.text.List listExp = new com.lowagie.text.List(true, 10);
				listExp.setNumbered(false);
				listExp.setListSymbol("\u2022");
			
				ExperienciaProfissional experienciaProfissional;

				for(int i=0; i < experienciaProfissionals.size(); i++) {
					
					experienciaProfissional = experienciaProfissionals.get(i);
					
					// When the end date is blank after trimming, the current-job label replaces
					// it, giving "<start> - <current job label>".
					String data_fim = label_emprego_atual;
					
					if(!experienciaProfissional.getDt_fim().trim().equals("")) {
						data_fim = Util.setFormatDataCalendar(experienciaProfissional.getDt_fim(), DateFormat.LONG);
					}
					
					Paragraph pExp = new Paragraph();
					pExp.setSpacingAfter(4);
					pExp.add(new Phrase(experienciaProfissional.getCargo()+"\n", fontBold));
					pExp.add(new Phrase(experienciaProfissional.getEmpresa()+"\n", fontText));
					pExp.add(new Phrase(Util.setFormatDataCalendar(experienciaProfissional.getDt_inicio(), DateFormat.LONG)+" - "+ data_fim +"\n", fontText));
					pExp.add(new Phrase(experienciaProfissional.getAtividades(), fontText));
					
					listExp.add(new ListItem(pExp) );
				}
				
				document.add(setIdentarList(listExp));
			}
		
			List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);
			
			// This section and the following ones are skipped entirely, title included, when their
			// list is empty.
			if(cursoExtraCurriculars.size() > 0) {
				com.lowagie.text.List ListCurso = new com.lowagie.text.List(true, 10);
				ListCurso.setNumbered(false);
				ListCurso.setListSymbol("\u2022");
				
				document.add(new Paragraph(usuario.getLabel_curso_extra_curricular().toUpperCase(), fontTitulo));
				
				CursoExtraCurricular cursoExtraCurricular;

				for(int i=0; i < cursoExtraCurriculars.size(); i++) {
					
					cursoExtraCurricular = cursoExtraCurriculars.get(i);
					
					Paragraph pCursoExtra = new Paragraph();
					pCursoExtra.setSpacingAfter(4);
					pCursoExtra.add(new Phrase(cursoExtraCurricular.getCurso()+"\n", fontBold));
					
					pCursoExtra.add(new Phrase(label_instituicao+" - "+cursoExtraCurricular.getInstituicao()+"\n", fontText));

					//CURSO STATUS
					String curso_status="";
					
					if(cursoExtraCurricular.getId_curso_status() == 1) {
						curso_status = " - "+cursoExtraCurricular.getCursoStatus(context).getCurso_status();
					}
	
					// Extra courses use DateFormat.MEDIUM and a period-label prefix, and the same
					// status-id-1 rule as education decides whether the status is added.
					pCursoExtra.add(new Phrase(label_periodo+" - "+Util.setFormatDataCalendar(cursoExtraCurricular.getDt_inicio(), DateFormat.MEDIUM)+" - "+Util.setFormatDataCalendar(cursoExtraCurricular.getDt_fim(), DateFormat.MEDIUM)+ curso_status, fontText));
					pCursoExtra.add(new Phrase("\n"+cursoExtraCurricular.getDescricao(), fontText));
					
					ListCurso.add(new ListItem(pCursoExtra));
				}
				
				document.add(setIdentarList(ListCurso));
			}

			List<QualificacaoProfissional> qualificacaoProfissionals = usuario.getQualificacaoProfissionals(context);
			
			if(qualificacaoProfissionals.size() > 0) {
				
				document.add(new Paragraph(usuario.getLabel_quali_profissional().toUpperCase(), fontTitulo));
				com.lowagie.text.List listQualy = new com.lowagie.text.List(true, 10);
				listQualy.setNumbered(false);
				listQualy.setListSymbol("\u2022");
				
				QualificacaoProfissional qualificacaoProfissional;
		
				for(int i=0; i < qualificacaoProfissionals.size(); i++) {
					
					qualificacaoProfissional = qualificacaoProfissionals.get(i);
					
					Paragraph pQualificacao = new Paragraph();
					// Each qualification is rendered inline as "<activity>: <description>", with
					// the activity in bold.
					pQualificacao.add(new Phrase(qualificacaoProfissional.getAtividade()+": ", fontBold));
					pQualificacao.add(new Phrase(qualificacaoProfissional.getDescricao()+"\n", fontText));
					
					listQualy.add(new ListItem(pQualificacao));
				}
				
				document.add(setIdentarList(listQualy));
			}
				
			List<Idioma> idiomas = usuario.getIdiomas(context);
			
			if(idiomas.size() > 0) {
			
				document.add(new Paragraph(usuario.getLabel_idioma().toUpperCase(), fontTitulo));
				
				com.lowagie.text.List list = new com.lowagie.text.List(true, 10);
				list.setNumbered(false);
				list.setListSymbol("\u2022");
				
				Idioma idioma;
				
				for(int i=0; i < idiomas.size(); i++) {
					
					idioma = idiomas.get(i);
					Paragraph pItem = new Paragraph();
					
					pItem.add(new Phrase(idioma.getIdioma()+": ", fontBold));
					// The language level text is resolved through the context for each language.
					pItem.add(new Phrase(idioma.getIdiomaNivel(context).getIdioma_nivel(), fontText));
					
					list.add(new ListItem(pItem));
					
				}
			
				document.add(setIdentarList(list));
			}
			
			// The presentation section appears only when the text is non-blank after trimming.
			if(!usuario.getApresentacao().trim().equals("")) {
			
				document.add(new Paragraph(usuario.getLabel_apresentacao().toUpperCase(), fontTitulo));
			
				Paragraph pApresentacao = new Paragraph();

				pApresentacao.add(new Phrase(usuario.getApresentacao(), fontText));
				pApresentacao.setIndentationLeft(3);
				
				document.add(pApresentacao);
			}
			
		} catch (Exception e) {
			// Anything added before the failure stays in the file, since close() still runs in
			// finally.
			Toast.makeText(context, "Erro: "+e.getMessage(), Toast.LENGTH_SHORT).show();
		}finally {
			document.close();
		}
	}
	
	
	/**
	 * Builds a full-width, one-column table whose single cell holds the subtitle at a fixed 14 pt
	 * bold, whatever tamanho_font is. Only the bottom border is drawn, 0.1 pt thick and in
	 * font_color, with 5 points of padding above the line.
	 */
	private PdfPTable getSubtitle(String subtitulo) {
		
		Paragraph ph = new Paragraph(new Phrase(subtitulo, FontFactory.getFont(font, 14, Font.BOLD, new Color(font_color))));
		
		PdfPCell cell = new PdfPCell(ph);
		cell.setBorder(Rectangle.BOTTOM);
		cell.setPaddingBottom(5);
		cell.setBorderWidth(0.1f);
		cell.setBorderColor(new Color(font_color));
		
		PdfPTable t = new PdfPTable(1);
		t.addCell(cell);
		t.setHorizontalAlignment(Element.ALIGN_LEFT);
		t.setWidthPercentage(100);
		return t;
	}
	
	/**
	 * Wraps a list in a paragraph indented 5 points with PARAGRAGO_ESPACO_BOTOOM after it. Because
	 * every section list goes through this method, they all share the same indent and trailing
	 * gap.
	 */
	private Paragraph setIdentarList(com.lowagie.text.List list) {
		Paragraph pIdentar = new Paragraph();
		pIdentar.setSpacingAfter(PARAGRAGO_ESPACO_BOTOOM);
		pIdentar.add(list);
		pIdentar.setIndentationLeft(5);
		return pIdentar;
	}
}
