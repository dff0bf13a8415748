/*
 * Lists users for the follow screens and toggles following for the signed-in user. A follow is
 * stored twice, as Follow/<me>/Followings/<them> and Follow/<them>/Followers/<me>, each holding a
 * timestamp; unfollow deletes the same two documents. The second write starts only after the first
 * succeeds. On full success, refresh is called on the hosting context. canUnfollow picks the mode:
 * true labels each row's button unfollow, while false offers follow only for users absent from
 * FollowFragment.followings.
 */
package com.quamenix.pregnancy.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.activities.My_Post_Activity;
import com.quamenix.pregnancy.config.Config;
import com.quamenix.pregnancy.fragments.FollowFragment;
import com.quamenix.pregnancy.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.ViewHolder> {

    Context context;
    List<User> users;
    /**
     * True gives rows an unfollow action that deletes the link. False gives them a follow action
     * that creates it.
     */
    boolean canUnfollow;
    Refresh refresh;

    public FollowAdapter(Context context, List<User> users, boolean canUnfollow) {
        this.context = context;
        this.users = users;
        this.canUnfollow = canUnfollow;
        // The context must implement Refresh, or this cast throws ClassCastException when the
        // adapter is built.
        refresh = (Refresh) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_follow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Null and empty URLs both fall through to the default picture.
        if (users.get(position).getImage_url() != null && !users.get(position).getImage_url().equals(""))
            Glide.with(context).load(users.get(position).getImage_url()).into(holder.user_image);
        else {
            // a recycled row may still show, or be loading, another user's picture
            Glide.with(context).clear(holder.user_image);
            holder.user_image.setImageResource(R.drawable.ic_profile);
        }

        // The text is always set, to "" when the name is missing, so a recycled row does not keep
        // an earlier name.
        if (users.get(position).getName() != null && !users.get(position).getName().equals(""))
            holder.idName.setText(users.get(position).getName());
        else
            holder.idName.setText("");


        if (!canUnfollow) {
            holder.unFollow_txt.setText(context.getResources().getString(R.string.follow));

            Log.d("TAG", "onBindViewHolder: ");
            // Stays true until a uid match turns up in the static followings list. The scan checks
            // entries in order and stops at the first match.
            boolean IsUnfollow = true;
            for (int i = 0; i < FollowFragment.followings.size(); i++) {
                if (FollowFragment.followings.get(i).getUid().equals(users.get(position).getUid())) {
                    IsUnfollow = false;
                    break;
                }
            }
            // A user who is already followed gets no follow button. For example, with followings
            // [A, B], row B hides the button and row C shows it.
            if (IsUnfollow)
                holder.unFollow_txt.setVisibility(View.VISIBLE);
                else
                holder.unFollow_txt.setVisibility(View.GONE);
        } else
            holder.unFollow_txt.setText(context.getResources().getString(R.string.unfollow));

        // Opens that user's posts, passing their uid under "user_id".
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, My_Post_Activity.class);
            intent.putExtra("user_id", users.get(position).getUid());
            context.startActivity(intent);
        });

        holder.unFollow_txt.setOnClickListener(v -> {

            // Taps while signed out do nothing, not even show the progress dialog.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {

                String currentUserUid = FirebaseAuth.getInstance().getCurrentUser().getUid();

                Config.showProgressDialog(context);

                if (canUnfollow) {
                    // The current user's Followings entry is deleted first, and the other user's
                    // Followers entry only if that succeeds. A failure at either step dismisses
                    // the dialog and shows forum_fail.
                    FirebaseFirestore
                            .getInstance()
                            .collection("Follow")
                            .document(currentUserUid)
                            .collection("Followings")
                            .document(users.get(position).getUid())
                            .delete()
                            .addOnSuccessListener(v1 -> {
                                FirebaseFirestore
                                        .getInstance()
                                        .collection("Follow")
                                        .document(users.get(position).getUid())
                                        .collection("Followers")
                                        .document(currentUserUid)
                                        .delete()
                                        .addOnSuccessListener(v11 -> {
                                            Config.dismissProgressDialog();
                                            Toast.makeText(context, context.getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
                                            refresh.refresh();
                                        })
                                        .addOnFailureListener(e -> {
                                            Config.dismissProgressDialog();
                                            Toast.makeText(context, context.getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                                        });
                            })
                            .addOnFailureListener(e -> {
                                Config.dismissProgressDialog();
                                Toast.makeText(context, context.getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                            });
                } else {
                    // One timestamp in epoch millis goes into both documents, so the two copies of
                    // the link carry the same value.
                    long timestamp = new Date().getTime();
                    Map<String, Long> map = new HashMap<>();
                    map.put("timestamp", timestamp);
                    FirebaseFirestore
                            .getInstance()
                            .collection("Follow")
                            .document(currentUserUid)
                            .collection("Followings")
                            .document(users.get(position).getUid())
                            .set(map)
                            .addOnSuccessListener(v1 -> {
                                FirebaseFirestore
                                        .getInstance()
                                        .collection("Follow")
                                        .document(users.get(position).getUid())
                                        .collection("Followers")
                                        .document(currentUserUid)
                                        .set(map)
                                        .addOnSuccessListener(v11 -> {
                                            Config.dismissProgressDialog();
                                            Toast.makeText(context, context.getResources().getString(R.string.followed_successfully), Toast.LENGTH_SHORT).show();
                                            // The button is hidden right away, before refresh
                                            // runs.
                                            holder.unFollow_txt.setVisibility(View.GONE);
                                            refresh.refresh();
                                        })
                                        .addOnFailureListener(e -> {
                                            Config.dismissProgressDialog();
                                            Toast.makeText(context, context.getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                                        });
                            })
                            .addOnFailureListener(e -> {
                                Config.dismissProgressDialog();
                                Toast.makeText(context, context.getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                            });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView user_image;
        TextView idName, unFollow_txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            user_image = itemView.findViewById(R.id.user_image);
            idName = itemView.findViewById(R.id.idName);
            unFollow_txt = itemView.findViewById(R.id.unFollow_txt);
        }
    }

    /**
     * Implemented by the context given to the constructor. It is called after each follow or
     * unfollow whose two writes both succeed.
     */
    public interface Refresh {
        void refresh();
    }
}
