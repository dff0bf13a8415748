/*
 * Feeds a list view from three parallel string arrays. The row count comes from message alone.
 * Each row shows the message, time and week strings at the same index, in a recycled or newly
 * inflated whatsappmessage layout.
 */
package com.quamenix.pregnancy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class MessageAdapter extends BaseAdapter {
    private final String[] message;
    private final String[] messagetime;
    private final String[] messageweek;

    private final Context mContext;

    public MessageAdapter(Context context, String[] message, String[] messagetime, String[] messageweek) {
        this.mContext = context;
        this.message = message;
        this.messagetime = messagetime;
        this.messageweek = messageweek;

    }

    @Override
    public int getCount() {
        // The count follows message only, so messagetime and messageweek must be at least as long.
        // Otherwise getView throws ArrayIndexOutOfBoundsException on the first index they lack.
        return message.length;
    }

    @Override
    public long getItemId(int position) {
        // Rows expose no id or item object, so row data is reachable only through the arrays by
        // position.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled convertView is reused instead of inflating a new row each time. It must come
        // from the same layout, because the three text views are looked up by id below.
        if (convertView == null) {
            grid = inflater.inflate(R.layout.whatsappmessage, parent, false);

        } else {
            grid = convertView;
        }

        MyTextView mcontent = grid.findViewById(R.id.message_content);
        MyTextView mtime = grid.findViewById(R.id.message_time);
        MyTextView mweek = grid.findViewById(R.id.message_week);
        mcontent.setText(message[position]);
        mtime.setText(messagetime[position]);
        mweek.setText(messageweek[position]);
        return grid;
    }

}
