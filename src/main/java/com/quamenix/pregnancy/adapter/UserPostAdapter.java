/*
 * Lists the user's own forum posts with the author, text, image, answer and like counts and a
 * published or pending label. Each post can be opened, edited or deleted. Opening goes to a
 * PostInterface by adapter position, while tapping the image starts FullImageActivity with the
 * image URL. Editing starts AddPostActivity with the post's fields as extras. Deleting first asks
 * for confirmation, then removes the Firestore document. Only after the server reports success
 * does the adapter drop the post from the shared list and rebind every row.
 */
package com.quamenix.pregnancy.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quamenix.pregnancy.PregnancyHelper;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.activities.AddPostActivity;
import com.quamenix.pregnancy.activities.FullImageActivity;
import com.quamenix.pregnancy.helper.PostInterface;
import com.quamenix.pregnancy.model.Post;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserPostAdapter extends RecyclerView.Adapter<UserPostAdapter.ViewHolder> {

    /**
     * Shared with the caller by reference, and the delete path removes entries from it directly.
     */
    private ArrayList<Post> postArrayList;
    private Context context;
    /**
     * Taken once in the constructor and used only by the delete path.
     */
    private FirebaseFirestore db;
    PostInterface postInterface;

    // Constructor
    public UserPostAdapter(ArrayList<Post> postArrayList, Context context, PostInterface postInterface) {
        this.postArrayList = postArrayList;
        this.context = context;
        this.postInterface = postInterface;
        db = FirebaseFirestore.getInstance();
    }

    @NonNull
    @Override
    public UserPostAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new UserPostAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.user_item_post
                , parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserPostAdapter.ViewHolder holder, int position) {
        Post post = postArrayList.get(position);
        holder.idName.setText(post.getPersonName());
        holder.idPostText.setText(post.getDescription());
        // The counts are joined to an empty string to make text, because setText given a bare int
        // treats it as a string resource id.
        holder.textAnswers.setText(post.getAnswers() + "");
        // The like count is the size of the post's array, so a post whose array holds three
        // entries shows 3.
        holder.totalLikes.setText(post.getArray().size() + "");
        holder.idPostText.setText(post.getDescription());
        // This handler uses the post captured at bind time. The handlers below re-read the list
        // through getAdapterPosition, so they act on whatever post the row shows when it is
        // tapped.
        holder.idImage.setOnClickListener(view -> {
            Intent intent = new Intent(context, FullImageActivity.class);
            intent.putExtra("pic", post.getImageUrl());
            context.startActivity(intent);
        });
        // The post image loads with no placeholder. The author's picture shows ic_profile until it
        // loads, and dontAnimate skips Glide's transition.
        Glide.with(context)
                .load(post.getImageUrl())
                .into(holder.idImage);
        Glide.with(context)
                .load(post.getPersonImage())
                .placeholder(R.drawable.ic_profile)
                .dontAnimate()
                .into(holder.image);

        // A true status shows the published label and a false one shows the pending label.
        if (post.isStatus()) {
            holder.textStatus.setText(context.getResources().getString(R.string.published));
        } else {
            holder.textStatus.setText(context.getResources().getString(R.string.pending));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postInterface.post_click(holder.getAdapterPosition());
            }
        });
        // The five extras carry this post's description, image URL, view count, id and answer
        // count into AddPostActivity.
        holder.edit.setOnClickListener(view -> {
            Intent intent = new Intent(context, AddPostActivity.class);
            intent.putExtra("post_description", postArrayList.get(holder.getAdapterPosition()).getDescription());
            intent.putExtra("post_image_url", postArrayList.get(holder.getAdapterPosition()).getImageUrl());
            intent.putExtra("post_views", postArrayList.get(holder.getAdapterPosition()).getViews());
            intent.putExtra("post_id", postArrayList.get(holder.getAdapterPosition()).getPost_id());
            intent.putExtra("post_comments", postArrayList.get(holder.getAdapterPosition()).getAnswers());
            context.startActivity(intent);
        });
        // Nothing is removed until the dialog's positive button is pressed.
        holder.delete.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getResources().getString(R.string.forum_remove));
            builder.setMessage(context.getResources().getString(R.string.forum_deleted_warning));
            builder.setPositiveButton(context.getResources().getString(R.string.forum_post_okay),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The id is read when the button is pressed and then held by the
                            // completion callback.
                            String postId = postArrayList.get(holder.getAdapterPosition()).getPost_id();
                            // The collection name is the locale string followed by "Post", so each
                            // locale's posts sit in a separate collection.
                            db.collection(PregnancyHelper.getLocaleString() + "Post").document(postId)
                                    .delete().addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            // The list and the rows change only after Firestore
                                            // reports success. On failure the post stays and a
                                            // toast is shown.
                                            if (task.isSuccessful()) {
                                                // by its id: the row may show another post by now
                                                postArrayList.removeIf(p -> postId.equals(p.getPost_id()));
                                                // removeIf does not report which index it removed,
                                                // so every row is rebound.
                                                notifyDataSetChanged();
                                            } else {
                                                Toast.makeText(context, context.getResources().getString(R.string.forum_fail), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }
                    });
            builder.setNegativeButton(context.getResources().getString(R.string.forum_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismisses the dialog and leaves the post untouched.
                            dialog.cancel();
                        }
                    });
            builder.show();
        });
    }

    @Override
    public int getItemCount() {
        return postArrayList.size();
    }


    // View Holder Class to handle Recycler View.
    class ViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView image;
        private final TextView idName, idPostText, textAnswers, totalLikes;
        private final ImageView idImage;
        private TextView delete, edit, textStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.post_user_image);
            idName = itemView.findViewById(R.id.idName);
            edit = itemView.findViewById(R.id.edit);
            delete = itemView.findViewById(R.id.delete);
            idPostText = itemView.findViewById(R.id.idPostText);
            idImage = itemView.findViewById(R.id.idImage);
            textAnswers = itemView.findViewById(R.id.textAnswers);
            totalLikes = itemView.findViewById(R.id.totalLikes);
            textStatus = itemView.findViewById(R.id.id_status);
        }
    }
}
