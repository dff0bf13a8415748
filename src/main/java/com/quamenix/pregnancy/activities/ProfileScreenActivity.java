/*
 * Shows and edits the signed-in user's profile, which is kept in the Firestore "User" document
 * keyed by their uid, along with follower and following counts read from the "Follow" collection.
 * onCreate reads the uid, starts the profile load and the two count queries, and wires the
 * buttons. Each result arrives asynchronously and fills the bound views. A picked gallery image
 * goes through onActivityResult, uploadPhoto and updatePhoto: it is shown locally, uploaded to
 * Firebase Storage, and its download URL is written back to the profile and cached under "dp".
 * Name, email and picture are mirrored into SharedPreferencesHelper, and logout blanks them.
 */
package com.quamenix.pregnancy.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.quamenix.pregnancy.PregnancyHelper;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.config.Config;
import com.quamenix.pregnancy.config.SharedPreferencesHelper;
import com.quamenix.pregnancy.databinding.ActivityProfileScreenBinding;

import java.util.Objects;

public class ProfileScreenActivity extends BaseActivity {
    ActivityProfileScreenBinding binding;
    /**
     * Request code checked in onRequestPermissionsResult, where a grant opens the gallery picker.
     */
    private static final int PERMISSION_CODE = 1001;
    /**
     * Request code passed to startActivityForResult so that onActivityResult can recognise the
     * gallery result.
     */
    private static final int IMAGE_PICK_CODE = 1000;
    private FirebaseFirestore db;
    SharedPreferencesHelper utils;
    /**
     * Stays empty when nobody is signed in. getProfileData, saveChanges and updatePhoto all
     * address User/<user_id>.
     */
    String user_id = "";
    /**
     * Local content URI of the last picked image, set in onActivityResult before the upload
     * begins.
     */
    private Uri image_uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        utils = new SharedPreferencesHelper(ProfileScreenActivity.this);
        db = FirebaseFirestore.getInstance();

        // getCurrentUser() is read twice, and the null check guards the second call.
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            user_id = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // Runs before the listeners are attached. The fields fill in whenever the Firestore read
        // completes.
        getProfileData();


        binding.profileImage.setOnClickListener(view -> {
            // The picker opens through the callback given to
            // PregnancyHelper.handleImagePermission.
            PregnancyHelper.handleImagePermission(ProfileScreenActivity.this, () -> pickImageFromGallery());
        });

        binding.back.setOnClickListener(view -> {
            finish();
        });

