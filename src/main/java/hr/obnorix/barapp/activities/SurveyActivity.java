/*
 * Shows one survey's questions in a RecyclerView and serves as the view for SurveyPresenter.
 * onCreate builds the list with an empty adapter and asks the presenter to load the survey by id.
 * Results come back through populateSurveyRecyclerView, refreshQuestion, scrollToPosition and the
 * progress methods. The presenter is attached and its subscriptions started in onStart, and
 * released in onStop. The first visible row is saved when the activity is recreated and restored
 * once, after the first list arrives.
 */
package hr.obnorix.barapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.SurveyAdvancedAdapter;
import hr.obnorix.barapp.databinding.ActivitySurveyBinding;
import hr.obnorix.barapp.model.entites.SurveyRecycleViewEntity;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSurveyView;
import hr.obnorix.barapp.model.mvp.presenters.SurveyPresenter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SurveyActivity extends BaseActivity implements IfcSurveyView, SurveyAdvancedAdapter.IfcSurveyAdvancedAdapterListener {
    private static final String EXTRA_SURVEY_TITLE = "extra survey title";
    private static final String EXTRA_SURVEY_ID = "extra survey id";
    private static final String POSITION_IN_RECYCLER_VIEW_KEY = "position in recycler view";
    private SurveyPresenter mPresenter;
    private ActivitySurveyBinding mBinding;

    private SurveyAdvancedAdapter mSurveyAdvancedAdapter;
    /**
     * Stays -1 until a saved state is restored. After that it holds the row recorded by
     * onSaveInstanceState, or 0 when no row was recorded.
     */
    private int mPositionBeforeRotation = -1;
    /**
     * Set only on recreation and cleared after the first populate, so later list updates don't
     * jump back to the saved row.
     */
    private boolean mOrientationChanged = false;

    /**
     * Packs the title and the survey head id under this class's private extra keys, which onCreate
     * reads back.
     */
    public static void start(Context context, String surveyTitle, int surveyHeadId) {
        Intent intent = new Intent(context, SurveyActivity.class);
        intent.putExtra(EXTRA_SURVEY_TITLE, surveyTitle);
        intent.putExtra(EXTRA_SURVEY_ID, surveyHeadId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySurveyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mPresenter = presenterManager.presenterInstance(savedInstanceState, this, SurveyPresenter.class, 1);

        // Is -1 when the extra is absent; the value goes to the presenter unchanged.
        int surveyId = getIntent().getIntExtra(EXTRA_SURVEY_ID, -1);

        mBinding.surveyRecyclerView.setHasFixedSize(true);
        mBinding.surveyRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Starts empty; populateSurveyRecyclerView fills it later.
        mSurveyAdvancedAdapter = new SurveyAdvancedAdapter(this, new ArrayList<>());
        mBinding.surveyRecyclerView.setAdapter(mSurveyAdvancedAdapter);

        if(savedInstanceState != null){
            mOrientationChanged = true;
            // Defaults to 0 because onSaveInstanceState leaves the key out when the list had no
            // laid-out rows.
            mPositionBeforeRotation = savedInstanceState.getInt(POSITION_IN_RECYCLER_VIEW_KEY, 0);
        }
        mPresenter.loadSurveyData(surveyId);

        // A missing or empty title keeps the activity's default title.
        if(!StringUtils.isEmpty(getIntent().getStringExtra(EXTRA_SURVEY_TITLE))){
            this.setTitle(getIntent().getStringExtra(EXTRA_SURVEY_TITLE));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        attachViewToPresenters(this, mPresenter);
        mPresenter.initSubscriptions();
    }

    @Override
    protected void onResume() {
        // -1 means no question is waiting for a refresh; any other id makes the presenter recount
        // the media attachments.
        if(mPresenter.getSurveyQuestionIdToRefresh() != -1){
            mPresenter.getSurveyQuestionMediaAttachmentsCount();
        }
        super.onResume();
    }

    @Override
    public void onStop(){
        releasePresenters(mPresenter);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved only when rows are laid out; with zero children, findFirstVisibleItemPosition
        // returns NO_POSITION.
        if(mBinding.surveyRecyclerView.getLayoutManager() != null && mBinding.surveyRecyclerView.getLayoutManager().getChildCount() > 0){
            outState.putInt(POSITION_IN_RECYCLER_VIEW_KEY, ((LinearLayoutManager) mBinding.surveyRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.survey_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // If the adapter were null this would fall through to the home check and still return
        // true.
        if (itemId == R.id.actionFindQuestionSurvey) {
            if(mSurveyAdvancedAdapter != null){
                mPresenter.scrollToFirstUnansweredQuestion(mSurveyAdvancedAdapter.getEntities());
                return true;
            }
        }
        if (itemId == android.R.id.home) {
            this.onBackPressed();
        }
        // Every item is reported as handled, including unknown ids.
        return true;
    }

    @Override
    public void populateSurveyRecyclerView(List<SurveyRecycleViewEntity> entities) {
        mSurveyAdvancedAdapter.updateList(entities);
        if(mOrientationChanged){
            mBinding.surveyRecyclerView.scrollToPosition(mPositionBeforeRotation);
            mOrientationChanged = false;
        }
    }

    @Override
    public void scrollToPosition(int position) {
        LinearLayoutManager layoutManager = ((LinearLayoutManager)mBinding.surveyRecyclerView.getLayoutManager());
        if(layoutManager != null){
            // Only fully visible rows count, so a row that is half visible still triggers a
            // scroll.
            int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

            // Example: with rows 3 to 8 fully visible, position 10 scrolls first and is
            // highlighted once scrolling stops, while position 5 is highlighted at once.
            if (position < firstVisibleItem || position > lastVisibleItem) {
                // The listener removes itself at the first idle state, so it highlights one time
                // and listeners don't pile up.
                mBinding.surveyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // The holder is looked up only after the scroll settles, because the
                            // target row may not be bound before then.
                            mSurveyAdvancedAdapter.highlightViewHolder(mBinding.surveyRecyclerView.findViewHolderForAdapterPosition(position));
                            recyclerView.removeOnScrollListener(this);
                        }
                    }
                });
                mBinding.surveyRecyclerView.smoothScrollToPosition(position);
            } else {
                mSurveyAdvancedAdapter.highlightViewHolder(mBinding.surveyRecyclerView.findViewHolderForAdapterPosition(position));
            }
        }
    }

    @Override
    public void refreshQuestion(int position, boolean hasPhoto, int imageCount, boolean hasSign) {
        mSurveyAdvancedAdapter.refreshQuestion(position, hasPhoto, imageCount, hasSign);
    }

    @Override
    public void refreshQuestion(int position, String value) {
        mSurveyAdvancedAdapter.refreshQuestion(position, value);
    }

    @Override
    public void openMediaAttachmentsActivity(int surveyHeadId, int surveyQuestionID, String maxFileSize, String maxFileResolution, String maxFileCount) {
        MediaAttachmentsActivity.start(this, surveyHeadId, surveyQuestionID, maxFileSize, maxFileResolution, maxFileCount);
    }

    @Override
    public void openSignActivity(int surveyHeadId, int surveyQuestionID) {
        final Intent signActivityIntent = new Intent(this, SignListActivity.class);
        // The extras use literal string keys, so the receiving screen must read exactly these
        // keys.
        signActivityIntent.putExtra("survey head ID", surveyHeadId);
        signActivityIntent.putExtra("survey question ID", surveyQuestionID);
        startActivity(signActivityIntent);
    }

    @Override
    public void setLoadingBarVisible(boolean isVisible) {
        mBinding.surveyLoadingBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideSoftKeyboard() {
        hideSoftKeyboard(this);
    }

    @Override
    public void updateProgress(int progress) {
        mBinding.surveyProgressBar.setProgress(progress);
    }

    @Override
    public void incrementProgress(int pct) {
        // Results out of range are dropped, not clamped: at 95, adding 10 gives 105 and the bar
        // stays at 95.
        int newProgress = mBinding.surveyProgressBar.getProgress() + pct;
        if(newProgress <= 100){
            mBinding.surveyProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public void decrementProgress(int pct) {
        // Likewise, at 3, subtracting 5 gives -2 and the bar stays at 3.
        int newProgress = mBinding.surveyProgressBar.getProgress() - pct;
        if(newProgress >= 0){
            mBinding.surveyProgressBar.setProgress(newProgress);
        }
    }
}
