package hr.obnorix.barapp.model.entites;

import java.util.Comparator;
import java.util.List;

/**
 * Klasa koja predstavlja artiklovu karakteristiku. Klasa koristi sucelje Comparable te se karakteristike
 * sortiraju metodom compareTo po id-u karakteristike (ne po imenu ni vrijednosti karakteristike).
 */

public class ArticleAttribute implements Comparable<ArticleAttribute> {
    /**
     * Ascending by attribute id only. Attributes with the same id compare as equal whatever their
     * name or value.
     */
    public static Comparator<ArticleAttribute> attributeIdComparatorAsc = (ArticleAttribute a, ArticleAttribute b) -> a.compareTo(b);
    /**
     * Always false after construction; only hasNewValue(boolean) changes it.
     */
    private boolean mHasNewValue;
    private int mAttributeId;
    private String mName;
    private String mValue;
    private String mUm;

    private String mTypeOfValue;
    private String mDefaultValue;
    private String mFormat;
    private String mComment;

    private int mSn;

    private boolean mIsValueFromListMandatory;

    /**
     * The list is kept as passed, not copied, so changes made through getValueList() are shared
     * with whoever supplied it.
     */
    private List<ArticleAttributeValue> mValueList;

    public ArticleAttribute(int attributeId, String name, String value, String um, String typeOfValue,
                            String defaultValue, String format, String comment, int sn, String mandatoryValueFromList,
                            List<ArticleAttributeValue> valueList)
    {
        mAttributeId = attributeId;
        mHasNewValue = false;
        mName = name;
        mValue = value;
        mUm = um;
        mTypeOfValue = typeOfValue;
        mDefaultValue = defaultValue;
        mFormat = format;
        mComment = comment;
        mSn = sn;
        // Only the exact, case-sensitive string "DA" sets the flag. mandatoryValueFromList must
        // not be null.
        mIsValueFromListMandatory = mandatoryValueFromList.equals("DA");
        mDefaultValue = defaultValue;
        mValueList = valueList;
    }

    public int getAttributeId()
    {
        return mAttributeId;
    }

    public void setAttributeId(int attributeId)
    {
        mAttributeId = attributeId;
    }

    public String getName()
    {
        return mName;
    }

    public void setName(String name)
    {
        mName = name;
    }

    public String getValue()
    {
        return mValue;
    }

    public void setValue(String value)
    {
        mValue = value;
    }

    public String getUm()
    {
        return mUm;
    }

    public void setUm(String um)
    {
        mUm = um;
    }

    public String getTypeOfValue()
    {
        return mTypeOfValue;
    }

    public void setTypeOfValue(String typeOfValue)
    {
        mTypeOfValue = typeOfValue;
    }

    public String getDefaultValue()
    {
        return mDefaultValue;
    }

    public void setDefaultValue(String defaultValue)
    {
        mDefaultValue = defaultValue;
    }

    public String getFormat()
    {
        return mFormat;
    }

    public void setFormat(String format)
    {
        mFormat = format;
    }

    public String getComment()
    {
        return mComment;
    }

    public void setComment(String comment)
    {
        mComment = comment;
    }

    public int getSn() { return mSn; }

    public void setSn(int sn) {
        mSn = sn;
    }

    public boolean isValueFromListMandatory() {
        return mIsValueFromListMandatory;
    }

    /**
     * Same "DA" rule as in the constructor; any other non-null text clears the flag.
     */
    public void setIsMandatoryValueFromList(String mandatoryValueFromList)
    {
        mIsValueFromListMandatory = mandatoryValueFromList.equals("DA");
    }

    public List<ArticleAttributeValue> getValueList() {
        return mValueList;
    }

    public void setValueList(List<ArticleAttributeValue> valueList) {
        mValueList = valueList;
    }

    /**
     * Despite its name, this sets the new-value flag and returns nothing.
     */
    public void hasNewValue(boolean hasNewValue) { mHasNewValue = hasNewValue; }

    /**
     * Usporeduje karakteristike po id-u atributa. Vraca razliku id-eva kao int: negativan int
     * kada je mAttributeId manji od id-a atributa s kojim se usporeduje, 0 kada je isti i
     * pozitivan int kada je veci.
     *
     * @param articleAttribute atribut s kojim se usporeduje
     * @return razlika id-a ovog objekta i id-a atributa s kojim se usporeduje
     */
    @Override
    public int compareTo(ArticleAttribute articleAttribute) {
        // The difference orders correctly only while it fits in an int, as it does with
        // non-negative ids. Ids 3 and 10 give -7.
        return mAttributeId - articleAttribute.getAttributeId();
    }
}