        binding.txtSave.setOnClickListener(view -> {
            // Only an exactly empty name is refused. A name made of spaces still passes and is
            // saved.
            if (!binding.name.getText().toString().equals("")) {
                saveChanges();
            } else {
                Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_name_required), Toast.LENGTH_SHORT).show();
            }
        });

        binding.myPosts.setOnClickListener(view -> {
            startActivity(new Intent(ProfileScreenActivity.this, My_Post_Activity.class));
        });

        binding.logout.setOnClickListener(view -> {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                // The three cached keys are overwritten with empty strings rather than removed.
                // When no user is signed in, the tap does nothing and the screen stays open.
                FirebaseAuth.getInstance().signOut();
                utils.setString("name", "");
                utils.setString("email", "");
                utils.setString("dp", "");
                finish();
            }
        });

        // Each count is the number of documents in the fetched subcollection. For example, 3
        // follower documents make the label the followers string, a space and 3. When signed out,
        // neither query runs and the layout's text stays.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            FirebaseFirestore.getInstance()
                    .collection("Follow")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .collection("Followers")
                    .get()
                    .addOnSuccessListener(queryDocumentSnapshots -> {
                        binding.followersTxt.setText(getResources().getString(R.string.followers) + " " + queryDocumentSnapshots.getDocuments().size());
                    });

            FirebaseFirestore.getInstance()
                    .collection("Follow")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .collection("Followings")
                    .get()
                    .addOnSuccessListener(queryDocumentSnapshots -> {
                        binding.followingsTxt.setText(getResources().getString(R.string.following) + " " + queryDocumentSnapshots.getDocuments().size());
                    });
        }

        binding.followLl.setOnClickListener(v -> {
            startActivity(new Intent(ProfileScreenActivity.this, FollowActivity.class));
        });
    }

    private void getProfileData() {

        // Each field is read only when it is present, so a document without "image_url" leaves the
        // current picture in place.
        db.collection("User").document(user_id).get().addOnSuccessListener(documentSnapshot -> {
            if (documentSnapshot.contains("email")) {
                String email = String.valueOf(documentSnapshot.getData().get("email"));
                binding.email.setText(email);
            }
            if (documentSnapshot.contains("name")) {
                String name = String.valueOf(documentSnapshot.getData().get("name"));
                binding.name.setText(name);
            }
            if (documentSnapshot.contains("image_url")) {
                String img_url = String.valueOf(documentSnapshot.getData().get("image_url"));
                // An empty stored URL skips loading. Otherwise Glide shows ic_profile until the
                // image arrives.
                if (!img_url.equals("") && img_url != null) {
                    // Glide is bound to the application context, so this load is not tied to the
                    // activity's lifecycle.
                    Glide.with(getApplicationContext())
                            .load(img_url)
                            .placeholder(R.drawable.ic_profile)
                            .dontAnimate()
                            .into(binding.profileImage);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void saveChanges() {
        // The dialog is dismissed in onComplete on both success and failure. Only the "name" field
        // is updated; other profile fields are left as they are.
        Config.showProgressDialog(ProfileScreenActivity.this);
        db.collection("User").document(user_id).update("name", binding.name.getText().toString()).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                Config.dismissProgressDialog();
                if (task.isSuccessful()) {
                    // The cached "name" is written only after Firestore confirms the update.
                    utils.setString("name", binding.name.getText().toString());
                    Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_save_post), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PICK_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CODE: {
                // Only the first requested permission is checked. An empty result array counts as
                // denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImageFromGallery();
                    Toast.makeText(this, getResources().getString(R.string.forum_storage_required), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.forum_storage_permission), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, is ignored and leaves the picture and profile
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == IMAGE_PICK_CODE && data != null && data.getData() != null) {
            image_uri = data.getData();
            // The local image is shown at once. updatePhoto replaces it with the uploaded copy
            // once the URL is stored.
            binding.profileImage.setImageURI(image_uri);
            // The URI is turned into a string here and parsed back with Uri.parse inside
            // uploadPhoto.
            uploadPhoto(String.valueOf(image_uri));
        }
    }

    private void uploadPhoto(String url) {
        // From here every path ends in dismissProgressDialog: the empty-url branch, either failure
        // listener, or updatePhoto's completion.
        Config.showProgressDialog(ProfileScreenActivity.this);
        // The object name comes from the current epoch millis; for example, 123456789 gives the
        // path "Post/Post_123456789".
        final String fileName = "Post_" + System.currentTimeMillis();
        if (!url.equals("")) {
            FirebaseStorage.getInstance().getReference().child("Post/" + fileName)
                    .putFile(Uri.parse(url))
                    .addOnSuccessListener(taskSnapshot -> {
                        // The download URL is a second asynchronous call, made only after the
                        // upload succeeds.
                        Task<Uri> uri = taskSnapshot.getStorage().getDownloadUrl();
                        // Wait for the download URL without blocking the main thread
                        uri.addOnCompleteListener(uriTask -> {
                            if (uriTask.isSuccessful()) {
                                String downloadUrl = Objects.requireNonNull(uriTask.getResult()).toString();
                                System.out.println("download url " + downloadUrl);
                                updatePhoto(downloadUrl);

                            } else {
                                Config.dismissProgressDialog();
                                Toast.makeText(this, getResources().getString(R.string.forum_upload_failed), Toast.LENGTH_SHORT).show();
                            }
                        });

                    })
                    .addOnFailureListener(e -> {
                        Config.dismissProgressDialog();
                        Toast.makeText(this, getResources().getString(R.string.forum_upload_failed), Toast.LENGTH_SHORT).show();
                    });
        } else {
            Config.dismissProgressDialog();
            Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
        }
    }

    private void updatePhoto(final String downloadUri) {
        // "image_url" gets the Storage download URL, not the local URI, so getProfileData can load
        // it on later visits.
        db.collection("User").document(user_id).update("image_url", downloadUri).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Config.dismissProgressDialog();
                    utils.setString("dp", downloadUri);
                    Glide.with(getApplicationContext())
                            .load(downloadUri)
                            .placeholder(R.drawable.ic_profile)
                            .dontAnimate()
                            .into(binding.profileImage);
                    Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_add_image), Toast.LENGTH_SHORT).show();
                } else {
                    Config.dismissProgressDialog();
                    Toast.makeText(ProfileScreenActivity.this, getResources().getString(R.string.forum_upload_failed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
