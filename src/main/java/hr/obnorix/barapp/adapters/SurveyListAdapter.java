/*
 * Shows a list of survey heads, one row per survey, and passes each row's taps to a presenter as
 * survey ids. The adapter reads straight from the list it is given, so later removals are made on
 * that same list object. Each removal triggers the matching RecyclerView notification. Every
 * holder that has been bound is remembered so that removeListeners can later detach the click
 * lambdas from all of them, including rows no longer on screen.
 */
package hr.obnorix.barapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.presenters.SurveyListAdapterPresenter;
import hr.obnorix.barapp.adapters.presenters.interfaces.IfcSurveyListAdapterPresenter;
import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;

import java.util.ArrayList;
import java.util.List;

public class SurveyListAdapter extends RecyclerView.Adapter<SurveyListAdapter.SurveyListViewHolder> {

    /**
     * Created in the constructor, so every row's clicks reach this one presenter instance.
     */
    private final IfcSurveyListAdapterPresenter presenter;
    /**
     * Every holder bound at least once. RecyclerView rebinds holders many times, so this list only
     * grows to the number of distinct holders.
     */
    private final List<SurveyListViewHolder> allViewHolders = new ArrayList<>();
    private List<SurveyHeadDb> surveyHeads;

    public static class SurveyListViewHolder extends RecyclerView.ViewHolder {
        View mView;
        TextView mSurveyCode;
        TextView mSurveyName;
        TextView mSurveyDate;
        TextView mSurveyMark;
        ImageButton mSurveyInfo;
        ImageButton mSurveyDelete;
        ImageButton mSurveyUpload;

        public SurveyListViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mSurveyCode = itemView.findViewById(R.id.surveyCodeTextView);
            mSurveyName = itemView.findViewById(R.id.surveyNameTextView);
            mSurveyDate = itemView.findViewById(R.id.surveyDateTextView);
            mSurveyMark = itemView.findViewById(R.id.surveyMarkTextView);
            mSurveyInfo = itemView.findViewById(R.id.surveyInfoButton);
            mSurveyDelete = itemView.findViewById(R.id.surveyDeleteButton);
            mSurveyUpload = itemView.findViewById(R.id.surveyUploadButton);
        }
    }

    public SurveyListAdapter(List<SurveyHeadDb> surveyHeads) {
        this.surveyHeads = surveyHeads;
        this.presenter = new SurveyListAdapterPresenter();
    }

    /**
     * Swaps in a new list reference and redraws every row, because nothing tells which rows
     * changed.
     */
    public void updateList(List<SurveyHeadDb> surveyHeads) {
        this.surveyHeads = surveyHeads;
        notifyDataSetChanged();
    }

    public void clear() {
        // The count is read before clearing because afterwards size() is 0. An already empty list
        // gives notifyItemRangeRemoved(0, 0).
        int itemCount = surveyHeads.size();
        // Empties the list object passed to the constructor or to updateList, so the caller's copy
        // is emptied too.
        surveyHeads.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    public void removeSurvey(int surveyId) {
        // A linear search by id that removes only the first match. Example: ids [4, 7, 9] and
        // removeSurvey(7) removes index 1 and notifies removal at 1. The break stops the loop
        // before indexes shift under it.
        for (int i = 0; i < surveyHeads.size(); i++) {
            if (surveyHeads.get(i).getId() == surveyId) {
                surveyHeads.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public void removeSurveys(List<Integer> surveysIds) {
        // Each id is removed on its own, so each removal notifies its own current index. Ids not
        // in the list are ignored.
        for (Integer id : surveysIds) {
            removeSurvey(id);
        }
    }

    @NonNull
    @Override
    public SurveyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.survey_head_recycler_view, parent, false);
        return new SurveyListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SurveyListViewHolder holder, int index) {
        // The contains check keeps a recycled holder from being added again each time it is
        // rebound.
        if(!allViewHolders.contains(holder) ){
            allViewHolders.add(holder);
        }
        // head is captured per bind, so the lambdas below report the survey this holder shows now,
        // not one it showed earlier.
        SurveyHeadDb head = surveyHeads.get(index);
        holder.mSurveyCode.setText(head.getSurveyCode());
        holder.mSurveyName.setText(head.getDescription());
        holder.mSurveyDate.setText(head.getDate());
        holder.mSurveyMark.setText(head.getMark());
        holder.mView.setOnClickListener(v -> presenter.selectSurvey(head.getId(), head.getSurveyCode(), head.getMark()));
        holder.mSurveyDelete.setOnClickListener(v -> presenter.deleteSurvey(head.getId()));
        holder.mSurveyUpload.setOnClickListener(v -> presenter.uploadSurvey(head.getId()));
        holder.mSurveyInfo.setOnClickListener(v -> presenter.showSurveyInfo(head.getId()));

    }

    @Override
    public int getItemCount() {
        return surveyHeads.size();
    }

    public void removeListeners(){
        // Setting each listener to null drops the lambdas, which hold references to the presenter
        // and to a SurveyHeadDb.
        for (SurveyListViewHolder holder : allViewHolders) {
            holder.mView.setOnClickListener(null);
            holder.mSurveyDelete.setOnClickListener(null);
            holder.mSurveyUpload.setOnClickListener(null);
            holder.mSurveyInfo.setOnClickListener(null);
        }
    }
}
