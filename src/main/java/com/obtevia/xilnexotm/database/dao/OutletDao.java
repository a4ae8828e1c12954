/*
 * Room queries over OutletTable rows scoped by user_id. Reads come back as Single and writes as
 * Completable, and the implementation below does its database work only when these are subscribed.
 */
package com.obtevia.xilnexotm.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.obtevia.xilnexotm.database.entity.OutletTable;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface OutletDao {

    @Query("SELECT * FROM OutletTable WHERE user_id = :userId")
    Single<List<OutletTable>> findByUser(String userId);

    /**
     * LIMIT 1 returns a single row even if the same user has the same outlet_id stored more than
     * once.
     */
    @Query("SELECT * FROM OutletTable WHERE user_id = :userId AND outlet_id = :outletId LIMIT 1")
    Single<OutletTable> findByUserAndOutlet(String userId, String outletId);

    @Insert
    Completable insert(List<OutletTable> outlets);

    @Query("DELETE FROM OutletTable WHERE user_id = :userId")
    Completable deleteByUser(String userId);
}
