/*
 * Lets the user create, edit or delete one education entry (course, institution, course status,
 * start and end dates), and rename the user's label for this section. onCreate fills the form from
 * the "infoEducacional" intent extra; a null extra means a new record, which also hides the delete
 * action. The two date pickers write into calendar fields, and those calendars, not the date text
 * boxes, are what get stored when saving. The status spinner is reloaded after
 * CursoStatusEditActivity returns, and the label rename goes through a dialog that shares the
 * editLabel field with the suggestion list.
 */
package br.com.dorbetix.mycurriculumvitae.free.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.com.dorbetix.mycurriculumvitae.free.R;
import br.com.dorbetix.mycurriculumvitae.free.adkey.ToastAdListener;
import br.com.dorbetix.mycurriculumvitae.free.dao.CursoStatusDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.InfoEducacionalDAO;
import br.com.dorbetix.mycurriculumvitae.free.dao.UsuarioDAO;
import br.com.dorbetix.mycurriculumvitae.free.object.CursoStatus;
import br.com.dorbetix.mycurriculumvitae.free.object.InfoEducacional;
import br.com.dorbetix.mycurriculumvitae.free.object.Usuario;
import br.com.dorbetix.mycurriculumvitae.free.util.Util;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.List;

public class InfoEducacionalEditActivity extends SherlockActivity {

    Context context = this;

    /**
     * Request code that ties onClickEditSpeener's startActivityForResult to the branch in
     * onActivityResult that reloads the spinner.
     */
    private static final int REQ_STATUS_CURSO_EDIT = 99775;

    private InfoEducacionalDAO infoEducacionalDAO;
    private InfoEducacional infoEducacional;
    private EditText editIdUsuario;
    private EditText editCurso;
    private EditText editInstituicao;

    private Spinner spinnerIdCursoStatus;

    /**
     * Dialog id passed to showDialog and matched in onCreateDialog's switch; the two date ids must
     * stay different or both buttons would open the same picker.
     */
    public final int DATE_DIALOG_ID_DT_INICIO = 2605;
    private EditText editDtInicio;
    /**
     * Holds the chosen start date and is the value saved by onOptionsItemSelected; it starts at
     * the current time, so a new record keeps today unless the user picks a date.
     */
    private Calendar calendar_dt_inicio = Calendar.getInstance();

    public final int DATE_DIALOG_ID_DT_FIM = 87;
    private EditText editDtFim;
    private Calendar calendar_dt_fim = Calendar.getInstance();

    /**
     * Filled from string resources in onCreate; menu items are created and recognised by these
     * titles rather than by item ids, so both must be set before the menu is built.
     */
    private String MENU_SALVAR;
    private String MENU_EXCLUIR;

    private UsuarioDAO usuarioDAO;
    private Usuario usuario;
    /**
     * Set each time showDialogAlterar runs, so onClickSugestao writes into the text box of the
     * latest rename dialog.
     */
    private EditText editLabel;

