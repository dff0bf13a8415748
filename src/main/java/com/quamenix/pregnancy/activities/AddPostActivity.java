/*
 * Lets a signed-in user write a forum post with an optional picture, either as a new post or as an
 * edit of one passed in through intent extras. Picking an image stores its Uri and a downsized
 * byte copy. The post button then either uploads those bytes to Firebase Storage and waits for the
 * download URL, or skips the upload, before addDataToFirestore writes or updates the document in a
 * locale-prefixed Post collection. Once the write succeeds on an auto-approved, non-anonymous
 * post, the author's followers are looked up and each one with a device token gets a push message
 * sent through Volley. The fields image_uri, downsizedImageBytes and checked carry state from the
 * UI callbacks to these later steps.
 */
package com.quamenix.pregnancy.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.quamenix.pregnancy.ImageHelper;
import com.quamenix.pregnancy.PregnancyHelper;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.config.Config;
import com.quamenix.pregnancy.config.SharedPreferencesHelper;
import com.quamenix.pregnancy.databinding.ActivityAddPostBinding;
import com.quamenix.pregnancy.model.AddPost;
import com.quamenix.pregnancy.model.User;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields read from the launching intent decide the mode: a non-null description means the screen
 * edits the post whose id arrived in post_id, otherwise a new post is created.
 */
public class AddPostActivity extends BaseActivity {
    ActivityAddPostBinding binding;
    private FirebaseFirestore db;
    SharedPreferencesHelper utils;
    /**
     * checked follows the anonymous checkbox; autoApprovePosts is reloaded from the intent extras
     * on every save and becomes the stored status of the post.
     */
    boolean checked = false, autoApprovePosts;
    String name, imageUrl, description, dp, id;
    /**
     * Filled in onActivityResult from the picked file; these bytes, not the original file, are
     * what ends up behind the download URL saved with the post.
     */
    byte[] downsizedImageBytes;
    /**
     * image_uri is the picture currently attached: a picked content Uri, the parsed URL of an
     * existing post image, or null when none is attached.
     */
    private Uri uri, image_uri;
    private static final int IMAGE_PICK_CODE = 1000;
    private static final int PERMISSION_CODE = 1001;
    FirebaseAuth firebaseAuth;
    List<String> tokens = new ArrayList<>();
    String user_id = "";
    /**
     * post_views and post_comments are copied from the intent so the saved entry keeps them;
     * post_likes is never assigned in this class and stays 0.
     */
    int post_views, post_comments, post_likes;
    /**
     * Rebuilt on each save: arrayList is emptied and notificationArray ends up holding only the
     * author's uid.
     */
    ArrayList<String> arrayList = new ArrayList<>(), notificationArray = new ArrayList<>();
    // One queue sends the notifications of every post, to each follower.
    private static RequestQueue mRequestQue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddPostBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        FirebaseApp.initializeApp(this);
        firebaseAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
        utils = new SharedPreferencesHelper(this);
        // Display name and profile picture come from shared preferences, with empty strings when
        // unset.
        name = utils.getString("name", "");
        dp = utils.getString("dp", "");
        // A non-null post_description marks edit mode; addDataToFirestore tests the same field to
        // choose update over set.
        description = getIntent().getStringExtra("post_description");
        imageUrl = getIntent().getStringExtra("post_image_url");
        post_views = getIntent().getIntExtra("post_views", 0);
        post_comments = getIntent().getIntExtra("post_comments", 0);
        id = getIntent().getStringExtra("post_id");


        if (description != null) {
            binding.postText.setText(description);
        }
        if (imageUrl != null) {
            // Keeping the existing URL as image_uri lets the post button tell an unchanged image
            // from a newly picked one by comparing strings.
            image_uri = Uri.parse(imageUrl);
            Glide.with(this).load(imageUrl).into(binding.meme);
            binding.meme.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(dp) || !dp.equals("")) {
            Glide.with(this)
                    .load(dp)
                    .placeholder(R.drawable.ic_profile)
                    .dontAnimate()
                    .into(binding.dp);
        }

