/*
 * Turns partner and location rows from the Room database into flat PartnerAndLocation entries,
 * ranks those entries against search words, checks whether the partner and document type tables
 * hold data, and picks scan lists whose partner still needs an email. Most methods wrap
 * synchronous DAO calls in Single.fromCallable, Single.create or Completable.fromAction, so the
 * queries run only when a caller subscribes, on whatever scheduler it chooses. The two pairing
 * methods produce the list that getFilteredPartnerAndLocationList later ranks. The two scan list
 * methods apply the same email rule, one to a given list and one to a single list loaded by id.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;
import android.text.TextUtils;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.PartnersDao;
import hr.obnorix.barapp.model.database.dao.PartnersDocumentTypesDao;
import hr.obnorix.barapp.model.database.dao.PartnersLocationsDao;
import hr.obnorix.barapp.model.database.dao.ScanListsDao;
import hr.obnorix.barapp.model.database.entities.PartnerDb;
import hr.obnorix.barapp.model.database.entities.PartnerDocumentTypeDb;
import hr.obnorix.barapp.model.database.entities.PartnerLocationDb;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.entites.PartnerAndLocation;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;

/**
 * Partner and Location abstraction converter and filter
 */
public class PartnerAndLocationRepo {

	private final PartnersDao partnerDao;
	private final PartnersLocationsDao partnerLocationDao;
	private final PartnersDocumentTypesDao partnerDocumentTypeDao;
	/**
	 * Read only by the sync check, which needs its size.
	 */
	private final DocumentTypeRepo documentTypeRepo;
	private final ScanListsDao scanListsDao;

	/**
	 * Every DAO comes from the one database instance that getDatabase returns for this context.
	 */
	public PartnerAndLocationRepo(Context context) {

		BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(context);
		partnerDao = db.partnersDao();
		partnerLocationDao = db.partnersLocationsDao();
		partnerDocumentTypeDao = db.partnersDocumentTypesDao();
		scanListsDao = db.scanListsDao();
		documentTypeRepo = new DocumentTypeRepo(context);
	}

	public Single<List<PartnerAndLocation>> getAllPartnerAndLocations() {

		return Single.fromCallable(() -> {
			List<PartnerAndLocation> entities = new ArrayList<>();

			List<PartnerDb> partners = partnerDao.getAll();
			for (PartnerDb p : partners) {
				// This runs one extra location query per partner, so the cost grows with the
				// number of partners.
				List<PartnerLocationDb> locations = partnerLocationDao.getAllForPartner(p.getSifPartnera());
				for (PartnerLocationDb l : locations) {
					PartnerAndLocation entity = new PartnerAndLocation(p.getOpis(), p
							.getSifPartnera(), l.getOpis(), l.getSifLokacije(), p.getOib());
					entities.add(entity);
				}
				// A partner with no locations still appears once, with empty strings for the
				// location name and code. For example, a partner with locations A and B gives two
				// entries, and a partner with none gives one entry.
				if (locations.size() == 0) {

					PartnerAndLocation entity = new PartnerAndLocation(p.getOpis(), p.getSifPartnera(), "", "", p.getOib());
					entities.add(entity);
				}
			}
			return entities;
		});
	}

	public Single<List<PartnerAndLocation>> getAllPartnerAndLocationsForVd(String vdCode) {

		return Single.fromCallable(() -> {
			List<PartnerAndLocation> entities = new ArrayList<>();

			List<PartnerDb> partners = partnerDao.getAll();
			List<PartnerDb> filteredPartners = new ArrayList<>();
			// These are the partner codes linked to document type vdCode. Partners are kept in the
			// order getAll returns them, and each kept partner is then expanded the same way as in
			// getAllPartnerAndLocations.
			List<String> partnerCodesForVd = partnerDocumentTypeDao.getAllPartnerCodesWithVd(vdCode);

			for(PartnerDb partner : partners) {
				if (partnerCodesForVd.contains(partner.getSifPartnera())) {
					filteredPartners.add(partner);
				}
			}

			for (PartnerDb p : filteredPartners) {
				List<PartnerLocationDb> locations = partnerLocationDao.getAllForPartner(p.getSifPartnera());
				for (PartnerLocationDb l : locations) {
					PartnerAndLocation entity = new PartnerAndLocation(p.getOpis(), p
							.getSifPartnera(), l.getOpis(), l.getSifLokacije(), p.getOib());
					entities.add(entity);
				}
				if (locations.size() == 0) {

					PartnerAndLocation entity = new PartnerAndLocation(p.getOpis(), p.getSifPartnera(), "", "", p.getOib());
					entities.add(entity);
				}
			}
			return entities;
		});
	}

