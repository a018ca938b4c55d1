/*
 * Enumerates sort orders for lists as twelve parent orders with no direction, each paired with an
 * ascending and a descending variant. Constructors cannot point at constants declared later, so
 * the static block links the constants once all of them exist. Each directed variant learns its
 * parent and its opposite direction. Each parent learns its ascending variant and is flagged as a
 * parent. Links that are not assigned stay null, so parents have no opposite or parent, and
 * directed variants have no ascending link.
 */
package hr.obnorix.barapp.model.enums;

public enum SortType
{
    BY_RBR,
    BY_NAME,
    BY_CODE,
    BY_QUANTITY,
    BY_DATE_CREATED,
    BY_DATE_LAST_ADDED,
    BY_PARTNER_NAME,
    BY_IDENTIFICATION_CODE,

    BY_RBR_ASC,
    BY_RBR_DESC,
    BY_NAME_ASC,
    BY_NAME_DESC,
    BY_CODE_ASC,
    BY_CODE_DESC,
    BY_QUANTITY_ASC,
    BY_QUANTITY_DESC,
    BY_DATE_CREATED_ASC,
    BY_DATE_CREATED_DESC,
    BY_DATE_LAST_ADDED_ASC,
    BY_DATE_LAST_ADDED_DESC,
    BY_PARTNER_NAME_ASC,
    BY_PARTNER_NAME_DESC,
    BY_IDENTIFICATION_CODE_ASC,
    BY_IDENTIFICATION_CODE_DESC,
    BY_ID,
    BY_VD_NUM,
    BY_DATE,
    BY_PRIORITY,
    BY_ID_ASC,
    BY_ID_DESC,
    BY_VD_NUM_ASC,
    BY_VD_NUM_DESC,
    BY_DATE_ASC,
    BY_DATE_DESC,
    BY_PRIORITY_ASC,
    BY_PRIORITY_DESC;

    /**
     * Set only on the twelve parent constants; null on every ASC/DESC variant.
     */
    private SortType ascSort;
    /**
     * Defaults to false, so only the twelve parents set in the static block report true; this is
     * what tells a parent from a directed variant.
     */
    private boolean isSortParent;
    /**
     * Set on all twenty-four directed variants; null on parents.
     */
    private SortType opposite;
    /**
     * Null on the parents themselves rather than pointing to themselves.
     */
    private SortType sortParent;

    /**
     * All three defaults are directed ascending variants, not parents, so getOpposite and
     * getSortParent return non-null values for them.
     */
    public static SortType getDefaultForScanningsList()
    {
        return BY_RBR_ASC;
    }

    public static SortType getDefaultForLists()
    {
        return BY_DATE_CREATED_ASC;
    }

    public static SortType getDefaultForCommissions()
    {
        return BY_ID_ASC;
    }

    /**
     * For example, BY_NAME_DESC gives BY_NAME, but BY_NAME itself gives null.
     */
    public SortType getSortParent()
    {
        return sortParent;
    }

    /**
     * For example, BY_DATE_ASC gives BY_DATE_DESC and the reverse; a parent such as BY_DATE gives
     * null.
     */
    public SortType getOpposite()
    {
        return opposite;
    }

    /**
     * Only parents return a value, e.g. BY_CODE gives BY_CODE_ASC; a parent has no descending
     * link, so its descending order is reached as getSortAsc().getOpposite().
     */
    public SortType getSortAsc()
    {
        return ascSort;
    }

    public boolean isSortParent()
    {
        return isSortParent;
    }

