package hr.obnorix.barapp.model.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import hr.obnorix.barapp.model.database.entities.TransportItemTypeDb;

import java.util.List;

/**
 * Transport item types, replaced as a whole by the transport item types sync.
 */
@Dao
public interface TransportItemTypeDao {

    @Query("DELETE FROM transport_item_types")
    void deleteAll();

    @Insert
    void insert(TransportItemTypeDb... transportItemTypes);

    @Query("SELECT * FROM transport_item_types ORDER BY sn ASC")
    List<TransportItemTypeDb> getAllTransportItemTypes();
}
