/*
 * Describes one partner location and supports searching and sorting lists of them. The constructor
 * builds an id from both codes and stores lowercase copies of the searchable fields. countMatches
 * scores a list of search words against those copies, and compare sorts by partner name and then
 * by location code. getPartnerLocationName builds a display string, and the two static helpers
 * parse the codes back out of it. The lowercase copies are final and set only in the constructor,
 * so setters change the displayed values but not what searching and sorting use.
 */
package hr.obnorix.barapp.model.entites;

import java.util.Comparator;

import org.apache.commons.lang3.StringUtils;

/**
 * compare never reads this instance's fields, so any instance can serve as the comparator for a
 * list.
 */
public class PartnerAndLocation implements Comparator<PartnerAndLocation> {
    private String id;
    private String partnerName;
    /**
     * Lowercase copies are computed once so searching need not lowercase each field per call;
     * setters leave them unchanged.
     */
    private final String partnerNameLowerCase;
    private String partnerCode;
    private final String partnerCodeLowerCase;
    private String locationName;
    private final String locationNameLowerCase;
    private String locationCode;
    private final String locationCodeLowerCase;
    private String partnerOib;
    private final String partnerOibLowerCase;

    /**
     * partnerName, partnerCode, locationName and locationCode must be non-null because toLowerCase
     * is called on each; only partnerOib tolerates null, which becomes "". Example: codes "P1" and
     * "L2" give id "P1-L2".
     */
    public PartnerAndLocation(String partnerName, String partnerCode, String locationName, String locationCode, String partnerOib) {
        this.id = partnerCode + "-" + locationCode;
        this.partnerName = partnerName;
        this.partnerNameLowerCase = partnerName.toLowerCase();
        this.partnerCode = partnerCode;
        this.partnerCodeLowerCase = partnerCode.toLowerCase();
        this.locationName = locationName;
        this.locationNameLowerCase = locationName.toLowerCase();
        this.locationCode = locationCode;
        this.locationCodeLowerCase = locationCode.toLowerCase();
        this.partnerOib = partnerOib != null ? partnerOib : "";
        this.partnerOibLowerCase = partnerOib != null ? partnerOib.toLowerCase() : "";
    }

    public String getPartnerLocationName() {
        // Example: "Bar", "Centar", "P1", "L2" give "Bar Centar(P1#L2)", with no space before the
        // parenthesis; the static parsers below rely on this shape.
        return this.partnerName + " " + this.locationName + "(" + this.getCombinedCode() + ")";
    }

    public String getCombinedCode() {
        return this.partnerCode + "#" + this.locationCode;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getPartnerOib() {
        return partnerOib;
    }

    public void setPartnerOib(String partnerOib) {
        this.partnerOib = partnerOib;
    }

    public static String getPartnerCodeFromFullName(String partnerAndLocationName) {
        // Example: "Bar Centar(P1#L2)" gives "P1#L2)" after the last "(", then "P1" before the
        // last "#". If there is no "(", the result is "".
        String codes = StringUtils.substringAfterLast(partnerAndLocationName, "(");
        return StringUtils.substringBeforeLast(codes, "#");
    }


    public static String getLocationCodeFromFullName(String partnerAndLocationName) {
        // Example: "Bar Centar(P1#L2)" gives "L2)" after the last "#", then "L2" before the last
        // ")"; a "#" inside the location code would move the split.
        String codes = StringUtils.substringAfterLast(partnerAndLocationName, "#");
        return StringUtils.substringBeforeLast(codes, ")");
    }

    /**
     * Returns 0 to 5, one point for each field containing the word. Accents are stripped from both
     * the fields and the search word. A null word throws.
     */
    private int containsWordCount(String searchWord) {
        // The word is lowercased before accents are stripped, matching the lowercase field copies;
        // an empty word is contained in every field and scores 5.
        searchWord = StringUtils.stripAccents(searchWord.toLowerCase());
        int res = 0;
        if (StringUtils.stripAccents(partnerNameLowerCase).contains(searchWord)) {
            res += 1;
        }
        if (StringUtils.stripAccents(partnerCodeLowerCase).contains(searchWord)) {
            res += 1;
        }
        if (StringUtils.stripAccents(locationNameLowerCase).contains(searchWord)) {
            res += 1;
        }
        if (StringUtils.stripAccents(partnerOibLowerCase).contains(searchWord)) {
            res += 1;
        }
        if (StringUtils.stripAccents(locationCodeLowerCase).contains(searchWord)) {
            res += 1;
        }
        return res;
    }

    /**
     * @param searchWords search words; earlier words carry a higher weight
     * @return count
     */
    public int countMatches(String... searchWords) {
        int res = 0;
        // Weight starts at the word count and drops by one per word. Example: for ["bar","p1"], if
        // "bar" hits 1 field and "p1" hits 2, the result is 1*2 + 2*1 = 4. No words give 0.
        int weight = searchWords.length;
        for (String searchWord : searchWords) {
            int count = containsWordCount(searchWord);
            // only if one or more fields contains search word
            // multiplies the count by weight
            // higher the weight = higher priority of the preceding search word in the comparison
            if (count > 0) {
                res += count * weight;
            }
            weight--;
        }
        return res;
    }


    @Override
    public int compare(PartnerAndLocation o1, PartnerAndLocation o2) {
        // Partner names compare case-insensitively through the stored copies, but ties fall back
        // to the original locationCode, which is case-sensitive; for example "Bar"/"L1" sorts
        // before "bar"/"L2".
        int res = o1.partnerNameLowerCase.compareTo(o2.partnerNameLowerCase);
        return res == 0
                ? o1.locationCode.compareTo(o2.locationCode)
                : res;
    }
}
