/*
 * Builds a résumé PDF from the user record loaded in the constructor and writes it to a CURRICULO
 * folder on external storage. criarCurriculo opens an iText Document, adds the name as a centred
 * title and an optional photo, then adds sections in a fixed order: personal data, objective,
 * education, experience, then extra courses, qualifications, languages and presentation, each of
 * these last four only when it has content. Section headings come from getSubtitle, a one-cell
 * full-width table with a bottom rule. Each bulleted list is wrapped by setIdentarList into an
 * indented paragraph. Failures are reported as a short Toast, and the finally block closes the
 * document.
 */
package br.com.dorbetix.mycurriculumvitae.free.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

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
import com.lowagie.text.Image;
import com.lowagie.text.ListItem;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.List;

public class CurriculoPreview {
	/**
	 * Spacing in points added after the personal-data and objective paragraphs and after every
	 * list wrapped by setIdentarList.
	 */
	private float PAGRAGRO_MARGIN = 15f;
	Context context;
	UsuarioDAO usuarioDAO;
	Usuario usuario;
	String font;
	boolean fl_foto;
	
	/**
	 * The user is read once, here, so data changed later in the database only appears in a new
	 * instance. The font parameter is a font family name used for every text style, and fl_foto
	 * decides whether the photo is drawn.
	 */
	public CurriculoPreview(Context context, String font, boolean fl_foto) {
		this.context = context;
		this.font = font;
		this.fl_foto = fl_foto;
		
		usuarioDAO = UsuarioDAO.getInstance(context);
		// Fetches the record with id 1; every value in the PDF comes from this object.
		usuario = usuarioDAO.objetct(1);
	}
	
