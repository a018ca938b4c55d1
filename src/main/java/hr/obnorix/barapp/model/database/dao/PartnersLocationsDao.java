/*
 * Declares the writes and reads for the partners_locations table, where each row belongs to one
 * sifPartnera. A partner's rows can be listed or removed together, or all rows can be cleared.
 */
package hr.obnorix.barapp.model.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import hr.obnorix.barapp.model.database.entities.PartnerLocationDb;

import java.util.List;

@Dao
public interface PartnersLocationsDao {
	/**
	 * Values are positional: id first, then the thirteen parameters in exactly this order, so
	 * reordering parameters or table columns shifts data into the wrong fields.
	 */
	@Query("INSERT INTO partners_locations VALUES (null, :sifPartnera, :sifLokacije, :opis, :vrstaLokacije," +
			" :adresa, :sifPoste, :opisSifPoste, :sifDrzave, :opisSifDrzave, :gln, :eMail, :telefon, :odgovornaOsoba)")
	void insert(
			String sifPartnera,
			String sifLokacije,
			String opis,
			String vrstaLokacije,
			String adresa,
			Integer sifPoste,
			String opisSifPoste,
			String sifDrzave,
			String opisSifDrzave,
			String gln,
			String eMail,
			String telefon,
			String odgovornaOsoba
	);

	@Delete
	void delete(PartnerLocationDb... partnerLocationDb);

	@Query("DELETE FROM partners_locations")
    void deleteAll();

	@Query("SELECT * FROM partners_locations WHERE sifPartnera = :partnerCode")
    List<PartnerLocationDb> getAllForPartner(final String partnerCode);

	@Query("DELETE FROM partners_locations WHERE sifPartnera = :sifPartnera")
	void deleteAllForPartner(String sifPartnera);
}
