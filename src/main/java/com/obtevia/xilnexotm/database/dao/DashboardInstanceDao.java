package com.obtevia.xilnexotm.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.obtevia.xilnexotm.database.entity.OutletRecord;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Rows of DashboardInstance. findByUserAndInstance runs on the caller's thread and returns null
 * when there is no such row.
 */
@Dao
public interface DashboardInstanceDao {

    @Query("SELECT * FROM DashboardInstance WHERE user_name = :user AND instance_id = :instanceId LIMIT 1")
    OutletRecord findByUserAndInstance(String user, String instanceId);

    @Query("SELECT * FROM DashboardInstance WHERE user_name = :user")
    Single<List<OutletRecord>> findByUser(String user);

    @Query("DELETE FROM DashboardInstance WHERE instance_id = :instanceId")
    Completable deleteByInstanceId(String instanceId);

    @Insert
    Completable insert(OutletRecord instance);
}
