package hr.obnorix.barapp.fragments.updatearticle;

import hr.obnorix.barapp.fragments.base.BaseFragment;
import hr.obnorix.barapp.model.utils.UpdateArticleFeatures;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory class responsible for making {@link BaseFragment} objects
 */
public class UpdateArticleFragmentFactory {

    /**
     * Only static methods are used, so the class is never instantiated.
     */
    private UpdateArticleFragmentFactory() {
    }

    /**
     * Gets a fragment based on the provided tag
     *
     * @param tag The tag of the desired fragment
     * @param actionCode Action code passed to the fragment
     * @param position The position of the fragment within the tablayout
     * @return Requested {@link BaseFragment}, or null if the tag is unknown
     */
    public static BaseFragment getFragmentByTag(String tag, String actionCode, int position) {
        BaseFragment fragment = null;

        // A null tag throws a NullPointerException in this switch. An unknown tag matches no case
        // and yields null.
        switch (tag) {
            case "AMB":
                fragment = UpdateArticleMassFragment.newInstance(actionCode, position);
                break;
            case "EAN":
                fragment = UpdateArticleCodesFragment.newInstance(actionCode, position);
                break;
            case "ATR":
                fragment = UpdateArticleAttributesFragment.newInstance(actionCode, position);
                break;
        }

        return fragment;
    }

    /**
     * Gets all fragments that need to be presented to user based on input String parameterValue
     *
     * @param parameterValue String holding the tags of the desired fragments
     * @param actionCode     Action code passed to each fragment
     * @return List of fragments for all recognized tags
     */
    public static List<BaseFragment> getAllFragmentsFromParameter(String parameterValue, String actionCode) {
        List<BaseFragment> allFragmentsList = new ArrayList<>();

        List<String> tagList = UpdateArticleFeatures.parseInputStringToTagList(parameterValue);
        for (int i = 0; i < tagList.size(); i++) {
            // The position is the tag's index in the parsed list, not its index in the result. For
            // tags "AMB", "XYZ", "EAN", the two fragments get positions 0 and 2.
            BaseFragment baseFragment = getFragmentByTag(tagList.get(i), actionCode, i);
            // Unknown tags are skipped, so the result may be shorter than the tag list, or empty.
            if (baseFragment != null) {
                allFragmentsList.add(baseFragment);
            }
        }

        return allFragmentsList;
    }
}
