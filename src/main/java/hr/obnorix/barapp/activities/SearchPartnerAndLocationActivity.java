/*
 * Lets the user search partners and locations by typing or by speech and returns the chosen id to
 * the calling screen. It reuses the article search layout with its own hint. The presenter is set
 * up with the restored search string and the SELECTED_VD value taken from the launching intent.
 * Typed text is lowercased, stripped of repeats, debounced and passed to the presenter, which
 * answers through populatePartnerAndLocationList, clearList and setLoadingBarVisibility. A single
 * tap records the selection in the presenter, and a double tap finishes with that id as RESULT_OK.
 * Presenter attachment follows onStart and onStop, and the listeners follow onResume and onPause.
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

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.SearchPartnerLocationListAdapter;
import hr.obnorix.barapp.databinding.ActivitySearchArticlesBinding;
import hr.obnorix.barapp.model.entites.PartnerAndLocation;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSearchPartnerAndLocationView;
import hr.obnorix.barapp.model.mvp.presenters.SearchPartnerAndLocationPresenter;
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

public class SearchPartnerAndLocationActivity extends BaseActivity implements IfcSearchPartnerAndLocationView,
        SearchPartnerLocationListAdapter.IfcSearchPartnerAndLocationSelectListener {

    /**
     * Key of the extra that carries the chosen partner and location id back to the caller.
     */
    public static final String RESULT_CODE = "result code";

    private static final String SEARCH_KEY = "search word";
    private static final String SELECTED_ID_IN_RECYCLER_VIEW_KEY = "selected id in recycler view";
    private static final String VIEWED_POSITION_IN_RECYCLER_VIEW_KEY = "viewed position in recycler view";
    private ActivitySearchArticlesBinding binding;
    private SearchPartnerLocationListAdapter searchPartnerLocationListAdapter;
    private SearchPartnerAndLocationPresenter presenter;
    private Disposable mSearchEditTextDisposable;
    /**
     * Set when the activity is rebuilt from saved state so that the first result list scrolls to
     * positionBeforeRotation; it is then cleared.
     */
    private boolean orientationChange = false;
    private int positionBeforeRotation = -1;
    /**
     * Key of the launching intent's extra that is passed to presenter.setUp. It is read on every
     * create, so the value survives recreation through the intent.
     */
    public static final String SELECTED_VD = "Selected vd";
    // for speech to text
    private SpeechRecognizer mSpeechRecognizer;    // Listening of speech

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled; only the home button cancels.
        if (item.getItemId() == android.R.id.home) {
            hideSoftKeyboard(this);
            cancelSearch();
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySearchArticlesBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        // presenterInstance receives savedInstanceState on each create, as in the article search
        // screen.
        presenter = presenterManager.presenterInstance(savedInstanceState,this , SearchPartnerAndLocationPresenter.class, 1);
        String selectedVD = getIntent().getStringExtra(SELECTED_VD);
        // The shared article search layout is given a hint for partner and location search.
        binding.searchTextInputLayout.setHint(R.string.partner_and_location_search_label);
        binding.searchResultRecyclerView.setHasFixedSize(true);
        binding.searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // When restoring, the saved search string goes to setUp and the adapter is built with the
        // saved id preselected; a fresh start passes null as the search.
        if (savedInstanceState != null) {
            orientationChange = true;
            presenter.setUp(savedInstanceState.getString(SEARCH_KEY), selectedVD);
            String selectedIdInRecyclerView = savedInstanceState.getString(SELECTED_ID_IN_RECYCLER_VIEW_KEY);
            searchPartnerLocationListAdapter = new SearchPartnerLocationListAdapter(new ArrayList<>(), selectedIdInRecyclerView, this);
            // Defaults to 0 because the position is saved only when rows were visible.
            positionBeforeRotation = savedInstanceState.getInt(VIEWED_POSITION_IN_RECYCLER_VIEW_KEY, 0);
        } else {
            presenter.setUp(null, selectedVD);
            searchPartnerLocationListAdapter = new SearchPartnerLocationListAdapter(new ArrayList<>(), this);
        }
        binding.searchResultRecyclerView.setAdapter(searchPartnerLocationListAdapter);

        // The recognizer is created only when recognition is available; otherwise it stays null
        // and the mic icon is hidden.
        if (SpeechRecognizer.isRecognitionAvailable(this)) {
            //If recognition is available, show mic, otherwise it will show "android enter"
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);     //Creates speech recognizer
            SpeechListener speechListener = SpeechListener.getInstance(this, binding.searchTextInputLayout, binding.searchEditText, binding.voiceWave);

            mSpeechRecognizer.setRecognitionListener(speechListener);
            binding.searchTextInputLayout.setEndIconVisible(true);
        } else {
            binding.searchTextInputLayout.setEndIconVisible(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        attachViewToPresenters(this, presenter);
        // Subscriptions start only after the view is attached; onStop releases the presenter
        // again.
        presenter.initSubscriptions();
    }

    @Override
    protected void onResume() {

        // The stream is rebuilt on each resume and disposed in onPause. Equal consecutive values
        // are dropped, then debounce waits 375 ms without typing before emitting.
        mSearchEditTextDisposable = Observable.create((ObservableOnSubscribe<String>) emitter ->
        {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Lowercasing with Locale.ROOT makes text that differs only in case count as
                    // unchanged.
                    emitter.onNext(s.toString().toLowerCase(Locale.ROOT));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            binding.searchEditText.addTextChangedListener(watcher);
            // Disposal removes the watcher, so repeated resumes do not pile up watchers.
            emitter.setCancellable(() -> binding.searchEditText.removeTextChangedListener(watcher));

            // Enter on key up only closes the keyboard; searching happens through the text
            // watcher.
            binding.searchEditText.setOnKeyListener((v, keyCode, event) -> {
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
                    // Unlike the article search, blank text is also passed to the presenter here,
                    // so the presenter decides how to handle it.
                    presenter.search(searchText);
                });

        binding.searchTextInputLayout.setEndIconOnClickListener(view -> {
            //speech to text
            if (VoiceRecognitionUtils.isAnySpeechRecognitionAppAvailable(view.getContext())) {
                // Recognized speech is handled by the SpeechListener registered in onCreate.
                mSpeechRecognizer.startListening(VoiceRecognitionUtils.getIntent());
            }
            //speech to text end
        });

        // when wave is clicked, listening of speech is stopped
        binding.voiceWave.setOnClickListener(view -> {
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
        // Listeners are removed while paused and reinstalled by onResume.
        binding.voiceWave.setOnClickListener(null);
        binding.searchEditText.setOnKeyListener(null);
        binding.searchTextInputLayout.setEndIconOnClickListener(null);

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStopCalled();
        releasePresenters(presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The recognizer is null when recognition was unavailable.
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.setRecognitionListener(null);
            mSpeechRecognizer.destroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(SEARCH_KEY, presenter.getSearchString());

        // The position is stored only when rows are on screen.
        if (binding.searchResultRecyclerView.getLayoutManager() != null &&
                binding.searchResultRecyclerView.getLayoutManager().getChildCount() > 0) {
            outState.putInt(VIEWED_POSITION_IN_RECYCLER_VIEW_KEY,
                    ((LinearLayoutManager) binding.searchResultRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
        // The selection comes from the presenter, which single taps update.
        outState.putString(SELECTED_ID_IN_RECYCLER_VIEW_KEY, presenter.getSelectedIdInRecyclerView());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void populatePartnerAndLocationList(List<PartnerAndLocation> partnerAndLocationList) {
        // The saved row is restored once after recreation; after that, results scroll to the top.
        searchPartnerLocationListAdapter.update(partnerAndLocationList);

        if (orientationChange) {
            binding.searchResultRecyclerView.scrollToPosition(positionBeforeRotation);
            orientationChange = false;
        } else {
            binding.searchResultRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void clearList() {
        searchPartnerLocationListAdapter.clear();
    }

    @Override
    public void openDocumentEditor(String code) {
        // The chosen id is returned under RESULT_CODE with RESULT_OK, then the keyboard closes and
        // the activity finishes.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(RESULT_CODE, code);
        setResult(Activity.RESULT_OK, returnIntent);
        hideSoftKeyboard(this);
        finish();
    }


    @Override
    public void setLoadingBarVisibility(boolean visible) {
        binding.searchLoadingBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void cancelSearch() {
        // Cancelling returns RESULT_CANCELED with no id.
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    public void onPartnerAndLocationDoubleTap(String idPartnerLocation) {
        // A double tap confirms the choice and closes the screen.
        openDocumentEditor(idPartnerLocation);
    }

    @Override
    public void onPartnerAndLocationSingleTap(String partnerAndLocationId) {
        // A single tap only records the selection, so it can be saved across recreation; the
        // screen stays open.
        presenter.setSelectedIdInRecyclerView(partnerAndLocationId);
    }
}