	//CRIANDO CURRICULO
	/**
	 * cria um arquivo PDF com o curriculo preenchido pelo usuario 
	 * */
	public void criarCurriculo() {
		Document document = new Document();

		try {
			// The target path is fixed, so each run overwrites the same curriculo.pdf.
			String path = Environment.getExternalStorageDirectory().getAbsolutePath();
			 
			path += "/CURRICULO";
			File dir = new File(path);
			// The result of mkdirs is not checked; if the folder is missing, the FileOutputStream
			// below throws and the outer catch shows the Toast.
			if(!dir.exists())
				dir.mkdirs(); 
			
			File file = new File(dir, "curriculo.pdf");
			FileOutputStream fOut = new FileOutputStream(file);
			
			// The writer must be bound to the document before open(), and open() must come before
			// any add() call.
			PdfWriter.getInstance(document , fOut );
			document.open();              
			
			Font fontTitulo = FontFactory.getFont(font, 22, Font.BOLD);
			Font fontBold = FontFactory.getFont(font, 12, Font.BOLD);
			Font fontText = FontFactory.getFont(font, 12, Font.NORMAL);
			
			
			Paragraph pTitle = new Paragraph();
			pTitle.add(new Phrase(usuario.getNome(), fontTitulo));
			pTitle.setSpacingAfter(50f);
			pTitle.setAlignment(Element.ALIGN_CENTER);
			document.add(pTitle);
			
			// An empty photo string means no photo, so the image block is skipped.
			if (fl_foto && !usuario.getFoto().equals("")) {
				//foto
				try {
					// This inner try lets a failed photo load show its own Toast while the rest of
					// the résumé still renders.
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					Bitmap bitmap = Util.getIconResorsePFD(context, usuario.getFoto());
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					Image myImg = Image.getInstance(stream.toByteArray());
					// Coordinates are points from the page's bottom-left corner, so the image sits
					// near the top-left of the page outside the normal text flow.
					myImg.setAbsolutePosition(40, 750);
					document.add(myImg);
				} catch (Exception ex) {
					Toast.makeText(context, "Error: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
	        
			//DADOS_PESSOAIS
			document.add(getSubtitle(usuario.getLabel_dados_pessoais().toUpperCase()));
			
			Paragraph pDados = new Paragraph();
			pDados.setSpacingAfter(PAGRAGRO_MARGIN);
			// setFont gives this font to phrases added without one of their own, such as the four
			// lines below.
			pDados.setFont(fontText);
			pDados.setIndentationLeft(3f);
			
			pDados.add(new Phrase(usuario.getNacionalidade() 
					+ ", " + usuario.getEstadoCivil(context).getEstado_civil() 
					+ ", " + usuario.getIdade() + " anos\n"));
			pDados.add(new Phrase(usuario.getEndereco().trim() + "\n"));
			pDados.add(new Phrase("Telefone(s): " +  usuario.getTelefones() + "\n"));
			pDados.add(new Phrase("E-mail: " +  usuario.getEmail() + "\n"));
			
			document.add(pDados);
			
			//Objetivo
			document.add(getSubtitle(usuario.getLabel_objetivo().toUpperCase()));
			
			Paragraph pObjetivo = new Paragraph();
			pObjetivo.setSpacingAfter(PAGRAGRO_MARGIN);
			pObjetivo.setIndentationLeft(3f);
			pObjetivo.setFont(fontText);
			pObjetivo.add(new Phrase(usuario.getObjetivo() + "\n"));
			document.add(pObjetivo);
			
			//INFORMAO EDUCACIONAL
			document.add(getSubtitle(usuario.getLabel_info_educacional().toUpperCase()));
			List<InfoEducacional> infoEducacionals = usuario.getInfoEducacionals(context);
			
			// The list is built as numbered with a 15pt symbol indent, then switched to unnumbered
			// so the bullet chunk is used as the marker.
			com.lowagie.text.List listEdu = new com.lowagie.text.List(true, 15f);
			listEdu.setNumbered(false);
			listEdu.setListSymbol(new Chunk("\u2022"));
			
			for (InfoEducacional infoEducacional : infoEducacionals) {
				
				String cursoStatusText = "";
				// The status name is appended only when the status id equals 1; any other status
				// shows just the date range.
				if (infoEducacional.getId_curso_status() == 1)
					cursoStatusText = " - "+infoEducacional.getCursoStatus(context).getCurso_status();
				
				Paragraph pFormacao = new Paragraph();
				pFormacao.setSpacingAfter(4f);
				pFormacao.setFont(fontText);
				pFormacao.add(new Phrase(infoEducacional.getCurso() + "\n", fontBold));
				pFormacao.add(new Phrase(infoEducacional.getInstituicao() + "\n"));
				pFormacao.add(new Phrase(Util.setFormatDataCalendar(infoEducacional.getDt_inicio(), DateFormat.LONG) 
						+ " - " + Util.setFormatDataCalendar(infoEducacional.getDt_fim(), DateFormat.LONG)
						+ cursoStatusText));
				listEdu.add(new ListItem(pFormacao));
			}
			// Unlike the later sections, the education heading and list are added even when the
			// list is empty.
			document.add(setIdentarList(listEdu));
			
			//EXPERIENCIA PROFISSIONAL
			document.add(getSubtitle(usuario.getLabel_experiencia_profissional().toUpperCase()));
			List<ExperienciaProfissional> experienciaProfissionals = usuario.getExperienciaProfissionals(context);
			
			com.lowagie.text.List listExp = new com.lowagie.text.List(true, 15f);
			listExp.setNumbered(false);
			// The String overload of setListSymbol produces the same bullet as the Chunk used for
			// the education list.
			listExp.setListSymbol("\u2022");
			
			for (ExperienciaProfissional experienciaProfissional : experienciaProfissionals) {
				Paragraph pExp = new Paragraph();
				
				pExp.setSpacingAfter(4f);
				pExp.add(new Phrase(experienciaProfissional.getCargo() + "\n", fontBold));
				
				pExp.add(new Phrase(experienciaProfissional.getEmpresa() + "\n", fontText));
				pExp.add(new Phrase(Util.setFormatDataCalendar(experienciaProfissional.getDt_inicio(), DateFormat.LONG) 
						+ " - " + Util.setFormatDataCalendar(experienciaProfissional.getDt_fim(), DateFormat.LONG) + "\n", fontText));
				// The activities text ends the item without a trailing newline, so the spacing of
				// 4 points separates entries.
				pExp.add(new Phrase(experienciaProfissional.getAtividades(), fontText));
				
				listExp.add(new ListItem(pExp));
			}
			
			document.add(setIdentarList(listExp));
			
			//CURSOS EXTRA CURRICULAR	
			List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);
			// The heading and list are added only when at least one course exists, so an empty
			// section leaves no heading.
			if (cursoExtraCurriculars.size() > 0) {
				com.lowagie.text.List ListCurso = new com.lowagie.text.List(true, 15f);
				ListCurso.setNumbered(false);
				ListCurso.setListSymbol("\u2022");
				
				document.add(getSubtitle(usuario.getLabel_curso_extra_curricular().toUpperCase()));
				
				for (CursoExtraCurricular cursoExtraCurricular : cursoExtraCurriculars) {
					Paragraph pCursoExtraCurricular = new Paragraph();
					pCursoExtraCurricular.setSpacingAfter(4f);
					pCursoExtraCurricular.add(new Phrase(cursoExtraCurricular.getCurso() + "\n" , fontBold));
					pCursoExtraCurricular.add(new Phrase("Instituição - " + cursoExtraCurricular.getInstituicao() + "\n", fontText));
					
					String cursoStatusText = "";
					if (cursoExtraCurricular.getId_curso_status() == 1)
						cursoStatusText = " - "+cursoExtraCurricular.getCursoStatus(context).getCurso_status();
					
					// This uses the MEDIUM date format, while education and experience use LONG.
					pCursoExtraCurricular.add(new Phrase("Período - "
							+ Util.setFormatDataCalendar(cursoExtraCurricular.getDt_inicio(), DateFormat.MEDIUM) + " à "
							+ Util.setFormatDataCalendar(cursoExtraCurricular.getDt_fim(), DateFormat.MEDIUM)
							+ cursoStatusText, fontText));
					// This phrase has no explicit font, so it is drawn in iText's default font
					// instead of fontText.
					pCursoExtraCurricular.add(new Phrase("\n"+cursoExtraCurricular.getDescricao()));
					
					ListCurso.add(new ListItem(pCursoExtraCurricular));
				}
				
				document.add(setIdentarList(ListCurso));
			}
			
			//QUALIFICACAO PROFISSIONAL
			List<QualificacaoProfissional> qualificacaoProfissionals = usuario.getQualificacaoProfissionals(context);
			
			// Qualification items carry no spacingAfter, so they sit closer together than
			// education or experience entries.
			if(qualificacaoProfissionals.size() > 0){
				document.add(getSubtitle(usuario.getLabel_quali_profissional().toUpperCase()));
				com.lowagie.text.List listQualy = new com.lowagie.text.List(true, 15f);
				listQualy.setNumbered(false);
				listQualy.setListSymbol("\u2022");
				
				for (QualificacaoProfissional qualificacaoProfissional : qualificacaoProfissionals) {
					Paragraph pQualificacao = new Paragraph();
					pQualificacao.add(new Phrase(qualificacaoProfissional.getAtividade() + ": " , fontBold));
					pQualificacao.add(new Phrase(qualificacaoProfissional.getDescricao() + "\n", fontText));
					listQualy.add(new ListItem(pQualificacao));
				}
				document.add(setIdentarList(listQualy));
			}
			
			//IDIOMAS	
			List<Idioma> idiomas = usuario.getIdiomas(context);
			if (idiomas.size() > 0) {
				document.add(getSubtitle(usuario.getLabel_idioma().toUpperCase()));
				
				// Languages use a 12pt symbol indent, while the other lists use 15pt.
				com.lowagie.text.List list = new com.lowagie.text.List(true, 12f);
				list.setNumbered(false);
				list.setListSymbol("\u2022");
				
				for (Idioma idioma : idiomas) {
					Paragraph pItem = new Paragraph();
					pItem.add(new Phrase((idioma.getIdioma() + ": "), fontBold));
					pItem.add(new Phrase(idioma.getIdiomaNivel(context).getIdioma_nivel(), fontText));
					list.add(new ListItem(pItem));
				}
				document.add(setIdentarList(list));	
			}
			
			//APRESENTACAO
			if(!usuario.getApresentacao().trim().equals("")){
				document.add(getSubtitle(usuario.getLabel_apresentacao().toUpperCase()));
				Paragraph pApresentacao = new Paragraph();
				pApresentacao.add(new Phrase(usuario.getApresentacao(), fontText));
				pApresentacao.setIndentationLeft(3f);
				document.add(pApresentacao);
			}
			
			
		} catch (Exception e) {
			// Any failure in opening the file or adding content stops generation here, so the PDF
			// holds only what was added before it.
			Toast.makeText(context, "Erro: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		} finally{
			// Closing finishes the PDF through the writer. It runs after a failure too, so a
			// partially built document is still closed.
			document.close();
		}
	}
	
	/**
	 * cria um Margin com.lowagie.text.List
	 * @param list - List<ListItem>
	 * @return Paragraph - paragrafo identado
	 * */
	private Paragraph setIdentarList(com.lowagie.text.List list) {
		// The list is wrapped in a paragraph so the whole block can be indented 15pt and followed
		// by the standard section spacing.
		Paragraph pIdentar = new Paragraph();
		pIdentar.add(list);
		pIdentar.setSpacingAfter(PAGRAGRO_MARGIN);
		pIdentar.setIndentationLeft(15f);
		return pIdentar;
	}
	
	/**
	 * cria um subtitulo 
	 * @param subtitulo - subtitulo
	 * @return PdfPTable - Paragraph dentro de uma tabela
	 * */
	private PdfPTable getSubtitle(String subtitulo) {
		
		// Headings use the same family as the body text, at 14pt bold.
		Paragraph ph = new Paragraph(new Phrase(subtitulo, FontFactory.getFont(font, 14, Font.BOLD)));

		PdfPCell cell = new PdfPCell(ph);
		// Only the bottom edge is drawn, at 0.1pt, with 5pt padding beneath the text, giving a
		// thin underline rule.
		cell.setBorder(Rectangle.BOTTOM);
		cell.setPaddingBottom(5f);
		cell.setBorderWidth(0.1f);

		// A single-column table at 100% width makes the rule span the full text width of the page.
		PdfPTable table = new PdfPTable(1);
		table.addCell(cell);
		table.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
		table.setWidthPercentage(100);
		
		return table;
	}
	

}
