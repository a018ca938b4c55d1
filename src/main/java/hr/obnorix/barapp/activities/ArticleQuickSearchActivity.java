/*
 * Runs an article lookup screen. A code that is typed, scanned or picked from a name search goes
 * to the presenter, which calls back through the view interface to fill the article fields, show
 * or hide the price rows, toggle two loading bars and fill two header/body table pairs. The daily,
 * weekly and attribute buttons start disabled and, on click, ask the presenter for a traffic type.
 * saveSearchInfo records whether a response arrived and for which type. The presenter is attached
 * in onStart and released in onStop, and the listeners are added in onResume and removed in
 * onPause. Field texts, name colour, button state and the last search go into the saved-state
 * bundle so a recreated screen can refill itself and repeat its last traffic request.
 */
package hr.obnorix.barapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.DataTableAdapter;
import hr.obnorix.barapp.databinding.ActivityArticleQuickSearchBinding;
import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.enums.LoadingBarType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcArticleQuickSearchView;
import hr.obnorix.barapp.model.mvp.presenters.ArticleQuickSearchPresenter;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class ArticleQuickSearchActivity
        extends BaseScanningActivity
        implements IfcArticleQuickSearchView {

    /**
     * Obtained in onCreate, attached to this view in onStart and released in onStop. Every lookup,
     * traffic request and menu toggle goes through it.
     */
    private ArticleQuickSearchPresenter presenter;

    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreate. Each key must stay
     * identical in both places, or the restored value comes back as null or the type default.
     */
    private static final String RESPONSE_KEY = "odgovor";
    private static final String TIP_PROMETA_KEY = "tip prometa";
    private static final String ARTICLE_CODES = "article codes";
    private static final String NAZIV_FONT_COLOR_KEY = "naziv artikla boje fonta";
    private static final String GUMBIĆ_ENABLE_KEY = "status gumbića";
    private static final String SIFRA_KEY = "sifra artikla";
    private static final String NAZIV_KEY = "naziv artikla";
    private static final String KAT_KEY = "kategorija artikla";
    private static final String KOL_EAN_KEY = "kolicina ean";
    private static final String PAK_KEY = "pakiranje";
    private static final String CIJENA_KEY = "cijena";
    private static final String MPC_KEY = "mpc";
    private static final String VPC_KEY = "vpc";
    private static final String MPC_SPN_KEY = "mpc s.p.n.";
    private static final String CUSTOM_PRICE_LABEL_KEY = "custom price label";
    private static final String CUSTOM_PRICE_KEY = "custom price";
    private static final String KOLICINA_KEY = "kolicina";
    private static final String KOL_SLOBODNA_KEY = "slobodna kolicina";
    private static final String KOLICINA_JMJ_KEY = "kolicina jmj";
    private static final String SKLADISNE_LOKACIJE_KEY = "skladisne lokacije";

    /**
     * View binding inflated in onCreate. Every fill, clear and save method reads or writes the
     * screen only through it, so none may run before onCreate sets it.
     */
    private ActivityArticleQuickSearchBinding binding;

    /**
     * Set by saveSearchInfo and saved under RESPONSE_KEY. It starts false, so a freshly opened
     * screen never repeats a traffic request on recreation.
     */
    private boolean response = false;
    /**
     * Traffic type of the last search ("DN", "TJ" or "ATR" from the buttons), saved so onCreate
     * can pass it back to setArticleDataTrafficOnRotate.
     */
    private String trafficType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityArticleQuickSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.articleQuickSearchRtCodeEditText.requestFocus();

        // The presenter must exist before setUpAndStart and the restore branch below, which may
        // call setArticleDataTrafficOnRotate.
        presenter = presenterManager.presenterInstance(savedInstanceState, this, ArticleQuickSearchPresenter.class, 1);

        // Buttons start disabled until a lookup enables them. On recreation the saved state below
        // overrides this.
        enableDisableButtons(false);

        final Intent myIntent = getIntent();

        // Runs on every creation, including recreation after rotation, with the two string extras
        // the caller put on the intent. A missing extra arrives as null.
        presenter.setUpAndStart(myIntent.getStringExtra("PS"), myIntent.getStringExtra("MT"));

        // Only a recreated screen has a bundle. It then refills every field from the saved texts
        // instead of asking for a new lookup.
        if (savedInstanceState != null) {

            fillBasicArticleData(
                    savedInstanceState.getString(SIFRA_KEY),
                    savedInstanceState.getString(NAZIV_KEY),
                    savedInstanceState.getString(KAT_KEY),
                    savedInstanceState.getString(KOL_EAN_KEY),
                    savedInstanceState.getString(PAK_KEY));

            // Row visibility is derived again from whether each saved text is empty. For example,
            // a saved empty string for the price hides its row, and a non-empty one shows it.
            fillArticleDetails(
                    savedInstanceState.getString(CIJENA_KEY),
                    savedInstanceState.getString(MPC_KEY),
                    savedInstanceState.getString(MPC_SPN_KEY),
                    savedInstanceState.getString(VPC_KEY),
                    savedInstanceState.getString(CUSTOM_PRICE_LABEL_KEY),
                    savedInstanceState.getString(CUSTOM_PRICE_KEY),
                    savedInstanceState.getString(KOLICINA_KEY),
                    savedInstanceState.getString(KOL_SLOBODNA_KEY),
                    savedInstanceState.getString(SKLADISNE_LOKACIJE_KEY));

            fillArticleCodes(savedInstanceState.getString(ARTICLE_CODES));
            binding.articleQuickSearchKolNaStanjuLabel.setText(savedInstanceState.getString(KOLICINA_JMJ_KEY));
            // The name colour is restored as the raw int stored by getCurrentTextColor, so the
            // error highlight from setHighlightArticleNotFoundText survives rotation.
            binding.articleQuickSearchKratkiOpisArtiklaTextView.setTextColor(savedInstanceState.getInt(NAZIV_FONT_COLOR_KEY));
            enableDisableButtons(savedInstanceState.getBoolean(GUMBIĆ_ENABLE_KEY));

            // Only when a traffic response had been received before recreation is the same request
            // sent again, for the saved article code and traffic type, so the tables are rebuilt.
            if (savedInstanceState.getBoolean(RESPONSE_KEY)) {

                presenter.setArticleDataTrafficOnRotate(
                        myIntent.getStringExtra("PS"),
                        myIntent.getStringExtra("MT"),
                        savedInstanceState.getString(SIFRA_KEY),
                        savedInstanceState.getString(TIP_PROMETA_KEY),
                        getAppVersion());
            }
        }
    }

    /**
     * Listeners are registered here and removed in onPause, so the screen reacts to input only
     * while it is in the foreground.
     */
    @Override
    protected void onResume() {

        binding.articleQuickSearchRtCodeEditText.setOnKeyListener((v, keyCode, event) -> {

            // Enter produces both a down and an up event. Acting only on ACTION_UP starts exactly
            // one lookup per key press. Returning false for every other key and action leaves the
            // normal text editing intact.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {

                // getText() is wrapped in requireNonNull, so a null Editable throws here instead
                // of sending null to the presenter.
                String articleCodeText =
                        Objects.requireNonNull(binding.articleQuickSearchRtCodeEditText.getText()).toString();
                presenter.checkUpThenLoadArticleData(articleCodeText, getAppVersion());
                hideSoftKeyboard(this);
                // Old tables are cleared right away so a new article never shows the previous
                // article's traffic while its data loads.
                clearTables();

                return true;
            }
            return false;
        });

        binding.articleQuickSearchConfirmCodeButton.setOnClickListener(v -> {
            //Metoda za gumb daj podatke o artiklu

            String articleCodeText =
                    Objects.requireNonNull(binding.articleQuickSearchRtCodeEditText.getText()).toString();
            presenter.checkUpThenLoadArticleData(articleCodeText, getAppVersion());
            hideSoftKeyboard(this);
            clearTables();

        });
        addTooltipOrToastOnLongPress(binding.articleQuickSearchConfirmCodeButton, R.string.info_confirm_code_button);

        // Each of the three buttons requests one traffic type from the presenter. They are enabled
        // only through enableDisableButtons.
        binding.articleQuickSearchDailyHistoryButton.setOnClickListener(v -> {
            //Metoda za gumb dnevne povijesi artikala
            presenter.setArticleDataTraffic("DN", getAppVersion());

        });
        addTooltipOrToastOnLongPress(binding.articleQuickSearchDailyHistoryButton, R.string.info_check_article_daily_history);

        binding.articleQuickSearchWeeklyHistoryButton.setOnClickListener(v -> {
            //Metoda za gumb tjedne povijesti artikala
            presenter.setArticleDataTraffic("TJ", getAppVersion());

        });
        addTooltipOrToastOnLongPress(binding.articleQuickSearchWeeklyHistoryButton, R.string.info_check_article_weekly_history);

        binding.articleQuickSearchAttributesButton.setOnClickListener(v -> {
            //Metoda za gumb atributa artikala
            presenter.setArticleDataTraffic("ATR", getAppVersion());

        });
        addTooltipOrToastOnLongPress(binding.articleQuickSearchAttributesButton, R.string.info_check_article_attributes);

        super.onResume();
    }

    @Override
    protected void onPause() {

        // Clears every listener set in onResume, including the long-click ones on the buttons.
        // Nothing then fires while the activity is paused, and onResume can set them again without
        // duplicates.
        binding.articleQuickSearchRtCodeEditText.setOnKeyListener(null);
        binding.articleQuickSearchConfirmCodeButton.setOnClickListener(null);
        binding.articleQuickSearchConfirmCodeButton.setOnLongClickListener(null);
        binding.articleQuickSearchDailyHistoryButton.setOnClickListener(null);
        binding.articleQuickSearchDailyHistoryButton.setOnLongClickListener(null);
        binding.articleQuickSearchWeeklyHistoryButton.setOnClickListener(null);
        binding.articleQuickSearchWeeklyHistoryButton.setOnLongClickListener(null);
        binding.articleQuickSearchAttributesButton.setOnClickListener(null);
        binding.articleQuickSearchAttributesButton.setOnLongClickListener(null);

        super.onPause();
    }

    /**
     * Stores the outcome of the last traffic request. onSaveInstanceState writes it, and onCreate
     * reads it to decide whether to repeat the request.
     */
    @Override
    public void saveSearchInfo(Boolean response, String trafficType) {

        this.response = response;
        this.trafficType = trafficType;
    }

    /**
     * Detaching the adapters empties all four lists. The initFirstTable and initSecondTable
     * methods then rebuild only the parts whose data is present.
     */
    @Override
    public void clearTables() {

        binding.articleQuickSearchFirstTableHeader.setAdapter(null);
        binding.articleQuickSearchFirstTableBody.setAdapter(null);
        binding.articleQuickSearchSecondTableHeader.setAdapter(null);
        binding.articleQuickSearchSecondTableBody.setAdapter(null);
    }

    /**
     * Only texts are blanked. Row visibility, the stock label and the custom price label keep
     * their current state until the next fill call.
     */
    @Override
    public void clearArticleData() {

        binding.articleQuickSearchSifraArtiklaText.setText("");
        binding.articleQuickSearchKratkiOpisArtiklaTextView.setText("");
        binding.articleQuickSearchKatText.setText("");
        binding.articleQuickSearchKolEanText.setText("");
        binding.articleQuickSearchKolSlobodnaText.setText("");
        binding.articleQuickSearchPakiranjeText.setText("");
        binding.articleQuickSearchCijenaText.setText("");
        binding.articleQuickSearchMpCijenaText.setText("");
        binding.articleQuickSearchMpCijenaSpnText.setText("");
        binding.articleQuickSearchVpCijenaText.setText("");
        binding.articleQuickSearchCustomPriceTextView.setText("");
        binding.articleQuickSearchKolNaStanjuText.setText("");
        binding.articleQuickSearchSkladisneLokacijeText.setText("");
        binding.articleQuickSearchArticleCodesText.setText("");
    }

    /**
     * The header and the body get separate adapters with the same column weight sum, so the header
     * cells line up with the body columns.
     */
    @Override
    public void initFirstTable(DataTable dataTable) {

        // A missing header or one with no cells leaves the header view as it was. It is empty only
        // if clearTables ran first.
        if (dataTable.getTableHeaderData() != null
                && !dataTable.getTableHeaderData().getTableRow().isEmpty()) {

            binding.articleQuickSearchFirstTableHeader.setLayoutManager(new LinearLayoutManager(this));

            // The header is wrapped as a one-row list so it can use the same adapter type as the
            // body. It is built with the two boolean flags set to true and false.
            List<DataTable.TableRowData> list = new ArrayList<>();
            list.add(new DataTable.TableRowData(
                    dataTable.getTableHeaderData().getTableRow(),
                    dataTable.getTableHeaderData().getFontFormat(),
                    dataTable.getTableHeaderData().isWarning()));

            DataTableAdapter adapter = new DataTableAdapter(
                    list,
                    dataTable.getColumnWeightSum(),
                    true,
                    false,
                    getApplicationContext());
            adapter.setTableLinesColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
            adapter.setTableTextColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
            binding.articleQuickSearchFirstTableHeader.setAdapter(adapter);
        }

        // A null or empty row list leaves the body view unchanged, so an empty result shows only
        // the header.
        if (dataTable.getTableRowsData() != null
                && !dataTable.getTableRowsData().isEmpty()) {
            binding.articleQuickSearchFirstTableBody.setLayoutManager(new LinearLayoutManager(this));

            DataTableAdapter adapter = new DataTableAdapter(
                    dataTable.getTableRowsData(),
                    dataTable.getColumnWeightSum(),
                    getApplicationContext());
            adapter.setTableLinesColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
            adapter.setTableTextColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
            binding.articleQuickSearchFirstTableBody.setAdapter(adapter);
        }
    }

    /**
     * Same steps as initFirstTable, but applied to the second header and body views.
     */
    @Override
    public void initSecondTable(DataTable dataTable) {

        if (dataTable.getTableHeaderData() != null
                && !dataTable.getTableHeaderData().getTableRow().isEmpty()) {

            binding.articleQuickSearchSecondTableHeader.setLayoutManager(new LinearLayoutManager(this));

            List<DataTable.TableRowData> list = new ArrayList<>();
            list.add(new DataTable.TableRowData(
                    dataTable.getTableHeaderData().getTableRow(),
                    dataTable.getTableHeaderData().getFontFormat(),
                    dataTable.getTableHeaderData().isWarning()));

            DataTableAdapter adapter = new DataTableAdapter(
                    list,
                    dataTable.getColumnWeightSum(),
                    true,
                    false,
                    getApplicationContext());
            adapter.setTableLinesColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
            adapter.setTableTextColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
            binding.articleQuickSearchSecondTableHeader.setAdapter(adapter);
        }

        if (dataTable.getTableRowsData() != null
                && !dataTable.getTableRowsData().isEmpty()) {
            binding.articleQuickSearchSecondTableBody.setLayoutManager(new LinearLayoutManager(this));

            DataTableAdapter adapter = new DataTableAdapter(
                    dataTable.getTableRowsData(),
                    dataTable.getColumnWeightSum(),
                    getApplicationContext());
            adapter.setTableLinesColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
            adapter.setTableTextColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
            binding.articleQuickSearchSecondTableBody.setAdapter(adapter);
        }
    }

    /**
     * Both labels come from format string resources with the value filled in. A null value is
     * formatted by String.format, so it appears as "null".
     */
    @Override
    public void fillPsMtData(String ps, String mt) {

        binding.articleQuickSearchPsTextView.setText(
                getResources().getString(R.string.article_quick_search_ps_label, ps));

        binding.articleQuickSearchMtTextView.setText(
                getResources().getString(R.string.article_quick_search_mt_label, mt));
    }

    @Override
    public void fillArticleDetails(String cijena, String mpCijena, String mpCijenaSPN, String vpCijena, String customPriceLabel, String customPrice, String kolicina, String kolSlobodna, String skladisneLokacije) {

        // Each optional row is shown only for a non-null, non-empty value. Otherwise the row is
        // hidden and its old text is left in place. For example, cijena "" hides the price row
        // without clearing it.
        if (cijena != null && !StringUtils.isEmpty(cijena)) {
            binding.articleQuickSearchCijenaLayout.setVisibility(View.VISIBLE);
            binding.articleQuickSearchCijenaText.setText(cijena);
        } else {
            binding.articleQuickSearchCijenaLayout.setVisibility(View.GONE);
        }

        if (mpCijena != null  && !StringUtils.isEmpty(mpCijena)) {
            binding.articleQuickSearchMpCijenaLayout.setVisibility(View.VISIBLE);
            binding.articleQuickSearchMpCijenaText.setText(mpCijena);
        } else {
            binding.articleQuickSearchMpCijenaLayout.setVisibility(View.GONE);
        }

        if (mpCijenaSPN != null  && !StringUtils.isEmpty(mpCijenaSPN)) {
            binding.articleQuickSearchMpCijenaSpnLayout.setVisibility(View.VISIBLE);
            binding.articleQuickSearchMpCijenaSpnText.setText(mpCijenaSPN);
        } else {
            binding.articleQuickSearchMpCijenaSpnLayout.setVisibility(View.GONE);
        }

        if (vpCijena != null  && !StringUtils.isEmpty(vpCijena)) {
            binding.articleQuickSearchVpCijenaLayout.setVisibility(View.VISIBLE);
            binding.articleQuickSearchVpCijenaText.setText(vpCijena);
        } else {
            binding.articleQuickSearchVpCijenaLayout.setVisibility(View.GONE);
        }

        // Visibility depends only on customPrice. The label is written only when the price is
        // shown, so an empty price with a label still hides the row.
        if (customPrice != null && !StringUtils.isEmpty(customPrice)) {
            binding.articleQuickSearchCustomPriceLayout.setVisibility(View.VISIBLE);
            binding.articleQuickSearchCustomPriceLabelTextView.setText(customPriceLabel);
            binding.articleQuickSearchCustomPriceTextView.setText(customPrice);
        } else {
            binding.articleQuickSearchCustomPriceLayout.setVisibility(View.GONE);
        }

        // The two quantity fields have no visibility toggle and are always overwritten. A null
        // value shows as empty text.
        binding.articleQuickSearchKolNaStanjuText.setText(kolicina);
        binding.articleQuickSearchKolSlobodnaText.setText(kolSlobodna);

        if (skladisneLokacije != null && !StringUtils.isEmpty(skladisneLokacije)) {
            binding.articleQuickSearchSkladisneLokacijeLayout.setVisibility(View.VISIBLE);
            binding.articleQuickSearchSkladisneLokacijeText.setText(skladisneLokacije);
        } else {
            binding.articleQuickSearchSkladisneLokacijeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void fillArticleCodes(String articleCodes) {

        // A null or empty code list hides the codes row, which is how a restore with an empty
        // saved string hides it again.
        if (articleCodes != null && !StringUtils.isEmpty(articleCodes)) {
            binding.articleQuickSearchArticleCodesLayout.setVisibility(View.VISIBLE);
            binding.articleQuickSearchArticleCodesText.setText(articleCodes);
        } else {
            binding.articleQuickSearchArticleCodesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHighlightArticleNotFoundText(boolean highlightArticleNotFound) {

        // The error colour marks the article name, for example when the article is not found. The
        // normal text colour is set back otherwise, so an earlier highlight does not remain on the
        // next article.
        if (highlightArticleNotFound) {
            binding.articleQuickSearchKratkiOpisArtiklaTextView.setTextColor(
                    AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppErrorColor));
        } else {
            binding.articleQuickSearchKratkiOpisArtiklaTextView.setTextColor(
                    AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
        }
    }

    @Override
    public void setLoadingBarVisible(boolean visible, LoadingBarType loadingBarType) {

        // Each bar type controls its own progress view, so both can be visible at once. Enum
        // values other than FIRST and SECOND change nothing.
        if (visible)
            switch (loadingBarType) {

                case FIRST:
                    binding.articleQuickSearchLoadingBar1.setVisibility(View.VISIBLE);
                    break;

                case SECOND:
                    binding.articleQuickSearchLoadingBar2.setVisibility(View.VISIBLE);
                    break;
            }

        else
            switch (loadingBarType) {

                case FIRST:
                    binding.articleQuickSearchLoadingBar1.setVisibility(View.GONE);
                    break;

                case SECOND:
                    binding.articleQuickSearchLoadingBar2.setVisibility(View.GONE);
                    break;
            }
    }

    /**
     * Fills the five always-visible basic fields. Unlike fillArticleDetails, it has no visibility
     * handling.
     */
    @Override
    public void fillBasicArticleData(String sifra, String naziv, String kat, String kolEan, String pakiranje) {

        binding.articleQuickSearchSifraArtiklaText.setText(sifra);
        binding.articleQuickSearchKratkiOpisArtiklaTextView.setText(naziv);
        binding.articleQuickSearchKatText.setText(kat);
        binding.articleQuickSearchKolEanText.setText(kolEan);
        binding.articleQuickSearchPakiranjeText.setText(pakiranje);
    }

    /**
     * The three buttons always change together. onSaveInstanceState therefore saves only the daily
     * button's state to stand for all three.
     */
    @Override
    public void enableDisableButtons(boolean isEnabled) {

        if (isEnabled) {
            binding.articleQuickSearchDailyHistoryButton.setEnabled(true);
            binding.articleQuickSearchWeeklyHistoryButton.setEnabled(true);
            binding.articleQuickSearchAttributesButton.setEnabled(true);
        } else {
            binding.articleQuickSearchDailyHistoryButton.setEnabled(false);
            binding.articleQuickSearchWeeklyHistoryButton.setEnabled(false);
            binding.articleQuickSearchAttributesButton.setEnabled(false);
        }
    }

    /**
     * Saves the displayed texts rather than presenter data, including texts of rows that are
     * currently hidden. onCreate rebuilds visibility from these texts.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {

        savedInstanceState.putString(SIFRA_KEY, binding.articleQuickSearchSifraArtiklaText.getText().toString());
        savedInstanceState.putString(NAZIV_KEY, binding.articleQuickSearchKratkiOpisArtiklaTextView.getText().toString());
        savedInstanceState.putString(KAT_KEY, binding.articleQuickSearchKatText.getText().toString());
        savedInstanceState.putString(KOL_EAN_KEY, binding.articleQuickSearchKolEanText.getText().toString());
        savedInstanceState.putString(PAK_KEY, binding.articleQuickSearchPakiranjeText.getText().toString());
        savedInstanceState.putString(CIJENA_KEY, binding.articleQuickSearchCijenaText.getText().toString());
        savedInstanceState.putString(MPC_KEY, binding.articleQuickSearchMpCijenaText.getText().toString());
        savedInstanceState.putString(VPC_KEY, binding.articleQuickSearchVpCijenaText.getText().toString());
        savedInstanceState.putString(MPC_SPN_KEY, binding.articleQuickSearchMpCijenaSpnText.getText().toString());
        savedInstanceState.putString(CUSTOM_PRICE_LABEL_KEY, binding.articleQuickSearchCustomPriceLabelTextView.getText().toString());
        savedInstanceState.putString(CUSTOM_PRICE_KEY, binding.articleQuickSearchCustomPriceTextView.getText().toString());
        savedInstanceState.putString(KOLICINA_KEY, binding.articleQuickSearchKolNaStanjuText.getText().toString());
        savedInstanceState.putString(KOL_SLOBODNA_KEY, binding.articleQuickSearchKolSlobodnaText.getText().toString());
        savedInstanceState.putString(KOLICINA_JMJ_KEY, binding.articleQuickSearchKolNaStanjuLabel.getText().toString());

        savedInstanceState.putInt(NAZIV_FONT_COLOR_KEY,
                binding.articleQuickSearchKratkiOpisArtiklaTextView.getCurrentTextColor());

        savedInstanceState.putString(SKLADISNE_LOKACIJE_KEY, binding.articleQuickSearchSkladisneLokacijeText.getText().toString());
        // One boolean stands for all three buttons because enableDisableButtons always sets them
        // to the same value.
        savedInstanceState.putBoolean(GUMBIĆ_ENABLE_KEY, binding.articleQuickSearchDailyHistoryButton.isEnabled());
        savedInstanceState.putString(ARTICLE_CODES, binding.articleQuickSearchArticleCodesText.getText().toString());
        savedInstanceState.putBoolean(RESPONSE_KEY, response);
        savedInstanceState.putString(TIP_PROMETA_KEY, trafficType);

        // Calling the superclass last still lets it add its own view state to the same bundle.
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int itemId = menuItem.getItemId();

        if (itemId == R.id.articleQuickSearchActionSearchByName) {

            Intent searchArticlesActivityIntent = new Intent(this, SearchArticlesActivity.class);

            // Opens the name search and waits for its result. A picked code comes back in the
            // "result code" extra.
            mActivityLauncher.launch(
                    searchArticlesActivityIntent,
                    result -> {
                        // The view is attached again before the presenter is used, because onStop
                        // released the presenters while the search screen covered this one.
                        attachViewToPresenters(this, presenter);
                        Intent callerIntent = result.getData();

                        // A cancelled search or a result without data does nothing, so the current
                        // article stays on screen.
                        if (result.getResultCode() == RESULT_OK && callerIntent != null) {

                            binding.articleQuickSearchRtCodeEditText.setText(callerIntent.getStringExtra("result code"));
                            presenter.checkUpThenLoadArticleData(callerIntent.getStringExtra("result code"), getAppVersion());
                            clearTables();
                        }
                    });
        } else if (itemId == R.id.articleQuickSearchToggleShortArticleName) {

            // The checkable item is flipped here by hand, and the new state is read back from it
            // in the next calls.
            menuItem.setChecked(!menuItem.isChecked());

            presenter.toggleShortArticleName(menuItem.isChecked());

            //Ponovno ucitava podatke i popunjava polja
            if (!binding.articleQuickSearchSifraArtiklaText.getText().toString().equals("")) {

                presenter.checkUpThenLoadArticleData(
                        Objects.requireNonNull(binding.articleQuickSearchRtCodeEditText.getText()).toString(),
                        getAppVersion());
                clearTables();
            }

            //Sprema u preference izabranu opciju
            LocalSettings.getInstance().setShowShortArticleName(menuItem.isChecked(), getApplicationContext());
        } else if (itemId == R.id.articleQuickSearchToggleCheckUp) {

            // Only the presenter flag and the stored preference change. The displayed article is
            // not loaded again.
            menuItem.setChecked(!menuItem.isChecked());

            presenter.toggleCheckUp(menuItem.isChecked());

            //Sprema u preference izabranu opciju
            LocalSettings.getInstance().setCheckUp(menuItem.isChecked(), getApplicationContext());
        } else if (itemId ==  android.R.id.home) {

            super.onBackPressed();
        }

        // Returns true for every item, including unrecognised ones, so the selection is never
        // passed on to other handlers.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Attaching here pairs with releasePresenters in onStop. Subscriptions are started only
        // after the view is attached, so their callbacks have a view to update.
        attachViewToPresenters(this, presenter);
        presenter.initSubscriptions();
    }

    @Override
    public void onStop() {
        super.onStop();

        releasePresenters(presenter);
    }

    @Override
    public void showToast(String message, ViewUtils.CustomToastColor toastColor) {

        // The toast is anchored to the activity's content view and always uses the short duration.
        ViewUtils.showCustomToast(
                message,
                toastColor,
                Toast.LENGTH_SHORT,
                getWindow().getDecorView().findViewById(android.R.id.content),
                getApplicationContext()
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Checked states come from LocalSettings and are pushed into the presenter. A false
        // setting is not pushed, so the XML default and the presenter's own default stay in
        // effect.
        getMenuInflater().inflate(R.menu.article_quick_search_toolbar, menu);

        if (LocalSettings.getInstance().getShowShortArticleName()) {

            MenuItem menuItem = menu.findItem(R.id.articleQuickSearchToggleShortArticleName);
            menuItem.setChecked(true);

            presenter.toggleShortArticleName(true);
        }
        if (LocalSettings.getInstance().getCheckUp()) {

            MenuItem menuItem = menu.findItem(R.id.articleQuickSearchToggleCheckUp);
            menuItem.setChecked(true);

            presenter.toggleCheckUp(true);
        }

        return true;
    }

    @Override
    public void manageScanningResult(String barcode) {
        // Only all-digit codes are looked up. In commons-lang3, null, "" and values such as "12.5"
        // or "-5" are not numeric. For example, "3850123456789" is loaded, while "ABC-12" gives a
        // red toast and the error sound.
        if (StringUtils.isNumeric(barcode)) {

            // The scanned code is also put into the input field, so a later short-name toggle
            // reloads the same article.
            binding.articleQuickSearchRtCodeEditText.setText(barcode);
            presenter.checkUpThenLoadArticleData(barcode, getAppVersion());
            hideSoftKeyboard(this);
            clearTables();

        } else {
            showToast(getResources().getString(R.string.warning_unsupported_barcode), ViewUtils.CustomToastColor.RED);
            playErrorSound();
        }
    }
}
