/*
 * Writes a résumé PDF to a CURRICULO folder on external storage with the iText (com.lowagie) API,
 * filled from the user record that UsuarioDAO returns for key 2. The constructor stores the font
 * family, size, colour and layout flags and loads that user. criarCurriculo opens the document,
 * writes the heading and then stacks one three-column table per section. Each table has a grey
 * title row, label/value rows and a closing row of top-bordered cells. The private set* cell
 * factories read the same font fields, so every table shares one style.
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

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import harmony.java.awt.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.List;

public class CurriculoDemo7 {
	

	public static float PARAGRAGO_ESPACO_BOTOOM = 12;
	
	Context context;
	
	String font;
	boolean fl_foto;
	/**
	 * Base point size for the body text; the heading adds 14 and section titles add 3, so a value
	 * of 10 gives a 24-point heading and 13-point titles.
	 */
	int tamanho_font;
	/**
	 * Packed RGB value that is handed to new Color(int) for the heading and for every label and
	 * value cell.
	 */
	int font_color;
	boolean fl_titulo_curriculo = false; 
	/**
	 * The constructor does not take this flag, so it stays false unless set elsewhere in this
	 * class; only a true value fetches the row 16 label and sets the footer.
	 */
	boolean fl_autorizacao_europeu = false;
	
	UsuarioDAO usuarioDAO;
	Usuario usuario;
	
	/**
	 * The user is loaded once here, so edits made after construction do not appear in a PDF built
	 * from this instance.
	 */
	public CurriculoDemo7(Context context,String font, boolean fl_foto,
			int tamanho_font, int font_color, boolean fl_titulo_curriculo ){
		this.context = context;
		
		this.font = font;
		this.fl_foto = fl_foto;
		this.tamanho_font =  tamanho_font;
			
		this.font_color = font_color;
		this.fl_titulo_curriculo = fl_titulo_curriculo;
		
		usuarioDAO = UsuarioDAO.getInstance(context);
		usuario = usuarioDAO.objetct(2);
	
	}
	
	/**
	 * Builds the whole PDF in one pass, with sections in this fixed order: heading, personal data,
	 * optional photo frame, profile, education, experience, extra courses, qualifications,
	 * languages and presentation.
	 */
	public void criarCurriculo() {
		
			//Try para tirar erro caso ocornar 
		//	com os dados 
			
			//Primeiro vamos criar o documento 
			Document document = new Document();
			
			try {
				
				// vamos obter o path do sdcard 
				String path = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/CURRICULO";
				
		
				
				// If the folder cannot be created, the FileOutputStream below throws, and the
				// outer catch reports it in a Toast.
				File dir = new File(path);
				// criaremos o diretorio 
				if (!dir.exists()) {
					dir.mkdirs();
				}
				
				// vamos criar o arquivo 
				File file = new File(dir, "curriculo_modelo" + ".pdf");
				// The file name is fixed, so each run overwrites the previous
				// curriculo_modelo.pdf.
				FileOutputStream fOut = new FileOutputStream(file);
				
			// The writer must be bound to the document before open(), or the content written
			// afterwards never reaches fOut.
			PdfWriter.getInstance(document, fOut);
				
				//ROTULOS DO DICIONARIO DE DADOS
				DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO.getInstance(context);
				
					
					// Labels come from the data dictionary by PalavrasCV key, so the PDF uses
					// whatever text that table holds for each key.
					String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
					String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
					
					
					
					String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
					String label_nascionalidade = dicionarioDadosDAO.objetct(PalavrasCV._8CV_NASCIONALIDADE).getValor();
					String label_data_nacimento = dicionarioDadosDAO.objetct(PalavrasCV._9CV_DATA_NASCIMENTO).getValor();
					String label_estado_civil = dicionarioDadosDAO.objetct(PalavrasCV._10CV_ESTADO_CIVIL).getValor();
					String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();
					
					if(fl_autorizacao_europeu){
						String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();
						// The footer must be set before document.open() below so that it is
						// applied from the first page on.
						HeaderFooter footer= new HeaderFooter(
								new Phrase(label_autorizcao, FontFactory.getFont(font, tamanho_font,Font.NORMAL, Color.GRAY)), false);
						footer.setBorder(HeaderFooter.NO_BORDER);
						document.setFooter(footer);

					}
					
					
					//Abrir o documento para escrever os dados
					document.open();
					
					//Fontes e tamanho das fontres 
					Font fontNome = FontFactory.getFont(font, tamanho_font+14, Font.BOLD, new Color(font_color));
					// fontLabel, fontTitulo and fontText are built here, but the cell helpers
					// create their own fonts from the same fields.
					Font fontLabel = FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color));
					Font fontTitulo = FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color));
					Font fontText = FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color));
					
					//Seu nome
					document.add(new Paragraph("\n"));
					
					
					Paragraph pDados = new Paragraph();
					pDados.setFont(fontText);
					pDados.setSpacingBefore(5);
					pDados.setSpacingAfter(20);
					
					// When the flag is set, the heading becomes the row 13 title and the name moves
					// into the first row of the personal data table instead.
					String titulo_cv = usuario.getNome();
					if(fl_titulo_curriculo)
						titulo_cv = label_titulo_cv;
					
					
					pDados.add(new Phrase(titulo_cv, fontNome));
					document.add(pDados);
					
					
					//DADOS PESSOAL
					PdfPTable pTableDadosPessoais = new PdfPTable(3);
					pTableDadosPessoais.setWidthPercentage(100);
					pTableDadosPessoais.setSpacingAfter(12);
					pTableDadosPessoais.setSpacingBefore(14);
					
					pTableDadosPessoais.addCell(setTitulo(usuario.getLabel_dados_pessoais()));
					
					//nome do curriculo se o flag nome do curriculo estiver true
					if(fl_titulo_curriculo){
						// Removes any asterisk from the shared name label before it is printed.
						pTableDadosPessoais.addCell(setLabelLateral(GeradorPDFModelosActivity.constate_nome.replace("*", "")));
						pTableDadosPessoais.addCell(setValorLateral(usuario.getNome()));
					}
					
					//Telefone
					pTableDadosPessoais.addCell(setLabelLateral(label_telefone));
					pTableDadosPessoais.addCell(setValorLateral(usuario.getTelefones()));
					
					//Email
					pTableDadosPessoais.addCell(setLabelLateral(label_email));
					pTableDadosPessoais.addCell(setValorLateral(usuario.getEmail()));
					
					//DATA NASCIMENTO
					pTableDadosPessoais.addCell(setLabelLateral(label_data_nacimento));
					// Birth date uses the MEDIUM date style, while the section dates below use
					// SHORT.
					pTableDadosPessoais.addCell(setValorLateral(Util.setFormatDataCalendar(usuario.getData_nascimento(), DateFormat.MEDIUM)));
					
					
					//ESTADO CIVIL
					pTableDadosPessoais.addCell(setLabelLateral(label_estado_civil));
					pTableDadosPessoais.addCell(setValorLateral(usuario.getEstadoCivil(context).getEstado_civil()));
					
					
					//NACIONALIDADE
					pTableDadosPessoais.addCell(setLabelLateral(label_nascionalidade));
					pTableDadosPessoais.addCell(setValorLateral(usuario.getNacionalidade()));
					
					//bottom
					pTableDadosPessoais.addCell(setLabelBottom());
					pTableDadosPessoais.addCell(setValorBottom());
					
					document.add(pTableDadosPessoais);
					
					//FOTO
					if(fl_foto){
						
						// The frame is scaled to 73x92 and placed at (461, 615), and the inner
						// image is 65x84 at (465, 619). The inner image therefore sits 4 points
						// inside the frame on every side: 461+4=465 and 73-65=8, split 4 and 4.
						// Absolute positions are measured from the page's bottom-left corner.
						ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
						Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(),
								R.drawable.moldura);	
						Bitmap scaled = Bitmap.createScaledBitmap(bitmap2, 73, 92, true);
						// JPEG at quality 100 turns the bitmap into bytes that Image.getInstance
						// can read.
						scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream2);
						Image myImg2 = Image.getInstance(stream2.toByteArray());
						myImg2.setAbsolutePosition(461f, 615f);
						document.add(myImg2);
						
						// A failure with the inner image is swallowed, so the frame stays and the
						// rest of the document is still written.
						try {
							ByteArrayOutputStream stream3 = new ByteArrayOutputStream();
							Bitmap bitmap3 = BitmapFactory.decodeResource(context.getResources(),
									R.drawable.icon_photo);	
							Bitmap scaled3 = Bitmap.createScaledBitmap(bitmap3, 65, 84, true);
							scaled3.compress(Bitmap.CompressFormat.JPEG, 100, stream3);
							Image myImg3 = Image.getInstance(stream3.toByteArray());
							myImg3.setAbsolutePosition(465f, 619f);
							document.add(myImg3);
						} catch (Exception e) {
						}
					}
					
					//PERFIL PROFISSIONAL
					PdfPTable pTableObjetivo = new PdfPTable(3);
					pTableObjetivo.setWidthPercentage(100);
					pTableObjetivo.setSpacingAfter(12);
					
					pTableObjetivo.addCell(setTitulo(usuario.getLabel_objetivo()));
					// The objective takes one full-width cell with a complete rectangle border
					// instead of a label/value pair.
					pTableObjetivo.addCell(setValorLinhaInteira(usuario.getObjetivo()));
					
					//bottom
					pTableObjetivo.addCell(setLabelBottom());
					pTableObjetivo.addCell(setValorBottom());
					
					document.add(pTableObjetivo);
					
					
					
					//INFORMACOES EDUCACIONAIS
					PdfPTable pTableInfoEducional = new PdfPTable(3);
					pTableInfoEducional.setWidthPercentage(100);
					pTableInfoEducional.setSpacingAfter(12);
					pTableInfoEducional.addCell(setTitulo(usuario.getLabel_info_educacional()));
					
					
					// Unlike the later sections, this table is added even when there are no
					// entries, leaving only its title and bottom rows.
					for (InfoEducacional infoEducacional : usuario.getInfoEducacionals(context)) {
						String data_info = Util.setFormatDataCalendar(infoEducacional.getDt_inicio(), DateFormat.SHORT)+" - "+Util.setFormatDataCalendar(infoEducacional.getDt_fim(), DateFormat.SHORT);
					
						String status = "";
						// Only a status id of 1 appends the status text, giving for example
						// "Course - <status>"; other ids show the course name alone.
						if(infoEducacional.getId_curso_status() == 1){
							status =" - "+infoEducacional.getCursoStatus(context).getCurso_status();
						}
						
						//DATA INFO
						pTableInfoEducional.addCell(setLabelLateral(data_info));
						pTableInfoEducional.addCell(setValorLateralBold(infoEducacional.getCurso() + status));
						
						//INSTITUICAO
						pTableInfoEducional.addCell(setLabelLateral(""));
						pTableInfoEducional.addCell(setValorLateral(infoEducacional.getInstituicao()));
						
					}
					
					
					//bottom
					pTableInfoEducional.addCell(setLabelBottom());
					pTableInfoEducional.addCell(setValorBottom());
					
					document.add(pTableInfoEducional);
					
					
					
					//EXPERIENCIA PROFISSIONAL
					List<ExperienciaProfissional> experienciaProfissionals = usuario.getExperienciaProfissionals(context);
					if(experienciaProfissionals.size() > 0){
						PdfPTable pTableIExpProfissional = new PdfPTable(3);
						pTableIExpProfissional.setWidthPercentage(100);
						pTableIExpProfissional.setSpacingAfter(12);
						pTableIExpProfissional.addCell(setTitulo(usuario.getLabel_experiencia_profissional()));
						
						
						for (ExperienciaProfissional experienciaProfissional : experienciaProfissionals) {
						
							// A blank end date is shown as the current-job label, giving for
							// example "<start> - <current job label>". A null end date throws at
							// trim() and stops the build through the outer catch.
							String data_fim = label_emprego_atual;
							if(!experienciaProfissional.getDt_fim().trim().equals(""))
								data_fim = Util.setFormatDataCalendar(experienciaProfissional.getDt_fim(), DateFormat.SHORT);
							
							// The start date is always formatted; only the end side of the range
							// uses the current-job label.
							String data_info = Util.setFormatDataCalendar(experienciaProfissional.getDt_inicio(), DateFormat.SHORT)+" - "+data_fim;
							
							//DATA INFO
							pTableIExpProfissional.addCell(setLabelLateral(data_info));
							pTableIExpProfissional.addCell(setValorLateralBold(experienciaProfissional.getCargo()));
							
							//EMPRESA
							pTableIExpProfissional.addCell(setLabelLateral(""));
							pTableIExpProfissional.addCell(setValorLateral(experienciaProfissional.getEmpresa()));
							
							//Atividades
							pTableIExpProfissional.addCell(setLabelLateral(""));
							pTableIExpProfissional.addCell(setValorLateral(experienciaProfissional.getAtividades()));
							
						}
						
						//bottom
						pTableIExpProfissional.addCell(setLabelBottom());
						pTableIExpProfissional.addCell(setValorBottom());
						
						document.add(pTableIExpProfissional);
					
					}
					
					
					
					//CURSO EXTRAS
					List<CursoExtraCurricular> cursoExtraCurriculars = usuario.getExtraCurriculars(context);
					// This section, and the qualification and language sections below, are skipped
					// entirely when their list is empty.
					if(cursoExtraCurriculars.size() > 0){
						PdfPTable pTableIExtraCurriculares = new PdfPTable(3);
						pTableIExtraCurriculares.setWidthPercentage(100);
						pTableIExtraCurriculares.setSpacingAfter(12);
						
						
						pTableIExtraCurriculares.addCell(setTitulo(usuario.getLabel_curso_extra_curricular()));
						for (CursoExtraCurricular cursoExtraCurricular : cursoExtraCurriculars) {
							
							String status = "";
							// Same status rule as education: only id 1 appends " - " and the
							// status text.
							if(cursoExtraCurricular.getId_curso_status() == 1){
								status =" - "+cursoExtraCurricular.getCursoStatus(context).getCurso_status();
							}
							
							String data_info = Util.setFormatDataCalendar(cursoExtraCurricular.getDt_inicio(), DateFormat.SHORT)+" - "+Util.setFormatDataCalendar(cursoExtraCurricular.getDt_fim(), DateFormat.SHORT);
							
							//DATA INFO
							pTableIExtraCurriculares.addCell(setLabelLateral(data_info));
							pTableIExtraCurriculares.addCell(setValorLateralBold(cursoExtraCurricular.getCurso() + status));
							
							//INSTITUICAO
							pTableIExtraCurriculares.addCell(setLabelLateral(""));
							pTableIExtraCurriculares.addCell(setValorLateral(cursoExtraCurricular.getInstituicao()));
							
							//DASCRICAO
							pTableIExtraCurriculares.addCell(setLabelLateral(""));
							pTableIExtraCurriculares.addCell(setValorLateral(cursoExtraCurricular.getDescricao()));
							
						}
						
						
						//bottom
						pTableIExtraCurriculares.addCell(setLabelBottom());
						pTableIExtraCurriculares.addCell(setValorBottom());
						
						document.add(pTableIExtraCurriculares);
					
					}
					
					//QUALIFICOES PROFISSIONAIS
					
					List<QualificacaoProfissional> qualificacaoProfissionals = usuario.getQualificacaoProfissionals(context);
					if(qualificacaoProfissionals.size() > 0){
						PdfPTable pTableIQualiProfissional = new PdfPTable(3);
						pTableIQualiProfissional.setWidthPercentage(100);
						pTableIQualiProfissional.setSpacingAfter(12);
						pTableIQualiProfissional.addCell(setTitulo(usuario.getLabel_quali_profissional()));
						
						for (QualificacaoProfissional qualificacaoProfissional : qualificacaoProfissionals) {
							//ATIVIDADE
							pTableIQualiProfissional.addCell(setLabelLateral(qualificacaoProfissional.getAtividade()));
							pTableIQualiProfissional.addCell(setValorLateral(qualificacaoProfissional.getDescricao()));
						}
						
						
						//bottom
						pTableIQualiProfissional.addCell(setLabelBottom());
						pTableIQualiProfissional.addCell(setValorBottom());
						
						document.add(pTableIQualiProfissional);
					
					}
					
					
					//IDIOMAS 
					List<Idioma> idiomas = usuario.getIdiomas(context);
					if(idiomas.size() > 0){
						PdfPTable pTableIdioma = new PdfPTable(3);
						pTableIdioma.setWidthPercentage(100);
						pTableIdioma.setSpacingAfter(12);
						pTableIdioma.addCell(setTitulo(usuario.getLabel_idioma()));
						
						for (Idioma idioma : idiomas) {
							pTableIdioma.addCell(setLabelLateral(idioma.getIdioma()));
							// The level text is looked up per language through the context, so a
							// list of n languages costs n lookups.
							pTableIdioma.addCell(setValorLateral(idioma.getIdiomaNivel(context).getIdioma_nivel()));
						}
						
						
						//bottom
						pTableIdioma.addCell(setLabelBottom());
						pTableIdioma.addCell(setValorBottom());
						
						document.add(pTableIdioma);
					}
					
					//APRESETACAO
					if(!usuario.getApresentacao().trim().equals("")){
						PdfPTable pTableApresentacao = new PdfPTable(3);
						pTableApresentacao.setWidthPercentage(100);
						pTableApresentacao.setSpacingAfter(12);
						pTableApresentacao.addCell(setTitulo(usuario.getLabel_apresentacao()));
						pTableApresentacao.addCell(setValorLinhaInteira(usuario.getApresentacao()));
					
						//bottom
						pTableApresentacao.addCell(setLabelBottom());
						pTableApresentacao.addCell(setValorBottom());
					
						document.add(pTableApresentacao);
					}
					
					
				
				
				
			} catch (Exception e) {
				// Any failure from the steps above ends up here as a short Toast, so the method
				// has to run on a thread that can show one.
				Toast.makeText(context, "Erro: " + e.getMessage(),
						Toast.LENGTH_SHORT).show();
			}finally {
				// Closing in finally finishes the PDF output whether or not an exception was
				// raised.
				document.close();
			}

		}
		
	
	/**
	 * The white bold title sits on a grey (187,187,187) background, and its border uses the same
	 * grey so no outline shows; the colspan of 3 makes it cover the whole row.
	 */
	private PdfPCell setTitulo(String titulo){
		//Tuitulo
		PdfPCell pdfCellTituloNovo = new PdfPCell(new Paragraph(titulo, FontFactory.getFont(font, tamanho_font+3, Font.BOLD, Color.white)));			
		pdfCellTituloNovo.setColspan(3);
		pdfCellTituloNovo.setBackgroundColor(new Color(187, 187, 187));
		pdfCellTituloNovo.setBorderColor(new Color(187, 187, 187));
		pdfCellTituloNovo.setPaddingTop(2);
		pdfCellTituloNovo.setPaddingBottom(6);
		pdfCellTituloNovo.setPaddingLeft(8);
		return pdfCellTituloNovo;
	}
	
	/**
	 * The label cell draws only its left border, which forms the box's left edge; a left padding
	 * of 20 indents the label text.
	 */
	private PdfPCell setLabelLateral(String label){
		//label
		PdfPCell pdfCellLabelNovo = new PdfPCell(new Paragraph(label, FontFactory.getFont(font, tamanho_font,Font.BOLD, new Color(font_color))));
				
		pdfCellLabelNovo.setBorder(PdfPCell.LEFT);
		pdfCellLabelNovo.setBorderColor(new Color(187, 187, 187));
		pdfCellLabelNovo.setColspan(1);
		pdfCellLabelNovo.setPadding(5F);
		pdfCellLabelNovo.setPaddingLeft(20f);
		return pdfCellLabelNovo;
	}
	
	/**
	 * The value cell spans the remaining two columns and draws only its right border, which forms
	 * the box's right edge.
	 */
	private PdfPCell setValorLateral(String valor){
		//Valor
		PdfPCell pdfCellValorNovo = new PdfPCell(new Paragraph(valor, FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color))));
	    
		pdfCellValorNovo.setBorder(PdfPCell.RIGHT);
		pdfCellValorNovo.setBorderColor(new Color(187, 187, 187));
		pdfCellValorNovo.setColspan(2);
		pdfCellValorNovo.setPadding(5F);
		pdfCellValorNovo.setPaddingLeft(15f);
		return pdfCellValorNovo;
	}
	
	/**
	 * Same layout as setValorLateral but in bold; it is used for the headline line of each entry,
	 * such as a course or job title.
	 */
	private PdfPCell setValorLateralBold(String valor){
		//Valor em negrito
		PdfPCell pdfCellValorNovo = new PdfPCell(new Paragraph(valor, FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(font_color))));
	    
		pdfCellValorNovo.setBorder(PdfPCell.RIGHT);
		pdfCellValorNovo.setBorderColor(new Color(187, 187, 187));
		pdfCellValorNovo.setColspan(2);
		pdfCellValorNovo.setPadding(5F);
		pdfCellValorNovo.setPaddingLeft(15f);
		return pdfCellValorNovo;
	}
	
	/**
	 * The full-width cell spans all three columns and draws all four borders, so it is boxed on
	 * its own.
	 */
	private PdfPCell setValorLinhaInteira(String valor){
		//Valor
		PdfPCell pdfCellValorNovo = new PdfPCell(new Paragraph(valor, FontFactory.getFont(font, tamanho_font, Font.NORMAL, new Color(font_color))));
	    
		pdfCellValorNovo.setBorder(PdfPCell.RECTANGLE);
		pdfCellValorNovo.setBorderColor(new Color(187, 187, 187));
		pdfCellValorNovo.setColspan(3);
		pdfCellValorNovo.setPadding(5F);
		pdfCellValorNovo.setPaddingLeft(15f);
		return pdfCellValorNovo;
	}
	
	/**
	 * An empty one-column cell whose top border draws the bottom edge of the box under the label
	 * column.
	 */
	private PdfPCell setLabelBottom(){
		//borda inferior da coluna do label
		PdfPCell pdfCellLabelBorda = new PdfPCell();
		pdfCellLabelBorda.setBorder(PdfPCell.TOP);
		pdfCellLabelBorda.setBorderColor(new Color(187, 187, 187));
		pdfCellLabelBorda.setColspan(1);
		return pdfCellLabelBorda;
	}
	
	/**
	 * An empty two-column cell whose top border completes the bottom edge under the value columns;
	 * paired with setLabelBottom it fills one row.
	 */
	private PdfPCell setValorBottom(){
		//borda inferior da coluna do valor
		PdfPCell pdfCellLabelBorda = new PdfPCell();
		pdfCellLabelBorda.setBorder(PdfPCell.TOP);
		pdfCellLabelBorda.setBorderColor(new Color(187, 187, 187));
		pdfCellLabelBorda.setColspan(2);
		return pdfCellLabelBorda;
	}
	
	
}
