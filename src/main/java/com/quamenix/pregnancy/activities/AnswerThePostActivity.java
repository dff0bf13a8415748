/*
 * Shows one forum post with its answers and lets the user like, answer, follow the author, report,
 * share, edit or delete it; liking, answering and following need a signed-in user. onCreate reads
 * the post from intent extras and attaches two Firestore snapshot listeners: one on the post
 * document for its answer count and text, and one on its Answers subcollection. The second
 * listener calls getAnswer, which loads answers ten at a time into the list shared with
 * AnswerAdapter. submit sends a text or image answer through one of the two SaveAnswer overloads,
 * which write the answer and then recount answers in addAnswer. Meanwhile fetchTokens looks up
 * device tokens, and sendNotifications posts one message per token using the key that readKey
 * loaded. The static post_id, post_views and post_answer are read by the nested edit dialog and
 * reset in onResume, and both listeners are removed in onDestroy.
 */
package com.quamenix.pregnancy.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.quamenix.pregnancy.ImageHelper;
import com.quamenix.pregnancy.MainPregActivity;
import com.quamenix.pregnancy.MyCustomLinearLayoutManager;
import com.quamenix.pregnancy.PregnancyHelper;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.TinyDB;
import com.quamenix.pregnancy.adapter.AnswerAdapter;
import com.quamenix.pregnancy.config.Config;
import com.quamenix.pregnancy.config.SharedPreferencesHelper;
import com.quamenix.pregnancy.databinding.ActivityAnswerThePostBinding;
import com.quamenix.pregnancy.databinding.CustomDailogueBinding;
import com.quamenix.pregnancy.helper.UpdateIntetface;
import com.quamenix.pregnancy.model.Answers;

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
 * Implements UpdateIntetface so AnswerAdapter can call update(position) to open the edit dialog
 * for one answer. The activity also owns the list and adapter that the dialog changes.
 */
public class AnswerThePostActivity extends BaseActivity implements UpdateIntetface {
    /**
     * Read from the extras and only passed on to AddPostActivity when the post is edited.
     */
    boolean autoApprovePosts = false;
    /**
     * Server key for the notification request header. It stays empty until readKey's Firestore
     * read succeeds, and sendNotifications sends nothing while it is empty.
     */
    String key = "";
    /**
     * State of the anonymous checkbox. When true, saved answers and notification text use the
     * anonymous string instead of the stored name and picture.
     */
    boolean check = false;
    /**
     * Bytes of the picked image, set in onActivityResult. Non-null means the next submit uploads
     * an image answer; the bytes are cleared when submitted or when the preview is closed.
     */
    public byte[] downsizedImageBytes;
    /**
     * Request code matched in onActivityResult to recognise the gallery pick started by
     * pickImageFromGallery.
     */
    private static final int IMAGE_PICK_CODE = 1000;
    /**
     * Request code that onRequestPermissionsResult reacts to.
     */
    private static final int PERMISSION_CODE = 1001;
    private AnswerAdapter answerAdapter;
    /**
     * Backing list handed to AnswerAdapter. getAnswer clears or extends it and the edit dialog
     * changes single entries, each change followed by a notify call on the adapter.
     */
    private ArrayList<Answers> answersArrayList;
    /**
     * Static so the nested edit dialog and sendNotifications can read the current post; onResume
     * resets them from this activity's intent.
     */
    public static String post_id;
    public static int post_views, post_answer;
    // This page's own answer count; post_id, post_views and post_answer take this page's values
    // again in onResume, since another post page may have set them meanwhile.
    private int pageAnswers;
    /**
     * Follow button mode: true means the author is not followed yet, so a tap follows; false means
     * a tap unfollows.
     */
    private boolean status;
    /**
     * Uids that sendNotifications targets through fetchTokens; the current user is skipped when
     * tokens are collected.
     */
    ArrayList<String> notificationArray;
    Answers answers;
    String my_id;
    ActivityAnswerThePostBinding binding;
    /**
     * Uids of users who liked the post, from the intent. likePost keeps it in step with the post's
     * array field, and its size is the like count shown.
     */
    ArrayList<String> arrayList;
    /**
     * Filled by fetchTokens from the User collection, then walked to send one notification per
     * token.
     */
    List<String> tokensList;
    Dialog dialog;
    private FirebaseFirestore db;
    private TinyDB tinydb;
    /**
     * Post details taken from the intent extras; description is replaced by each post snapshot.
     */
    String user_id, post_time, postNotification, personName, post_person_image, imageUrl, description;
    /**
     * Current user's display name and picture from shared preferences, stored on non-anonymous
     * answers and used in notification text.
     */
    String name, dp;
    /**
     * Non-cancellable loading dialog shown while a SaveAnswer chain runs.
     */
    private Dialog progressDialog;
    private InterstitialAd interstitialForums;
    private boolean showForumsInterstitial = false;
    SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * True means the next getAnswer replaces the list with the first page; false means it appends
     * the page after lastVisible. The bottom-scroll handler sets false, the direction spinner sets
     * true, and the answers listener sets true only in descending order.
     */
    Boolean addingNewComment = true;
    /**
     * Sort order of answers by timestamp, chosen by the spinner: position 0 ascending, position 1
     * descending.
     */
    private Query.Direction direction = Query.Direction.ASCENDING;
    public static int last_answer_shown;
    /**
     * Guard so only one getAnswer query runs at a time. It is cleared when a query starts and set
     * again when the query succeeds or fails.
     */
    boolean isCalled = true;
    /**
     * Last document of the most recent page, used as the startAfter cursor for the next page.
     */
    private DocumentSnapshot lastVisible = null;
private CollectionReference answersRef;
    /**
     * Rebuilt on every getAnswer call from the current direction and cursor.
     */
    private Query answersQuery;
    /**
     * Kept so onDestroy can remove both Firestore listeners.
     */
    private ListenerRegistration answersListener, postListener;
    // One queue sends every answer's notifications.
    private static RequestQueue requestQueue;

