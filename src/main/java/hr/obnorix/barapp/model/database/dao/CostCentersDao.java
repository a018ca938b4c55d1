/*
 * Declares reads and writes on stored cost centers: full listings in two sort orders, listings
 * narrowed by a ps value, lookups of the default entry, batch insert and clear-all. Among the
 * reads only getDefault returns directly; the rest arrive as Singles.
 */
package hr.obnorix.barapp.model.database.dao;

import hr.obnorix.barapp.model.database.entities.CostCenterDb;

import io.reactivex.Single;

import java.util.List;

public interface CostCentersDao {
    Single<List<CostCenterDb>> getAll();

    Single<List<CostCenterDb>> getAllOrderByName();

    CostCenterDb getDefault();

    Single<List<CostCenterDb>> getAllDistinctMtForPsCode(String ps);

    Single<List<CostCenterDb>> getAllDistinctMtForPsCodeAndName(String ps);

    Single<List<CostCenterDb>> getAllDistinctPs();

    Single<List<CostCenterDb>> getCostCenterByPs(String ps);

    Single<CostCenterDb> getDefaultCostCenter();

    void insert(CostCenterDb... costCentersDb);

    void deleteAll();
}
