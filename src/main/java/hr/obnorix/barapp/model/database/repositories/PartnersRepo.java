/*
 * Exposes partner table operations (clear, bulk insert, lookup by code, name lookup and field
 * update) as direct DAO calls. Only the name lookup returns an RxJava type, and the other calls
 * block the calling thread.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.PartnersDao;
import hr.obnorix.barapp.model.database.entities.PartnerDb;

import io.reactivex.Maybe;

public class PartnersRepo {

	private final PartnersDao partnersDAO;

	public PartnersRepo(Context context) {

		BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(context);
		partnersDAO = db.partnersDao();
	}

	public void deleteAll() {
		partnersDAO.deleteAll();
	}

	/**
	 * The varargs array goes to the DAO unchanged, so one call can insert many partners.
	 */
	public void insert(PartnerDb... partnerDb) {
		partnersDAO.insert(partnerDb);
	}

	public PartnerDb getByCode(String partnerCode) {
		return partnersDAO.getByCode(partnerCode);
	}

	public Maybe<String> getPartnerNameByCodeSingle(String partnerCode) {
		return partnersDAO.getPartnerNameByCodeSingle(partnerCode);
	}

	/**
	 * The entity's partner code selects the row, and its other fields are passed individually.
	 * Which columns change is decided by the DAO's query.
	 */
	public void update(PartnerDb partner) {
		partnersDAO
				.update(partner.getSifPartnera(), partner.getOpis(), partner.getVrstaPartnera(),
						partner.getAdresa(), partner.getSifPoste(), partner.getOpisSifPoste(),
						partner.getSifDrzave(), partner.getOpisSifDrzave(), partner.getOib(),
						partner.getGln(), partner.getEmail(), partner.getTelefon(),
						partner.getPuniNaziv(), partner.getOdgovornaOsoba(),
						partner.getObavezanCjenik(), partner.getObaveznaLokacija());
	}
}
