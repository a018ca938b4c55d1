/*
 * Clears and inserts partner locations through the locations DAO, either for the whole table or
 * for one partner code. Every call is synchronous and has no RxJava wrapping.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.PartnersLocationsDao;
import hr.obnorix.barapp.model.database.entities.PartnerLocationDb;

public class PartnerLoactionsRepo {

	private final PartnersLocationsDao partnersLocationsDAO;

	public PartnerLoactionsRepo(Context context) {

		BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(context);
		partnersLocationsDAO = db.partnersLocationsDao();
	}

	public void deleteAll() {
		partnersLocationsDAO.deleteAll();
	}

	/**
	 * Each field of pLocation is passed on separately, together with partnerCode. Which partner
	 * the row belongs to therefore depends only on that argument.
	 */
	public void insert(PartnerLocationDb pLocation, String partnerCode) {

		partnersLocationsDAO.insert(partnerCode, pLocation.getSifLokacije(),
				pLocation.getOpis(), pLocation.getVrstaLokacije(), pLocation.getAdresa(), pLocation
						.getSifPoste(), pLocation.getOpisSifPoste(), pLocation.getSifDrzave(),
				pLocation.getOpisSifDrzave(), pLocation.getGln(), pLocation.getEmail(), pLocation
						.getTelefon(), pLocation.getOdgovornaOsoba());
	}

	/**
	 * Removes only the locations stored under this partner code.
	 */
	public void deleteAllForPartner(String partnerCode) {

		partnersLocationsDAO.deleteAllForPartner(partnerCode);
	}
}
