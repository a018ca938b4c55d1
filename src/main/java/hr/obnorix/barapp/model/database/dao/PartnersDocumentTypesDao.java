/*
 * Declares the queries for the partners_document_types table, which pairs a sifPartnera with a
 * sifVrste. Reads return a Single of all rows, a row count, or the sifPartnera values that have
 * one sifVrste.
 */
package hr.obnorix.barapp.model.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import hr.obnorix.barapp.model.database.entities.PartnerDocumentTypeDb;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface PartnersDocumentTypesDao {

	@Query("SELECT * FROM partners_document_types")
	Single<List<PartnerDocumentTypeDb>> getAllSingle();

	@Query("SELECT COUNT(*) FROM partners_document_types")
	int getSize();

	@Delete
	void delete(PartnerDocumentTypeDb... partnerDocumentTypeDb);

	/**
	 * Values are positional, so the table's columns must be id, sifPartnera, sifVrste in that
	 * order.
	 */
	@Query("INSERT INTO partners_document_types VALUES (null, :sifPartnera, :sifVrste)")
	void insert(String sifPartnera, String sifVrste);

	@Query("DELETE FROM partners_document_types")
	void deleteAll();

	@Query("SELECT sifPartnera FROM partners_document_types WHERE sifVrste = :vdCode")
	List<String> getAllPartnerCodesWithVd(String vdCode);

	@Query("DELETE FROM partners_document_types WHERE sifPartnera = :sifPartnera")
	void deleteAllForPartner(final String sifPartnera);
}
