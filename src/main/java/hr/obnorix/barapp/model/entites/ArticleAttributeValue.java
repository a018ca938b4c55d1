/*
 * Holds one value offered for an article attribute as a mutable set of sn, value text and comment,
 * with no checks on any of them.
 */
package hr.obnorix.barapp.model.entites;

/**
 * Klasa koja predstavlja jednu vrijednost karakteristike artikla.
 */

public class ArticleAttributeValue {
    private int     mSn;
    private String  mValue;
    private String  mComment;

    public ArticleAttributeValue(int sn, String value, String comment)
    {
        mSn = sn;
        mValue = value;
        mComment = comment;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public int getSn() {
        return mSn;
    }

    public void setSn(int sn) {
        mSn = sn;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    /**
     * Returns only the value text, so anything that prints this object shows just that value and
     * not sn or comment.
     */
    @Override
    public String toString() {
        return mValue;
    }
}