    private TextView title;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_educacional_edit);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false); // this hides default title
        actionBar.setDisplayShowCustomEnabled(true); // this shows custom view
        actionBar.setCustomView(R.layout.action_bar_custom_view);

        // A null infoEducacional after this line marks create mode, which the menu, the save
        // branch and onCreateDialog all check.
        infoEducacionalDAO = InfoEducacionalDAO.getInstance(this);

        infoEducacional = (InfoEducacional) getIntent().getSerializableExtra("infoEducacional");

        editCurso = (EditText) findViewById(R.id.editTextInfoEducacionalCurso);
        editInstituicao = (EditText) findViewById(R.id.editTextInfoEducacionalInstituicao);
        spinnerIdCursoStatus = (Spinner) findViewById(R.id.spinnerInfoEducacionalIdCursoStatus);
        editDtInicio = (EditText) findViewById(R.id.editTextInfoEducacionalDtInicio);
        editDtFim = (EditText) findViewById(R.id.editTextInfoEducacionalDtFim);

        MENU_SALVAR = getResources().getString(R.string.menu_action_salvar);
        MENU_EXCLUIR = getResources().getString(R.string.menu_action_deletar);

        // The spinner lists every status from the DAO; its selection is later mapped back to an id
        // through getIndexCursoStatus.
        CursoStatusDAO cursoStatusDAO = CursoStatusDAO.getInstance(this);
        List<CursoStatus> cursoStatuss = cursoStatusDAO.list();
        ArrayAdapter<CursoStatus> dataAdapter = new ArrayAdapter<CursoStatus>(this,
                android.R.layout.simple_spinner_item, cursoStatuss);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIdCursoStatus.setAdapter(dataAdapter);

        usuario = (Usuario) getIntent().getSerializableExtra("usuario");
        usuarioDAO = UsuarioDAO.getInstance(context);

        if (infoEducacional != null) {
            editCurso.setText(infoEducacional.getCurso() + "");
            editInstituicao.setText(infoEducacional.getInstituicao() + "");
            spinnerIdCursoStatus.setSelection(getIndexCursoStatus(spinnerIdCursoStatus,
                    infoEducacional.getId_curso_status()));
            // Stored dates are split on "-" into year, month and day parts, which are passed in
            // that order to Calendar.set; an empty string leaves the calendar at the current time.
            if (!infoEducacional.getDt_inicio().trim().equals("")) {
                int ano = Integer.parseInt(infoEducacional.getDt_inicio().split("-")[0]);
                int mes = Integer.parseInt(infoEducacional.getDt_inicio().split("-")[1]);
                int dia = Integer.parseInt(infoEducacional.getDt_inicio().split("-")[2]);
                calendar_dt_inicio.set(ano, mes, dia);
            }
            // The text box shows the stored string after Util formatting, while the calendar above
            // is what the picker opens on and what gets saved.
            editDtInicio.setText(Util.setFormatDataCalendar(infoEducacional.getDt_inicio()));
            if (!infoEducacional.getDt_fim().trim().equals("")) {
                int ano = Integer.parseInt(infoEducacional.getDt_fim().split("-")[0]);
                int mes = Integer.parseInt(infoEducacional.getDt_fim().split("-")[1]);
                int dia = Integer.parseInt(infoEducacional.getDt_fim().split("-")[2]);
                calendar_dt_fim.set(ano, mes, dia);
            }
            editDtFim.setText(Util.setFormatDataCalendar(infoEducacional.getDt_fim()));
        }

        title = (TextView) findViewById(R.id.textViewCustom);
        // The custom action bar title shows the user's own label for this section, and tapping it
        // opens the rename dialog.
        title.setText(usuario.getLabel_info_educacional());
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogAlterar(getResources().getString(R.string.menu_action_editar),
                        usuario.getLabel_info_educacional());
            }
        });

        mAdView = (AdView) findViewById(R.id.adView);
        // The ad stays hidden until onAdLoaded makes it visible, so a failed load leaves no empty
        // space.
        mAdView.setVisibility(View.GONE);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new ToastAdListener(context) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

    }

    /**
     * Finds the spinner position whose CursoStatus has the given id by scanning every item; if
     * several match the last one wins, and if none match it returns 0, so ids [1, 2, 3] with id 5
     * select the first entry.
     */
    private int getIndexCursoStatus(Spinner spinner, int id) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((CursoStatus) spinner.getItemAtPosition(i)).getId() == id) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Delete is offered only when editing an existing record, since there is nothing stored to
        // remove in create mode.
        if (infoEducacional != null) {
            menu.add(MENU_EXCLUIR).setIcon(R.drawable.ic_menu_delete)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        }
        menu.add(MENU_SALVAR).setIcon(R.drawable.abs__ic_cab_done_holo_dark)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The four required fields are checked in order and the first blank one gets an error and
        // stops the save, so with course and institution both empty only the course box is marked.
        if (MENU_SALVAR.equals(item.getTitle())) {

            if (editCurso.getText().toString().trim().equals("")) {
                editCurso.setError(getResources().getString(R.string.campo_obrigatorio));
                return false;
            }
            if (editInstituicao.getText().toString().trim().equals("")) {
                editInstituicao.setError(getResources().getString(R.string.campo_obrigatorio));
                return false;
            }
            if (editDtInicio.getText().toString().trim().equals("")) {
                editDtInicio.setError(getResources().getString(R.string.campo_obrigatorio));
                return false;
            }
            if (editDtFim.getText().toString().trim().equals("")) {
                editDtFim.setError(getResources().getString(R.string.campo_obrigatorio));
                return false;
            }

            // Both branches copy the same form values; a new record goes through save and an
            // existing one through updade, and the dates always come from the calendars, not from
            // the text boxes.
            if (infoEducacional == null) {
                infoEducacional = new InfoEducacional();

                infoEducacional.setId_usuario(usuario.getId());
                infoEducacional.setCurso(editCurso.getText().toString().trim());
                infoEducacional.setInstituicao(editInstituicao.getText().toString().trim());
                infoEducacional.setId_curso_status(((CursoStatus) spinnerIdCursoStatus.getSelectedItem()).getId());
                infoEducacional.setDt_inicio(Util.getFormatDataBanco(calendar_dt_inicio));
                infoEducacional.setDt_fim(Util.getFormatDataBanco(calendar_dt_fim));

                infoEducacionalDAO.save(infoEducacional);
                Toast.makeText(this, getResources().getString(R.string.salvo_sucesso), Toast.LENGTH_SHORT).show();
            } else {

                infoEducacional.setId_usuario(usuario.getId());
                infoEducacional.setCurso(editCurso.getText().toString().trim());
                infoEducacional.setInstituicao(editInstituicao.getText().toString().trim());
                infoEducacional.setId_curso_status(((CursoStatus) spinnerIdCursoStatus.getSelectedItem()).getId());
                infoEducacional.setDt_inicio(Util.getFormatDataBanco(calendar_dt_inicio));
                infoEducacional.setDt_fim(Util.getFormatDataBanco(calendar_dt_fim));

                infoEducacionalDAO.updade(infoEducacional);
                Toast.makeText(this, getResources().getString(R.string.alterado_sucesso), Toast.LENGTH_SHORT).show();
            }
            // RESULT_OK tells the caller the entry changed; leaving by delete, home or back never
            // sets it, so those return the default cancelled result.
            setResult(RESULT_OK);
            finish();
        } else if (MENU_EXCLUIR.equals(item.getTitle())) {
            // Deletion happens only after the user confirms in this dialog; the activity then
            // closes from inside the positive button handler.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
            builder1.setIcon(android.R.drawable.ic_dialog_alert);
            builder1.setTitle(android.R.string.dialog_alert_title);
            builder1.setMessage(getResources().getString(R.string.get_msg_excluir_mensagem));
            builder1.setCancelable(true);
            builder1.setNegativeButton(android.R.string.cancel, null);
            builder1.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    InfoEducacionalDAO dao = InfoEducacionalDAO.getInstance(context);
                    dao.delete(infoEducacional);
                    dialog.cancel();
                    finish();
                }
            });

            AlertDialog alert11 = builder1.create();
            alert11.show();
        }

        // The home (up) arrow closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs when the status editor returns OK: the list is reloaded so new or renamed statuses
        // appear, then the status sent back in "RESULT_CURSO_STATUS" is selected.
        if (requestCode == REQ_STATUS_CURSO_EDIT && resultCode == RESULT_OK) {
            CursoStatusDAO cursoStatusDAO = CursoStatusDAO.getInstance(this);
            List<CursoStatus> cursoStatuss = cursoStatusDAO.list();
            ArrayAdapter<CursoStatus> dataAdapter = new ArrayAdapter<CursoStatus>(this,
                    android.R.layout.simple_spinner_item, cursoStatuss);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerIdCursoStatus.setAdapter(dataAdapter);
            CursoStatus cursoStatus = (CursoStatus) data.getSerializableExtra("RESULT_CURSO_STATUS");
            spinnerIdCursoStatus.setSelection(getIndexCursoStatus(spinnerIdCursoStatus, cursoStatus.getId()));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Click handler bound by its name and View parameter; showDialog uses the managed dialog API,
     * which calls onCreateDialog only on the first request for each id and reuses that dialog
     * later.
     */
    public void onClickInfoEducacionalDtInicio(View v) {
        showDialog(DATE_DIALOG_ID_DT_INICIO);
    }

    public void onClickInfoEducacionalDtFim(View v) {
        showDialog(DATE_DIALOG_ID_DT_FIM);
    }

    /**
     * Define o listener para o DatePickerDialog da dt_inicio Ajusta o texto.
     */
    private DatePickerDialog.OnDateSetListener datePickerDtInicioListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear from the picker is zero-based, the same as Calendar's month field, so it
            // goes straight into the calendar and the formatter.
            calendar_dt_inicio.set(year, monthOfYear, dayOfMonth);
            editDtInicio.setText(Util.getFormatDataCalendar(year, monthOfYear, dayOfMonth));
        }
    };

    /**
     * Define o listener para o DatePickerDialog da dt_fim Ajusta o texto.
     */
    private DatePickerDialog.OnDateSetListener datePickerDtFimListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            calendar_dt_fim.set(year, monthOfYear, dayOfMonth);
            editDtFim.setText(Util.getFormatDataCalendar(year, monthOfYear, dayOfMonth));
        }
    };

    @SuppressWarnings("deprecation")
    @Deprecated
    @Override
    protected Dialog onCreateDialog(int id) {
        // Returns null for an id it does not know, which the managed dialog API treats as no
        // dialog.
        Dialog dialog = null;

        Calendar c_dt_inicio = Calendar.getInstance();
        int yyyy_dt_inicio = c_dt_inicio.get(Calendar.YEAR);
        int mm_dt_inicio = c_dt_inicio.get(Calendar.MONTH);
        int dd_dt_inicio = c_dt_inicio.get(Calendar.DAY_OF_MONTH);

        Calendar c_dt_fim = Calendar.getInstance();
        int yyyy_dt_fim = c_dt_fim.get(Calendar.YEAR);
        int mm_dt_fim = c_dt_fim.get(Calendar.MONTH);
        int dd_dt_fim = c_dt_fim.get(Calendar.DAY_OF_MONTH);

        // In create mode the pickers open on today's date; in edit mode they open on the calendars
        // filled from the stored dates in onCreate.
        if (infoEducacional != null) {
            yyyy_dt_inicio = calendar_dt_inicio.get(Calendar.YEAR);
            mm_dt_inicio = calendar_dt_inicio.get(Calendar.MONTH);
            dd_dt_inicio = calendar_dt_inicio.get(Calendar.DAY_OF_MONTH);

            yyyy_dt_fim = calendar_dt_fim.get(Calendar.YEAR);
            mm_dt_fim = calendar_dt_fim.get(Calendar.MONTH);
            dd_dt_fim = calendar_dt_fim.get(Calendar.DAY_OF_MONTH);
        }

        switch (id) {
            case DATE_DIALOG_ID_DT_INICIO:
                dialog = new DatePickerDialog(context, datePickerDtInicioListener, yyyy_dt_inicio, mm_dt_inicio,
                        dd_dt_inicio);
                break;
            case DATE_DIALOG_ID_DT_FIM:
                dialog = new DatePickerDialog(context, datePickerDtFimListener, yyyy_dt_fim, mm_dt_fim, dd_dt_fim);
                break;

            default:
        }
        return dialog;
    }

    /**
     * Lets the user rename the section label kept on the Usuario record. The layout with a
     * suggestion button is used only when the info_educacional string array has entries, so
     * onClickSugestao can fill editLabel. The current label is preloaded into the box.
     */
    void showDialogAlterar(String titulo, String mensagem) {
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = null;
        if (getResources().getStringArray(R.array.info_educacional).length > 0) {
            promptsView = li.inflate(R.layout.dialog_edit_sugestao, null);
        } else {
            promptsView = li.inflate(R.layout.dialog_edit, null);
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);
        editLabel = (EditText) promptsView.findViewById(R.id.editTextDialog);
        editLabel.setText(usuario.getLabel_info_educacional());
        alertDialogBuilder
                .setTitle(titulo)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // A blank label only shows a toast and nothing is saved; the dialog still
                        // closes because AlertDialog buttons dismiss it after the handler runs.
                        String alter = editLabel.getText().toString();
                        if (alter.trim().equals("")) {
                            Toast.makeText(context, getResources().getString(R.string.campo_obrigatorio),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            editLabel.setText(usuario.getLabel_info_educacional());
                            // The new label is stored in usuarioDAO and copied to the title at
                            // once, so the screen updates without being reloaded.
                            usuario.setLabel_info_educacional(alter);
                            usuarioDAO.updade(usuario);
                            title.setText(alter);
                            Toast.makeText(context, getResources().getString(R.string.alterado_sucesso),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }

    /**
     * Opens the status editor on the status now selected; the result comes back through
     * onActivityResult with REQ_STATUS_CURSO_EDIT.
     */
    public void onClickEditSpeener(View v) {
        CursoStatus cursoStatus = (CursoStatus) spinnerIdCursoStatus.getSelectedItem();
        Intent intent = new Intent(context, CursoStatusEditActivity.class);
        intent.putExtra("cursoStatus", cursoStatus);
        startActivityForResult(intent, REQ_STATUS_CURSO_EDIT);
    }

    /**
     * Shows the info_educacional strings as a pick list; the tapped index reads the same array
     * again so the chosen text can replace the rename dialog's label.
     */
    public void onClickSugestao(View v) {
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.titulo_dialog_sugestao))
                .setItems(R.array.info_educacional, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String[] array_sugestao = getResources().getStringArray(R.array.info_educacional);
                        editLabel.setText(array_sugestao[which]);
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    @Override
    public void onBackPressed() {
        // Only calls the default behaviour, so going back closes the screen without saving and
        // without setting a result.
        super.onBackPressed();
    }

}
