package com.quamenix.pregnancy.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quamenix.pregnancy.adapter.FollowAdapter;
import com.quamenix.pregnancy.databinding.FragmentFollowBinding;
import com.quamenix.pregnancy.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows either the signed-in user's followers or the users they follow, depending on param1. The
 * followings are loaded on both tabs, as the followers' rows check them.
 */
public class FollowFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * followings is static, so it is shared by every instance and outlives the fragment. followers
     * belongs to one instance.
     */
    public static List<User> followings = new ArrayList<>();
    FragmentFollowBinding binding;
    String collectionName;
    Context context;
    FollowAdapter followAdapter;
    List<User> followers = new ArrayList<>();
    private String mParam1;
    private String mParam2;

    /**
     * A param1 of "0" shows followers; any other value shows followings.
     */
    public static FollowFragment newInstance(String param1, String param2) {
        FollowFragment fragment = new FollowFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFollowBinding.inflate(inflater, container, false);
        binding.followRcv.setHasFixedSize(true);
        // Requires arguments carrying param1, as set by newInstance. A null mParam1 throws here.
        if (mParam1.equals("0")) {
            followAdapter = new FollowAdapter(context, followers, false);
        } else {
            followAdapter = new FollowAdapter(context, followings, true);
        }
        binding.followRcv.setLayoutManager(new LinearLayoutManager(context));
        binding.followRcv.setAdapter(followAdapter);
        // A refresh reloads the lists. Each load clears the refresh indicator and shows
        // progressBar instead; the tab's own list loads last.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            getAllFollowings();
            if (mParam1.equals("0")) getAllFollowers();
        });
        getAllFollowings();
        if (mParam1.equals("0")) getAllFollowers();
        return binding.getRoot();
    }

    /**
     * Reads follower ids from Follow/{uid}/Followers and then fetches the matching User documents.
     * Nothing happens when no user is signed in.
     */
    private void getAllFollowers() {
        // collectionName is shared with getAllFollowings and is overwritten on each call. It is
        // read right away to build the path.
        collectionName = "Followers";
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
            binding.swipeRefresh.setRefreshing(false);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.noItemTxt.setVisibility(View.GONE);
            FirebaseFirestore.getInstance().collection("Follow").document(uid).collection(collectionName).get().addOnSuccessListener(documentSnapshotQuerySnapshot -> {
                // An empty collection empties the list and shows the no-item text.
                if (documentSnapshotQuerySnapshot.isEmpty()) {
                    followers.clear();
                    followAdapter.notifyDataSetChanged();
                    binding.progressBar.setVisibility(View.GONE);
                    binding.noItemTxt.setVisibility(View.VISIBLE);
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                binding.noItemTxt.setVisibility(View.GONE);
                // The document ids in the Follow subcollection are used as User uid values.
                List<String> ids = new ArrayList<>();
                for (DocumentSnapshot snapshot : documentSnapshotQuerySnapshot.getDocuments()) {
                    ids.add(snapshot.getId());
                }
                // whereIn takes at most 10 values, so the ids are queried in batches of 10
                List<List<String>> batches = new ArrayList<>();
                // For example, 23 ids give the batches [0,10), [10,20) and [20,23).
                for (int i = 0; i < ids.size(); i += 10) {
                    batches.add(new ArrayList<>(ids.subList(i, Math.min(i + 10, ids.size()))));
                }
                // The list is cleared before the batch queries run. Each batch appends its users
                // when it arrives, so the order follows response order, and a failed batch leaves
                // its users out; a user an earlier refresh's batch added is kept once.
                followers.clear();
                followAdapter.notifyDataSetChanged();
                for (int i = 0; i < batches.size(); i++) {
                    FirebaseFirestore.getInstance().collection("User").whereIn("uid", batches.get(i)).get().addOnSuccessListener(documentSnapshotQuerySnapshot2 -> {
                        if (!documentSnapshotQuerySnapshot2.getDocuments().isEmpty()) {
                            for (DocumentSnapshot documentSnapshot : documentSnapshotQuerySnapshot2.getDocuments()) {
                                User user = documentSnapshot.toObject(User.class);
                                followers.removeIf(u -> u.getUid().equals(user.getUid()));
                                followers.add(user);
                            }
                            followAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }).addOnFailureListener(e -> {
                // On failure the list is not cleared; only the no-item text is shown.
                binding.progressBar.setVisibility(View.GONE);
                binding.noItemTxt.setVisibility(View.VISIBLE);
            });
        }
    }


    /**
     * Same flow as getAllFollowers, but it reads Follow/{uid}/Followings into the static
     * followings list.
     */
    private void getAllFollowings() {

        collectionName = "Followings";

        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

            // On the followers tab both loads share progressBar and noItemTxt; the followers'
            // load, started last, sets their visibility.
            binding.swipeRefresh.setRefreshing(false);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.noItemTxt.setVisibility(View.GONE);

            FirebaseFirestore.getInstance()
                    .collection("Follow")
                    .document(uid)
                    .collection(collectionName)
                    .get()
                    .addOnSuccessListener(documentSnapshotQuerySnapshot -> {
                        if (!documentSnapshotQuerySnapshot.isEmpty()) {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.noItemTxt.setVisibility(View.GONE);
                            List<String> ids = new ArrayList<>();
                            for (DocumentSnapshot documentSnapshot : documentSnapshotQuerySnapshot.getDocuments()) {
                                ids.add(documentSnapshot.getId());
                            }
                            // whereIn takes at most 10 values, so the ids are queried in batches of 10
                            final List<List<String>> batches = new ArrayList<>();
                            for (int i = 0; i < ids.size(); i += 10) {
                                batches.add(new ArrayList<>(ids.subList(i, Math.min(i + 10, ids.size()))));
                            }
                            // The static list is cleared here, which also affects any other
                            // instance showing it; users are added once whichever load adds them,
                            // and every instance's adapter is told.
                            followings.clear();
                            notifyFollowings();
                            for (int i = 0; i < batches.size(); i++) {
                                FirebaseFirestore.getInstance()
                                        .collection("User")
                                        .whereIn("uid", batches.get(i))
                                        .get()
                                        .addOnSuccessListener(documentSnapshotQuerySnapshot1 -> {
                                            if (!documentSnapshotQuerySnapshot1.getDocuments().isEmpty()) {
                                                for (DocumentSnapshot documentSnapshot1 : documentSnapshotQuerySnapshot1.getDocuments()) {
                                                    User user = documentSnapshot1.toObject(User.class);
                                                    // both tabs load this shared list: keep each user once
                                                    followings.removeIf(u -> u.getUid().equals(user.getUid()));
                                                    followings.add(user);
                                                }
                                                notifyFollowings();
                                            }
                                        });
                            }
                        } else {
                            followings.clear();
                            notifyFollowings();
                            binding.progressBar.setVisibility(View.GONE);
                            binding.noItemTxt.setVisibility(View.VISIBLE);
                        }
                    })
                    .addOnFailureListener(e -> {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.noItemTxt.setVisibility(View.VISIBLE);
                    });
        }
    }

    /** Each tab's rows go by the shared followings, so every tab's adapter is told of a change. */
    private void notifyFollowings() {
        if (!isAdded()) {
            return;
        }
        for (Fragment f : getParentFragmentManager().getFragments()) {
            if (f instanceof FollowFragment) {
                ((FollowFragment) f).followAdapter.notifyDataSetChanged();
            }
        }
    }
}