    /**
     * Order matters here. The adapter and layout manager are set before any listener can call
     * getAnswer, and the extras are read before the post listener, the follow lookup and addView
     * use post_id. addListenerToAnswers runs only after the spinner adapter is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnswerThePostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        db = FirebaseFirestore.getInstance();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Decides whether loadInterstitialForum requests a full-screen ad and shows it as soon
            // as it loads.
            showForumsInterstitial = bundle.getBoolean("showPostAnswerInterstitial");
        }
        loadInterstitialForum(showForumsInterstitial);
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.loading);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(5));
        progressDialog.setCancelable(false);
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        name = sharedPreferencesHelper.getString("name", "");
        dp = sharedPreferencesHelper.getString("dp", "");

        answersArrayList = new ArrayList<>();
        notificationArray = new ArrayList<>();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyCustomLinearLayoutManager(this));
        // Stays empty when signed out; submit then does nothing and likePost shows a login
        // message.
        my_id = "";
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            my_id = FirebaseAuth.getInstance().getCurrentUser().getUid();
        }
        // The adapter gets the answers list, this activity as the UpdateIntetface callback, the
        // answer count view and the current uid.
        answerAdapter = new AnswerAdapter(this, answersArrayList, this, answerAdapter, binding.textAnswers, my_id);
        binding.recyclerView.setAdapter(answerAdapter);
        tokensList = new ArrayList<>();
        // The banner ad is loaded here on every open, apart from the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adPostView = findViewById(R.id.adPostView);
        adPostView.loadAd(adRequest);

        binding.nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // if diff is zero, then the bottom has been reached
                if (binding.nsv.getChildAt(binding.nsv.getChildCount() - 1).getBottom() - (binding.nsv.getHeight() + binding.nsv.getScrollY()) == 0) {
                   addingNewComment = false;
                    Log.d("TAG", "onCreate: lets see");
                    getAnswer();
                }
            }
        });

        binding.submitImage.setOnClickListener(view -> {
            // Goes through PregnancyHelper.handleImagePermission, which is given
            // pickImageFromGallery as the action to run.
            PregnancyHelper.handleImagePermission(this, () -> pickImageFromGallery());
        });

        binding.anonymousChkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                check = b;
            }
        });

        //receiving data
        user_id = getIntent().getStringExtra("user_id");
        // These extra names match the data keys that sendNotifications puts into its payload.
        post_id = getIntent().getStringExtra("post_id");
        arrayList = getIntent().getStringArrayListExtra("arrayList");
        // Replaces the empty list made above. It is null when the extra is missing, which is why
        // submit checks it before calling fetchTokens.
        notificationArray = getIntent().getStringArrayListExtra("notificationArray");
        personName = getIntent().getStringExtra("post_person_name");
        post_time = getIntent().getStringExtra("post_time");
        post_views = getIntent().getIntExtra("post_view", 0);
        imageUrl = getIntent().getStringExtra("post_image_url");
        postNotification = getIntent().getStringExtra("Ans_notification");
        post_person_image = getIntent().getStringExtra("post_person_image");
        // Read from the bundle fetched at the top of onCreate; only passed on when editing.
        autoApprovePosts = bundle.getBoolean("autoApprovePosts");

        tinydb = new TinyDB(this);
        if (arrayList != null) {
            // The like count shown is the number of liker uids in the extra.
            binding.totalLikes.setText(arrayList.size() + "");
        }

        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            // A filled thumb means the current uid is among the likers.
            if (arrayList != null && arrayList.contains(my_id)) {
                binding.likeImage.setImageDrawable(getDrawable(R.drawable.ic_baseline_thumb_up_24));
            } else {
                binding.likeImage.setImageDrawable(getDrawable(R.drawable.ic_baseline_thumb_up_off_alt_24));
            }
        }

        //to show image on answer layout
        Glide.with(this)
                .load(imageUrl)
                .into(binding.idImage);
        // The image view is hidden for a missing or empty URL; the Glide load above is still
        // called.
        if (imageUrl == null || imageUrl.equals("")) {
            binding.idImage.setVisibility(View.GONE);
        } else {
            binding.idImage.setVisibility(View.VISIBLE);
        }
        binding.idImage.setOnClickListener(view -> {
            Intent i = new Intent(this, FullImageActivity.class);
            i.putExtra("pic", imageUrl);
            startActivity(i);
        });

        //to show the profile image of the post's author
        Glide.with(this)
                .load(post_person_image)
                .placeholder(R.drawable.ic_profile)
                .dontAnimate()
                .into(binding.postUserImage);
        binding.postUserImage.setOnClickListener(view -> {
            // Opens the full picture only when the author picture string is non-empty.
            if (!post_person_image.isEmpty()) {
                Intent i = new Intent(this, FullImageActivity.class);
                i.putExtra("pic", post_person_image);
                startActivity(i);
            }
        });
        binding.idTime.setText(post_time);

        //read key for server from firestore
        readKey();

        if (post_id != null) {
            // A live listener on the post document keeps the answer count and text current,
            // including the count that addAnswer writes after each new answer.
            postListener = db.collection(PregnancyHelper.getLocaleString() + "Post")
                    .document(post_id)
                    .addSnapshotListener((documentSnapshot, error) -> {
                        if (error == null && documentSnapshot.exists()) {
                            // String.valueOf turns a missing field into the text null, which is
                            // skipped. A value such as 7 parses to 7, and non-numeric text such as
                            // abc falls back to 0.
                            String answers = String.valueOf(documentSnapshot.get("answers"));
                            if ((answers != null) && !answers.equals("null")) {
                                try {
                                    pageAnswers = Integer.parseInt(answers);
                                } catch (NumberFormatException e) {
                                    pageAnswers = 0;
                                }
                                // The shared static count is written only while this page is
                                // resumed, so a page in the background does not overwrite the
                                // count of the page in front. onResume copies pageAnswers back.
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                                    post_answer = pageAnswers;
                                }

                                description = String.valueOf(documentSnapshot.get("description"));
                                // The on-screen count always follows pageAnswers, even when the
                                // static count is left alone.
                                binding.textAnswers.setText("" + pageAnswers);
                                binding.idName.setText(personName);
                                binding.idPostText.setText(description);
                            }
                        }
                    });

        }

        // Signed-out users see the login dialog instead of liking.
        binding.likeImage.setOnClickListener(view -> {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                my_id = FirebaseAuth.getInstance().getCurrentUser().getUid();
                likePost();
            } else {
                showDialogMsg();
            }
        });

        binding.personLl.setOnClickListener(view -> {
            // Anonymous posts open no profile page.
            if (!personName.equals(getString(R.string.anonymous))) {
                Intent intent = new Intent(this, My_Post_Activity.class);
                intent.putExtra("user_id", user_id);
                startActivity(intent);
            }
        });

        //step to report a post
        binding.reportPost.setOnClickListener(view -> {
            // Reuses the Answers model as the report record: text REPORT, the post id as the third
            // argument and the current time. The document id is the post id, so reporting the same
            // post again overwrites one record.
            Answers report = new Answers("REPORT", "", post_id, "", "", new Timestamp(new Date()));
            db.collection("Reports").document(post_id).set(report)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            Toast.makeText(AnswerThePostActivity.this, getResources().getString(R.string.report_post), Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Toast.makeText(AnswerThePostActivity.this, getResources().getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                        }
                    });
        });

        //share a post
        binding.shareImage.setOnClickListener(view -> {
            // Shares only the fixed share_context string, not the post content.
            String shareBody = getResources().getString(R.string.share_context);
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            myIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(myIntent, getResources().getString(R.string.share_via)));
        });

        //step to edit a post
        binding.editPost.setOnClickListener(view -> {
            // Passes the post's current values to AddPostActivity. post_answer is the shared
            // static count, which onResume set to this page's value.
            Intent intent = new Intent(this, AddPostActivity.class);
            intent.putExtra("autoApprovePosts", autoApprovePosts);
            intent.putExtra("post_description", description);
            intent.putExtra("post_image_url", imageUrl);
            intent.putExtra("post_views", post_views);
            intent.putExtra("post_id", post_id);
            intent.putExtra("post_comments", post_answer);
            startActivity(intent);
        });

        //step to delete a post
        binding.deletePost.setOnClickListener(view -> {
            // A blocking progress dialog stays up until Firestore answers. On success, RESULT_OK
            // with the ok extra tells the caller the post is gone, and the activity finishes.
            Config.showProgressDialog(this);
            db.collection(PregnancyHelper.getLocaleString() + "Post")
                    .document(post_id).delete()
                    .addOnCompleteListener(task -> {
                        Config.dismissProgressDialog();
                        if (!task.isSuccessful()) {
                            Toast.makeText(this, getResources().getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(this, getResources().getString(R.string.forum_deleted_successfully), Toast.LENGTH_SHORT).show();
                        Intent i = new Intent();
                        i.putExtra("ok", "ok");
                        setResult(RESULT_OK, i);
                        finish();
                    });
        });

        // my_id is read again from Firebase Auth before submit, so a sign-in made after onCreate
        // is used.
        binding.submitanswer.setOnClickListener(view -> {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                my_id = FirebaseAuth.getInstance().getCurrentUser().getUid();
                submit();
            } else {
                showDialogMsg();
            }
        });

        // Spinner positions map to directions in onItemSelected: 0 ascending, 1 descending.
        String[] directionArray = {
                getResources().getString(R.string.comments_asc),
                getResources().getString(R.string.comments_desc)
        };

        ArrayAdapter<String> directionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, directionArray);
        directionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.directionSp.setAdapter(directionAdapter);
        addingNewComment = true;
        // Starts the live listener on answers. Its first snapshot also loads the first page when
        // answers exist.
        addListenerToAnswers();

        binding.directionSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A chosen order reloads from the first page, because addingNewComment true makes
                // getAnswer clear the list.
                if (position == 0) {
                    direction = Query.Direction.ASCENDING;
                } else if (position == 1) {
                    direction = Query.Direction.DESCENDING;
                }
                addingNewComment = true;
                getAnswer();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Counts this visit once per onCreate.
        addView();
        // The follow button is hidden for anonymous posts and for the user's own posts. For
        // signed-out users it only opens the login dialog. Otherwise its label depends on whether
        // Follow/my_id/Followings/user_id exists.
        if (personName != null && personName.equals(getString(R.string.anonymous))) {
            binding.followUser.setVisibility(View.GONE);
        } else {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                my_id = user.getUid();
                if (user_id != null && my_id != null && user_id.equals(my_id)) {
                    binding.followUser.setVisibility(View.GONE);
                } else {
                    if (user_id != null && my_id != null) {
                        binding.followUser.setVisibility(View.VISIBLE);
                        FirebaseFirestore.getInstance().collection("Follow")
                                .document(my_id)
                                .collection("Followings")
                                .document(user_id)
                                .get()
                                .addOnSuccessListener(documentSnapshot -> {

                                    // An existing Followings document means the author is already
                                    // followed, so the button offers unfollow and status becomes
                                    // false.
                                    if (documentSnapshot.exists()) {
                                        binding.followUser.setText(getResources().getString(R.string.unfollow));
                                        status = false;
                                    } else {
                                        binding.followUser.setText(getResources().getString(R.string.follow));
                                        status = true;
                                    }

                                    binding.followUser.setOnClickListener(view -> {
                                        Config.showProgressDialog(this);
                                        // Follow writes the same millisecond timestamp first under
                                        // the user's Followings, then, only after that succeeds,
                                        // under the author's Followers. The label and status
                                        // change only when both succeed.
                                        if (status) {
                                            long timestamp = new Date().getTime();
                                            HashMap<String, Object> objectHashMap = new HashMap<>();
                                            objectHashMap.put("timestamp", timestamp);
                                            FirebaseFirestore.getInstance().collection("Follow")
                                                    .document(my_id)
                                                    .collection("Followings")
                                                    .document(user_id)
                                                    .set(objectHashMap)
                                                    .addOnSuccessListener(aVoid -> {

                                                        FirebaseFirestore.getInstance().collection("Follow")
                                                                .document(user_id)
                                                                .collection("Followers")
                                                                .document(my_id)
                                                                .set(objectHashMap)
                                                                .addOnSuccessListener(aVoid1 -> {

                                                                    Config.dismissProgressDialog();
                                                                    Toast.makeText(this, getResources().getString(R.string.followed_successfully), Toast.LENGTH_SHORT).show();
                                                                    binding.followUser.setText(getResources().getString(R.string.unfollow));
                                                                    status = false;
                                                                })
                                                                .addOnFailureListener(e -> {
                                                                    Config.dismissProgressDialog();
                                                                    Toast.makeText(this, getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                                                                });
                                                    })
                                                    .addOnFailureListener(e -> {
                                                        Config.dismissProgressDialog();
                                                        Toast.makeText(this, getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                                                    });
                                        } else {

                                            // Unfollow deletes in the same order as follow: the
                                            // user's Followings entry first, then the author's
                                            // Followers entry.
                                            FirebaseFirestore.getInstance().collection("Follow")
                                                    .document(my_id)
                                                    .collection("Followings")
                                                    .document(user_id)
                                                    .delete()
                                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                        @Override
                                                        public void onSuccess(Void aVoid) {

                                                            FirebaseFirestore.getInstance().collection("Follow")
                                                                    .document(user_id)
                                                                    .collection("Followers")
                                                                    .document(my_id)
                                                                    .delete()
                                                                    .addOnSuccessListener(aVoid11 -> {
                                                                        Config.dismissProgressDialog();
                                                                        Toast.makeText(AnswerThePostActivity.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
                                                                        binding.followUser.setText(getResources().getString(R.string.follow));
                                                                        status = true;
                                                                    })
                                                                    .addOnFailureListener(e -> {
                                                                        Config.dismissProgressDialog();
                                                                        Toast.makeText(AnswerThePostActivity.this, getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                                                                    });
                                                        }
                                                    }).addOnFailureListener(e -> {
                                                Config.dismissProgressDialog();
                                                Toast.makeText(this, getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                                            });


                                        }
                                    });

                                })
                                .addOnFailureListener(e -> {
                                    //in case of any error not allow user to follow
                                    binding.followUser.setVisibility(View.GONE);
                                });
                    }
                }
            } else {
                // Signed-out case: the button stays visible and leads to the login dialog.
                binding.followUser.setVisibility(View.VISIBLE);
                binding.followUser.setOnClickListener(v -> {
                    showDialogMsg();
                });
            }
        }
    }

    /**
     * Loads an interstitial only when the intent asked for one and none is held. It is shown as
     * soon as it loads, and the callback clears the reference once the ad shows, fails to show or
     * is dismissed. A load failure is ignored.
     */
    private void loadInterstitialForum(boolean showForumsInterstitial) {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (interstitialForums == null && showForumsInterstitial) {
            InterstitialAd.load(this, getResources().getString(R.string.forums_interstitial), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            interstitialForums = interstitialAd;
                            interstitialForums.show(AnswerThePostActivity.this);
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    interstitialForums = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    interstitialForums = null;
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    interstitialForums = null;
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }
                    });
        }
    }


    /**
     * Non-cancellable full-screen dialog offering login, used by the like, answer and follow
     * actions when no user is signed in.
     */
    public void showDialogMsg() {
        dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_decide_post);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView cancel = dialog.findViewById(R.id.btn_close);
        Button login = dialog.findViewById(R.id.btn_login);
        login.setOnClickListener(view -> {
            dialog.dismiss();
            startActivity(new Intent(this, LoginActivity.class));
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * An image answer takes precedence. When bytes are held, the text box is not checked here; its
     * text, if any, is read later as the image's caption. Notifications go out through fetchTokens
     * as soon as the save starts, without waiting for it to finish.
     */
    private void submit() {
        if (my_id != null && !my_id.equals("")) {
            binding.imageRl.setVisibility(View.GONE);
            if (downsizedImageBytes != null) {
                SaveAnswer(post_id, downsizedImageBytes);
                // Clearing the bytes right away means a second tap goes to the text branch instead
                // of uploading the same image again.
                downsizedImageBytes = null;
                if (notificationArray != null) {
                    fetchTokens(notificationArray);
                }
            } else {
                if (!TextUtils.isEmpty(binding.edtAnswer.getText().toString())) {
                    SaveAnswer(post_id, binding.edtAnswer.getText().toString());
                    binding.edtAnswer.setText("");
                    if (notificationArray != null) {
                        fetchTokens(notificationArray);
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.forum_text_required), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Toggles the user's like. When the local liker list lacks the uid, the uid is added with
     * arrayUnion; otherwise it is removed with arrayRemove. The icon, list and count change only
     * after Firestore reports success, so a failed write leaves the screen unchanged.
     */
    private void likePost() {
        if (my_id != null && !my_id.equals("")) {
            String uid = my_id;
            if (arrayList != null && !arrayList.contains(uid)) {
                Map<String, Object> updates = new HashMap<>();
                updates.put("array", FieldValue.arrayUnion(uid));
                db.collection(PregnancyHelper.getLocaleString() + "Post").document(post_id).update(updates)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    binding.likeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_thumb_up_24));
                                    arrayList.add(uid);
                                    binding.totalLikes.setText("" + arrayList.size());
                                }
                            }
                        });
            } else {
                db.collection(PregnancyHelper.getLocaleString() + "Post").document(post_id).update("array", FieldValue.arrayRemove(uid))
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    if (arrayList != null) {
                                        int index = arrayList.indexOf(uid);
                                        // indexOf returns -1 when the uid is not listed; then only
                                        // the icon is reset.
                                        if (index > -1) {
                                            arrayList.remove(index);
                                            binding.totalLikes.setText("" + arrayList.size());
                                        }
                                        binding.likeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_thumb_up_off_alt_24));
                                    }
                                }
                            }
                        });
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.forum_login_required), Toast.LENGTH_SHORT).show();
        }
    }

    //handle result of runtime permission
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only PERMISSION_CODE is handled: a grant opens the gallery picker, and a refusal shows
        // the permission message.
        switch (requestCode) {
            case PERMISSION_CODE: {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the gallery pick started with IMAGE_PICK_CODE is used; a cancelled
        // pick does nothing here.
        if (resultCode == RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            if (data != null && data.getData() != null) {
                Uri imageUri = data.getData();
                // ImageHelper resolves the Uri to a file path, and the file is read into the bytes
                // that submit will upload; the preview shows the Uri itself.
                String path = ImageHelper.getPathFromGooglePhotosUri(this, imageUri);
                File file = new File(path);
                downsizedImageBytes = ImageHelper
                        .getStreamByteFromImage(file);

                binding.imageRl.setVisibility(View.VISIBLE);
                binding.answerImage.setImageURI(imageUri);
                // Closing the preview drops the picked bytes, so submit falls back to a text
                // answer.
                binding.imageClose.setOnClickListener(view -> {
                    binding.imageRl.setVisibility(View.GONE);
                    downsizedImageBytes = null;
                });
            }
        }
    }

    /**
     * Image answer chain: upload the bytes, fetch the download URL, write the answer document, add
     * the user to notificationarray, then recount answers in addAnswer. Each failure dismisses the
     * progress dialog, and upload or URL failures also show a message.
     */
    private void SaveAnswer(String post_id, byte[] downsizedImageBytes) {

        if (Config.isNetworkAvailable(this)) {
            progressDialog.show();
            // The storage path is PostAnswer/Answer_ plus the current milliseconds, so each upload
            // gets its own path unless two start in the same millisecond.
            String fileName = "Answer_" + System.currentTimeMillis();
            String storagePath = "PostAnswer/" + fileName;
            FirebaseStorage.getInstance().getReference().child(storagePath)
                    .putBytes(downsizedImageBytes)
                    // go on once the download URL request has finished
                    .addOnSuccessListener(taskSnapshot -> taskSnapshot.getStorage().getDownloadUrl().addOnCompleteListener(result -> {
                        if (result.isSuccessful()) {
                            String postImage = Objects.requireNonNull(result.getResult()).toString();
                            String answers = "";
                            // The text box is read here, after the upload, so the text present
                            // when the URL arrives is what gets saved with the image.
                            if (!binding.edtAnswer.getText().toString().isEmpty()) {
                                answers = binding.edtAnswer.getText().toString();
                                binding.edtAnswer.setText("");
                            }
                            Answers ans;
                            // Anonymous answers store the anonymous string as the name and an
                            // empty picture, but still carry my_id.
                            if (check)
                                ans = new Answers(answers, postImage, my_id, getResources().getString(R.string.anonymous),
                                        "", new Timestamp(new Date()));
                            else
                                ans = new Answers(answers, postImage, my_id, name, dp, new Timestamp(new Date()));

                            db.collection(PregnancyHelper.getLocaleString() + "Post")
                                    .document(post_id)
                                    .collection("Answers")
                                    .document()
                                    .set(ans)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {
                                            Map<String, Object> updates = new HashMap<>();
                                            // arrayUnion adds my_id only if it is not already in
                                            // notificationarray, so repeated answers leave one
                                            // entry.
                                            updates.put("notificationarray", FieldValue.arrayUnion(my_id));
                                            db.collection(PregnancyHelper.getLocaleString() + "Post").document(post_id).update(updates)
                                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                        @Override
                                                        public void onComplete(@NonNull Task<Void> task) {
                                                            if (task.isSuccessful()) {

                                                                // The same update map is applied again, and only its
                                                                // success dismisses the dialog, hides the preview
                                                                // and runs addAnswer.
                                                                db.collection(PregnancyHelper.getLocaleString() + "Post")
                                                                        .document(post_id).update(updates)
                                                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                            @Override
                                                                            public void onSuccess(Void unused) {
                                                                                progressDialog.dismiss();
                                                                                binding.imageRl.setVisibility(View.GONE);
                                                                                addAnswer(post_id);
                                                                            }
                                                                        }).addOnFailureListener(e -> {
                                                                            progressDialog.dismiss();
                                                                        });
                                                            } else {
                                                                progressDialog.dismiss();
                                                            }
                                                        }
                                                    });

                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            progressDialog.dismiss();
                                        }
                                    });
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(this, getResources().getString(R.string.forum_upload_failed), Toast.LENGTH_SHORT).show();
                        }
                    }))
                    .addOnFailureListener(e -> {
                        progressDialog.dismiss();
                        Toast.makeText(this, getResources().getString(R.string.forum_upload_failed), Toast.LENGTH_SHORT).show();
                    });
        } else {
            Toast.makeText(this, getResources().getString(R.string.notconnecteddetails), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads every User document and keeps the token of each user whose uid is in the given list,
     * skipping the current user. For example, the list [A, B, me] yields the tokens of A and B.
     * The token list is cleared only after a successful read, before it is refilled.
     */
    public void fetchTokens(ArrayList<String> arrayList) {


        System.out.println("IDS ARE:2" + arrayList);
        db.collection("User")
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        tokensList.clear();
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            if (arrayList != null && arrayList.contains(String.valueOf(document.getData().get("uid")))) {
                                String token = String.valueOf(document.getData().get("token"));
                                System.out.println("Token 234:" + token);
                                // my_id is compared as text against each document's uid field, so
                                // the sender does not notify themself.
                                if (!my_id.equals(String.valueOf(document.getData().get("uid")))) {
                                    tokensList.add(token);
                                    System.out.println("Token 23:q" + token);
                                }

                            }


                        }

                    }
                    // One request per collected token.
                    for (int i = 0; i < tokensList.size(); i++) {
                        sendNotifications(tokensList.get(i));
                        System.out.println("TOKENS: " + tokensList.get(i));

                    }
                });


    }

    private void pickImageFromGallery() {
        //intent to pick image
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PICK_CODE);
    }

    /**
     * Builds one message for a single device token and queues it. Nothing is sent while key is
     * empty, for example before readKey's read has finished. The notification block carries title
     * and body; the data block repeats them and adds the post fields and type answer.
     */
    public void sendNotifications(String senderToken) {
        if (key != null && !key.equals("")) {
            JSONObject jsonObject = new JSONObject();
            JSONObject notifJo = new JSONObject();
            JSONObject dataJo = new JSONObject();
            try {
                notifJo.put("title", getResources().getString(R.string.forum_answer_notif_title));
                // With the anonymous box checked, the body names the anonymous string instead of
                // the user's name.
                if (check) {
                    notifJo.put("body", getResources().getString(R.string.forum_answer_notif_msg) + " " + getResources().getString(R.string.anonymous));
                    dataJo.put("body", getResources().getString(R.string.forum_answer_notif_msg) + " " + getResources().getString(R.string.anonymous));
                    dataJo.put("message", getResources().getString(R.string.forum_answer_notif_msg) + " " + getResources().getString(R.string.anonymous));
                } else {
                    notifJo.put("body", getResources().getString(R.string.forum_answer_notif_msg) + " " + name);
                    dataJo.put("body", getResources().getString(R.string.forum_answer_notif_msg) + " " + name);
                    dataJo.put("message", getResources().getString(R.string.forum_answer_notif_msg) + " " + name);
                }
                dataJo.put("title", getResources().getString(R.string.forum_answer_notif_title));
                dataJo.put("type", "answer");
                dataJo.put("post_id", post_id);
                dataJo.put("post_view", post_views);
                dataJo.put("post_answer", post_answer);
                dataJo.put("post_person_name", personName);
                dataJo.put("post_description", description);
                dataJo.put("post_image_url", imageUrl);
                dataJo.put("post_person_image", post_person_image);
                dataJo.put("post_time", post_time);
                // Reached from submit, which runs only with a signed-in user.
                dataJo.put("user_id", FirebaseAuth.getInstance().getCurrentUser().getUid());
                dataJo.put("notificationArray", notificationArray);
                dataJo.put("arrayList", arrayList);
                dataJo.put("Ans_notification", "notificationAns");
                jsonObject.put("to", senderToken);
                jsonObject.put("notification", notifJo);
                jsonObject.put("data", dataJo);
            } catch (JSONException e) {
                e.printStackTrace();
                System.out.println("NET 56" + e.getMessage());
            }

            // POSTs to the Firebase Cloud Messaging send endpoint; the response and any error are
            // only printed.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://fcm.googleapis.com/fcm/send",
                    jsonObject,
                    response -> System.out.println("Notification sent successfully"),
                    error -> System.out.println("Error sending notification: " + error.getMessage())) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // The authorization header carries the key read by readKey.
                    headers.put("Authorization", "key=" + key);
                    headers.put("Content-Type", "application/json");
                    return headers;
                }

            };

            // Created once with the application context and shared by all instances, so the queue
            // holds no activity.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getApplicationContext());
            }
            // 60000 ms timeout, one retry, default backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        }
    }


    /**
     * Reads the key field from one fixed ServerKey document into key. A failure or missing
     * document leaves key empty, which makes sendNotifications send nothing.
     */
    private void readKey() {
        db.collection("ServerKey")
                .document("FkT2pQg8TPanOrSm1HVH").get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            key = documentSnapshot.get("key").toString();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    /**
     * Shows the intent's view count plus one at once (41 becomes 42) and adds 1 on the server with
     * an atomic increment, so views from other users in the meantime are kept. The write result is
     * ignored.
     */
    private void addView() {
        int currentViews = post_views + 1;
        binding.pdTotalLikes.setText("" + currentViews);
        db.collection(PregnancyHelper.getLocaleString() + "Post").document(post_id)
                .update("views", FieldValue.increment(1))
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });
    }

    /**
     * Recounts the post's answers by reading the whole Answers subcollection and writes that size
     * to the post's answers field; three documents after a new answer write 3. The post listener
     * then shows the new count. The confirmation toast appears once the write completes, whether
     * or not it succeeded.
     */
    private void addAnswer(String post_id) {
        binding.edtAnswer.setText("");
        db.collection(PregnancyHelper.getLocaleString() + "Post").document(post_id)
                .collection("Answers")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            int reply = task.getResult().size();
                            db.collection(PregnancyHelper.getLocaleString() + "Post").document(post_id)
                                    .update("answers", reply)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            binding.edtAnswer.setText("");
                                            Toast.makeText(AnswerThePostActivity.this, getResources().getString(R.string.forum_answer_confirmation), Toast.LENGTH_SHORT).show();
                                        }
                                    });

                        }
                    }
                });

    }

    /**
     * Listens to the Answers subcollection and reloads through getAnswer on each change;
     * MetadataChanges.EXCLUDE skips metadata-only events. Errors and empty snapshots are ignored.
     */
    private void addListenerToAnswers() {
        if (post_id != null) {
           answersRef = db.collection(PregnancyHelper.getLocaleString() + "Post").document(post_id)
                    .collection("Answers");
            // Reload the answers whenever the answers collection changes
            answersListener = answersRef.addSnapshotListener(MetadataChanges.EXCLUDE, (snapshots, e) -> {
                if (e != null) {
                    return;
                }
                if (snapshots == null || snapshots.isEmpty()) {
                    // No answers to show
                    return;
                }
                // In descending order a new answer is the newest and belongs on the first page, so
                // the list is reloaded from the top. In ascending order the current
                // addingNewComment value is kept.
                if (direction == Query.Direction.DESCENDING) {
                    addingNewComment = true;
                }
                Log.d("TAG", "addListenerToAnswers: lets see");
                getAnswer();
            });

        }

    }

    /**
     * Loads up to 10 answers ordered by timestamp. With a cursor and addingNewComment false it
     * fetches the page after lastVisible and appends it; otherwise it fetches the first page and
     * replaces the list.
     */
    private void getAnswer() {
        // skip while a previous load is still running
        if (isCalled) {
            isCalled = false;
            if (TextUtils.isEmpty(post_id)) {
                // Handle the case where post_id is null or empty
                Log.e("TAG", "post_id is null or empty");
                binding.progressBar.setVisibility(View.GONE);
                return;
            }
            binding.progressBar.setVisibility(View.VISIBLE);
            answersRef = db.collection(PregnancyHelper.getLocaleString() + "Post").document(post_id)
                .collection("Answers");

            if (lastVisible != null && !addingNewComment) {
                answersQuery = answersRef.orderBy("timestamp", direction)
                        .startAfter(lastVisible)
                        .limit(10);
            }else{
                answersQuery = answersRef.orderBy("timestamp", direction)
                        .limit(10);

            }

            answersQuery.get()
                    .addOnSuccessListener(documentSnapshots -> {
                        // The list is cleared only when the result arrives, so the old rows stay
                        // visible while the query runs.
                        if (addingNewComment) {
                            answersArrayList.clear();
                        }

                        List<DocumentSnapshot> documentSnapshotList = documentSnapshots.getDocuments();
                        Log.d("TAG", "getAnswer: " + documentSnapshotList.size());

                        for (DocumentSnapshot documentSnapshot : documentSnapshotList) {
                            String doc_id = documentSnapshot.getId();
                            String answer = String.valueOf(documentSnapshot.getData().get("answer"));
                            String uid = String.valueOf(documentSnapshot.getData().get("uid"));
                            String personName = String.valueOf(documentSnapshot.getData().get("personName"));
                            String image = String.valueOf(documentSnapshot.getData().get("image"));
                            String personImage = String.valueOf(documentSnapshot.getData().get("personImage"));
                            Date timestamp = documentSnapshot.getDate("timestamp");
                            // Formats as day, English month abbreviation and year, then two spaces
                            // and a 12-hour time with AM or PM.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy  h:mm a", Locale.ENGLISH);
                            String dateTime = simpleDateFormat.format(timestamp);

                            // answers is the activity field, reassigned for each row; each list
                            // entry is a separate object.
                            answers = new Answers(answer, image, uid, personName, personImage, dateTime);
                            answers.setDoc_id(doc_id);
                            answersArrayList.add(answers);
                        }
                        // An empty page leaves the cursor where it was and hides the progress bar,
                        // marking the end of the answers.
                        if (documentSnapshotList.size() > 0) {
                            lastVisible = documentSnapshotList.get(documentSnapshotList.size() - 1);
                        } else {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                        if (addingNewComment) {
                            // On a reload, fewer than 10 results means everything fits on one
                            // page. For example, 7 answers hide the bar at once, while exactly 10
                            // keep it until a later bottom-scroll returns an empty page.
                            if (documentSnapshotList.size() < 10) {
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }
                        answerAdapter.notifyDataSetChanged();
                        // Reopens the guard so the next scroll or listener event can load.
                        isCalled = true;
                        answersRef.get()
                                .addOnSuccessListener(snapshot -> {
                                    int replies = snapshot.size();
                                })
                                .addOnFailureListener(e -> {
                                });

                    })
                    .addOnFailureListener(e -> {
                        // Handle the error
                        isCalled = true;
                    });
        }
    }


    //functions to save
    private void SaveAnswer(String post_id, String answer) {
        // Text answer chain: write a new auto-id answer, add my_id to notificationarray with
        // arrayUnion, then recount in addAnswer. The text comes from submit, which has already
        // cleared the box.
        if (Config.isNetworkAvailable(this)) {
            progressDialog.show();
            Answers ans;
            if (check)
                ans = new Answers(answer, "", my_id, getResources().getString(R.string.anonymous), "", new Timestamp(new Date()));
            else
                ans = new Answers(answer, "", my_id, name, dp, new Timestamp(new Date()));

            db.collection(PregnancyHelper.getLocaleString() + "Post")
                    .document(post_id)
                    .collection("Answers")
                    .document()
                    .set(ans)
                    .addOnSuccessListener(v -> {
                        Map<String, Object> updates = new HashMap<>();
                        updates.put("notificationarray", FieldValue.arrayUnion(my_id));
                        db.collection(PregnancyHelper.getLocaleString() + "Post").document(post_id).update(updates)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            progressDialog.dismiss();
                                            addAnswer(post_id);
                                        } else {
                                            progressDialog.dismiss();
                                        }
                                    }
                                });

                    }).addOnFailureListener(e -> progressDialog.dismiss());
        } else {
            Toast.makeText(this, getResources().getString(R.string.notconnecteddetails), Toast.LENGTH_SHORT).show();
        }
    }


    //to check whether the particular post was posted by current user or not
    //If it was posted by current user then only show deletePost and editPost options
    //else not
    @Override
    protected void onResume() {
        super.onResume();
        // Another post page may have replaced the static fields, so they are restored from this
        // activity's intent and its last seen answer count.
        post_id = getIntent().getStringExtra("post_id");
        post_views = getIntent().getIntExtra("post_view", 0);
        post_answer = pageAnswers;
        //this if statement will hide or show the edit and delete post button
        //if the user id of the current logged in user matches with the user id of the post then this will show edit and delete containers
        //else it will not
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            if (user_id != null && user_id.equals(user.getUid())) {
                //current user id and post person user id matches so show delete and edit post options
                binding.deletePost.setVisibility(View.VISIBLE);
                binding.editPost.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removing both listeners stops snapshot callbacks that would touch this activity's views
        // after it is gone.
        if (postListener != null) {
            postListener.remove();
        }
        if (answersListener != null) {
            answersListener.remove();
        }
        super.onDestroy();
    }

    public void back_activity(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
       // Back always opens MainPregActivity as a new screen and finishes this one, rather than
       // returning to the previous screen.
       startActivity(new Intent(this, MainPregActivity.class));
        finish();
    }



    @Override
    public void update(int position) {
        // position indexes answersArrayList, so it must match the adapter row; the dialog gets
        // that answer's document id.
        CustomDialogClass cdc = new CustomDialogClass(AnswerThePostActivity.this, answersArrayList.get(position).getDoc_id(), position);
        cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cdc.show();
    }

    /**
     * Edit dialog for one answer: Yes writes the new text to that answer's document under the
     * current post_id, and No just closes. Its own binding and db fields shadow the activity's,
     * while the list and adapter it updates are the activity's.
     */
    public class CustomDialogClass extends Dialog implements
            android.view.View.OnClickListener {

        public Context c;
        CustomDailogueBinding binding;
        private FirebaseFirestore db;
        String id;
        int position;

        public CustomDialogClass(Context a, String id, int position) {
            super(a);
            this.c = a;
            this.id = id;
            this.position = position;
        }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            binding = CustomDailogueBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            db = FirebaseFirestore.getInstance();
            // Prefills the box from the static AnswerAdapter.value, so it shows whatever that
            // field holds when the dialog is created.
            binding.edtAnswer.setText(AnswerAdapter.value + "");
            binding.btnYes.setOnClickListener(this);
            binding.btnNo.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_yes:
                    Config.showProgressDialog(c);
                    // Uses the static post_id, which holds this page's value after onResume.
                    db.collection(PregnancyHelper.getLocaleString() + "Post").document(AnswerThePostActivity.post_id).collection("Answers")
                            .document(id).update("answer", binding.edtAnswer.getText().toString())
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    // The local row and adapter change only after the write
                                    // succeeds, so the list matches Firestore.
                                    answersArrayList.get(position).setAnswer(binding.edtAnswer.getText().toString());
                                    answerAdapter.notifyItemChanged(position);
                                    Config.dismissProgressDialog();

                                }
                            }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Config.dismissProgressDialog();
                        }
                    });
                    break;
                case R.id.btn_no:
                    dismiss();
                    break;

            }
            // Every click ends here, so on Yes the dialog also closes at once while the write
            // continues.
            dismiss();
        }
    }
}
