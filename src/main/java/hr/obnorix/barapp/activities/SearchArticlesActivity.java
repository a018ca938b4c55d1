/*
 * Lets the user find an article by typing or by speech and hands the chosen article's code back to
 * the calling screen. Each text change is lowercased, stripped of repeats and debounced before it
 * reaches SearchArticlesPresenter, and the presenter reports back through populateArticlesList,
 * clearArticlesList and setLoadingBarVisibility. The presenter is attached in onStart and released
 * in onStop, while the text stream and click listeners are built in onResume and removed in
 * onPause. The search string, selected code and first visible row are saved and restored when the
 * activity is recreated, for example on rotation.
 */
package hr.obnorix.barapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import hr.obnorix.barapp.adapters.SearchArticlesListAdapter;
import hr.obnorix.barapp.databinding.ActivitySearchArticlesBinding;
import hr.obnorix.barapp.model.entites.SearchArticlesResultFts;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSearchArticlesView;
import hr.obnorix.barapp.model.mvp.presenters.SearchArticlesPresenter;
import hr.obnorix.barapp.utils.speech2text.SpeechListener;
import hr.obnorix.barapp.utils.speech2text.VoiceRecognitionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class SearchArticlesActivity extends BaseActivity implements IfcSearchArticlesView, SearchArticlesListAdapter.IfcSearchArticlesListSelectListener {

    /**
     * Key of the extra that holds the selected article code in the RESULT_OK intent; callers read
     * the code under this key.
     */
    public static final String RESULT_CODE = "result code";
    private static final String SEARCH_KEY = "search word";
    private static final String SELECTED_CODE_KEY = "selected code id";
    private static final String POSITION_IN_RECYCLER_VIEW_KEY = "position in recycler view";
    private ActivitySearchArticlesBinding mBinding;
    private SearchArticlesListAdapter mSearchArticlesListAdapter;
    private SearchArticlesPresenter mPresenter;
    private Disposable mSearchEditTextDisposable;
    /**
     * First visible row saved before recreation; it is -1 until it is restored and is read only
     * while mOrientationChange is true.
     */
    private int mPositionBeforeRotation = -1;
    /**
     * Set when the activity is rebuilt from saved state, so that the next result list scrolls back
     * to the saved row instead of the top; populateArticlesList clears it after one use.
     */
    private boolean mOrientationChange = false;
    // for speech to text
    private SpeechRecognizer mSpeechRecognizer;    // Listening of speech

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchArticlesBinding.inflate(getLayoutInflater());
        View rootView = mBinding.getRoot();
        setContentView(rootView);

        mPresenter = presenterManager.presenterInstance(savedInstanceState, this, SearchArticlesPresenter.class, 1);
        mBinding.searchResultRecyclerView.setHasFixedSize(true);
        mBinding.searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Recreated from saved state: the saved search is run again and the adapter is built with
        // the saved code preselected, so the list reappears as it was.
        if (savedInstanceState != null) {
            mOrientationChange = true;
            mPresenter.search(savedInstanceState.getString(SEARCH_KEY));
            String selectedCodeId = savedInstanceState.getString(SELECTED_CODE_KEY);
            mSearchArticlesListAdapter = new SearchArticlesListAdapter(new ArrayList<>(), selectedCodeId, this);
            mPresenter.setSelectedCode(selectedCodeId);
            // Defaults to 0 because onSaveInstanceState stores a position only when rows were
            // visible, so an empty list restores to the top.
            mPositionBeforeRotation = savedInstanceState.getInt(POSITION_IN_RECYCLER_VIEW_KEY, 0);
        } else {
            mSearchArticlesListAdapter = new SearchArticlesListAdapter(new ArrayList<>(), this);
        }
        mBinding.searchResultRecyclerView.setAdapter(mSearchArticlesListAdapter);

        // The recognizer is created only when the device supports recognition. Otherwise
        // mSpeechRecognizer stays null and the mic end icon is hidden, so the click handler in
        // onResume that calls startListening is reachable only when the recognizer exists.
        if (SpeechRecognizer.isRecognitionAvailable(this)) {
            //If recognition is available, show mic, otherwise it will show "android enter"
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);     //Creates speech recognizer
            SpeechListener speechListener = SpeechListener.getInstance(this, mBinding.searchTextInputLayout, mBinding.searchEditText, mBinding.voiceWave);

            mSpeechRecognizer.setRecognitionListener(speechListener);
            mBinding.searchTextInputLayout.setEndIconVisible(true);
        } else {
            mBinding.searchTextInputLayout.setEndIconVisible(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached before initSubscriptions so that presenter callbacks have a view to
        // reach; releasePresenters in onStop undoes this.
        attachViewToPresenters(this, mPresenter);
        mPresenter.initSubscriptions();
    }

    @Override
    protected void onResume() {

        // Rebuilt on every resume and disposed in onPause. distinctUntilChanged drops an emission
        // equal to the previous one, and debounce then waits for 375 ms without typing: typing
        // "beer" quickly sends only "beer" once. Both schedulers are the main thread because the
        // emitter touches views and the subscriber updates the UI.
        mSearchEditTextDisposable = Observable.create((ObservableOnSubscribe<String>) emitter ->
        {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Lowercasing with Locale.ROOT makes case-only edits such as "Cola" to "cola"
                    // equal, so distinctUntilChanged suppresses them.
                    emitter.onNext(s.toString().toLowerCase(Locale.ROOT));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            mBinding.searchEditText.addTextChangedListener(watcher);
            // Disposing the stream removes the watcher; without this, each resume would stack one
            // more watcher on the field.
            emitter.setCancellable(() -> mBinding.searchEditText.removeTextChangedListener(watcher));

            // The key listener is installed when the stream is subscribed and cleared in onPause.
            // Enter only closes the keyboard, because the search is driven by the text watcher.
            mBinding.searchEditText.setOnKeyListener((v, keyCode, event) -> {
                //You can identify which key pressed buy checking keyCode value with KeyEvent.KEYCODE_
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        hideSoftKeyboard(this);
                        return true;
                    }
                }

                return false;
            });

        })
                .distinctUntilChanged()
                .debounce(375, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchText -> {
                    // Empty or whitespace-only text clears the list instead of querying the
                    // presenter.
                    if (StringUtils.isNotBlank(searchText)) {
                        mPresenter.search(searchText);
                    } else {
                        clearArticlesList();
                    }
                });

        // The field regains focus and the keyboard reopens on each resume, so the screen is ready
        // for typing straight away.
        mBinding.searchEditText.requestFocus();
        showSoftKeyboard(this);

        mBinding.searchTextInputLayout.setEndIconOnClickListener(view -> {
            //speech to text
            if (VoiceRecognitionUtils.isAnySpeechRecognitionAppAvailable(view.getContext())) {
                // Recognition results go to the SpeechListener registered in onCreate, not to this
                // handler.
                mSpeechRecognizer.startListening(VoiceRecognitionUtils.getIntent());
            }
            //speech to text end
        });

        // when wave is clicked, listening of speech is stopped
        mBinding.voiceWave.setOnClickListener(view -> {
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.stopListening();
            }
        });

        super.onResume();
    }

    @Override
    protected void onPause() {

        if (mSearchEditTextDisposable != null && !mSearchEditTextDisposable.isDisposed()) {

            mSearchEditTextDisposable.dispose();
        }

        // Listeners exist only while the activity is resumed; onResume installs them again.
        mBinding.searchEditText.setOnKeyListener(null);
        mBinding.searchTextInputLayout.setEndIconOnClickListener(null);
        mBinding.voiceWave.setOnClickListener(null);

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is notified of the stop before it is released, so it can react while it is
        // still attached.
        mPresenter.onStopCalled();
        releasePresenters(mPresenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The recognizer is null when recognition was unavailable in onCreate.
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.setRecognitionListener(null);
            mSpeechRecognizer.destroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(SEARCH_KEY, mPresenter.getSearchString());
        // The selected code is saved so that the restored adapter and presenter can mark the same
        // row again.
        outState.putString(SELECTED_CODE_KEY, mPresenter.getSelectedCode());

        // The position is stored only when rows are on screen, because with no children there is
        // no meaningful first visible item.
        if (mBinding.searchResultRecyclerView.getLayoutManager() != null &&
                mBinding.searchResultRecyclerView.getLayoutManager().getChildCount() > 0) {
            outState.putInt(POSITION_IN_RECYCLER_VIEW_KEY,
                    ((LinearLayoutManager) mBinding.searchResultRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only the home button cancels the search.
        if (item.getItemId() == android.R.id.home) {
            hideSoftKeyboard(this);
            cancelSearch();
        }

        return true;
    }

    @Override
    public void populateArticlesList(List<SearchArticlesResultFts> resultList) {
        // The restored position is applied once, to the first result after recreation; every later
        // result list scrolls to the top.
        mSearchArticlesListAdapter.update(resultList);

        if (mOrientationChange) {
            mBinding.searchResultRecyclerView.scrollToPosition(mPositionBeforeRotation);
            mOrientationChange = false;
        } else {
            mBinding.searchResultRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Clears the article list from the previous search.
     */
    @Override
    public void clearArticlesList() {
        mSearchArticlesListAdapter.clear();
    }

    @Override
    public void setLoadingBarVisibility(boolean visible) {
        if (visible) {
            mBinding.searchLoadingBar.setVisibility(View.VISIBLE);
        } else {
            mBinding.searchLoadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void openScanning(String code) {
        // The code is sent back under RESULT_CODE with RESULT_OK, then the keyboard is hidden and
        // the activity finishes.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(RESULT_CODE, code);
        setResult(Activity.RESULT_OK, returnIntent);

        hideSoftKeyboard(this);
        finish();
    }

    private void cancelSearch() {
        // Cancelling sends RESULT_CANCELED with an intent that carries no code.
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * User tapped search results item (article) in search results recycler view.
     *
     * @param mainEanCode - ean code of an article that user tapped user in search result list.
     */
    @Override
    public void onArticleSelected(String mainEanCode) {
        // A single tap on a result ends the search immediately with that code.
        openScanning(mainEanCode);
    }

}
