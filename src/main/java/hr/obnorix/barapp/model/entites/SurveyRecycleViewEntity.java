/*
 * Wraps one survey row for a list: either a question with its offered answers or a group header,
 * plus flags for media attachments and signatures. The helper methods compare the question's
 * current answer with the offered answer texts to find the selected index or to detect a custom
 * answer. They can also insert a blank first option or append an "other" option, and each sets the
 * matching flag. Because these methods change mOfferedAnswerDbs in place, a caller holding the
 * list from getOfferedAnswers sees the added options.
 */
package hr.obnorix.barapp.model.entites;

import hr.obnorix.barapp.model.database.entities.SurveyGroupDb;
import hr.obnorix.barapp.model.database.entities.SurveyOfferedAnswerDb;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionDb;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SurveyRecycleViewEntity {

    private final SurveyQuestionDb mQuestionDb;
    /**
     * This is the list instance passed in, not a copy. The add methods insert into it, so it has
     * to be a modifiable list.
     */
    private final List<SurveyOfferedAnswerDb> mOfferedAnswerDbs;
    private boolean mIsGroup;
    private final SurveyGroupDb mGroupDb;
    /**
     * Only addOtherOptionToOfferedAnswers or an explicit setter call sets this to true.
     */
    private boolean mOtherOfferedAnswer = false;
    /**
     * Only addUnansweredOptionToOfferedAnswers or an explicit setter call sets this to true.
     */
    private boolean mEmptyOfferedAnswer = false;
    private boolean mHasMediaAttachments;
    private int mMediaAttachmentsCount;
    private boolean mHasSignatures;

    public SurveyRecycleViewEntity(SurveyQuestionDb questionDb, List<SurveyOfferedAnswerDb> offeredAnswerDbs, boolean isGroup, SurveyGroupDb groupDb, boolean hasMediaAttachments, int mediaAttachmentsCount, boolean hasSignatures) {
        mQuestionDb = questionDb;
        mOfferedAnswerDbs = offeredAnswerDbs;
        mIsGroup = isGroup;
        mGroupDb = groupDb;
        mHasMediaAttachments = hasMediaAttachments;
        mMediaAttachmentsCount = mediaAttachmentsCount;
        mHasSignatures = hasSignatures;
    }

    public SurveyQuestionDb getQuestionDb() {
        return mQuestionDb;
    }

    public List<SurveyOfferedAnswerDb> getOfferedAnswers() {
        return mOfferedAnswerDbs;
    }

    /**
     * Builds answer texts in the same order as mOfferedAnswerDbs, so each position here matches
     * the answer object at the same position.
     */
    public List<String> getOfferedAnswersAsString() {
        List<String> offeredAnswersAsString = new ArrayList<>();
        for (SurveyOfferedAnswerDb offeredAnswerDb : mOfferedAnswerDbs) {
            offeredAnswersAsString.add(offeredAnswerDb.getAnswerAsString());
        }
        return offeredAnswersAsString;
    }

    public boolean isGroup() {
        return mIsGroup;
    }

    public void setGroup(boolean group) {
        this.mIsGroup = group;
    }

    public SurveyGroupDb getGroupDb() {
        return mGroupDb;
    }

    public boolean hasOtherOfferedAnswer() {
        return mOtherOfferedAnswer;
    }

    public void setHasOtherOfferedAnswer(boolean hasOtherOfferedAnswer) {
        this.mOtherOfferedAnswer = hasOtherOfferedAnswer;
    }

    public boolean hasEmptyOfferedAnswer() {
        return mEmptyOfferedAnswer;
    }

    public void setHasEmptyOfferedAnswer(boolean hasEmptyOfferedAnswer) {
        this.mEmptyOfferedAnswer = hasEmptyOfferedAnswer;
    }

    public boolean hasMediaAttachments() {
        return mHasMediaAttachments;
    }

    public void setMediaAttachments(boolean hasMediaAttachments) {
        this.mHasMediaAttachments = hasMediaAttachments;
    }

    public int getMediaAttachmentsCount() {
        return mMediaAttachmentsCount;
    }

    public void setMediaAttachmentsCount(int mediaAttachmentsCount) {
        this.mMediaAttachmentsCount = mediaAttachmentsCount;
    }

    /**
     * Returns the inverse of the stored flag, so setSignatures(true) makes this return false.
     */
    public boolean hasNotSignatures() {
        return !this.mHasSignatures;
    }

    public void setSignatures(boolean hasSignatures) {
        this.mHasSignatures = hasSignatures;
    }

    /**
     * An empty list counts the same as a null list: there are no offered answers.
     */
    public boolean hasOfferedAnswers() {
        return mOfferedAnswerDbs != null && !mOfferedAnswerDbs.isEmpty();
    }

    /**
     * True only when custom answers are allowed, the current answer is non-empty, and it matches
     * none of the offered texts. For example, with offered "Yes" and "No", a current answer of
     * "Maybe" gives true, while "Yes" or "" gives false.
     */
    public boolean hasCustomAnswerToSet() {
        boolean selectedAnswerIsInOfferedAnswers = false;
        for (SurveyOfferedAnswerDb offeredAnswerDb : mOfferedAnswerDbs) {
            // StringUtils.equals treats two nulls as equal and does not throw on null. The loop
            // keeps scanning after a match, but the result only depends on whether any match was
            // found.
            if (StringUtils.equals(offeredAnswerDb.getAnswerAsString(), mQuestionDb.getCurrentAnswerAsString())) {
                selectedAnswerIsInOfferedAnswers = true;
            }
        }

        return (mQuestionDb.isCustomAnswerAllowed() && !selectedAnswerIsInOfferedAnswers && !StringUtils.isEmpty(mQuestionDb.getCurrentAnswerAsString()));
    }

    public void addUnansweredOptionToOfferedAnswers() {
        // Inserts at index 0 with order number -1 and empty text, so the blank option comes first
        // and every existing index shifts up by one.
        mOfferedAnswerDbs.add(0, new SurveyOfferedAnswerDb(null, mQuestionDb.getId(), mQuestionDb.getGroupId(), mQuestionDb.getSurveyId(), -1, "", null, null, null));

        setHasEmptyOfferedAnswer(true);
    }

    public void addOtherOptionToOfferedAnswers(String otherText) {
        // The order number is one past that of the last option; for example, a last rbr of 4 gives
        // 5. Reading the last element means the list must already hold at least one option.
        SurveyOfferedAnswerDb surveyOfferedAnswerDb = new SurveyOfferedAnswerDb(null, mQuestionDb.getId(), mQuestionDb.getGroupId(), mQuestionDb.getSurveyId(), mOfferedAnswerDbs.get(mOfferedAnswerDbs.size() - 1).getRbr() + 1, otherText, null, null, null);
        // Flags the appended entry as custom so it can be told apart from the offered answers.
        surveyOfferedAnswerDb.setCustomAnswer(true);
        mOfferedAnswerDbs.add(surveyOfferedAnswerDb);

        setHasOtherOfferedAnswer(true);
    }

    /**
     * Returns the position of the current answer in the text list, or -1 when nothing matches.
     * After addUnansweredOptionToOfferedAnswers, a current answer equal to the blank option's
     * empty text matches index 0.
     */
    public int getSelectedAnswerIndex() {
        return getOfferedAnswersAsString().indexOf(mQuestionDb.getCurrentAnswerAsString());
    }
}
