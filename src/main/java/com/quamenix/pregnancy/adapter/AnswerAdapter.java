/*
 * Lists the answers to one forum post in a RecyclerView and lets their author edit or delete them.
 * Each row shows the name, time, optional text and image, and the author's picture; taps open
 * My_Post_Activity or FullImageActivity. The more button appears only when someone is signed in
 * and the row's uid equals myId. Its popup hands editing to the caller's UpdateIntetface and
 * handles deletion itself. Deletion reads the post id and answer count from static fields of
 * AnswerThePostActivity, removes the answer document, then lowers the post's "answers" field and
 * drops the row.
 */
package com.quamenix.pregnancy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quamenix.pregnancy.PregnancyHelper;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.activities.AnswerThePostActivity;
import com.quamenix.pregnancy.activities.FullImageActivity;
import com.quamenix.pregnancy.activities.My_Post_Activity;
import com.quamenix.pregnancy.config.Config;
import com.quamenix.pregnancy.helper.UpdateIntetface;
import com.quamenix.pregnancy.model.Answers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> implements UpdateIntetface {
    private ArrayList<Answers> answersArrayList;
    private Context context;
    AnswerAdapter answerAdapter;
    FirebaseFirestore db;
    /**
     * Static, so the text of the row being edited can be read outside the adapter. openOptionMenu
     * sets it just before calling update.
     */
    public static String value;
    /**
     * Receives update(pos) from the popup's edit item.
     */
    UpdateIntetface intetface;
    /**
     * Label that shows the post's answer count; delete overwrites it with the lowered number.
     */
    TextView answer;
    /**
     * Uid compared with each answer's getUid to decide whether that row's more button shows.
     */
    String myId;
    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

    // Constructor
    public AnswerAdapter(UpdateIntetface intetface, ArrayList<Answers> answersArrayList, Context context, AnswerAdapter answerAdapter, TextView answer, String myId) {
        this.answersArrayList = answersArrayList;
        this.context = context;
        this.answerAdapter = answerAdapter;
        db = FirebaseFirestore.getInstance();
        this.intetface = intetface;
        this.answer = answer;
        this.myId = myId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // to inflate the layout for each item of recycler view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // to set the data to textview and imageview of each card layout
        user = FirebaseAuth.getInstance().getCurrentUser();
        Answers answerModel = answersArrayList.get(position);
        holder.idName.setText(answerModel.getPersonName());

        // equals is called on getImage and getAnswer, so both must be non-null. An empty string
        // hides the matching view.
        if (!answerModel.getImage().equals("")) {
            holder.idPostImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(answersArrayList.get(position).getImage()).into(holder.idPostImage);
        } else {
            holder.idPostImage.setVisibility(View.GONE);
        }

        if (!answerModel.getAnswer().equals("")) {
            holder.idPostText.setVisibility(View.VISIBLE);
            holder.idPostText.setText(
                    answerModel.getAnswer());
        } else {
            holder.idPostText.setVisibility(View.GONE);
        }

        holder.idName.setOnClickListener(view -> {
            // Rows whose name equals the anonymous string open nothing when tapped.
            if (!answerModel.getPersonName().equals(context.getString(R.string.anonymous))) {
                Intent intent = new Intent(context, My_Post_Activity.class);
                // My_Post_Activity receives the author's uid under "user_id".
                intent.putExtra("user_id", answersArrayList.get(position).getUid());
                context.startActivity(intent);
            }
        });

        holder.idPostImage.setOnClickListener(view -> {
            Intent intent = new Intent(context, FullImageActivity.class);
            intent.putExtra("pic", answersArrayList.get(position).getImage());
            context.startActivity(intent);
        });

        holder.idTime.setText(answerModel.getTime());

        System.out.println("PER IMG 2: " + answerModel.getPersonImage());

        // Only a null person image skips the Glide load here.
        if (answerModel.getPersonImage() != null)
            Glide.with(context)
                    .load(answerModel.getPersonImage())
                    .placeholder(R.drawable.ic_profile)
                    .into(holder.image);

        // There are three cases: signed out hides the button, the user's own answer shows it, and
        // anyone else's answer hides it. Objects.equals also counts two null ids as equal.
        if (user == null)
            holder.more.setVisibility(View.GONE);
        else if (Objects.equals(myId, answerModel.getUid()))
            holder.more.setVisibility(View.VISIBLE);
        else
            holder.more.setVisibility(View.GONE);
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, so the menu acts on the row's current
                // position rather than the one it was bound at.
                openOptionMenu(holder.more, holder.getAdapterPosition(), holder.idPostText, answersArrayList.get(holder.getAdapterPosition()).getPersonName(), answerModel.getPersonImage());
            }
        });

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty person image makes the tap do nothing.
                if (answerModel.getPersonImage() != null && !answerModel.getPersonImage().isEmpty()) {
                    Intent intent = new Intent(context, FullImageActivity.class);
                    intent.putExtra("pic", answerModel.getPersonImage());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // this method is used for showing number
        // of card items in recycler view.
        return answersArrayList.size();
    }

    // View Holder Class to handle Recycler View.
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView idName, idTime, idPostText;
        private final ImageView idPostImage, more;
        private final CircleImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            idPostImage = itemView.findViewById(R.id.idPostImage);
            image = itemView.findViewById(R.id.answer_user_image);
            more = itemView.findViewById(R.id.delete);
            idName = itemView.findViewById(R.id.idName);
            idTime = itemView.findViewById(R.id.idTime);
            idPostText = itemView.findViewById(R.id.idPostText);
        }

    }

    /**
     * Builds the popup from R.menu.popup_menu, anchored on the given view. Every item click
     * returns true, which marks it as handled.
     */
    public void openOptionMenu(View view, final int pos, TextView editText, String name, String per_image) {
        PopupMenu pm = new PopupMenu(view.getContext(), view);
        MenuInflater inflater = pm.getMenuInflater();
        inflater.inflate(R.menu.popup_menu, pm.getMenu());
        pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.update:
                        // value is set before intetface.update runs, so the row's current text is
                        // already in place when update is called.
                        value = editText.getText().toString();
                        intetface.update(pos);
                        break;
                    case R.id.delete:
                        // The dialog is closed either here, when the document delete fails, or in
                        // delete's completion after the count write.
                        Config.showProgressDialog(context);
                        String docId = answersArrayList.get(pos).getDoc_id();
                        // The path is <locale>Post/<post_id>/Answers/<doc_id>, with the prefix
                        // from PregnancyHelper.getLocaleString.
                        db.collection(PregnancyHelper.getLocaleString() + "Post").document(AnswerThePostActivity.post_id).collection("Answers").document(docId)
                                .delete().addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                delete(AnswerThePostActivity.post_answer, docId);
                            } else {
                                Config.dismissProgressDialog();
                            }
                        });
                        break;
                }
                return true;
            }
        });
        pm.show();
    }

    @Override
    public void update(int pos) {
    }

    /**
     * answers is the count before deletion. For example, 5 becomes 4 both in the label and in the
     * post's "answers" field. The label changes before the write finishes. The row goes by its
     * doc_id, since the answers listener may have reloaded the list in the meantime.
     */
    private void delete(int answers, String docId) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        answer.setText("" + (answers - 1));
        db.collection(PregnancyHelper.getLocaleString() + "Post").document(AnswerThePostActivity.post_id).update("answers", answers - 1)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Runs on completion whether or not the count update succeeded, so the row
                        // disappears even if "answers" kept its old value.
                        answersArrayList.removeIf(a -> docId.equals(a.getDoc_id()));
                        // notifyDataSetChanged redraws every row, since the removed row's index is
                        // not tracked.
                        notifyDataSetChanged();
                        Config.dismissProgressDialog();
                    }
                });
    }

}
