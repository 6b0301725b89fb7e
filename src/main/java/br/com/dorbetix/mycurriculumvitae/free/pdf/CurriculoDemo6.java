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

import com.lowagie.text.BadElementException;
import com.lowagie.text.Cell;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.draw.LineSeparator;

import harmony.java.awt.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.List;

/**
 * Criar PDF no modelo atual
 * 
 */
public class CurriculoDemo6 {

	// Ajuste espace entre os blocos
	public static float PARAGRAGO_ESPACO_BOTOOM = 12f;
	Usuario usuario;
	UsuarioDAO usuarioDAO;
	Context context;
	String font;
	int tamanho_font, font_color;
	boolean fl_foto, fl_titulo_curriculo = false, fl_autorizacao_europeu = false;

	public CurriculoDemo6(Context context, String font, boolean fl_foto,
			int tamanho_font, int font_color, boolean fl_titulo_curriculo) {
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
	 * Criar currículo no modelo 6 (Padrão demo )
	 */
	public void criarCurriculo() {
		// 1 - step Criação do documento
		Document document = new Document();
		try {
			// 2- step - Localização onde será salva
			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/CURRICULO";
			// Every call writes the same fixed file name, so the new FileOutputStream replaces any
			// PDF left by an earlier run.
			File dir = new File(path);
			// The folder is created on the first run only; later runs reuse it.
			if (!dir.exists()) {
				dir.mkdirs();
			}

			// 2.1 - step - Nome do arquivo
			File file = new File(dir, "curriculo_modelo" + ".pdf");

			// 2.2 - step - Criação
			FileOutputStream fOut = new FileOutputStream(file);

			// 3 - step - Intância para gravar documento
			PdfWriter.getInstance(document, fOut);

			// Recuperar labels
			DicionarioDadosDAO dicionarioDadosDAO = DicionarioDadosDAO
					.getInstance(context);
			// Labels come from the data dictionary by fixed id, and getValor is called directly on
			// each result, so every one of these ids must exist.
			String label_telefone = dicionarioDadosDAO.objetct(PalavrasCV._3CV_TELEFONES).getValor();
			String label_email = dicionarioDadosDAO.objetct(PalavrasCV._4CV_EMAIL).getValor();
			String label_emprego_atual = dicionarioDadosDAO.objetct(PalavrasCV._11CV_EMPREGO_ATUAL).getValor();
			String label_nascionalidade = dicionarioDadosDAO.objetct(PalavrasCV._8CV_NASCIONALIDADE).getValor();
			String label_data_nacimento = dicionarioDadosDAO.objetct(PalavrasCV._9CV_DATA_NASCIMENTO).getValor();
			String label_estado_civil = dicionarioDadosDAO.objetct(PalavrasCV._10CV_ESTADO_CIVIL).getValor();
			String label_titulo_cv = dicionarioDadosDAO.objetct(PalavrasCV._13CV_TITULO_CV).getValor();

			// Autorizaçao do uso para documento europeu
			if (fl_autorizacao_europeu) {
				String label_autorizcao = dicionarioDadosDAO.objetct(PalavrasCV._16CV_AUTORIZACAO_TRATAMENTO)
						.getValor();
				// The false argument leaves page numbers out of the footer.
				HeaderFooter footer = new HeaderFooter(new Phrase(label_autorizcao,
						FontFactory.getFont(font, tamanho_font, Font.NORMAL,
								Color.GRAY)), false);
				// NO_BORDER removes the lines that HeaderFooter draws around its text by default.
				footer.setBorder(Cell.NO_BORDER);

				// The footer is set before document.open() so it applies from the first page.
				document.setFooter(footer);
			}

			// Abriro documento para iniciar os cadastros
			document.open();

			// Fonte para título do nome do usuário
			Font fontNome = FontFactory.getFont(font, tamanho_font + 6,
					Font.BOLD, new Color(font_color));
			// Fonte inferior do nome do usuário
			FontFactory.getFont(font, tamanho_font, Font.BOLD, new Color(
					font_color));
			// new Color(font_color) uses only the low 24 RGB bits, so an Android color int with
			// alpha gives the same colour.
			Font fontBold = FontFactory.getFont(font, tamanho_font, Font.BOLD,
					new Color(font_color));
			Font fontText = FontFactory.getFont(font, tamanho_font,
					Font.NORMAL, new Color(font_color));

			// Inserindo a foto
			if (fl_foto) {
				// The four empty paragraphs below push the centred text under the photo, because
				// an image with an absolute position takes no space in the text flow. Any failure
				// while building the photo is caught here, so the PDF is still made without it.
				try {
					// Capturando a imagem padrão de foto
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					Bitmap bitmap = BitmapFactory.decodeResource(
							context.getResources(), R.drawable.icon_photo);
					// Tamanho saida da imagem
					int largura_image, altura_imagem;
					// These are pixel sizes for the scaled bitmap, not page points.
					largura_image = 65;
					altura_imagem = 84;
					bitmap = Bitmap.createScaledBitmap(bitmap, largura_image,
							altura_imagem, true);
					// Enviar para impressão como jpeg
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

					// Instanciar imagem que será enviada para impressão
					Image myImg = Image.getInstance(stream.toByteArray());

					// Foto no topo da página
					myImg.setAbsolutePosition(250f, 725f);
					if (fl_titulo_curriculo) {
						// Mesma posição quando há título do currículo
						myImg.setAbsolutePosition(250f, 725f);
					}
					// Primeira linha vazia
					document.add(new Paragraph("\n"));
					// Segunda linha
					document.add(new Paragraph("\n"));
					// Terceira linha
					document.add(new Paragraph("\n"));
					// Quarta linha
					document.add(new Paragraph("\n"));
					// Átribuindo o enviando para impressão
					document.add(myImg);
				} catch (Exception e) {
				}
			}

			// Nome do usuário centralizado
			Paragraph pDados = new Paragraph();
			pDados.setFont(fontText);
			// Inicio do texto fica abaixo da segunda linha
			pDados.setSpacingBefore(20f);
			// Centralizar
			pDados.setAlignment(Paragraph.ALIGN_CENTER);

			// With the title, the larger font goes to the row 13 title and the name drops to
			// bold body size. For example, tamanho_font 10 gives a 16 pt title and a 10 pt name.
			if (fl_titulo_curriculo) {

				// Título do currículo
				pDados.add(new Phrase(label_titulo_cv, fontNome));

				// Nome do usuário
				pDados.add(new Phrase("\n\n" + usuario.getNome() + "\n",
						fontBold));
			}
			else {
				// Título com o nome do usuário
				pDados.add(new Phrase(usuario.getNome() + "\n", fontNome));
			}

			// Endereços
			pDados.add(new Phrase(usuario.getEndereco() + "\n"));
			// Telefone + Email
			pDados.add(new Phrase(label_telefone + ": "
					+ usuario.getTelefones() + " | "));

			// There is no trailing line break here because the table is the next element and
			// starts on its own line.
			pDados.add(new Phrase(label_email + ": " + usuario.getEmail()));

			// Incluindo informações no documento
			document.add(pDados);

			// Seguindo a tabela com linha definidas e separadas por espaçamento
			Table table = new Table(4);
			// Every row must fill all 4 columns: either a 1-column left cell plus a 3-column right
			// cell, or one 4-column cell. Adding an unpaired cell shifts every later row.
			table.setAlignment(Table.ALIGN_LEFT);
			// For Table this width is a percentage, so the table spans the full text width.
			table.setWidth(100f);
			table.setBorder(Table.NO_BORDER);
			table.setPadding(0f);
			table.setSpacing(0f);

			// Linha separadora
			table.addCell(setCellSeperator());

			// Dados pessoais

			// Título
			table.addCell(setCellTitulo(usuario.getLabel_dados_pessoais()));

			// Data Nascimento

			table.addCell(setCellEsquerda(label_data_nacimento));
			table.addCell(setCellDireita(Util.setFormatDataCalendar(
					usuario.getData_nascimento(), DateFormat.MEDIUM)));

			// Nascionalidade
			table.addCell(setCellEsquerda(label_nascionalidade));
			table.addCell(setCellDireita(usuario.getNacionalidade()));

			// Estado constante da tabela estado civil
			table.addCell(setCellEsquerda(label_estado_civil));
			table.addCell(setCellDireita(usuario.getEstadoCivil(context)
					.getEstado_civil() + "\n"));

			// Linha separadora
			table.addCell(setCellSeperator());

			// Objetivo

			table.addCell(setCellEsquerdaNegrito(usuario.getLabel_objetivo() + ":"));
			table.addCell(setCellDireita(usuario.getObjetivo() + "\n"));

			// Linha separadora
			table.addCell(setCellSeperator());

			// Info educaionai
			List<InfoEducacional> infoEducacionals = usuario
					.getInfoEducacionals(context);

			com.lowagie.text.List listEdu = new com.lowagie.text.List(true, 10);
			listEdu.setNumbered(false);
			listEdu.setListSymbol(new Chunk("\u2022"));

			// Unlike the sections below, this title is added even when the list is empty.
			table.addCell(setCellTitulo(usuario.getLabel_info_educacional()));
			for (InfoEducacional infoEducacional : infoEducacionals) {
				String curso_status = "";
				// A status suffix is added only when id_curso_status is 1. Other ids show the
				// course name alone.
				if (infoEducacional.getId_curso_status() == 1) {
					curso_status = " - "
							+ infoEducacional.getCursoStatus(context)
									.getCurso_status();
				}
				// Período
				table.addCell(setCellEsquerda(Util.setFormatDataCalendar(
						infoEducacional.getDt_inicio(), DateFormat.SHORT)
						+ " - "
						+ Util.setFormatDataCalendar(
								infoEducacional.getDt_fim(), DateFormat.SHORT)));
				// Curso
				table.addCell(setCellDireita(infoEducacional.getCurso()
						+ curso_status));

				// Coluna vazia
				table.addCell(setCellEsquerda(""));
				// Instituição
				table.addCell(setCellDireita(infoEducacional.getInstituicao()));

			}
			// Espaçamento inferior com linha vazia
			table.addCell(setCellEsquerda(""));
			// An empty left cell with a line break on the right makes a blank spacer row before
			// the separator.
			table.addCell(setCellDireita("\n"));

			// Linha separadora
			table.addCell(setCellSeperator());

			// Experiência profissional
			List<ExperienciaProfissional> experienciaProfissionals = usuario
					.getExperienciaProfissionals(context);
			// Each section below adds its title, rows, spacer and separator only when its list has
			// items, so empty sections leave no trace.
			if (experienciaProfissionals.size() > 0) {
				table.addCell(setCellTitulo(usuario
						.getLabel_experiencia_profissional()));

				for (ExperienciaProfissional experienciaProfissional : experienciaProfissionals) {
					String finalDatePeriod = "";
					// A blank or whitespace-only end date is shown as the current-job label.
					// getDt_fim must not return null here.
					if (experienciaProfissional.getDt_fim().trim().equals("")) {
						// Sem data final: emprego atual
						finalDatePeriod = label_emprego_atual;
					} else {
						// Data final finalDatePeriod
						finalDatePeriod = Util.setFormatDataCalendar(
								experienciaProfissional.getDt_fim(), DateFormat.SHORT);
					}
					// Período
					table.addCell(setCellEsquerda(Util.setFormatDataCalendar(
							experienciaProfissional.getDt_inicio(), DateFormat.SHORT)
							+ " - " + finalDatePeriod));

					// Cargo
					table.addCell(setCellDireitaNegrito(experienciaProfissional
							.getCargo()));

					// Coluna vazia
					table.addCell(setCellEsquerda(""));

					// Empresa
					table.addCell(setCellDireita(experienciaProfissional
							.getEmpresa()));

					// Coluna vazia
					table.addCell(setCellEsquerda(""));

					// Atividades
					table.addCell(setCellDireita(experienciaProfissional
							.getAtividades()));

				}
				// Espaçamento inferior com linha vazia
				table.addCell(setCellEsquerda(""));
				table.addCell(setCellDireita("\n"));

				// Linha separadora
				table.addCell(setCellSeperator());

			}

			// Info CURSO EXTRA CURRICULAR
			List<CursoExtraCurricular> cursoExtraCurriculars = usuario
					.getExtraCurriculars(context);
			if (cursoExtraCurriculars.size() > 0) {
				table.addCell(setCellTitulo(usuario
						.getLabel_curso_extra_curricular()));
				for (CursoExtraCurricular cursoExtraCurricular : cursoExtraCurriculars) {
					String curso_status = "";
					// Same status rule as the education section: the suffix appears only for id 1.
					if (cursoExtraCurricular.getId_curso_status() == 1) {
						curso_status = " - "
								+ cursoExtraCurricular.getCursoStatus(context)
										.getCurso_status();
					}
					// Período
					table.addCell(setCellEsquerda(Util.setFormatDataCalendar(
							cursoExtraCurricular.getDt_inicio(), DateFormat.SHORT)
							+ " - "
							+ Util.setFormatDataCalendar(
									cursoExtraCurricular.getDt_fim(), DateFormat.SHORT)));
					// Curso
					table.addCell(setCellDireitaNegrito(cursoExtraCurricular
							.getCurso() + curso_status));

					// Coluna vazia
					table.addCell(setCellEsquerda(""));
					// Instituição
					table.addCell(setCellDireita(cursoExtraCurricular
							.getInstituicao()));

					// Espaço
					table.addCell(setCellEsquerda(""));
					table.addCell(setCellDireita(cursoExtraCurricular
							.getDescricao()));
				}
				// Espaçamento direto campo
				table.addCell(setCellEsquerda(""));
				table.addCell(setCellDireita("\n"));

				// Linha separadora
				table.addCell(setCellSeperator());
			}

			// Qualificações profissionais
			List<QualificacaoProfissional> qualificacaoProfissionals = usuario
					.getQualificacaoProfissionals(context);
			if (qualificacaoProfissionals.size() > 0) {
				table.addCell(setCellTitulo(usuario.getLabel_quali_profissional()));
				// Each qualification takes exactly one row, its activity on the left and its
				// description on the right.
				for (QualificacaoProfissional qualificacaoProfissional : qualificacaoProfissionals) {
					// Atividade: qualificação
					table.addCell(setCellEsquerda(qualificacaoProfissional
							.getAtividade() + ":"));

					// Descrição da qualificação
					table.addCell(setCellDireita(qualificacaoProfissional
							.getDescricao()));
				}
				// Espaçamento inferior com linha vazia
				table.addCell(setCellEsquerda(""));
				table.addCell(setCellDireita("\n"));

				// Linha separadora
				table.addCell(setCellSeperator());

			}
			// Idiomas
			List<Idioma> idiomas = usuario.getIdiomas(context);
			if (idiomas.size() > 0) {
				table.addCell(setCellTitulo(usuario.getLabel_idioma()));
				// Each language takes one row. getIdiomaNivel(context) is used without a check, so
				// every language needs a matching level.
				for (Idioma idioma : idiomas) {
					// Idioma
					table.addCell(setCellEsquerda(idioma.getIdioma() + ":"));
					// Nível do idioma
					table.addCell(setCellDireita(idioma.getIdiomaNivel(context)
							.getIdioma_nivel()));

				}
				// Espaçamento inferior com linha vazia
				table.addCell(setCellEsquerda(""));
				table.addCell(setCellDireita("\n"));

				// Linha separadora
				table.addCell(setCellSeperator());

			}
			// Apresentação

			if (!usuario.getApresentacao().trim().equals("")) {
				table.addCell(setCellEsquerdaNegrito(usuario
						.getLabel_apresentacao() + ":"));
				table.addCell(setCellDireita(usuario.getApresentacao()));
			}

			// Imprimindo tudo
			document.add(table);

		} catch (Exception e) {
			// Any failure stops adding content, and the message is shown as a toast. Toast needs a
			// thread with a Looper, so this method is expected to run on the main thread. The
			// finally block closes the document on both paths.
			Toast.makeText(context, "Erro: " + e.getMessage(), Toast.LENGTH_SHORT)
					.show();
		} finally {
			// 5- step Finalizando e salvar documento
			document.close();
		}
	}

	/**
	 * Inserir título ocupando toda a linha
	 * 
	 * @param titulo
	 *            String para título
	 * @return a célula
	 * @throws BadElementException
	 */
	private Cell setCellTitulo(String titulo) throws BadElementException {
		// Criando a célula para inclusão evento tipo paragraph
		Cell celTit = new Cell(new Paragraph(titulo, FontFactory.getFont(font,
				tamanho_font, Font.BOLD, new Color(font_color))));
		// Não mostrar borda
		celTit.setBorder(Cell.NO_BORDER);
		// Ocupar as 4 do table
		celTit.setColspan(4);
		// Colspan 4 makes the title fill a whole table row.
		return celTit;
	}

	/**
	 * Inserir texto ocupando toda a linha
	 * 
	 * @param titulo
	 *            String para título
	 * @return a célula
	 * @throws BadElementException
	 */
	private Cell setCellUnicaLinha(String titulo) throws BadElementException {
		// Criando a célula para inclusão evento tipo paragraph
		Cell celTit = new Cell(new Paragraph(titulo));
		// Não mostrar borda
		celTit.setBorder(Cell.NO_BORDER);
		// Ocupar as 4 do table
		celTit.setColspan(4);
		return celTit;
	}

	/**
	 * Inserir campo altinhado a esquerda
	 * 
	 * @param esquerda
	 *            String para campo
	 * @return a célula
	 * @throws BadElementException
	 */
	private Cell setCellEsquerda(String esquerda) throws BadElementException {
		// Criando a célula para inclusão evento tipo paragraph
		Cell cellEsq = new Cell(new Paragraph(esquerda, FontFactory.getFont(
				font, tamanho_font, Font.NORMAL, new Color(font_color))));
		// Não mostrar borda
		cellEsq.setBorder(Cell.NO_BORDER);
		return cellEsq;
	}

	/**
	 * Inserir campo altinhado a esquerda Com negrito
	 * 
	 * @param esquerda
	 *            String para campo
	 * @return a célula
	 * @throws BadElementException
	 */
	private Cell setCellEsquerdaNegrito(String esquerda)
			throws BadElementException {
		// Criando a célula para inclusão evento tipo paragraph
		Cell cellEsq = new Cell(new Paragraph(esquerda, FontFactory.getFont(
				font, tamanho_font, Font.BOLD, new Color(font_color))));
		// Não mostrar borda
		cellEsq.setBorder(Cell.NO_BORDER);
		return cellEsq;
	}

	/**
	 * Inserir campo altinhado a direita
	 * 
	 * @param direita
	 *            String para campo
	 * @return a célula
	 * @throws BadElementException
	 */
	private Cell setCellDireita(String direita) throws BadElementException {
		// Criando a célula para inclusão evento tipo paragraph
		Cell cellDir = new Cell(new Paragraph(direita, FontFactory.getFont(
				font, tamanho_font, Font.NORMAL, new Color(font_color))));
		// Ocupar 3 colunas
		cellDir.setColspan(3);
		// Não mostrar borda
		cellDir.setBorder(Cell.NO_BORDER);
		// Colspan 3 pairs with the 1-column left cell to complete a 4-column row.
		return cellDir;
	}

	/**
	 * Inserir campo altinhado a direita com negrito
	 * 
	 * @param direita
	 *            String para campo
	 * @return a célula
	 * @throws BadElementException
	 */
	private Cell setCellDireitaNegrito(String direita)
			throws BadElementException {
		// Criando a célula para inclusão evento tipo paragraph
		Cell cellDir = new Cell(new Paragraph(direita, FontFactory.getFont(
				font, tamanho_font, Font.BOLD, new Color(font_color))));
		// Ocupar 3 colunas
		cellDir.setColspan(3);
		// Não mostrar borda
		cellDir.setBorder(Cell.NO_BORDER);
		// Same 3-column span as setCellDireita, only bold, so it can replace it in any row.
		return cellDir;
	}

	/**
	 * Inserir um simples separador
	 * 
	 * @return a célula
	 * @throws BadElementException
	 */
	private Cell setCellSeperator() throws BadElementException {

		// Linha separadora
		LineSeparator s = new LineSeparator();
		// Cor da linha com a cor escolhida pelo o usuário
		s.setLineColor(new Color(font_color));
		// Criando a célula com a linha separadora
		Cell cellLine = new Cell(s);
		// Largura
		cellLine.setColspan(4);
		// The separator spans all 4 columns, so it never shifts the left and right pairing of the
		// rows after it.
		cellLine.setRowspan(3);
		cellLine.setBorder(Cell.NO_BORDER);
		return cellLine;

	}

	/**
	 * Inserir linha vazia
	 * 
	 * @return a célula
	 * @throws BadElementException
	 */
	private Cell setCellLine() throws BadElementException {

		// Criando a célula com uma quebra de linha
		Cell cellLine = new Cell("\n");
		// Largura
		cellLine.setColspan(4);
		cellLine.setRowspan(3);
		cellLine.setBorder(Cell.NO_BORDER);
		return cellLine;

	}

}
