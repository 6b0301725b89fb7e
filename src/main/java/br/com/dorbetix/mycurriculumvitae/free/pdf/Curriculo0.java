/*
 * Builds a résumé PDF with the com.lowagie (iText) API and writes it to curriculo.pdf in a
 * CURRICULO folder under external storage, replacing any earlier file of that name. The
 * constructor loads the user record with id 1 and stores the style options. criarCurriculo then
 * writes the sections in a fixed order: the header, an optional photo, personal data, objective
 * and education, followed by experience, extra courses, qualifications, languages and
 * presentation. Each of those last five is written only when it has content. getSubtitle draws
 * every section heading, and setIdentarList wraps every bullet list so the spacing below each
 * section matches.
 */
package br.com.dorbetix.mycurriculumvitae.free.pdf;

import android.content.Context;
import android.graphics.Bitmap;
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
 * Each instance is tied to one Context and one user record loaded at construction, so later edits
 * to that record need a new instance before the PDF shows them.
 */
public class Curriculo0 {
	
	Context context;
	/**
	 * When true, the user's photo is placed on the first page, provided the user has a non-empty
	 * photo value.
	 */
	boolean fl_foto;
	String font;
	int tamanho_font;
	UsuarioDAO usuarioDAO;
	Usuario usuario;
	/**
	 * When true, the dictionary title replaces the name in the page header, and the name is moved
	 * into the personal data block.
	 */
	boolean fl_titulo_curriculo = false;
	/**
	 * When true, the dictionary authorization text is set as a gray, borderless page footer before
	 * the document opens.
	 */
	boolean fl_autorizacao_europeu=false;
	/**
	 * Spacing after each section body, so every section ends with the same gap.
	 */
	private float PAGRAGRO_MARGIN = 15f;
	int image_demostracao;
	
	/**
	 * The user is read here rather than in criarCurriculo, so repeated calls to criarCurriculo
	 * print the same snapshot.
	 */
	public Curriculo0(final Context context, String font, boolean fl_foto, int tamanho_font, boolean fl_titulo_curriculo) {
		super();
		this.context = context;
		this.font = font;
		this.fl_foto  = fl_foto;
		this.tamanho_font = tamanho_font;
		this.fl_titulo_curriculo = fl_titulo_curriculo;
		//Captura os dados do usuario pelo  id_principal = 1;
		usuarioDAO = UsuarioDAO.getInstance(context);
		usuario = usuarioDAO.objetct(1);
	}
	
	
	/**
	 * Writes the whole PDF in one pass; any exception stops the remaining sections, shows a Toast,
	 * and still reaches document.close().
	 */
	public void criarCurriculo() {
		
		Document document = new Document(); 
		
			
		try {
			
			// mkdirs runs only when the folder is missing, and the fixed file name means each run
			// overwrites the previous résumé.
			String path  = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CURRICULO";
			File dir = new File(path);
			if (!dir.exists()){ dir.mkdirs();}
			File file =	new File(dir, "curriculo.pdf");
			FileOutputStream fOut = new FileOutputStream(file);
			// The writer must be attached before open() so that every element added afterwards is
			// written to fOut.
			PdfWriter.getInstance(document,fOut); 
			
			//pega os labels de alguns trechos do curriculo
			DicionarioDadosDAO dicionarioDadosDAO =  DicionarioDadosDAO.getInstance(context);
			String label_anos  = dicionarioDadosDAO.objetct(PalavrasCV._1CV_ANOS).getValor();
			String label_telefone  = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
			String label_email  = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
			String label_emprego_atual  = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
			String label_instituicao  = dicionarioDadosDAO.objetct(PalavrasCV._5CV_INSTITUICAO).getValor();
			String label_periodo  = dicionarioDadosDAO.objetct(PalavrasCV._6CV_PERIODO).getValor();
			String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();
			
			//Caso Especial: Template Europeu Tem uma autorizacao em seu rodape.
			if(fl_autorizacao_europeu){
				String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();
				HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao, FontFactory.getFont(font, tamanho_font, Font.NORMAL, Color.GRAY)), false);
                footer.setBorder(Rectangle.NO_BORDER);
                document.setFooter(footer);
			}
				
