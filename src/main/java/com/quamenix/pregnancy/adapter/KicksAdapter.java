/*
 * Binds a list of kick-count records to rows that show the date, the first and last kick times,
 * the span between those two times and the number of kicks. A tap on a row is reported to an
 * ItemClickListener by its position. The list is held by reference and not copied, and
 * getItemCount reads its size on each call, so changes the caller makes show up once the adapter
 * is notified.
 */
package com.quamenix.pregnancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.RoomDatabase.models.KickModel;
import com.quamenix.pregnancy.helper.HelperMethods;
import com.quamenix.pregnancy.interfaces.ItemClickListener;

import java.util.List;

public class KicksAdapter extends RecyclerView.Adapter<KicksAdapter.KicksViewHolder> {

    /**
     * Shared with the caller; nothing in this adapter adds to it or removes from it.
     */
    private final List<KickModel> kicksList;
    private final Context context;
    ItemClickListener listener;

    public KicksAdapter(List<KickModel> kicksList, Context context, ItemClickListener listener) {
        this.kicksList = kicksList;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public KicksAdapter.KicksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KicksAdapter.KicksViewHolder(LayoutInflater.from(context).inflate(R.layout.kick_item_layout,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull KicksAdapter.KicksViewHolder holder, int position) {
        // HelperMethods turns the stored date and times into text. The duration cell is not stored
        // in the model: it is computed here from the first and last kick values.
        holder.tvDate.setText(HelperMethods.millisToDate(kicksList.get(position).getKickDate()));
        holder.tvFirstKick.setText(HelperMethods.millisToShortTime(kicksList.get(position).getFirstKick()));
        holder.tvLastKick.setText(HelperMethods.millisToShortTime(kicksList.get(position).getLastKick()));
        holder.tvDuration.setText(HelperMethods.getDuration(kicksList.get(position).getFirstKick(), kicksList.get(position).getLastKick()));
        holder.tvKicks.setText(String.valueOf(kicksList.get(position).getNoOfKicks()));
        // The listener gets the position captured when the row was bound, not the model itself, so
        // the receiver must look the record up in its own list.
        holder.itemView.setOnClickListener(view -> {
            listener.onItmClicked(position);
        });
    }

    @Override
    public int getItemCount() {
        return kicksList.size();
    }

    /**
     * Looks up the five text views once for each inflated row, so binding a recycled row only has
     * to set the text.
     */
    public static class KicksViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvFirstKick, tvLastKick, tvDuration, tvKicks;

        public KicksViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvFirstKick = itemView.findViewById(R.id.tv_first_kick);
            tvLastKick = itemView.findViewById(R.id.tv_last_kick);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvKicks = itemView.findViewById(R.id.tv_kicks);
        }
    }
}
