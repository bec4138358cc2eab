/*
 * Lists stored phone number strings in a RecyclerView and opens TrackerHistoryDetails when a row's
 * arrow is tapped. The tap handler strips spaces, accepts only four- or ten-character numbers, and
 * passes a four-character prefix plus the original text as extras.
 */
package com.telrotec.mobilenumberlocation.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotec.mobilenumberlocation.R;
import com.telrotec.mobilenumberlocation.activity.TrackerHistoryDetails;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {
    public Context context;
    public ArrayList<String> list;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtNumber;
        public LinearLayout llMain;
        ImageView arrow;

        public MyViewHolder(View view) {
            super(view);
            txtNumber = view.findViewById(R.id.txtNumber);
            llMain = view.findViewById(R.id.llMain);
            arrow = view.findViewById(R.id.arrow);
        }
    }
    public HistoryAdapter(Context context, ArrayList<String> arrayList) {
        this.list = arrayList;
        this.context = context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The click handler captures position from this bind, so it reads whichever entry sat at
        // that index when the row was bound.
        holder.arrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TrackerHistoryDetails.class);
                // Spaces are removed before the length check. For example, 98765 43210 becomes
                // 9876543210, length 10, so no is 9876. A four-character entry passes through
                // whole, and any other length starts nothing.
                String phone = list.get(position).replace(" ", "");
                if (phone.length() == 4 || phone.length() == 10) {
                    String no;
                    if (phone.length() == 10) {
                        no = phone.substring(0, 4);
                        Log.d("mobile", no);
                    } else {
                        no = phone;
                    }
                    intent.putExtra("number",no);
                    // original carries the list entry exactly as stored, spaces included.
                    intent.putExtra("original", list.get(position));
                    context.startActivity(intent);
                }
            }
        });
        holder.txtNumber.setText(this.list.get(position));
        // The row body has an empty click handler; only the arrow navigates.
        holder.llMain.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
            }
        });
    }
    public int getItemCount() {
        return this.list.size();
    }
}
