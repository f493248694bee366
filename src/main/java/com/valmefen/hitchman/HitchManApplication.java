/*
 * Sets up Firebase and the default Realm database when the process starts; any failure is printed
 * and swallowed so startup carries on.
 */
package com.valmefen.hitchman;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class HitchManApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            // Caught on its own so that a Firebase failure still lets Realm be initialised.
            try {
                FirebaseApp.initializeApp(this);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            Realm.init(this);
            // If the stored schema does not match version 3, the database file is deleted and
            // recreated, so its stored data is lost.
            RealmConfiguration config = new RealmConfiguration.Builder()
                    .name("hitchman.realm")
                    .schemaVersion(3L)
                    .deleteRealmIfMigrationNeeded()
                    .build();
            Realm.setDefaultConfiguration(config);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
