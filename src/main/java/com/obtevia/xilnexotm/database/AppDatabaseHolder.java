/*
 * Lazily builds one Room database named "XilnexOtm" on the first getInstance call and returns that
 * cached instance on every later call.
 */
package com.obtevia.xilnexotm.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.obtevia.xilnexotm.core.Core;

public class AppDatabaseHolder {

    /**
     * Null until the first getInstance call; after that it holds the only database this holder
     * hands out.
     */
    private static AppDatabase instance;

    public static AppDatabase getInstance() {
        if (instance == null) {
            RoomDatabase.Builder<AppDatabase> builder = Room.
                    databaseBuilder(Core.getAppContext(), AppDatabase.class, "XilnexOtm");
            // Room normally rejects queries on the main thread; this builder option lifts that
            // check for every DAO of this database.
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }
}
