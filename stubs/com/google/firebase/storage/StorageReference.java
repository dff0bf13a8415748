/*
 * Stand-in for Firebase Storage's StorageReference: a file under the local bucket folder (see
 * FirebaseStorage). Uploads copy the bytes there at once; the download URL is the file's file: Uri,
 * complete when returned.
 */
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(new File(file, pathString));
    }

    public UploadTask putBytes(byte[] bytes) {
        return upload(() -> new ByteArrayInputStream(bytes));
    }

    /** Uploads what uri points to; an unreadable uri fails the task. */
    public UploadTask putFile(Uri uri) {
        return upload(() -> ActivityThread.currentApplication().getContentResolver().openInputStream(uri));
    }

    public Task<Uri> getDownloadUrl() {
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file))
                : Tasks.forException(new FirebaseException("Object does not exist at location."));
    }

    private UploadTask upload(Callable<InputStream> source) {
        TaskCompletionSource<UploadTask.TaskSnapshot> result = new TaskCompletionSource<>();
        try (InputStream in = source.call()) {
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            result.setResult(new UploadTask.TaskSnapshot(this));
        } catch (Exception e) {
            result.setException(e);
        }
        return new UploadTask(result.getTask());
    }
}
