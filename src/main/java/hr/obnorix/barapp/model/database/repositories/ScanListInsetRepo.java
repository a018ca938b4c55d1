/*
 * Stores and reads scan list insets, mainly those of the POTPIS type, which are queried by that
 * enum's name string. Reads return the DAO's Single directly. Replacing a list's signatures is
 * deferred in a Completable and runs inside one database transaction.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;

import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.ScanListInsetsDao;
import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;
import hr.obnorix.barapp.model.enums.ScanListInsetType;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class ScanListInsetRepo {
	private final ScanListInsetsDao scanListInsetsDao;
	/**
	 * Kept so that saveSignaturesForList can get the database again for its transaction.
	 */
	private final Context context;

	public ScanListInsetRepo(Context context) {
		BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(context);
		this.context = context;
		scanListInsetsDao = db.scanListInsetsDao();
	}

	public void insert(ScanListInsetDb ...scanListInsetDb) {
		scanListInsetsDao.insert(scanListInsetDb);
	}

	public Single<List<ScanListInsetDb>> getAllSignaturesForList(int scanListId) {
		// Only insets of type POTPIS that belong to scanListId are returned.
		return scanListInsetsDao.getAllSignaturesForList(scanListId, ScanListInsetType.POTPIS.name());
	}

	public Completable saveSignaturesForList(int scanListId, List<ScanListInsetDb> signatures) {
		BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(context);

		// runInTransaction makes the delete and the insert commit together, so an exception during
		// the insert also rolls back the delete. Nothing runs until the Completable is subscribed.
		return Completable.fromAction(() -> db.runInTransaction(() -> {
			scanListInsetsDao.deleteAllSignaturesForList(scanListId, ScanListInsetType.POTPIS.name());
			// A null list just clears the existing signatures. An empty list has the same effect,
			// because it inserts nothing.
			if(signatures != null) {
				scanListInsetsDao.insert(signatures.toArray(new ScanListInsetDb[0]));
			}
		}));
	}

	public Single<List<ScanListInsetDb>> getAllSignatures() {
		return scanListInsetsDao.getAllSignatures(ScanListInsetType.POTPIS.name());
	}
}
