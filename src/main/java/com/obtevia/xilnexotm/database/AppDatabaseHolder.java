package com.obtevia.xilnexotm.database;

import androidx.room.j;
import androidx.room.k;

import com.obtevia.xilnexotm.core.Core;

public class AppDatabaseHolder {

    private static AppDatabase instance;

    /**
     * Builds the "XilnexOtm" database from the app context on first call, then returns that stored
     * instance.
     */
    public static AppDatabase getInstance() {
        if (instance == null) {
            k.a_2<AppDatabase> builder = j.
                    a(Core.getAppContext(), AppDatabase.class, "XilnexOtm");
            builder.a();
            instance = builder.b();
        }
        return instance;
    }
}
