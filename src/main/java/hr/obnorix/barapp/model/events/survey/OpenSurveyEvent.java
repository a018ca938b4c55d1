/*
 * Survey event that carries a survey id, an ident code and a tag, and builds a display title from
 * the last two.
 */
package hr.obnorix.barapp.model.events.survey;

import org.apache.commons.lang3.StringUtils;

public class OpenSurveyEvent extends SurveyEvent {
    private int mSurveyId;

    private String mIdentCode;

    private String mTag;

    public OpenSurveyEvent(int surveyId, String identCode, String tag) {
        mSurveyId = surveyId;
        mIdentCode = identCode;
        mTag = tag;
    }

    public int getSurveyId() {
        return mSurveyId;
    }

    public void setSurveyId(int surveyId) {
        this.mSurveyId = surveyId;
    }

    public String getIdentCode() {
        return mIdentCode;
    }

    public void setIdentCode(String identCode) {
        this.mIdentCode = identCode;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    /**
     * Uses StringUtils.isEmpty, which treats null and empty alike. If both values are empty the
     * title is empty, and if one is empty the title is the other. If both are set the title is the
     * tag, a space, then the code, so tag A with code 7 gives "A 7". A string made only of spaces
     * counts as set.
     */
    public String getTitle() {
        if (StringUtils.isEmpty(mTag) && StringUtils.isEmpty(mIdentCode)) {
            return "";
        } else if (StringUtils.isEmpty(mTag)) {
            return mIdentCode;
        } else if (StringUtils.isEmpty(mIdentCode)) {
            return mTag;
        } else {
            return mTag + " " + mIdentCode;
        }
    }
}