        binding.name.setText("" + name);
        // Removing the image clears image_uri, so the next post goes out without a picture;
        // downsizedImageBytes keeps its old value, but it is read only on the upload path, which
        // needs a non-null image_uri.
        binding.removeLt.setOnClickListener(view1 -> {
            binding.meme.setImageURI(null);
            image_uri = null;
            binding.postIt.setVisibility(View.VISIBLE);
            binding.removeLt.setVisibility(View.GONE);
        });
        // An empty name falls back to the localized anonymous label, both on screen and in the
        // value saved with the post.
        if (TextUtils.isEmpty(binding.name.getText().toString())) {
            binding.name.setText(getResources().getString(R.string.anonymous));
            name = getResources().getString(R.string.anonymous);
        }
        // user_id stays empty when nobody is signed in; in that case addDataToFirestore writes
        // nothing.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            user_id = FirebaseAuth.getInstance().getCurrentUser().getUid();

        }
         /*addMeme clickListener, when we click it
         it requests the image permission and then picks an image*/

        binding.addMeme.setOnClickListener(view1 ->
                PregnancyHelper.handleImagePermission(AddPostActivity.this, () -> pickImageFromGallery()));
        //go back
        binding.back.setOnClickListener(view1 -> finish());
        //Button to post
        binding.postIt.setOnClickListener(view1 -> {
            //get TextInputEditText from field
            String mText = binding.postText.getText().toString().trim();
            //if text is empty we wont let user to post without it
            if (TextUtils.isEmpty(mText)) {
                Toast.makeText(this, getResources().getString(R.string.forum_text_required), Toast.LENGTH_SHORT).show();
                return;
            }

            // Three outcomes: no image posts text only, a picked image whose Uri differs from the
            // original URL is uploaded first, and an unchanged image is reused. For example,
            // editing a post and keeping its picture makes image_uri print as the same URL, so the
            // final else runs and no upload happens.
            if (image_uri == null) {
                //if image is null, upload text without image
                uploadData(mText, "", false);
            } else if (!String.valueOf(image_uri).equals(imageUrl)) {
                //if a new image was picked, upload with image
                uploadData(mText, String.valueOf(image_uri), true);
            } else {
                // With an unchanged image, edit mode updates the post directly with the existing
                // URL; without a description, the image URL from the intent is saved on a new post
                // as it is, without re-uploading.
                if (description != null) {
                    addDataToFirestore(id, false, mText, String.valueOf(image_uri));
                } else {
                    uri = image_uri;
                    uploadData(mText, String.valueOf(uri), false);
                }

            }
        });

        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only records the choice; it takes effect when addDataToFirestore builds the
                // post.
                checked = isChecked;
                if (checked) {
                    Toast.makeText(AddPostActivity.this, getResources().getString(R.string.anonymous_post), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //upload data to storage and fire store
    private void uploadData(String mText, String uri, boolean image) {
        // The millisecond clock keeps storage names distinct between posts, giving names of the
        // form Post/Post_ followed by the current time in milliseconds.
        String timestamp = "Post_" + System.currentTimeMillis();
        String filePathAndName = "Post/" + timestamp;

        // Captured so the upload callback uses the user id as it was when posting began.
        String posUserID = user_id;
        // The dialog is closed by the success or failure callbacks further down the chain.
        Config.showProgressDialog(this);
        //if uri (image) is not empty
        if (!uri.equals("") && image) {
            StorageReference storageReference = FirebaseStorage.getInstance().getReference().child(filePathAndName);
            storageReference.putFile(Uri.parse(uri));
            // The stored object is the downsized bytes; on success its download URL is requested
            // from the same reference and becomes the imageUrl of the post.
            storageReference.putBytes(downsizedImageBytes)
                    //get url from image
                    .addOnSuccessListener(taskSnapshot -> taskSnapshot.getStorage().getDownloadUrl().addOnCompleteListener(task -> {
                        //if url get successful, add post to firebase
                        if (task.isSuccessful()) {
                            String downloadableUrl = Objects.requireNonNull(task.getResult()).toString();
                            addDataToFirestore(posUserID, false, mText, downloadableUrl);

                        } else {
                            // The upload worked but no URL came back, so nothing is written to
                            // Firestore.
                            Toast.makeText(AddPostActivity.this, getResources().getString(R.string.forum_upload_failed), Toast.LENGTH_SHORT).show();
                            Config.dismissProgressDialog();
                        }
                    }))
                    .addOnFailureListener(e -> {
                        Toast.makeText(AddPostActivity.this, getResources().getString(R.string.forum_upload_failed), Toast.LENGTH_SHORT).show();
                        Config.dismissProgressDialog();
                    });
        } else {
            // No upload needed: uri is either empty or an image URL already in storage, and goes
            // into the post unchanged.
            addDataToFirestore(id, false, mText, uri);
        }

    }

    /**
     * Builds the AddPost and, only for a signed-in user, either updates the edited document or
     * sets a new one. Both branches dismiss the dialog, show a pending-approval notice when posts
     * are not auto-approved, notify followers only for auto-approved posts that are not anonymous,
     * and finish the screen on success; on failure the screen stays open so the user can try
     * again.
     */
    private void addDataToFirestore(String posUserID, Boolean hashMap, String mText, String downloadableUrl) {
        // document() creates a reference with a fresh random id without writing anything, and the
        // key is used only for a new post. The collection name is prefixed by the locale string,
        // so each language keeps separate posts.
        String pushKey = db.collection(PregnancyHelper.getLocaleString() + "Post").document().getId();
        Bundle b = this.getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the launching intent must
        // provide some; a missing flag reads as false.
        autoApprovePosts = b.getBoolean("autoApprovePosts");
        arrayList.clear();
        notificationArray.clear();
        // The author is the one entry in notificationArray of the saved post.
        notificationArray.add(user_id);
        //so its only available if user is logged in
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            AddPost addPost;
            //new post of the text user entered, anonymous if checked
            if (checked) {
                addPost = new AddPost(mText, downloadableUrl, autoApprovePosts, user_id
                        , getResources().getString(R.string.anonymous), "", post_comments, post_views, post_likes, new Timestamp(new Date()),arrayList, notificationArray);
            } else {
               addPost  = new AddPost(mText, downloadableUrl, autoApprovePosts, user_id
                       , name, dp, post_comments, post_views, post_likes, new Timestamp(new Date()),arrayList,notificationArray);
            }
            // Edits go to the document whose id came in post_id; status and timestamp are
            // rewritten from this save, so status again follows the current autoApprovePosts flag.
            if (description != null) {
                // An edit changes what the author wrote; the post's counts, likes and followers stay.
                db.collection(PregnancyHelper.getLocaleString() + "Post").document(id)
                        .update("description", addPost.getDescription(), "imageUrl", addPost.getImageUrl(), "status", addPost.isStatus(),
                                "personName", addPost.getPersonName(), "personImage", addPost.getPersonImage(), "timestamp", addPost.getTimestamp())
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                Config.dismissProgressDialog();
                                if (!autoApprovePosts) {
                                    //if not approved, then alert for approving
                                    Toast.makeText(AddPostActivity.this, getResources().getString(R.string.forum_question_confirmation), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (!checked) {
                                        // The notification points at the edited post's existing
                                        // id.
                                        sendNotificationsToFollowers(id, mText, downloadableUrl);
                                    }
                                }
                                // Finishing only on success keeps the typed text on screen after a
                                // failure.
                                finish();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Config.dismissProgressDialog();
                                Toast.makeText(AddPostActivity.this
                                        , getResources().getString(R.string.forum_upload_failed) + "\n" + e
                                        , Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                // set writes the whole AddPost at the pre-generated key, which is also the post_id
                // sent to followers.
                db.collection(PregnancyHelper.getLocaleString() + "Post").document(pushKey)
                        .set(addPost)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                Config.dismissProgressDialog();
                                if (!autoApprovePosts) {
                                    //if not approved, then alert for approving
                                    Toast.makeText(AddPostActivity.this, getResources().getString(R.string.forum_question_confirmation), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (!checked) {
                                        sendNotificationsToFollowers(pushKey, mText, downloadableUrl);
                                    }
                                }
                                finish();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Config.dismissProgressDialog();
                                Toast.makeText(AddPostActivity.this
                                        , getResources().getString(R.string.forum_upload_failed) + "\n" + e
                                        , Toast.LENGTH_SHORT).show();
                            }
                        });
            }


        }

    }

    /**
     * Reads the author's Follow/{uid}/Followers documents, whose ids are the follower uids, then
     * loads matching User documents in groups of ten and sends one push message per non-empty
     * token. Example: 23 followers give chunks of 10, 10 and 3, so three User queries run
     * independently, and failures of those queries are not reported. Requires a signed-in user,
     * since it reads the current uid.
     */
    private void sendNotificationsToFollowers(String post_id, String text, String image) {
        tokens.clear();
        FirebaseFirestore.getInstance().collection("Follow").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection("Followers")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (!queryDocumentSnapshots.getDocuments().isEmpty()) {
                            List<String> uidList = new ArrayList<>();
                            for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                                uidList.add(documentSnapshot.getId());
                            }
                            // Each whereIn query is given at most ten uids.
                            int chunkSize = 10;
                            List<List<String>> uidChunks = new ArrayList<>();
                            for (int i = 0; i < uidList.size(); i += chunkSize) {
                                // subList is copied into a new list so each chunk no longer
                                // depends on uidList.
                                uidChunks.add(new ArrayList<>(uidList.subList(i, Math.min(i + chunkSize, uidList.size()))));
                            }
                            for (int i = 0; i < uidChunks.size(); i++) {
                                FirebaseFirestore.getInstance().collection("User").whereIn("uid", uidChunks.get(i)).get().addOnSuccessListener(queryDocumentSnapshots2 -> {
                                    if (!queryDocumentSnapshots2.getDocuments().isEmpty()) {
                                        tokens.clear();
                                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots2.getDocuments()) {
                                            User user = documentSnapshot.toObject(User.class);
                                            // Users without a stored token cannot receive a
                                            // message and are skipped.
                                            if (user.getToken() != null && !user.getToken().equals("")) {
                                                sendNotifications(user.getToken(), post_id, text, image);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed follower lookup is only logged; the post itself is already
                        // saved by then.
                        Log.d("TAG", "onFailure: " + e.getMessage());
                    }
                });
    }

    /**
     * Builds one FCM legacy HTTP message for a single device token and queues it with Volley.
     * Nothing is sent unless PregnancyHelper.key holds a non-empty server key, which goes into the
     * Authorization header. The message has a notification block for display and a data block
     * carrying the post's fields under the same post_* keys this activity reads from its own
     * intent.
     */
    public void sendNotifications(String token, String post_id, String text, String image) {

        if (PregnancyHelper.key != null) {
            if (!PregnancyHelper.key.equals("")) {
                JSONObject mainObj = new JSONObject();
                JSONObject dataObj = new JSONObject();
                JSONObject notificationObj = new JSONObject();

                try {

                    notificationObj.put("title", getResources().getString(R.string.forum_answer_notif_title));
                    // Title is the localized notification title; body is the author's name, a
                    // hyphen, then the localized new post text.
                    notificationObj.put("body", name + "-" + getResources().getString(R.string.new_post));

                    dataObj.put("title", getResources().getString(R.string.forum_answer_notif_title));
                    dataObj.put("message", name + "-" + getResources().getString(R.string.new_post));
                    dataObj.put("body", name + "-" + getResources().getString(R.string.new_post));
                    dataObj.put("post_id", post_id);
                    dataObj.put("post_view", post_views);
                    // A new notification reports zero answers, while the view count is copied from
                    // post_views.
                    dataObj.put("post_answer", 0);
                    dataObj.put("post_person_name", name);
                    dataObj.put("post_description", text);
                    dataObj.put("post_image_url", image);
                    dataObj.put("post_person_image", dp);
                    dataObj.put("type", "detail");
                    //Pretty time
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy  h:mm a", Locale.ENGLISH);
                    String currentDateAndTime = dateFormat.format(new Date());
                    dataObj.put("post_time", "" + PregnancyHelper.getPrettyTime(currentDateAndTime));
                    dataObj.put("user_id", FirebaseAuth.getInstance().getCurrentUser().getUid());
                    dataObj.put("notificationArray", null);
                    dataObj.put("arrayList", arrayList);
                    dataObj.put("Ans_notification", "notificationAns");
                    // to addresses one device, so one request goes out per follower token.
                    mainObj.put("to", token);
                    mainObj.put("notification", notificationObj);
                    mainObj.put("data", dataObj);

                } catch (JSONException e) {
                    // On a JSON error the request is still built and sent with whatever fields
                    // were added before the failure.
                    e.printStackTrace();
                    System.out.println("NET 56" + e.getMessage());
                }

                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://fcm.googleapis.com/fcm/send", mainObj,
                        response -> {
                            // Results are only printed; the user sees no feedback either way.
                            System.out.println("Notification sent successfully");
                        }, volleyError -> System.out.println("Error sending notification: " + volleyError.getMessage())) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("Authorization", "key=" + PregnancyHelper.key);
                        params.put("Content-Type", "application/json");
                        return params;
                    }
                };
                // Created once with the application context, so the static queue does not keep
                // this activity alive.
                if (mRequestQue == null) {
                    mRequestQue = Volley.newRequestQueue(getApplicationContext());
                }
                // 60-second timeout with one retry, the backoff multiplier left at Volley's
                // default.
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                mRequestQue.add(jsonObjReq);
            }
        }
    }

    /**
     * The picked image comes back to onActivityResult under IMAGE_PICK_CODE.
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PICK_CODE);
    }


    //handle permission results
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only PERMISSION_CODE is handled; other request codes pass through untouched.
        switch (requestCode) {
            case PERMISSION_CODE: {
                //if grantResults array is not empty and its first element is PERMISSION_GRANTED
                //then pick image from gallery because permission is already granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImageFromGallery();
                    Toast.makeText(this, getResources().getString(R.string.forum_storage_required), Toast.LENGTH_SHORT).show();
                }
                //else if (it means) permission was denied then just display a toast
                else {
                    Toast.makeText(this, getResources().getString(R.string.forum_storage_permission), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //handle the image picked from gallery
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for this screen's gallery request is handled; a cancelled pick
        // keeps the previous image_uri.
        if (resultCode == RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            if (data != null && data.getData() != null) {
                image_uri = data.getData();
                // The content Uri is resolved to a file path so ImageHelper can read and shrink
                // the image; the resulting bytes are what uploadData sends to storage.
                File imageFile = new File(ImageHelper.getPathFromGooglePhotosUri(this, image_uri));
                downsizedImageBytes = ImageHelper.getStreamByteFromImage(imageFile);
                binding.meme.setImageURI(image_uri);
                // Shows the preview and the remove button together so the image can be cleared
                // again.
                binding.postIt.setVisibility(View.VISIBLE);
                binding.meme.setVisibility(View.VISIBLE);
                binding.removeLt.setVisibility(View.VISIBLE);
            }
        }

        // Runs after any result, including a cancel: with no image attached the preview stays
        // hidden and posting stays available.
        if (image_uri == null) {
            binding.meme.setVisibility(View.GONE);
            binding.postIt.setVisibility(View.VISIBLE);
        }
    }
}
