/*
 * Lets the user look up an article by barcode (typed into the EAN field, scanned, or picked on the
 * search screen) and edit it across tabbed pages built from the intent's features list and action
 * code. The presenter loads the article and reports back through the IfcUpdateArticleView setters.
 * Each page fragment holds its own pending edits. Before switching pages, going back, searching or
 * dropping, the activity asks through a save dialog whether to commit or discard them. The
 * presenter is attached in onStart and released in onStop; input listeners are set in onResume and
 * partly removed in onPause.
 */
package hr.obnorix.barapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.UpdateArticlePagerAdapter;
import hr.obnorix.barapp.databinding.ActivityUpdateArticleBinding;
import hr.obnorix.barapp.fragments.base.BaseFragment;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.fragments.updatearticle.UpdateArticleFragmentFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcBaseFragmentCallback;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleView;
import hr.obnorix.barapp.model.mvp.presenters.updatearticle.UpdateArticlePresenter;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class UpdateArticleActivity
        extends BaseScanningActivity
        implements IfcUpdateArticleView {
    /**
     * Intent extra keys read in onCreate and passed to UpdateArticleFragmentFactory to decide
     * which pages are shown.
     */
    public static final String EXTRA_ACTION_CODE = "extra action code";
    public static final String EXTRA_FEATURES_LIST = "extra features list";
    private ActivityUpdateArticleBinding mBinding;
    private UpdateArticlePresenter mPresenter;

    /**
     * Both strings go unchanged into the intent; the factory interprets them when the activity is
     * created.
     */
    public static void start(Context context, String actionCode, String featuresList) {
        Intent intent = new Intent(context, UpdateArticleActivity.class);
        intent.putExtra(EXTRA_ACTION_CODE, actionCode);
        intent.putExtra(EXTRA_FEATURES_LIST, featuresList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpdateArticleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The presenter comes from presenterManager with the saved state, so it is obtained before
        // any view callback can reach it.
        mPresenter = presenterManager.presenterInstance(savedInstanceState, this, UpdateArticlePresenter.class, 1);
        // This one list feeds both the pager adapter and the tab titles. Tab position n therefore
        // maps to fragments.get(n).
        List fragments = UpdateArticleFragmentFactory.getAllFragmentsFromParameter(getIntent().getStringExtra(EXTRA_FEATURES_LIST),
                getIntent().getStringExtra(EXTRA_ACTION_CODE));
        UpdateArticlePagerAdapter adapter = new UpdateArticlePagerAdapter(
                getSupportFragmentManager(),
                getLifecycle(),
                fragments);
        mBinding.updateArticleViewPager2.setAdapter(adapter);
        // More than three pages makes the tabs scroll, and exactly one page hides the tab bar. Two
        // or three pages keep the layout's default tab mode; for example, five pages scroll and a
        // single page shows no tabs.
        if (adapter.getItemCount() > 3) {
            mBinding.updateArticleFragmentSelectorTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else if (adapter.getItemCount() == 1) {
            mBinding.updateArticleFragmentSelectorTabLayout.setVisibility(View.GONE);
        }
        // Keeping every page offscreen-retained leaves all page fragments in the fragment manager.
        // Lookups such as getFragments().get(position) assume the list order matches pager
        // positions.
        mBinding.updateArticleViewPager2.setOffscreenPageLimit(adapter.getItemCount());
        // Converts 32dp to pixels for the gap between pages; at a density of 2.0 this gives 64 px.
        int pageOffsetPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        mBinding.updateArticleViewPager2.setPageTransformer(new MarginPageTransformer(pageOffsetPx));
        // The configuration lambda runs once per tab. It sets the title from the fragment, and for
        // the first tab it also sets the bottom button bar to match page 0.
        TabLayoutMediator layoutMediator = new TabLayoutMediator(
                mBinding.updateArticleFragmentSelectorTabLayout,
                mBinding.updateArticleViewPager2,
                true,
                (tab, position) -> {tab.setText(((BaseFragment) fragments.get(position)).getTitle());
                    if (position == 0) changeButtonLinearLayoutVisibility
                            (((IfcUpdateArticleFragment) fragments.get(0)).areButtonsRequired());
                });
        layoutMediator.attach();
        mBinding.updateArticleViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Index of the page shown before the current selection; it starts at 0 because the
            // pager opens on the first page.
            private int lastPosition = 0;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                IfcUpdateArticleFragment prevFragment = (IfcUpdateArticleFragment) getSupportFragmentManager().getFragments().get(lastPosition);
                // The save prompt appears only when an article is loaded and the page being left
                // has uncommitted edits. Otherwise the switch happens silently.
                if (mPresenter.hasLoadedArticle() && prevFragment.hasChangesToCommit()) {
                    warnOnUnsavedChanges(new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                        @Override
                        public void onPositiveButtonClickListener() {
                            // Commits the left page's edits. On success it reloads the article
                            // from the EAN field so every page shows the saved state; on error it
                            // returns the pager to the page that failed.
                            prevFragment.triggerConfirmChanges(false,
                                    () -> mPresenter.serverCheckUpThenLoadFromDb(Objects.requireNonNull(mBinding.updateArticleEanCodeEditText.getText()).toString()),
                                    () -> mBinding.updateArticleViewPager2.setCurrentItem(prevFragment.getPosition()));
                        }

                        @Override
                        public void onNegativeButtonClickListener() {
                            prevFragment.triggerDropChanges();
                        }
                    });
                }
                // Updated whether or not a dialog was shown, so the next selection checks the page
                // now on screen.
                lastPosition = position;
                // Each page decides for itself whether the shared confirm/drop button bar is
                // shown.
                boolean areButtonsRequired = ((IfcUpdateArticleFragment) getSupportFragmentManager().getFragments().get(position)).areButtonsRequired();
                changeButtonLinearLayoutVisibility(areButtonsRequired);
            }
        });
    }

    @Override
    protected void onStart() {
        // The view is attached before subscriptions start, so presenter output has a view to
        // reach; focus on the EAN field readies it for typing or scanning.
        attachViewToPresenters(this, mPresenter);
        mPresenter.initSubscriptions();
        mBinding.updateArticleEanCodeEditText.requestFocus();
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Listeners are set on every resume because onPause clears the EAN button and key
        // listeners.
        initButtonsListeners();
        mBinding.updateArticleEanCodeEditText.setOnKeyListener((v, keyCode, event) -> {
            // Only the ACTION_UP of Enter triggers a load, so one press loads once. Returning true
            // consumes it, and every other key falls through to default handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                mPresenter.serverCheckUpThenLoadFromDb(Objects.requireNonNull(mBinding.updateArticleEanCodeEditText.getText()).toString());
                hideSoftKeyboard(this);
                return true;
            }
            return false;
        });
        super.onResume();
    }

    @Override
    protected void onPause() {
        mBinding.updateArticleConfirmEanCodeImageButton.setOnClickListener(null);
        mBinding.updateArticleEanCodeEditText.setOnKeyListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is told about the stop before being released; onStart attaches it again.
        mPresenter.onStopCalled();
        releasePresenters(mPresenter);
    }

    @Override
    public void onBackPressed() {
        // With unsaved edits, back asks first. Saving commits with isBackPress set to true and no
        // callbacks; discarding drops the edits, clears presenter data and finishes. Without
        // edits, normal back handling applies.
        if (mPresenter.hasLoadedArticle() && getCurrentActiveFragment().hasChangesToCommit()) {
            warnOnUnsavedChanges(new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {

                @Override
                public void onPositiveButtonClickListener() {
                    callCurrentFragmentConfirmChanges(true);
                }

                @Override
                public void onNegativeButtonClickListener() {
                    callCurrentFragmentDropChanges();
                    mPresenter.clearData();
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.update_article_toolbar, menu);
        // Restores the stored short-name preference into the menu check state and the presenter
        // when the menu is built.
        if (LocalSettings.getInstance().getShowShortArticleName()) {
            menu.findItem(R.id.updateArticleToggleShortArticleName)
                    .setChecked(true);
            mPresenter.toggleShortArticleName(true);
        }
        setTitle(R.string.update_article_title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.updateArticleActionSearchByName) {
            if (mPresenter.hasLoadedArticle() && getCurrentActiveFragment().hasChangesToCommit()) {
                warnOnUnsavedChanges(new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                    @Override
                    public void onPositiveButtonClickListener() {
                        // The search screen opens only from the commit's completion callback, so a
                        // failed save keeps the user here.
                        callCurrentFragmentConfirmChanges(false,
                                UpdateArticleActivity.this::startSearchArticlesActivity,
                                null);
                    }

                    @Override
                    public void onNegativeButtonClickListener() {
                        callCurrentFragmentDropChanges();
                        mPresenter.clearData();
                        startSearchArticlesActivity();
                    }
                });
            } else {
                startSearchArticlesActivity();
            }
        } else if (id == R.id.updateArticleToggleShortArticleName) {
            // The check state is flipped by hand and then read back. The presenter reloads the
            // article only when a name is already shown, and the new choice is persisted.
            item.setChecked(!item.isChecked());
            mPresenter.toggleShortArticleName(item.isChecked());
            if (!StringUtils.isEmpty(mBinding.updateArticleArticleNameTextView.getText().toString())) {
                mPresenter.serverCheckUpThenLoadFromDb(Objects.requireNonNull(mBinding.updateArticleEanCodeEditText.getText()).toString());
            }
            LocalSettings.getInstance().setShowShortArticleName(item.isChecked(), getApplicationContext());
        } else if(id == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, including ones not matched above.
        return true;
    }

    @Override
    public void onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState state, Runnable runOnStateChange) {
        // BUSY disables the three action buttons and shows the loading bar; every other state
        // re-enables them and hides it.
        if (state == IfcBaseFragmentCallback.FragmentState.BUSY) {
            setUiEnabled(false);
            setLoadingBarVisibility(true);
        } else {
            setUiEnabled(true);
            setLoadingBarVisibility(false);
        }
        // DONE also clears the shown name and EAN and refocuses the EAN field, ready for the next
        // article.
        if (state == IfcBaseFragmentCallback.FragmentState.DONE) {
            clearUIData();
            mBinding.updateArticleEanCodeEditText.requestFocus();
        }
        // The optional runnable runs last, after the UI already reflects the new state.
        if (runOnStateChange != null) runOnStateChange.run();
    }

    @Override
    public void onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState state) {
        onFragmentStateChanged(state, null);
    }

    @Override
    public void manageScanningResult(String barcodeStringValue) {
        // isNumeric is false for null or empty input, so such values take the unsupported-barcode
        // branch.
        boolean isNumeric = org.apache.commons.lang3.StringUtils.isNumeric(barcodeStringValue);
        // Numeric scans go to the EAN field when it has focus and load that article; otherwise
        // they go to the current page. For example, scanning 12345 while a page field is focused
        // hands it to that fragment.
        if (isNumeric && mBinding.updateArticleEanCodeEditText.hasFocus()) {
            hideSoftKeyboard(this);
            mBinding.updateArticleEanCodeEditText.setText(barcodeStringValue);
            mPresenter.serverCheckUpThenLoadFromDb(barcodeStringValue);
        } else if (isNumeric) {
            hideSoftKeyboard(this);
            getCurrentActiveFragment().manageScanningResult(barcodeStringValue);
        } else {
            showToast(getResources().getString(R.string.warning_unsupported_barcode),
                    ViewUtils.CustomToastColor.RED);
            playErrorSound();
        }
    }

    @Override
    public IfcUpdateArticleView clearUIData() {
        mBinding.updateArticleArticleNameTextView.setText(null);
        mBinding.updateArticleEanCodeEditText.setText(null);
        return this;
    }

    @Override
    public IfcUpdateArticleView setConfirmEanCodeButtonEnabled(boolean toEnable) {
        mBinding.updateArticleConfirmEanCodeImageButton.setEnabled(toEnable);
        return this;
    }

    @Override
    public IfcUpdateArticleView setLoadingBarVisibility(boolean toShow) {
        if (toShow) {
            mBinding.updateArticleSearchLoadingBar.setVisibility(View.VISIBLE);
        } else {
            mBinding.updateArticleSearchLoadingBar.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public IfcUpdateArticleView setArticleNameTextView(String articleName) {
        mBinding.updateArticleArticleNameTextView.setText(articleName);
        return this;
    }

    @Override
    public IfcUpdateArticleView setConfirmChangesButtonEnabled(boolean toEnable) {
        mBinding.updateArticleConfirmChangesButton.setEnabled(toEnable);
        return this;
    }

    @Override
    public IfcUpdateArticleView notifyLoadingDone(boolean success) {
        // Every attached page implementing IfcUpdateArticleFragment gets the result, not just the
        // visible one.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IfcUpdateArticleFragment)
                ((IfcUpdateArticleFragment) fragment).notifyLoadingDone(success);
        }
        // On failure the EAN text is selected so the next typed or scanned code replaces it.
        if (!success) mBinding.updateArticleEanCodeEditText.selectAll();
        return this;
    }

    @Override
    public void startSearchArticlesActivity() {
        Intent intent = new Intent(this, SearchArticlesActivity.class);
        // The chosen article comes back through activityResultHandler.
        mActivityLauncher.launch(
                intent,
                result -> activityResultHandler(result.getResultCode(), result.getData()));
    }

    /**
     * Builds a confirm dialog with the save question and a theme-resolved save icon. The caller's
     * listener decides what the positive and negative buttons do.
     */
    private void warnOnUnsavedChanges(BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener dialogListener) {
        (new BarAppDialogFragment.Builder())
                .setTitle(getResources().getString(R.string.dialog_question_save_changes))
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppSaveIconOnBackgroundColor))
                .confirmDialogTemplate(this, dialogListener)
                .build()
                .showSingleInstanceInActivity(getSupportFragmentManager());
    }

    private void initButtonsListeners() {
        mBinding.updateArticleConfirmEanCodeImageButton.setOnClickListener(this::searchForArticleClickListenerCallback);
        mBinding.updateArticleConfirmChangesButton.setOnClickListener(this::confirmChangesButtonClickListenerCallback);
        mBinding.updateArticleDropChangesButton.setOnClickListener(this::dropChangesButtonClickListenerCallback);
    }

    private void activityResultHandler(int resultCode, Intent data) {
        // Only an OK result with data is used; the "result code" extra fills the EAN field and
        // loads that article.
        if (resultCode == RESULT_OK && data != null) {
            mBinding.updateArticleEanCodeEditText.setText(data.getStringExtra("result code"));
            mPresenter.serverCheckUpThenLoadFromDb(Objects.requireNonNull(mBinding.updateArticleEanCodeEditText.getText()).toString());
        }
    }

    private IfcUpdateArticleFragment getCurrentActiveFragment() {
        // Maps the pager's current index straight into the fragment manager's list; see the
        // ordering assumption in onCreate.
        return (IfcUpdateArticleFragment) getSupportFragmentManager().getFragments().get(mBinding.updateArticleViewPager2.getCurrentItem());
    }

    private void callCurrentFragmentConfirmChanges(boolean isBackPress, Runnable runOnComplete, Runnable runOnError) {
        // Without a loaded article, a barcode-required toast is shown. With an article but no
        // edits, a no-changes toast is shown. Only when both checks pass does the page commit.
        if (mPresenter.hasLoadedArticle()) {
            if (getCurrentActiveFragment().hasChangesToCommit()) {
                getCurrentActiveFragment().triggerConfirmChanges(isBackPress, runOnComplete, runOnError);
            } else {
                showToast("Nema promjena za potvrditi", ViewUtils.CustomToastColor.RED);
            }
        } else {
            showToast(AppDictionary.ERROR_UPDATE_ARTICLE_BARCODE_REQUIRED,
                    ViewUtils.CustomToastColor.RED);
        }
    }

    /**
     * Shortcut with no completion or error callbacks.
     */
    private void callCurrentFragmentConfirmChanges(boolean isBackPress) {
        callCurrentFragmentConfirmChanges(isBackPress, null, null);
    }

    private void callCurrentFragmentDropChanges() {
        getCurrentActiveFragment().triggerDropChanges();
    }

    /**
     * Disables or enables only the confirm, drop and EAN search buttons; the EAN text field stays
     * editable.
     */
    private void setUiEnabled(boolean enabled) {
        mBinding.updateArticleConfirmChangesButton.setEnabled(enabled);
        mBinding.updateArticleDropChangesButton.setEnabled(enabled);
        mBinding.updateArticleConfirmEanCodeImageButton.setEnabled(enabled);
    }

    //CALLBACKS
    public void searchForArticleClickListenerCallback(View v) {
        hideSoftKeyboard(this);
        // Loading a new EAN while edits are pending asks first. Saving commits without reloading,
        // while discarding clears presenter data and then loads the typed EAN.
        if (mPresenter.hasLoadedArticle() && getCurrentActiveFragment().hasChangesToCommit()) {
            warnOnUnsavedChanges(new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {

                @Override
                public void onPositiveButtonClickListener() {
                    callCurrentFragmentConfirmChanges(false);
                }

                @Override
                public void onNegativeButtonClickListener() {
                    callCurrentFragmentDropChanges();
                    mPresenter.clearData();
                    mPresenter.serverCheckUpThenLoadFromDb(Objects.requireNonNull(mBinding.updateArticleEanCodeEditText.getText()).toString());
                }
            });
        } else {
            mPresenter.serverCheckUpThenLoadFromDb(Objects.requireNonNull(mBinding.updateArticleEanCodeEditText.getText()).toString());
        }
    }

    /**
     * Selects and focuses the EAN field right after requesting the commit, without waiting for it
     * to finish, so the next code can be entered at once.
     */
    public void confirmChangesButtonClickListenerCallback(View v) {
        hideSoftKeyboard(this);
        callCurrentFragmentConfirmChanges(false);
        mBinding.updateArticleEanCodeEditText.selectAll();
        mBinding.updateArticleEanCodeEditText.requestFocus();
    }

    private void dropChangesButtonClickListenerCallback(View v) {
        hideSoftKeyboard(this);
        if (mPresenter.hasLoadedArticle() && getCurrentActiveFragment().hasChangesToCommit()) {
            warnOnUnsavedChanges(new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                @Override
                public void onPositiveButtonClickListener() {
                    // Saving reloads the same article after a successful commit, so the page shows
                    // the stored values instead of the dropped ones.
                    callCurrentFragmentConfirmChanges(false,
                            () -> mPresenter.serverCheckUpThenLoadFromDb(
                                    Objects.requireNonNull(mBinding.updateArticleEanCodeEditText.getText()).toString()),
                            null);
                    mBinding.updateArticleEanCodeEditText.requestFocus();
                }

                @Override
                public void onNegativeButtonClickListener() {
                    callCurrentFragmentDropChanges();
                    mBinding.updateArticleEanCodeEditText.requestFocus();
                    mBinding.updateArticleEanCodeEditText.selectAll();
                    mPresenter.clearData();
                }
            });
        } else {
            // With nothing to lose, dropping just clears presenter data and returns focus to the
            // EAN field.
            mBinding.updateArticleEanCodeEditText.requestFocus();
            mPresenter.clearData();
        }
    }
    //END | CALLBACKS

    private void changeButtonLinearLayoutVisibility(boolean show) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        if (show) mBinding.updateArticleBottomButtonsLinearLayout.setVisibility(View.VISIBLE);
        else mBinding.updateArticleBottomButtonsLinearLayout.setVisibility(View.GONE);
    }
}
