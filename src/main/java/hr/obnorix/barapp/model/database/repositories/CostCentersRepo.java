/*
 * Reads cost center rows (business unit code and name, location code and name) through the DAO
 * from the shared Room database. It shapes them for spinner-style pickers. Lists of distinct
 * business units, or of locations within one unit, are formatted as "code - name" strings.
 * Positions are 0-based indices into those same DAO lists, and the ByPosition methods turn a
 * selected index back into a code. getBusinessOperatorData and getCostCenterData build model
 * objects instead of strings.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.CostCentersDao;
import hr.obnorix.barapp.model.database.entities.CostCenterDb;
import hr.obnorix.barapp.model.entites.BusinessOperator;
import hr.obnorix.barapp.model.entites.CostCenter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class CostCentersRepo {

    /**
     * Assigned only in the constructor.
     */
    private CostCentersDao costCentersDao;

    public CostCentersRepo(Context application) {
        BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(application);
        costCentersDao = db.costCentersDao();
    }

    public void insert(CostCenterDb... costCentersDb) {
        costCentersDao.insert(costCentersDb);
    }

    public void deleteAll() {
        costCentersDao.deleteAll();
    }

    public Single<List<CostCenterDb>> getAll() {
        return costCentersDao.getAll();
    }

    public Single<List<CostCenterDb>> getAllOrderByName() {
        return costCentersDao.getAllOrderByName();
    }

    public CostCenterDb getDefault() {
        return costCentersDao.getDefault();
    }

    /**
     * Each entry joins code and name, for example code "01" and name "Central" give "01 -
     * Central". The order follows the DAO query, which the position methods below rely on.
     */
    public Single<List<String>> getPsList() {
        return costCentersDao.getAllDistinctPs()
                .map(costCentersDistinctPs -> {
                    List<String> psList = new ArrayList<>();
                    for(CostCenterDb cCdb : costCentersDistinctPs) {
                        psList.add(cCdb.getPs() + " - " + cCdb.getNazivPs());
                    }
                    return psList;
                });
    }

    public Single<List<String>> getMtListForPs(String ps) {
        return costCentersDao.getAllDistinctMtForPsCodeAndName(ps)
                .map(costCentersDistinctPs -> {
                    List<String> mtList = new ArrayList<>();
                    for(CostCenterDb cCdb : costCentersDistinctPs) {
                        mtList.add(cCdb.getMt() + " - " + cCdb.getNazivMt());
                    }
                    return mtList;
                });
    }


    /**
     * Calls the blocking getDefault query once per list entry inside the mapper, so it runs on
     * whichever scheduler the Single is subscribed on. If no business unit matches the default,
     * position 0 is returned, which picks the first entry.
     */
    public Single<Integer> getDefaultPsPosition() {
        return costCentersDao.getAllDistinctPs()
                .map(costCentersDistinctPs -> {
                    int ctr = 0;
                    for(CostCenterDb cCdb : costCentersDistinctPs) {
                        if(cCdb.getPs().equals(getDefault().getPs())) {
                            return ctr;
                        }
                        ctr++;
                    }
                    return 0;
                });
    }

    /**
     * Indexes the same list as getPsList and getPsByPosition, so a position found here selects the
     * same entry there.
     */
    public Single<Integer> getPsPosition(String ps) {
        return costCentersDao.getAllDistinctPs()
                .map(costCentersDistinctPs -> {
                    int ctr = 0;
                    for(CostCenterDb cCdb : costCentersDistinctPs) {
                        if(cCdb.getPs().equals(ps)) {
                            return ctr;
                        }
                        ctr++;
                    }
                    return null;
                });
    }

    /**
     * Indexes the list from getAllDistinctMtForPsCodeAndName. getMtByPositionInPs reads from
     * getAllDistinctMtForPsCode, so a position maps back to the same location only when both
     * queries list locations in the same order.
     */
    public Single<Integer> getMtPosition(String mt, String selectedPs) {
        return costCentersDao.getAllDistinctMtForPsCodeAndName(selectedPs)
                .map(costCentersDistinctPs -> {
                    int ctr = 0;
                    for(CostCenterDb cCdb : costCentersDistinctPs) {
                        if(cCdb.getMt().equals(mt)) {
                            return ctr;
                        }
                        ctr++;
                    }
                    return null;
                });
    }

    /**
     * Like getDefaultPsPosition: it queries the default per entry and falls back to 0 when the
     * default location is not under the selected business unit.
     */
    public Single<Integer> getDefaultMtPosition(String selectedPs) {
        return costCentersDao.getAllDistinctMtForPsCodeAndName(selectedPs)
                .map(costCentersDistinctPs -> {
                    int ctr = 0;
                    for(CostCenterDb cCdb : costCentersDistinctPs) {
                        if(cCdb.getMt().equals(getDefault().getMt())) {
                            return ctr;
                        }
                        ctr++;
                    }
                    return 0;

                });
    }

    /**
     * An out-of-range position makes List.get throw inside the mapper, which RxJava delivers to
     * the subscriber as an error.
     */
    public Single<String> getPsByPosition(int psPositionInSpinner) {
        return costCentersDao.getAllDistinctPs()
                .map(costCentersDistinctPs -> costCentersDistinctPs.get(psPositionInSpinner).getPs());
    }

    public Single<String> getMtByPositionInPs(int mtPositionInSpinner, String selectedPs) {
        return costCentersDao.getAllDistinctMtForPsCode(selectedPs)
                .map(costCentersDistinctPs -> costCentersDistinctPs.get(mtPositionInSpinner).getMt());
    }

    public Single<CostCenterDb> getDefaultCostCenter() {
        return costCentersDao.getDefaultCostCenter();
    }

    /**
     * Builds one BusinessOperator per distinct business unit row, in the DAO's order.
     */
    public Single<List<BusinessOperator>> getBusinessOperatorData() {
        return costCentersDao.getAllDistinctPs()
                .map(costCentersDistinctPs -> {
                    List<BusinessOperator> boList = new ArrayList<>();
                    for(CostCenterDb cC : costCentersDistinctPs) {
                        String ps = cC.getPs();
                        String psNaziv = cC.getNazivPs();
                        boList.add(new BusinessOperator(ps, psNaziv));
                    }
                    return boList;
                });
    }

    /**
     * Every CostCenter built here holds the same BusinessOperator instance that was passed in, and
     * the query uses only its business unit code.
     */
    public Single<List<CostCenter>> getCostCenterData(BusinessOperator businessOperator) {
        return costCentersDao.getCostCenterByPs(businessOperator.getPs())
                .map(costCenterDbs -> {
                    List<CostCenter> costCenters = new ArrayList<>();
                    for(CostCenterDb cc : costCenterDbs) {
                        String mt = cc.getMt();
                        String mtNaziv = cc.getNazivMt();
                        costCenters.add(new CostCenter(mt, mtNaziv, businessOperator));
                    }

                    return costCenters;
                });
    }
}
