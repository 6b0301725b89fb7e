/*
 * Builds a two-column résumé PDF with the iText (com.lowagie) library and writes it to a CURRICULO
 * folder on external storage. The constructor loads the user record with id 1 and prepares fonts
 * from the chosen face, size and color. criarCurriculo then sets the header and footer, opens the
 * document, draws the title and images at fixed page coordinates, and fills a left table and a
 * right table that are nested into one outer two-column table. The private getCell helpers build
 * every cell from the shared font, tamanho_font and font_color fields. Errors are shown in a
 * Toast, and the finally block closes the document.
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
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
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
 * The user record and fonts are captured once in the constructor, so a change to the user data or
 * to the style options needs a new instance to take effect.
 */
public class Curriculo4 {

	UsuarioDAO usuarioDAO;
	Usuario usuario;
	String font;
	Context context;
	boolean fl_foto;
	int tamanho_font;
	int font_color;
	boolean fl_titulo_curriculo = false;
	/**
	 * When true, the footer shows the data-processing authorization text instead of the
	 * demonstration notice.
	 */
	boolean fl_autorizacao_europeu = false;
	/**
	 * Public so a caller can set it between construction and criarCurriculo; while false, the
	 * demonstration header, the demonstration footer and the centered demonstration notice are
	 * added.
	 */
	public boolean fl_bonus = false;
	/**
	 * Spacing in points placed after the data paragraph.
	 */
	private float PAGRAGRO_MARGIN = 20;
	/**
	 * fontTitulo is ten points larger than the base size, so a tamanho_font of 10 gives a 20-point
	 * bold title font.
	 */
	Font fontTitulo,fontBold,fontText;

	public Curriculo4(Context context, String font, boolean fl_foto,int tamanho_font, int font_color, boolean fl_titulo_curriculo) {
		this.context = context;
		this.font=font;
		this.fl_foto=fl_foto;
		this.tamanho_font = tamanho_font;
		this.font_color = font_color;
		this.fl_titulo_curriculo = fl_titulo_curriculo;

		usuarioDAO = UsuarioDAO.getInstance(context);
		// Every field printed in the résumé comes from this single record with id 1.
		usuario = usuarioDAO.objetct(1);

		// font_color is passed to Color as a packed RGB int, so all three fonts share one color.
		fontTitulo = FontFactory.getFont(font, tamanho_font+10, Font.BOLD,new Color(font_color));
		fontBold = FontFactory.getFont(font, tamanho_font, Font.BOLD,new Color(font_color));
		fontText = FontFactory.getFont(font, tamanho_font, Font.NORMAL,new Color(font_color));

	}