			// The footer is set before opening so that it also applies to the first page.
			document.open(); 
			
			// Title font is the base size plus 11, so a base size of 10 gives a 21 pt bold title.
			Font font2 = FontFactory.getFont(font, tamanho_font+11, Font.BOLD);
			Font font_bold = FontFactory.getFont(font, tamanho_font, Font.BOLD);  
			Font font_none = FontFactory.getFont(font, tamanho_font, Font.NORMAL);
			
			// Defaults to the user's name; the branch below swaps in the dictionary title only
			// when fl_titulo_curriculo is set.
			String titulo_cv  = usuario.getNome();
			
			//Coloca o Cabelhalho do Curriculo 
			if (fl_titulo_curriculo)
				//Titulo do Curriculo foi escolhido pelo usuario
				titulo_cv = label_titulo_cv;
			Paragraph ph2 = new Paragraph();
			ph2.add(new Phrase("\n"+titulo_cv,font2));
			ph2.setSpacingAfter(45);
			ph2.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(ph2);
			
			
			// getFoto() is compared with "" without a null check, so a null photo value throws and
			// the outer catch ends the document at this point.
			if (fl_foto && !usuario.getFoto().equals("")){
				try {
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					Bitmap yourBitmap = Util.getIconResorsePFD(context, usuario.getFoto());
					yourBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream); 
					Image myImg = Image.getInstance(byteArrayOutputStream.toByteArray());
					// Absolute position is in points from the page's lower-left corner, which puts
					// the image near the top-left, beside the centered title rather than in the
					// text flow.
					myImg.setAbsolutePosition(40, 740);
					document.add(myImg);
					
				} catch (Exception e) {
					// A photo failure only shows a Toast, and the rest of the résumé is still
					// written.
					Toast.makeText(context, "Error: "+e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
			
			
						
			//Captura os dados pessoais
			document.add(getSubtitle(usuario.getLabel_dados_pessoais().toUpperCase()));
			Paragraph ph0 = new Paragraph();  
			ph0.setSpacingAfter(PAGRAGRO_MARGIN);
			ph0.setFont(font_none);
			ph0.setIndentationLeft(3);
			// When the row 13 title replaces the name, the name is repeated
			// here so it still appears in the document.
			if (fl_titulo_curriculo)
				//Titulo do Curriculo foi escolhido pelo usuario, deve aparecer o NOME e não o TITULO.
				ph0.add(new Phrase(usuario.getNome().trim()+"\n"));
			// The age is followed by the dictionary "years" label, so an age of 30 prints as "30 "
			// plus that label.
			ph0.add(new Phrase(usuario.getNacionalidade()+", "+usuario.getEstadoCivil(context).getEstado_civil()+", "+usuario.getIdade()+" "+label_anos+"\n" ));
			ph0.add(new Phrase(usuario.getEndereco().trim()+"\n"));
			ph0.add(new Phrase(label_telefone+": "+usuario.getTelefones()+"\n"));
			ph0.add(new Phrase(label_email+": "+usuario.getEmail()+"\n"));
			
			document.add(ph0);
			
			//objetivo
			document.add(getSubtitle(usuario.getLabel_objetivo().toUpperCase()));
			
			Paragraph ph1 = new Paragraph();
			ph1.setSpacingAfter(PAGRAGRO_MARGIN);
			ph1.setIndentationLeft(3);
			ph1.setFont(font_none);
			ph1.add(new Phrase(usuario.getObjetivo()+"\n"));
			document.add(ph1);
			
			//continua com a apresentacao das info educacionais
			document.add(getSubtitle(usuario.getLabel_info_educacional().toUpperCase()));
			List<InfoEducacional> infoEducacionals = usuario.getInfoEducacionals(context);
			// The constructor asks for a numbered list with a 15 pt symbol indent, and
			// setNumbered(false) then switches it to the bullet symbol set below.
			com.lowagie.text.List listEdu = new com.lowagie.text.List(true, 15);
			listEdu.setNumbered(false);
			listEdu.setListSymbol(new Chunk("\u2022"));
			for (InfoEducacional item : infoEducacionals) {
				String status = "";
				// The status text is appended only when the status id equals 1, so other statuses
				// show just the date range.
				if (item.getId_curso_status()==1){
					status = " - "+item.getCursoStatus(context).getCurso_status();
				}
				
				Paragraph p = new Paragraph();
				p.setSpacingAfter(4);
				p.setFont(font_none);
				p.add(new Phrase(item.getCurso()+"\n",font_bold));
				p.add(new Phrase(item.getInstituicao()+"\n"));
				// Both dates are formatted with DateFormat.LONG, giving start - end, followed by
				// the optional status.
				p.add(new Phrase(Util.setFormatDataCalendar(item.getDt_inicio(), DateFormat.LONG)+" - "+Util.setFormatDataCalendar(item.getDt_fim(), DateFormat.LONG)+status));
				listEdu.add(new ListItem(p));
			}
			
			// Unlike the sections that follow, education is always written, so an empty list still
			// prints its heading.
			document.add(setIdentarList(listEdu));
			
			//Captura os dados das experiencias profissionais
			List<ExperienciaProfissional> experienciaProfissionals = usuario.getExperienciaProfissionals(context);
			// Experience, like the sections after it, is skipped, heading included, when its list
			// is empty.
			if (experienciaProfissionals.size()>0){
				//Subtitulo
				document.add(getSubtitle(usuario.getLabel_experiencia_profissional().toUpperCase()));
				com.lowagie.text.List listExp = new com.lowagie.text.List(true, 15);
				listExp.setNumbered(false);
				listExp.setListSymbol("\u2022");
				for (ExperienciaProfissional item : experienciaProfissionals) {
					// A blank end date is shown as the current-job constant, so a job starting in
					// a given month reads as start - that text.
					String dt_fim = GeradorPDFActivity.constate_emprego_atual;
					if (!(item.getDt_fim().trim().equals(""))){
						dt_fim = Util.setFormatDataCalendar(item.getDt_fim(), DateFormat.LONG);
					}
					
					Paragraph p = new Paragraph();
					p.setSpacingAfter(4);
					p.add(new Phrase(item.getCargo()+"\n",font_bold));
					p.add(new Phrase(item.getEmpresa()+"\n",font_none));
					p.add(new Phrase(Util.setFormatDataCalendar(item.getDt_inicio(),DateFormat.LONG)+" - "+dt_fim+"\n",font_none));
					p.add(new Phrase(item.getAtividades(),font_none));
					listExp.add(new ListItem(p));
				}
				document.add(setIdentarList(listExp));
			}
		
			//Captura os dados dos cursos extra curces
			List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);
			if (cursoExtraCurriculars.size()>0){
				com.lowagie.text.List ListCurso = new com.lowagie.text.List(true, 15);
				ListCurso.setNumbered(false);
				ListCurso.setListSymbol("\u2022");
				
				//Subtitulo
				document.add(getSubtitle(usuario.getLabel_curso_extra_curricular().toUpperCase()));
				
				for (CursoExtraCurricular item : cursoExtraCurriculars) {
					Paragraph p = new Paragraph();
					p.setSpacingAfter(4);
					p.add(new Phrase(item.getCurso()+"\n",font_bold));
					
					// Institution and period here are prefixed with GeradorPDFActivity constants
					// rather than the dictionary labels loaded above.
					p.add(new Phrase(GeradorPDFActivity.constate_Instituicao+" - "+item.getInstituicao()+"\n",font_none));
					String status = "";
					if (item.getId_curso_status()==1){
						status = " - "+item.getCursoStatus(context).getCurso_status(); 
					}
					// Uses MEDIUM dates, which are shorter than the LONG dates used for education
					// and experience.
					p.add(new Phrase(GeradorPDFActivity.constate_Periodo+" - "+Util.setFormatDataCalendar(item.getDt_inicio(), DateFormat.MEDIUM)+" - "+Util.setFormatDataCalendar(item.getDt_fim(), DateFormat.MEDIUM)+status,font_none));
					
					p.add(new Phrase("\n"+item.getDescricao(),font_none));
					ListCurso.add(new ListItem(p));
				}
				document.add(setIdentarList(ListCurso));
			}
			  
			//Captura dados de qualificacoes
			List<QualificacaoProfissional> qualificacaoProfissionals = usuario.getQualificacaoProfissionals(context);
			// Each qualification renders as bold activity, a colon, then its description on the
			// same line.
			if (qualificacaoProfissionals.size()>0){
				document.add(getSubtitle(usuario.getLabel_quali_profissional().toUpperCase()));
				com.lowagie.text.List listQualy = new com.lowagie.text.List(true, 15);
				listQualy.setNumbered(false);
				listQualy.setListSymbol("\u2022");
				for (QualificacaoProfissional item : qualificacaoProfissionals) {
					Paragraph p = new Paragraph();
					p.add(new Phrase(item.getAtividade()+": ",font_bold));
					p.add(new Phrase(item.getDescricao()+"\n",font_none));
					listQualy.add(new ListItem(p));
				}
				document.add(setIdentarList(listQualy));
			}
			
			//idiomas
			List<Idioma> idiomas = usuario.getIdiomas(context);
			if (idiomas.size()>0){
				//Sub titulo
				document.add(getSubtitle(usuario.getLabel_idioma().toUpperCase()));
				
				// Languages use a 12 pt symbol indent, where the other lists use 15.
				com.lowagie.text.List listIdiomas = new com.lowagie.text.List(true, 12);
				listIdiomas.setNumbered(false);
				listIdiomas.setListSymbol("\u2022");
				for (Idioma item : idiomas) {
					Paragraph p = new Paragraph();
					p.add(new Phrase(item.getIdioma()+": ", font_bold)); 
					p.add(new Phrase(item.getIdiomaNivel(context).getIdioma_nivel(), font_none));
					listIdiomas.add(new ListItem(p));
				}
				
				document.add(setIdentarList(listIdiomas));
			}
			//captura descricao da pessoal
			if (!usuario.getApresentacao().trim().equals("")){
				// The presentation heading and text appear only when the trimmed presentation is
				// non-empty.
				document.add(getSubtitle(usuario.getLabel_apresentacao().toUpperCase()));
				Paragraph ph_apresentacao  = new Paragraph();
				ph_apresentacao.add(new Phrase(usuario.getApresentacao(),font_none));  
				ph_apresentacao.setIndentationLeft(3);
				document.add(ph_apresentacao);  
			}
				
			}
			 catch(Exception e) {
				// Shows the message as a Toast, and close() below still runs afterwards.
				Toast.makeText(context, "Erro: "+e.getMessage(), Toast.LENGTH_SHORT).show();
			 }
			 finally {
			 // Closing finishes the PDF written to the file stream, so a document that failed
			 // after open() still keeps the sections written before the error.
			 document.close();
			 }
		}

	
	/**
	 * Returns a one-cell, full-width table whose only border is a thin bottom rule, which
	 * underlines the heading across the page.
	 */
	private PdfPTable getSubtitle(String subtitulo){
		
		// Headings are the base size plus 2 in bold, so a base size of 10 gives 12 pt.
		Paragraph ph2 =  new Paragraph(new Phrase(subtitulo,FontFactory.getFont(font, tamanho_font+2, Font.BOLD))); 
		PdfPCell cell;
		cell = new PdfPCell(ph2); 
		cell.setBorder(Rectangle.BOTTOM); 
		cell.setPaddingBottom(5);
		cell.setBorderWidth(0.1f);
		PdfPTable table = new PdfPTable(1);
		table.addCell(cell);
		table.setHorizontalAlignment(Element.ALIGN_LEFT);
		table.setWidthPercentage(100);
		return table;
	}
	
	/**
	 * The 15 pt left indent, together with the list's symbol indent, offsets every list from the 3
	 * pt indent used by the plain paragraphs.
	 */
	private Paragraph setIdentarList(com.lowagie.text.List list){
		Paragraph p = new Paragraph();
		p.add(list); 
		p.setSpacingAfter(PAGRAGRO_MARGIN);
		p.setIndentationLeft(15); 
		return p;
	}
	
	
}
