/*
 * Passes calls straight to the partner document type DAO to clear all links, clear one partner's
 * links, or add a link, blocking until each DAO call returns.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.PartnersDocumentTypesDao;
import hr.obnorix.barapp.model.database.entities.PartnerDocumentTypeDb;

public class PartnerDocumentTypesRepo {

	private final PartnersDocumentTypesDao partnersDocumentTypesDAO;

	public PartnerDocumentTypesRepo(Context context) {

		BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(context);
		partnersDocumentTypesDAO = db.partnersDocumentTypesDao();
	}

	public void deleteAll() {
		partnersDocumentTypesDAO.deleteAll();
	}

	/**
	 * Only the type code of pLocation is stored, and the partner side of the link comes from
	 * partnerCode.
	 */
	public void insert(PartnerDocumentTypeDb pLocation, String partnerCode) {

		partnersDocumentTypesDAO.insert(partnerCode,
				pLocation.getSifVrste());
	}

	public void deleteAllForPartner(String partnerCode) {

		partnersDocumentTypesDAO.deleteAllForPartner(partnerCode);
	}
}