	public Single<List<PartnerDocumentTypeDb>> getAllPartnerDocumentType() {

		return partnerDocumentTypeDao.getAllSingle();
	}

	/**
	 * Returns new sorted list that contains filtered partner and location entities.
	 * {@code whereQuery} is split into words, which are matched by calling
	 * {@code PartnerAndLocation} method countMatches.
	 * <p>
	 * Entities with more matches come first.
	 */
	public Single<List<PartnerAndLocation>> getFilteredPartnerAndLocationList(
			List<PartnerAndLocation> partnerAndLocations, String whereQuery) {

		return Single.fromCallable(() -> {

			// Create a TreeSet with a Comparator to order list based on the value
			SortedSet<Map.Entry<PartnerAndLocation, Integer>> sortByMatchNumberSet = new TreeSet<>(
					(o1, o2) -> {

						int res = o1.getValue().compareTo(o2.getValue());
						// Higher match counts sort first because the result is negated: counts 3
						// and 1 compare as 1, which becomes -1, so the entry with 3 goes ahead.
						// Equal counts fall back to the entity's own compare. A TreeSet drops any
						// entry that compares as 0 to one it already holds.
						return res == 0 ? o1.getKey().compare(o1.getKey(), o2.getKey()) : res * -1;
					});

			// filter list
			for (PartnerAndLocation p : partnerAndLocations) {
				// StringUtils.split breaks the query on whitespace, so "bar split" becomes two
				// words. The split is repeated for every entity.
				int matchNumber = p.countMatches(StringUtils.split(whereQuery));
				// Entities with zero matches are left out, so the result can be shorter than the
				// input.
				if (matchNumber > 0) {

					sortByMatchNumberSet.add(new AbstractMap.SimpleEntry<>(p, matchNumber));
				}
			}

			// create list from filter list
			List<PartnerAndLocation> list = new ArrayList<>();
			for (Map.Entry<PartnerAndLocation, Integer> entry : sortByMatchNumberSet) {
				list.add(entry.getKey());
			}

			return list;
		});
	}

	public Single<Boolean> getArePartnersAndDocumentTypeSynced() {
		// Gives true only when the partner, document type and partner document type tables all
		// have rows. The && stops at the first empty table.
		return Single.fromCallable(() -> partnerDao.getSize() != 0 && documentTypeRepo.getSize() != 0 &&
				partnerDocumentTypeDao.getSize() != 0);
	}

	public Completable updatePartnerEmail(String partnerCode, String email) {
		return Completable.fromAction(() -> partnerDao.updatePartnerEmail(partnerCode, email));
	}

	public Single<List<ScanListHeadDb>> getScanListHeadsWithoutEmails(List<ScanListHeadDb> selectedScanLists) {
		// Single.create with a try/catch sends any DAO or lookup exception to onError instead of
		// throwing it.
		return Single.create(emitter -> {
			try {
				List<ScanListHeadDb> filteredList = new ArrayList<>();
				for (ScanListHeadDb scanList : selectedScanLists) {
					String email = partnerDao.getPartnerEmail(scanList.getSifPartnera());

					// A list is kept only when its upis email flag is exactly "DA" and its
					// partner's email is null or empty.
					if (scanList.getUpisEmail() != null &&
							scanList.getUpisEmail().equals("DA") &&
							(email == null || TextUtils.isEmpty(email))) {
						filteredList.add(scanList);
					}
				}
				emitter.onSuccess(filteredList);
			} catch (Exception e) {
				emitter.onError(e);
			}
		});
	}

	/**
	 * Applies the same rule as getScanListHeadsWithoutEmails to the one list with this id, so the
	 * result holds zero or one element.
	 */
	public Single<List<ScanListHeadDb>> getSelectedListHeadIfPartnerHasNoEmail(int scanListId) {
		return Single.create(emitter -> {
			try {
				List<ScanListHeadDb> filteredList = new ArrayList<>();
				ScanListHeadDb scanList = scanListsDao.getListById(scanListId);

				String email = partnerDao.getPartnerEmail(scanList.getSifPartnera());

				if (scanList.getUpisEmail() != null &&
						scanList.getUpisEmail().equals("DA") &&
						(email == null || TextUtils.isEmpty(email))) {
					filteredList.add(scanList);
				}

				emitter.onSuccess(filteredList);
			} catch (Exception e) {
				emitter.onError(e);
			}
		});
	}
}
