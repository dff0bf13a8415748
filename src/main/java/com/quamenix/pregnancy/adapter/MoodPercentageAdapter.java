/*
 * Shows one row per mood from Config.addAllMoods, each with its icon, a percentage, a vote count
 * and a progress bar scaled to the total number of votes. The caller computes the percentage and
 * vote arrays, and this adapter reads them by row position. Both arrays must therefore follow the
 * mood order and be at least as long as the mood list.
 */
package com.quamenix.pregnancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.config.Config;
import com.quamenix.pregnancy.model.Mood;
import com.quamenix.pregnancy.model.UserMood;

import java.util.List;

public class MoodPercentageAdapter extends RecyclerView.Adapter<MoodPercentageAdapter.ViewHolder> {


    Context context;
    int[] percentage;
    int[] sums;
    int sum;
    UserMood mood;
    List<Mood> moods;


    public MoodPercentageAdapter(Context context, int[] percentage, UserMood mood, int[] sums, int sum) {
        this.context = context;
        this.percentage = percentage;
        this.mood = mood;
        this.sums = sums;
        this.sum = sum;
        // This list fixes the row order; the icon for row n comes from its nth mood.
        moods = Config.addAllMoods(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mood_percent, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mood_res.setImageDrawable(context.getResources().getDrawable(moods.get(position).getResource_id()));
        // The percentage text comes straight from the array and is not recomputed here from the
        // vote counts.
        holder.mood_name.setText(percentage[position] + "%");
        holder.mood_count.setText(sums[position]+" "+context.getString(R.string.votes));
        // The bar's maximum is the total vote count and its progress is this mood's votes. For
        // example, with sum 20 and sums[position] 5 the bar is a quarter full.
        holder.progress_bar.setMax(sum);
        holder.progress_bar.setProgress(sums[position]);

    }

    @Override
    public int getItemCount() {
        // The row count is the size of a freshly built mood list, not the length of either array.
        return Config.addAllMoods(context).size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mood_res;
        TextView mood_name, mood_count;
        LinearProgressIndicator progress_bar;

        public ViewHolder(View itemView) {
            super(itemView);
            mood_res = itemView.findViewById(R.id.mood_res);
            mood_name = itemView.findViewById(R.id.mood_name);
            mood_count = itemView.findViewById(R.id.mood_count);
            progress_bar = itemView.findViewById(R.id.progress_bar);
        }
    }

}
