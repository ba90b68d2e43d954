package com.google.firebase.firestore;

import java.io.File;

/**
 * Stand-in for Firestore: a document is the JSON file collection/document.json in the folder that
 * the setting firestore.dir names (stubs/data by default).
 */
public class FirebaseFirestore {
    public static FirebaseFirestore getInstance() {
        // A new object each call, unlike Firestore's one shared instance.
        return new FirebaseFirestore();
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }

    public Reference collection(String collection) {
        return new Reference(new File(System.getProperty("firestore.dir", "stubs/data"), collection));
    }
}
