/*
 * Declares the queries on the InstanceFilter table that InstanceFilterDaoImpl implements: reading
 * and deleting the filters one user saved for one instance, and inserting a list of them. The
 * Single and the Completables only touch the database once subscribed.
 */
package com.obtevia.xilnexotm.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.obtevia.xilnexotm.database.entity.LineItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Rows of InstanceFilter. findByInstanceAndUser takes the user first, deleteByInstanceAndUser the
 * instance id first.
 */
@Dao
public interface InstanceFilterDao {

    @Query("SELECT * FROM InstanceFilter WHERE user_name = :user AND instance_id = :instanceId")
    Single<List<LineItem>> findByInstanceAndUser(String user, String instanceId);

    @Query("DELETE FROM InstanceFilter WHERE instance_id = :instanceId AND user_name = :user")
    Completable deleteByInstanceAndUser(String instanceId, String user);

    @Insert
    Completable insert(List<LineItem> filters);
}
