/*
 * Stand-in for Firebase's Cloud Storage client: the bucket is the folder "storage" in the
 * application's files dir, so uploads stay on this machine (see StorageReference).
 */
package com.google.firebase.storage;

import android.app.ActivityThread;

import java.io.File;

public class FirebaseStorage {

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        return new StorageReference(new File(ActivityThread.currentApplication().getFilesDir(), "storage"));
    }
}
