package hr.obnorix.barapp.model.interfaces;

import java.util.List;

/**
 * interface koji definira rest resurse sa stavkama i ukupnim brojem rezultata
 *
 * @param <T> tip stavki resursa
 */
public interface IfcSyncRestResource<T> {

    /**
     * Boxed Integer, so the total count can be null.
     */
    Integer getResultSetTotalCount();

    List<T> getItems();

}
