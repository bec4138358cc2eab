/*
 * Binds Places names into a RecyclerView and filters them by a case-insensitive substring match on
 * the name. sourceList holds the unfiltered entries and placesListDataModelArrayList holds what is
 * displayed; both start as the same list passed to the constructor. CustomFilter builds a new list
 * of copied matches from the source, and publishResults swaps it in as the displayed list.
 * Positions handed to the listener therefore refer to the displayed list at bind time.
 */
package com.telrotec.mobilenumberlocation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotec.mobilenumberlocation.R;
import com.telrotec.mobilenumberlocation.activity.TrackerNearByPlace;
import com.telrotec.mobilenumberlocation.model.Places;

import java.util.ArrayList;

public class PlacesListAdapter extends RecyclerView.Adapter<PlacesListAdapter.PlacesListViewHolder> implements Filterable {

    public TrackerNearByPlace.listener listener;
    /**
     * Never reassigned after construction, so each filter pass starts from the full list rather
     * than from the previous result.
     */
    public ArrayList<Places> sourceList = new ArrayList<>();
    /**
     * Replaced by each filter result; for an empty query it becomes the sourceList object again.
     */
    public ArrayList<Places> placesListDataModelArrayList = new ArrayList<>();
    private Context context;
    private CustomFilter filter;
    private TextView tvFilter;
    private ClickItem clickItem;

    public PlacesListAdapter(Context context, ArrayList<Places> placesListDataModelArrayList, TrackerNearByPlace.listener listener) {
        this.context = context;
        this.placesListDataModelArrayList = placesListDataModelArrayList;
        this.sourceList = placesListDataModelArrayList;
        this.listener = listener;
    }

    @Override
    public PlacesListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_places, parent, false);
        return new PlacesListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlacesListViewHolder holder, int position) {
        // Holders are not recycled, so each bound row keeps its own listener with the position
        // captured here.
        holder.setIsRecyclable(false);
        holder.txtPlaceName.setText(placesListDataModelArrayList.get(position).getPlace_name());

        holder.llPlaceSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position indexes the displayed list as of this bind; after filtering,
                // notifyDataSetChanged rebinds rows with their new positions.
                listener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return placesListDataModelArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return (placesListDataModelArrayList != null) ? placesListDataModelArrayList.indexOf(sourceList.get(position)) : position;
    }

    @Override
    public Filter getFilter() {
        // Created lazily on first use and reused for every later query.
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    public class PlacesListViewHolder extends RecyclerView.ViewHolder {
        FrameLayout nativeAdContainer;
        TextView txtPlaceName;
        LinearLayout llPlaceSelect;

        public PlacesListViewHolder(View itemView) {
            super(itemView);
            llPlaceSelect = itemView.findViewById(R.id.llPlaceSelect);
            txtPlaceName = itemView.findViewById(R.id.txtPlaceName);
            nativeAdContainer = itemView.findViewById(R.id.nativeAdContainer);
        }
    }

    public interface ClickItem {
        void click(int position, String type);
    }

    class CustomFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Filter runs this method on a worker thread and then passes the results to
            // publishResults on the main thread.
            FilterResults results = new FilterResults();
            // A null or empty constraint restores the full source list without copying it.
            if (constraint != null && constraint.length() > 0) {
                // Both the query and each name are upper-cased so the contains check below ignores
                // case.
                String constraintData = constraint.toString().toUpperCase();

                // Create a new list to store the filtered results
                ArrayList<Places> filterList = new ArrayList<>();

                // Iterate through the original list of data
                for (int i = 0; i < sourceList.size(); i++) {
                    // Check if the place_name contains the constraint, ignoring case
                    if (sourceList.get(i).getPlace_name().toUpperCase().contains(constraintData)) {
                        // Copy the matching place
                        Places dataModel = new Places(
                                sourceList.get(i).getPlace_id(),
                                sourceList.get(i).getPlace_name(),
                                sourceList.get(i).getPlace_type()
                        );

                        filterList.add(dataModel);
                    }
                }

                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = sourceList.size();
                results.values = sourceList;
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering only ever stores an ArrayList<Places> in
            // values; notifyDataSetChanged redraws every row because the old and new lists are not
            // compared.
            placesListDataModelArrayList = (ArrayList<Places>) results.values;
            notifyDataSetChanged();
        }
    }

}
