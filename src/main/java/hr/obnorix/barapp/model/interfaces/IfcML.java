package hr.obnorix.barapp.model.interfaces;

/**
 * @param <K> Used to allow passing a different type as the key. It can just be a marker variable also.
 */
public interface IfcML<K> {

    /**
     * Returns the text for the key. K may be just a marker type.
     */
    String getString(K messageKey);
}