    static {
        // A new sort order needs lines in all four groups below, or its getters return null or
        // false.
        BY_RBR_ASC.sortParent = BY_RBR;
        BY_RBR_DESC.sortParent = BY_RBR;

        BY_NAME_ASC.sortParent = BY_NAME;
        BY_NAME_DESC.sortParent = BY_NAME;

        BY_CODE_ASC.sortParent = BY_CODE;
        BY_CODE_DESC.sortParent = BY_CODE;

        BY_QUANTITY_ASC.sortParent = BY_QUANTITY;
        BY_QUANTITY_DESC.sortParent = BY_QUANTITY;

        BY_DATE_CREATED_ASC.sortParent = BY_DATE_CREATED;
        BY_DATE_CREATED_DESC.sortParent = BY_DATE_CREATED;

        BY_DATE_LAST_ADDED_ASC.sortParent = BY_DATE_LAST_ADDED;
        BY_DATE_LAST_ADDED_DESC.sortParent = BY_DATE_LAST_ADDED;

        BY_PARTNER_NAME_ASC.sortParent = BY_PARTNER_NAME;
        BY_PARTNER_NAME_DESC.sortParent = BY_PARTNER_NAME;

        BY_ID_ASC.sortParent = BY_ID;
        BY_ID_DESC.sortParent = BY_ID;

        BY_VD_NUM_ASC.sortParent = BY_VD_NUM;
        BY_VD_NUM_DESC.sortParent = BY_VD_NUM;

        BY_DATE_ASC.sortParent = BY_DATE;
        BY_DATE_DESC.sortParent = BY_DATE;

        BY_PRIORITY_ASC.sortParent = BY_PRIORITY;
        BY_PRIORITY_DESC.sortParent = BY_PRIORITY;

        BY_IDENTIFICATION_CODE_ASC.sortParent = BY_IDENTIFICATION_CODE;
        BY_IDENTIFICATION_CODE_DESC.sortParent = BY_IDENTIFICATION_CODE;

        // Pairs are set both ways, so calling getOpposite twice on any directed variant returns
        // the starting constant.
        BY_RBR_ASC.opposite = BY_RBR_DESC;
        BY_RBR_DESC.opposite = BY_RBR_ASC;
        BY_NAME_ASC.opposite = BY_NAME_DESC;
        BY_NAME_DESC.opposite = BY_NAME_ASC;
        BY_CODE_ASC.opposite = BY_CODE_DESC;
        BY_CODE_DESC.opposite = BY_CODE_ASC;
        BY_QUANTITY_ASC.opposite = BY_QUANTITY_DESC;
        BY_QUANTITY_DESC.opposite = BY_QUANTITY_ASC;
        BY_DATE_CREATED_ASC.opposite = BY_DATE_CREATED_DESC;
        BY_DATE_CREATED_DESC.opposite = BY_DATE_CREATED_ASC;
        BY_DATE_LAST_ADDED_ASC.opposite = BY_DATE_LAST_ADDED_DESC;
        BY_DATE_LAST_ADDED_DESC.opposite = BY_DATE_LAST_ADDED_ASC;
        BY_PARTNER_NAME_ASC.opposite = BY_PARTNER_NAME_DESC;
        BY_PARTNER_NAME_DESC.opposite = BY_PARTNER_NAME_ASC;
        BY_ID_ASC.opposite = BY_ID_DESC;
        BY_ID_DESC.opposite = BY_ID_ASC;
        BY_VD_NUM_ASC.opposite = BY_VD_NUM_DESC;
        BY_VD_NUM_DESC.opposite = BY_VD_NUM_ASC;
        BY_DATE_ASC.opposite = BY_DATE_DESC;
        BY_DATE_DESC.opposite = BY_DATE_ASC;
        BY_PRIORITY_ASC.opposite = BY_PRIORITY_DESC;
        BY_PRIORITY_DESC.opposite = BY_PRIORITY_ASC;
        BY_IDENTIFICATION_CODE_ASC.opposite = BY_IDENTIFICATION_CODE_DESC;
        BY_IDENTIFICATION_CODE_DESC.opposite = BY_IDENTIFICATION_CODE_ASC;

        // Descending variants are reached from here through opposite.
        BY_RBR.ascSort = BY_RBR_ASC;
        BY_NAME.ascSort = BY_NAME_ASC;
        BY_CODE.ascSort = BY_CODE_ASC;
        BY_QUANTITY.ascSort = BY_QUANTITY_ASC;
        BY_DATE_CREATED.ascSort = BY_DATE_CREATED_ASC;
        BY_DATE_LAST_ADDED.ascSort = BY_DATE_LAST_ADDED_ASC;
        BY_PARTNER_NAME.ascSort = BY_PARTNER_NAME_ASC;
        BY_ID.ascSort = BY_ID_ASC;
        BY_VD_NUM.ascSort = BY_VD_NUM_ASC;
        BY_DATE.ascSort = BY_DATE_ASC;
        BY_PRIORITY.ascSort = BY_PRIORITY_ASC;
        BY_IDENTIFICATION_CODE.ascSort = BY_IDENTIFICATION_CODE_ASC;

        // These twelve are the same constants that receive ascSort above.
        BY_RBR.isSortParent = true;
        BY_NAME.isSortParent = true;
        BY_CODE.isSortParent = true;
        BY_QUANTITY.isSortParent = true;
        BY_DATE_CREATED.isSortParent = true;
        BY_DATE_LAST_ADDED.isSortParent = true;
        BY_PARTNER_NAME.isSortParent = true;
        BY_ID.isSortParent = true;
        BY_VD_NUM.isSortParent = true;
        BY_DATE.isSortParent = true;
        BY_PRIORITY.isSortParent = true;
        BY_IDENTIFICATION_CODE.isSortParent = true;
    }
}
