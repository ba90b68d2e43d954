package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for a Firestore collection or document reference: a path under the documents folder.
 */
public class Reference {
    final File path;

    Reference(File path) {
        this.path = path;
    }

    public Reference document(String document) {
        return new Reference(new File(path, document));
    }

    /** Reads this document; a missing or unreadable one fails the task. */
    public Task<JSONObject> get() {
        try {
            // Done at once; Firestore answers a missing document with a snapshot that does not
            // exist, not a failure.
            return Tasks.forResult(new JSONObject(new String(Files.readAllBytes(new File(path + ".json").toPath()), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
