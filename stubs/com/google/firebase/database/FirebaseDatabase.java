// Stand-in for the Firebase Realtime Database (a server): one tree of JSON values kept in memory
// for the process, addressed by path segments; values go to and from JSON with Gson.
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    JsonObject root = new JsonObject();

    /**
     * No FirebaseApp setup is needed here, unlike Firebase, which throws without one.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.split(path));
    }
}
