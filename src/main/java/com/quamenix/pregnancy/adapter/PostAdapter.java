/*
 * Shows each Post in postArrayList as an item_post card: author name and time, the description
 * with links, the answer and like counts, a like icon that is filled when the signed-in Firebase
 * user's uid is in the post's likes array, and an optional post image and author picture loaded
 * with Glide. The list is kept as passed, not copied, and getItemCount follows its size. Taps on
 * the card and the like area go to postInterface with the holder's current position.
 */
package com.quamenix.pregnancy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.activities.FullImageActivity;
import com.quamenix.pregnancy.databinding.ItemPostBinding;
import com.quamenix.pregnancy.helper.NotificationCallBack;
import com.quamenix.pregnancy.helper.PostInterface;
import com.quamenix.pregnancy.model.Post;

import java.util.ArrayList;

/**
 * The forum's post cards. A tap on the card or on the like button goes to postInterface; links in
 * the text open on a tap.
 */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {
    /**
     * Positions sent to postInterface are indexes into this list.
     */
    private ArrayList<Post> postArrayList;
    private Context context;
    PostInterface postInterface;
    NotificationCallBack notificationCallBack;

    public PostAdapter(ArrayList<Post> postArrayList, Context context, PostInterface postInterface, NotificationCallBack notificationCallBack) {
        this.postArrayList = postArrayList;
        this.context = context;
        this.postInterface = postInterface;
        this.notificationCallBack = notificationCallBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPostBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Post post = postArrayList.get(position);
        ItemPostBinding binding = holder.binding;
        binding.idName.setText(post.getPersonName());
        binding.idTime.setText(post.getPostTime());
        SpannableString text = new SpannableString(post.getDescription());
        // Linkify adds link spans over the web addresses, email addresses and phone numbers it
        // finds in the description, and setText keeps those spans because it is given a
        // SpannableString.
        Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        binding.idPostText.setText(text);
        // Concatenating "" turns the value into a String, so the CharSequence overload of setText
        // runs instead of the overload that takes an int resource id.
        binding.textAnswers.setText(post.getAnswers() + "");
        // A post whose array is null counts as having zero likes, so size and contains below never
        // run on null.
        ArrayList<String> likes = post.getArray() != null ? post.getArray() : new ArrayList<>();
        binding.totalLikes.setText(likes.size() + "");
        // A signed-out user sees the empty thumb. For example, likes ["a","b"] and uid "b" give
        // the text 2 and the filled thumb.
        boolean liked = FirebaseAuth.getInstance().getCurrentUser() != null
                && likes.contains(FirebaseAuth.getInstance().getCurrentUser().getUid());
        binding.likeImage.setImageResource(liked ? R.drawable.ic_baseline_thumb_up_24 : R.drawable.ic_baseline_thumb_up_off_alt_24);

        // An empty url and the text "null" both mean no image. Visibility is set in both branches
        // because a recycled holder still carries the previous post's state.
        if (TextUtils.isEmpty(post.getImageUrl()) || post.getImageUrl().equals("null")) {
            binding.idImage.setVisibility(View.GONE);
        } else {
            binding.idImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(post.getImageUrl()).into(binding.idImage);
        }
        binding.idImage.setOnClickListener(view -> {
            Intent intent = new Intent(context, FullImageActivity.class);
            intent.putExtra("pic", post.getImageUrl());
            context.startActivity(intent);
        });
        Glide.with(context)
                .load(post.getPersonImage())
                .placeholder(R.drawable.ic_profile)
                .dontAnimate()
                .into(binding.postUserImage);

        // getAdapterPosition is read at tap time, not at bind time, so the index follows later
        // inserts and removals. It is NO_POSITION (-1) while the item is being removed.
        binding.cardMain.setOnClickListener(view -> postInterface.post_click(holder.getAdapterPosition()));
        binding.likeImageContainer.setOnClickListener(view -> postInterface.like_click(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return postArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPostBinding binding;

        ViewHolder(@NonNull ItemPostBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
