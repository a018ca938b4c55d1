/*
 * Reads, adds and removes scan_list_insets rows selected by type, either across all lists or for
 * one scanListId. The reads return RxJava Singles, while insert and delete run synchronously.
 */
package hr.obnorix.barapp.model.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ScanListInsetsDao {
	@Query("SELECT * FROM scan_list_insets WHERE scanListId = :scanListId AND type = :type")
	Single<List<ScanListInsetDb>> getAllSignaturesForList(int scanListId, String type);
	@Query("SELECT * FROM scan_list_insets WHERE type = :type")
	Single<List<ScanListInsetDb>> getAllSignatures(String type);

	/**
	 * Takes any number of entities and inserts them in one call.
	 */
	@Insert
	void insert(ScanListInsetDb... scanListInsetDb);

	@Query("DELETE FROM scan_list_insets WHERE scanListId = :scanListId AND type = :type")
	void deleteAllSignaturesForList(int scanListId, String type);
}
