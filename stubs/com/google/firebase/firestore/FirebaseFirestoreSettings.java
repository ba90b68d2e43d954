package com.google.firebase.firestore;

/** Stand-in for the Firestore settings; the documents of the stand-in are always local files. */
public class FirebaseFirestoreSettings {
    public static class Builder {
        /**
         * Ignores the flag; no cache exists here.
         */
        public Builder setPersistenceEnabled(boolean enabled) {
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