	public void criarCurriculo() {
		// Created before the try block so that the finally block can close it on both success and
		// failure.
		Document document = new Document();

		try {
			String caminho = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/CURRICULO";
			File dir = new File(caminho);
			if (!dir.exists()) {
				// If the folder cannot be created, the FileOutputStream below throws, and the
				// outer catch reports the error in a Toast.
				dir.mkdirs();
			}
			File file = new File(dir, "curriculo.pdf");
			// Each call overwrites curriculo.pdf in the same folder.
			FileOutputStream fOut = new FileOutputStream(file);



			// The writer is attached before open so the content added later is written to this
			// file.
			PdfWriter.getInstance(document, fOut);

			if(!fl_bonus){
				HeaderFooter header = new HeaderFooter(new Phrase(GeradorPDFActivity.demostracao_rodape, FontFactory.getFont(font, 12, Font.BOLD, Color.RED)),false);
				header.setBorder(Rectangle.NO_BORDER);
				header.setAlignment(Element.ALIGN_CENTER);
				// The header is set before document.open so it appears from the first page.
				document.setHeader(header); 
			}




			DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO
					.getInstance(context);
			// Each label is looked up by its PalavrasCV key, and getValor returns the text printed
			// next to the user's value.
			String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
			String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
			String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL)
					.getValor();
			String label_endereco = dicionarioDadosDAO.objetct(PalavrasCV._7CV_ENDERECO).getValor();
			String label_nascionalidade = dicionarioDadosDAO.objetct(PalavrasCV._8CV_NASCIONALIDADE).getValor();
			String label_data_nacimento = dicionarioDadosDAO
					.objetct(PalavrasCV._9CV_DATA_NASCIMENTO)
					.getValor();

			String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();
			
			// autoriza o uso de dados pessoais
			if (fl_autorizacao_europeu) {
				String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO).getValor();
				HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao, FontFactory.getFont(font, tamanho_font, Font.NORMAL, Color.GRAY)),false);
				footer.setBorder(Rectangle.NO_BORDER); 
				document.setFooter(footer);
			}else  if(!fl_bonus){
				HeaderFooter footer = new HeaderFooter(new Phrase(GeradorPDFActivity.demostracao_rodape, FontFactory.getFont(font, 12, Font.BOLD, Color.RED)),false);
				footer.setBorder(Rectangle.NO_BORDER);
				footer.setAlignment(Element.ALIGN_CENTER);
				document.setFooter(footer);
			}
			

			
			// Must come after setHeader and setFooter and before any add call.
			document.open(); 

			// Three empty paragraphs move the title lower on the first page.
			document.add(new Paragraph("\n")); 
			document.add(new Paragraph("\n"));
			document.add(new Paragraph("\n")); 

			// Titulo
			String titulo_cv = usuario.getNome() ;
			// When the CV title replaces the name, the name is printed as a row in the personal
			// data table instead.
			if(fl_titulo_curriculo){
				titulo_cv = label_titulo_cv;
			}

			// The title is 18 points above the base size, so a base of 10 gives a 28-point title.
			document.add(new Paragraph(new Phrase(titulo_cv, FontFactory.getFont(font, (tamanho_font + 18), Font.NORMAL,new Color(font_color)))));

			if (fl_foto) {
 
				// An empty photo path skips the photo.
				if (!usuario.getFoto().equals("")) {

					// Any failure while decoding, encoding or adding the photo is swallowed here,
					// so the rest of the résumé is still built without it.
					try {

						// bitmap to byte
						Bitmap bmp = BitmapFactory.decodeFile(usuario
								.getFoto()); 
						ByteArrayOutputStream stream_ = new ByteArrayOutputStream();
						// The decoded bitmap is re-encoded to PNG bytes because Image.getInstance
						// takes encoded image data. The quality argument is ignored for lossless
						// PNG.
						bmp.compress(Bitmap.CompressFormat.PNG, 100, stream_); // PNG
						byte[] byte_arr_ = stream_.toByteArray();
						Image image = Image.getInstance(byte_arr_);
  
						// Absolute coordinates are in points from the bottom-left corner of the
						// page. scalePercent(21) draws the photo at 21% of its size.
						image.setAbsolutePosition(500, 705);
						image.scalePercent(21);
						document.add(image);

					} catch (Exception e) {
					}

				}

			}

			// A decorative bitmap from the app resources is JPEG-encoded and placed near the
			// top-left of the page at (39, 770).
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.topo);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);				
			Image myImg = Image.getInstance(stream.toByteArray());
			myImg.setAbsolutePosition(39, 770);
			document.add(myImg);


			ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
			Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.topo_foto);



			int newWidth = 65;
			int newHeight = 84;

			// The second decoration is resized to 65 by 84 pixels before encoding. It is placed at
			// x 568, to the right of the photo at x 500, at the same height of 705.
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap2, newWidth, newHeight, true);

			scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream2);	
			Image myImg2 = Image.getInstance(stream2.toByteArray());
			myImg2.setAbsolutePosition(568, 705);
			document.add(myImg2);

			// DADOS
			Paragraph pDados = new Paragraph();
			pDados.setSpacingAfter(PAGRAGRO_MARGIN);
			pDados.setFont(fontText);
			pDados.setIndentationLeft(5);



			// A centered demonstration notice is placed above the body, only in the non-bonus
			// mode.
			if(!fl_bonus){
				Paragraph pDesmotracao = new Paragraph(new Phrase(GeradorPDFActivity.demostracao_center, FontFactory.getFont(font, 12, Font.BOLD, Color.RED)));
				pDesmotracao.setAlignment(Element.ALIGN_CENTER);
				document.add(pDesmotracao);

			}

			// The outer table has two equal columns spanning the full text width: education and
			// personal data on the left, and professional history on the right.
			PdfPTable tableColuna = new PdfPTable(2);
			tableColuna.setWidthPercentage(100);


			// Coluna 1
			PdfPTable tableColunaLeft = new PdfPTable(1);


			// infos Pessoais
			PdfPTable pdfPTableInfo = new PdfPTable(2);

			// titulo informacoes
			pdfPTableInfo.addCell(getCellTitulo_2(usuario
					.getLabel_dados_pessoais()));

			// nome
			if (fl_titulo_curriculo) {
				// The asterisk is stripped from the shared name constant before it is used as a
				// label.
				pdfPTableInfo.addCell(getCellLabel_(GeradorPDFActivity.constate_nome.replace("*", "")));
				pdfPTableInfo.addCell(getCellValor_(usuario.getNome()));
			}

			// label_endereco
			pdfPTableInfo.addCell(getCellLabel_(label_endereco));
			pdfPTableInfo.addCell(getCellValor_(usuario.getEndereco()));

			// nascionalidade
			pdfPTableInfo.addCell(getCellLabel_(label_nascionalidade));
			pdfPTableInfo.addCell(getCellValor_(usuario
					.getNacionalidade()));

			// telefone
			pdfPTableInfo.addCell(getCellLabel_(label_telefone));
			pdfPTableInfo.addCell(getCellValor_(usuario.getTelefones()));

			// email
			pdfPTableInfo.addCell(getCellLabel_(label_email));
			pdfPTableInfo.addCell(getCellValor_(usuario.getEmail()));

			// data nascimento
			pdfPTableInfo.addCell(getCellLabel_(label_data_nacimento));
			pdfPTableInfo.addCell(getCellValor_(Util.setFormatDataCalendar(
					usuario.getData_nascimento(), DateFormat.MEDIUM)));

			// Wrapping the nested table in a borderless cell stops a frame from being drawn around
			// the personal data.
			PdfPCell pdfCellInfo = new PdfPCell(pdfPTableInfo);
			pdfCellInfo.setBorder(Rectangle.NO_BORDER);
			tableColunaLeft.addCell(pdfCellInfo);


			// objetivo
			if (!usuario.getObjetivo().trim().equals("")) {
				tableColunaLeft.addCell(getCellBr_());
				tableColunaLeft.addCell(getCellTitulo_(usuario.getLabel_objetivo()));
				tableColunaLeft.addCell(getCellValor_(usuario.getObjetivo()));
			}


			// InfoEducacional
			tableColunaLeft.addCell(getCellBr_());
			tableColunaLeft.addCell(getCellTitulo_(usuario
					.getLabel_info_educacional()));

			for (InfoEducacional infoEducacional : usuario
					.getInfoEducacionals(context)) {
				String curso_atual = "" ;
				// status 1: curso em andamento
				if(infoEducacional.getId_curso_status() == 1){
					// For an ongoing course the status text is appended, so the cell reads the
					// course name, a space, " - " and the status.
					curso_atual = " - " +   infoEducacional.getCursoStatus(context).getCurso_status();
				}
				
				tableColunaLeft.addCell(getCellLabel_(Util
						.setFormatDataCalendar(infoEducacional.getDt_inicio(), DateFormat.MEDIUM)
						+ " - "
						+ Util.setFormatDataCalendar(
								infoEducacional.getDt_fim(), DateFormat.MEDIUM)));
				tableColunaLeft.addCell(getCellValor_( infoEducacional.getCurso() + " "+curso_atual));
				tableColunaLeft.addCell(getCellValor_(infoEducacional
						.getInstituicao()));
				// A thin gray rule separates consecutive entries.
				tableColunaLeft.addCell(getCellLine_());
			}

			// idioma
			List<Idioma> idiomas = usuario.getIdiomas(context);
			// The language section, including its heading, is added only when at least one
			// language exists.
			if (idiomas.size() > 0) {
				tableColunaLeft.addCell(getCellBr_());
				tableColunaLeft.addCell(getCellTitulo_(usuario.getLabel_idioma()));
				for (Idioma idioma : idiomas) {
					tableColunaLeft.addCell(getCellValor_(idioma.getIdioma()
							+ ": "
							+ idioma.getIdiomaNivel(context).getIdioma_nivel()));
				}
			}



			// apresentacao
			if (!usuario.getApresentacao().trim().equals("")) {
				tableColunaLeft.addCell(getCellBr_());
				tableColunaLeft.addCell(getCellTitulo_(usuario.getLabel_apresentacao()));

				tableColunaLeft.addCell(getCellValor_(usuario.getApresentacao()));
			}


			// /Fim coluna 1



			// Coluna 2
			PdfPTable tableInfoDireita = new PdfPTable(1);


			// experiencia
			List<ExperienciaProfissional> experienciaProfissionals = usuario
					.getExperienciaProfissionals(context);
			// The experience heading is added only when there is at least one entry, and it has no
			// spacer above it because it opens the right column.
			if (experienciaProfissionals.size() > 0) {

				tableInfoDireita.addCell(getCellTitulo_(usuario
						.getLabel_experiencia_profissional()));

				for (ExperienciaProfissional experienciaProfissional : experienciaProfissionals) {
					// A blank end date is treated as the current job: the range then ends with the
					// current-employment label instead of a formatted date.
					String data_fim = label_emprego_atual	;
					if (!experienciaProfissional.getDt_fim().trim().equals("")) {
						data_fim = Util.setFormatDataCalendar(experienciaProfissional.getDt_fim(), DateFormat.MEDIUM);
					}
					tableInfoDireita.addCell(getCellLabel_(Util.setFormatDataCalendar(
							experienciaProfissional.getDt_inicio(), DateFormat.MEDIUM)
							+ " - " + data_fim));
					tableInfoDireita.addCell(getCellValor_(experienciaProfissional.getCargo()));
					tableInfoDireita.addCell(getCellValor_(experienciaProfissional.getEmpresa()));
					tableInfoDireita.addCell(getCellValor_(experienciaProfissional.getAtividades()));
					tableInfoDireita.addCell(getCellLine_());
				}
			}

			// CursoExtraCurricular
			List<CursoExtraCurricular> cursoExtraCurriculars = usuario
					.getExtraCurriculars(context);
			if (cursoExtraCurriculars.size() > 0) {
				tableInfoDireita.addCell(getCellBr_());
				tableInfoDireita.addCell(getCellTitulo_(usuario
						.getLabel_curso_extra_curricular()));

				for (CursoExtraCurricular cursoExtraCurricular : 
						cursoExtraCurriculars) {
					Paragraph pCursoExtra = new Paragraph();
					pCursoExtra.setSpacingAfter(4);

					String curso_atual = "" ;
					// status 1: curso em andamento
					if(cursoExtraCurricular.getId_curso_status() == 1){
						curso_atual = " - " + cursoExtraCurricular.getCursoStatus(context).getCurso_status();
					}
					tableInfoDireita.addCell(getCellLabel_(Util
							.setFormatDataCalendar(
									cursoExtraCurricular.getDt_inicio(), DateFormat.MEDIUM)
									+ " - "
									+ Util.setFormatDataCalendar(cursoExtraCurricular
											.getDt_fim(), DateFormat.MEDIUM))); 

					tableInfoDireita.addCell(getCellValor_(cursoExtraCurricular
							.getCurso() + " "+curso_atual));
					tableInfoDireita.addCell(getCellValor_(cursoExtraCurricular
							.getInstituicao()));
					// The description row is added only when the description is not blank after
					// trimming.
					if (!cursoExtraCurricular.getDescricao().trim().equals(""))
					{
						tableInfoDireita.addCell(getCellValor_(cursoExtraCurricular
								.getDescricao()));
					}
					tableInfoDireita.addCell(getCellLine_());
				}
			}


			// Qualificacao profissional
			List<QualificacaoProfissional> qualificacaoProfissionals = usuario
					.getQualificacaoProfissionals(context);
			if (qualificacaoProfissionals.size() > 0) {

				tableInfoDireita.addCell(getCellBr_());
				tableInfoDireita.addCell(getCellTitulo_(usuario.getLabel_quali_profissional()));

				for (QualificacaoProfissional qualificacaoProfissional : qualificacaoProfissionals) {

					tableInfoDireita.addCell(getCellLabel_(qualificacaoProfissional.getAtividade()));
					tableInfoDireita.addCell(getCellValor_(qualificacaoProfissional.getDescricao()));
					tableInfoDireita.addCell(getCellLine_());

				}
			}


			// A right padding of 25 points on the left column forms the gap between the columns,
			// while the right column gets no padding.
			PdfPCell pdfPCellLeft = new PdfPCell(tableColunaLeft);
			pdfPCellLeft.setBorder(Rectangle.NO_BORDER);
			pdfPCellLeft.setPaddingRight(25); 

			PdfPCell pdfPCellRigth = new PdfPCell(tableInfoDireita);
			pdfPCellRigth.setBorder(Rectangle.NO_BORDER);
			pdfPCellRigth.setPaddingRight(0); 

			tableColuna.addCell(pdfPCellLeft);
			tableColuna.addCell(pdfPCellRigth);


			// The whole body is added in this single call, and iText splits the table across pages
			// as needed.
			document.add(tableColuna);

		} catch (Exception e) {
			// Any failure from file creation to table building ends the build here, and the
			// message is shown to the user.
			Toast.makeText(context, "Erro: " + e.getMessage() , Toast.LENGTH_SHORT).show();
		} finally {
			// Closing finishes the PDF and writes it out to the file, even after an error.
			document.close();
		}
	}

	/**
	 * Builds a section heading cell two.. three points above the base size, in the default font
	 * color, underlined by a thin light-gray bottom border with 10 points of padding below the
	 * text.
	 */
	private PdfPCell getCellTitulo_(String titulo) {
		PdfPCell pdfCellInfo = new PdfPCell(new Paragraph(titulo,
				FontFactory.getFont(font, tamanho_font + 3, Font.NORMAL)));
		pdfCellInfo.setBorder(Rectangle.BOTTOM);
		pdfCellInfo.setPaddingBottom(10);
		pdfCellInfo.setBorderColor(new Color(198, 198, 198));
		pdfCellInfo.setBorderWidth(0.1f);

		return pdfCellInfo;
	}

	/**
	 * Same heading style as getCellTitulo_, but it spans two columns so it fits the two-column
	 * personal data table.
	 */
	private PdfPCell getCellTitulo_2(String titulo) {
		PdfPCell pdfCellInfo = new PdfPCell(new Paragraph(titulo,
				FontFactory.getFont(font, tamanho_font + 3, Font.NORMAL)));
		pdfCellInfo.setBorder(Rectangle.BOTTOM);
		pdfCellInfo.setPaddingBottom(10);
		pdfCellInfo.setBorderColor(new Color(198, 198, 198));
		pdfCellInfo.setBorderWidth(0.1f);
		pdfCellInfo.setColspan(2);

		return pdfCellInfo;
	}

	/**
	 * The label cell uses the configured font_color, unlike the value and heading cells, and has 5
	 * points of top padding.
	 */
	private PdfPCell getCellLabel_(String label) {

		PdfPCell pdfCellInfoNomeLabel = new PdfPCell(new Paragraph(label,
				FontFactory.getFont(font, tamanho_font, Font.NORMAL,new Color(font_color))));
		pdfCellInfoNomeLabel.setBorder(Rectangle.NO_BORDER);
		pdfCellInfoNomeLabel.setPaddingTop(5);
		return pdfCellInfoNomeLabel;

	}

	/**
	 * ALIGN_JUSTIFIED_ALL stretches every line, including the last, across the cell width. Values
	 * are printed in the default color with 5 points of bottom padding.
	 */
	private PdfPCell getCellValor_(String valor) {
		Paragraph p = new Paragraph(valor, FontFactory.getFont(font,
				tamanho_font, Font.NORMAL));
		p.setAlignment(Element.ALIGN_JUSTIFIED_ALL);

		PdfPCell pdfCellInfoNome = new PdfPCell(p);
		pdfCellInfoNome.setBorder(Rectangle.NO_BORDER);
		pdfCellInfoNome.setPaddingBottom(5);

		return pdfCellInfoNome;
	}

	/**
	 * An empty cell whose thin light-gray bottom border draws the divider between list entries.
	 */
	private PdfPCell getCellLine_() {
		
		PdfPCell pdfCellLine = new PdfPCell(new Paragraph(""));
		pdfCellLine.setBorder(Rectangle.BOTTOM);
		pdfCellLine.setBorderColor(new Color(198, 198, 198));
		pdfCellLine.setBorderWidth(0.1f);

		return pdfCellLine;
	}

	/**
	 * A borderless cell holding one line break, used as vertical space before a section heading.
	 */
	private PdfPCell getCellBr_() {
		PdfPCell pdfCellLine = new PdfPCell(new Paragraph("\n"));
		pdfCellLine.setBorder(Rectangle.NO_BORDER); 
		
		return pdfCellLine;
	}

}
