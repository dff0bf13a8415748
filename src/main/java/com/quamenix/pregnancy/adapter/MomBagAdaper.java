/*
 * Shows hospital-bag checklist items with their name and category and a checkbox, and strikes
 * through the name of each checked item. Taps on the row and on its delete icon go through the
 * same MomBagsInterface callback. The two are told apart by the action string "CLICK" or "DEL",
 * passed along with the toggled checked state, the item name and the position. Nothing in this
 * adapter changes the list itself.
 */
package com.quamenix.pregnancy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.RoomDatabase.HospitalBagModelClass;
import com.quamenix.pregnancy.RoomDatabase.MomBagsInterface;

import java.util.List;

public class MomBagAdaper extends RecyclerView.Adapter<MomBagAdaper.ViewHolder> {
    private final List<HospitalBagModelClass> mom_bag_list;
    private final Context context;
    MomBagsInterface momBagsInterface;

    public MomBagAdaper(List<HospitalBagModelClass> mom_bag_list, Context context, MomBagsInterface momBagsInterface) {
        this.mom_bag_list = mom_bag_list;
        this.context = context;
        this.momBagsInterface = momBagsInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bag_recycleview_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txt_item_name.setText(mom_bag_list.get(position).getItem_name());
        holder.txt_cat_name.setText(mom_bag_list.get(position).getCategory());
        // Both branches set the checkbox and the strike-through flag because holders are reused. A
        // row that last showed a checked item must be cleared when it shows an unchecked one, or
        // it keeps the old state.
        if (mom_bag_list.get(position).getIs_checked()){
            holder.checkBoz_mom.setChecked(true);
            // OR adds only the strike-through bit and keeps the other paint flags. The else branch
            // ANDs with the bit's complement, which removes only that bit.
            holder. txt_item_name .setPaintFlags(holder.txt_item_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.checkBoz_mom.setChecked(false);
            holder. txt_item_name .setPaintFlags(holder.txt_item_name.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        // The first argument is the negation of the current state, so tapping a checked item sends
        // false as its new state. The delete icon sends the same negated value, and only the "DEL"
        // string marks that call as a removal.
        holder.itemView.setOnClickListener(view -> momBagsInterface.item_click(!mom_bag_list.get(position).getIs_checked(),mom_bag_list.get(position).getItem_name(),"CLICK",position));
        holder.ivDelete.setOnClickListener(view -> momBagsInterface.item_click(!mom_bag_list.get(position).getIs_checked(),mom_bag_list.get(position).getItem_name(),"DEL",position));
    }

    @Override
    public int getItemCount() {
        return mom_bag_list.size();
    }

    /**
     * Caches the checkbox, the two labels and the delete icon of one inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBoz_mom;
        TextView txt_item_name,txt_cat_name;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBoz_mom = itemView.findViewById(R.id.check_box);
            txt_item_name = itemView.findViewById(R.id.item_name);
            txt_cat_name = itemView.findViewById(R.id.cat_name);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
