/*
 * Finds which of the three feature tags occur in an input string and returns them in the order
 * they first appear there.
 */
package hr.obnorix.barapp.model.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpdateArticleFeatures {

    public static final String MASS = "AMB";
    public static final String CODES = "EAN";
    public static final String ATTRIBUTES = "ATR";

    private static final String[] sAllowedTags = { MASS, CODES, ATTRIBUTES };

    private UpdateArticleFeatures() {
    }

    public static List<String> parseInputStringToTagList(String featuresString) {
        List<String> featureTagList = new ArrayList();

        for (String tag : sAllowedTags)
            if (featuresString.contains(tag))
                featureTagList.add(tag);

        // Orders tags by first position in the input; for "EAN;AMB" EAN sits at 0 and AMB at 4,
        // giving [EAN, AMB]. Each tag is added at most once.
        Collections.sort(featureTagList, (at1, at2) ->
                featuresString.indexOf(at1) - featuresString.indexOf(at2));

        return featureTagList;
    }
}
