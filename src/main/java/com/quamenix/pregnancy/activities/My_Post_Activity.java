/*
 * Shows one user's posts, read from a Firestore collection named by the locale prefix plus "Post"
 * and filtered on the uid field. The user shown comes from the "user_id" extra, else the signed-in
 * Firebase user, else the id stored in shared preferences. When viewers see their own posts the
 * UserPostAdapter is used, otherwise PostAdapter. getPosts clears the shared list, refills it in
 * the query callback, hides other users' anonymous posts and sorts newest first; pull-to-refresh
 * runs it again, and tapping a post opens AnswerThePostActivity with its fields.
 */
package com.quamenix.pregnancy.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.quamenix.pregnancy.MyCustomLinearLayoutManager;
import com.quamenix.pregnancy.PregnancyHelper;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.adapter.PostAdapter;
import com.quamenix.pregnancy.adapter.UserPostAdapter;
import com.quamenix.pregnancy.config.SharedPreferencesHelper;
import com.quamenix.pregnancy.databinding.ActivityMyPostBinding;
import com.quamenix.pregnancy.helper.NotificationCallBack;
import com.quamenix.pregnancy.helper.PostInterface;
import com.quamenix.pregnancy.model.Post;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class My_Post_Activity extends BaseActivity implements PostInterface, NotificationCallBack {

    ActivityMyPostBinding binding;
    private RecyclerView.Adapter<?> adapter;
    private ArrayList<Post> list;
    SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * id is the viewer's own id and user_id is the owner of the posts shown; getPosts compares
     * them to decide whether anonymous posts are listed.
     */
    String id = "";
    String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sharedPreferencesHelper = new SharedPreferencesHelper(this);

        user_id = getIntent().getStringExtra("user_id");
        if (user_id == null)
            if (FirebaseAuth.getInstance().getCurrentUser() != null)
                user_id = FirebaseAuth.getInstance().getCurrentUser().getUid();
            else {
                user_id = sharedPreferencesHelper.getString("user_id", "");
            }

        // The adapter keeps this list object, so getPosts clears and refills it and never assigns
        // a new one.
        list = new ArrayList<>();
        // the signed-in user's own posts show their status with edit and delete
        if (FirebaseAuth.getInstance().getCurrentUser() != null && user_id.equals(FirebaseAuth.getInstance().getCurrentUser().getUid()))
            adapter = new UserPostAdapter(list, this, this);
        else
            adapter = new PostAdapter(list, this, this, this);
        binding.recyclerview.setLayoutManager(new MyCustomLinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);

        binding.backArrow.setOnClickListener(v -> finish());

        // The query is asynchronous, so the refresh spinner is stopped at once and does not wait
        // for the results.
        binding.swipeLayout.setOnRefreshListener(() -> {
            getPosts();
            binding.swipeLayout.setRefreshing(false);
        });

        getPosts();
    }

    private void getPosts() {
        // Cleared before the query starts, and rows come back only when the callback adds them.
        list.clear();



                // The viewer's id is worked out again on each load, with the same fallback order
                // as user_id.
                if (FirebaseAuth.getInstance().getCurrentUser() != null)
                    id = FirebaseAuth.getInstance().getCurrentUser().getUid();
                else {
                    id = sharedPreferencesHelper.getString("user_id", "");
                }
                // Results arrive later on the OnCompleteListener, which runs after getPosts has
                // returned.
                FirebaseFirestore.getInstance().collection(PregnancyHelper.getLocaleString() + "Post").whereEqualTo("uid", user_id).get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                // On failure only the progress bar is hidden and the list stays
                                // empty.
                                if (task.isSuccessful()) {
                                    binding.progressBar.setVisibility(View.GONE);
                                    for (QueryDocumentSnapshot document : task.getResult()) {

                                        String post_id = document.getId();
                                        // String.valueOf turns a missing field into the text
                                        // "null", and Boolean.parseBoolean is true only for "true"
                                        // in any case, so a missing status reads as false.
                                        String description = String.valueOf(document.getData().get("description"));
                                        String imageUrl = String.valueOf(document.getData().get("imageUrl"));
                                        String status = String.valueOf(document.getData().get("status"));
                                        String uid = String.valueOf(document.getData().get("uid"));
                                        String personName = String.valueOf(document.getData().get("personName"));
                                        String personImage = String.valueOf(document.getData().get("personImage"));
                                        // The same field is read twice: as a Date for the display
                                        // string and as a Timestamp kept in the Post.
                                        Date date = document.getDate("timestamp");
                                        Timestamp timestamp = document.getTimestamp("timestamp");
                                        String views = String.valueOf(document.getData().get("views"));
                                        String number_of_answers = String.valueOf(document.getData().get("answers"));

                                        ArrayList<String> array = (ArrayList<String>) document.getData().get("array");
                                        ArrayList<String> array2 = (ArrayList<String>) document.getData().get("notificationarray");

                                        // Formats as day, short English month name and year, two
                                        // spaces, then 12-hour time with AM or PM.
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy  h:mm a", Locale.ENGLISH);
                                        String strDate = dateFormat.format(date);
                                        // The views and answers texts are parsed as whole numbers
                                        // for the Post counts.
                                        Post model = new Post(description, imageUrl, Boolean.parseBoolean(status), uid, post_id, personName, personImage, Integer.valueOf(number_of_answers), Integer.valueOf(views), array, strDate, array2, timestamp);


                                        // Other users' anonymous posts stay hidden
                                        if (!id.equals(user_id)) {
                                            if (!personName.equals(My_Post_Activity.this.getString(R.string.anonymous))) {
                                                list.add(model);
                                            }
                                        } else {
                                            list.add(model);
                                        }

                                    }
                                    adapter.notifyDataSetChanged();

                                } else {
                                    binding.progressBar.setVisibility(View.GONE);
                                }

                                // List.sort is available from API 24; below that the order stays
                                // as the query returned it. Comparing p2 to p1 gives descending
                                // order, so the newest post comes first.
                                if (Build.VERSION.SDK_INT >= 24) {
                                    list.sort(new Comparator<Post>() {
                                        @Override
                                        public int compare(Post p1, Post p2) {
                                            return p2.getTime().compareTo(p1.getTime());
                                        }
                                    });
                                }

                            }
                        });
    }

    /**
     * Likes do nothing on this screen.
     */
    @Override
    public void like_click(int position) {

    }

    /**
     * Passes the tapped post's fields, including both string lists, to AnswerThePostActivity as
     * extras under these keys.
     */
    @Override
    public void post_click(int position) {
        Intent intent = new Intent(this, AnswerThePostActivity.class);
        intent.putExtra("post_id", list.get(position).getPost_id());
        intent.putExtra("post_view", list.get(position).getViews());
        intent.putExtra("post_answer", list.get(position).getAnswers());
        intent.putExtra("post_person_name", list.get(position).getPersonName());
        intent.putExtra("post_description", list.get(position).getDescription());
        intent.putExtra("post_image_url", list.get(position).getImageUrl());
        intent.putExtra("post_person_image", list.get(position).getPersonImage());
        intent.putExtra("post_time", list.get(position).getPostTime());
        intent.putExtra("user_id", list.get(position).getUid());
        intent.putStringArrayListExtra("arrayList", list.get(position).getArray());
        intent.putStringArrayListExtra("notificationArray", list.get(position).getNotificationArray());
        startActivity(intent);

    }

    /**
     * Notification requests from the adapter are ignored here.
     */
    @Override
    public void sendNotification(ArrayList<String> tokenArray) {

    }
}
