/*
 * Lists every mood from Config.addAllMoods as an icon with its name. A tap passes the row's
 * position, which is an index into that mood list, to the hosting context through the MoodSelected
 * interface.
 */
package com.quamenix.pregnancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.config.Config;
import com.quamenix.pregnancy.model.Mood;

import java.util.List;

public class MoodsAdapter extends RecyclerView.Adapter<MoodsAdapter.ViewHolder> {


    Context context;
    MoodSelected moodSelected;
    List<Mood> moods;


    public MoodsAdapter(Context context) {
        this.context = context;
        moods = Config.addAllMoods(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mood, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mood_name.setText(moods.get(position).getName());
        holder.mood_res.setImageDrawable(context.getResources().getDrawable(moods.get(position).getResource_id()));

        holder.itemView.setOnClickListener(view -> {
            // The cast runs on each tap and needs the context given to the constructor to
            // implement MoodSelected. Any other context makes this line throw ClassCastException.
            moodSelected = (MoodSelected) context;
            moodSelected.moodSelected(position);
        });

    }

    @Override
    public int getItemCount() {
        return moods.size();
    }

    /**
     * Implemented by the context that hosts the list. pos is the tapped row's index in the Config
     * mood list.
     */
    public interface MoodSelected {
        void moodSelected(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mood_res;
        TextView mood_name;

        public ViewHolder(View itemView) {
            super(itemView);
            mood_res = itemView.findViewById(R.id.mood_res);
            mood_name = itemView.findViewById(R.id.mood_name);
        }
    }

}
