/*
 * Shows alarm day entries as toggle buttons and flips an entry's checked flag when its row is
 * tapped. The constructor keeps the caller's list itself, or an empty list if given null.
 * onBindViewHolder copies each day's name and checked state onto its button. The row's click
 * listener writes the new state to both the VoAlarmDays object and the button. Because taps change
 * the shared objects in place, getAlarmDaysList hands back the user's current day selection.
 */
package com.dranetix.smartlight.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Views.CustomToggleButton;
import com.dranetix.smartlight.Vo.VoAlarmDays;

import java.util.ArrayList;
import java.util.List;

public class AlarmDaysDisplayAdapter extends RecyclerView.Adapter<AlarmDaysDisplayAdapter.ItemViewHolder> {


    /**
     * Never null after construction, so getItemCount and the bounds check in the click listener
     * need no null test.
     */
    private List<VoAlarmDays> alarmDaysList;


    public AlarmDaysDisplayAdapter(List<VoAlarmDays> alarmDaysList) {

        this.alarmDaysList = alarmDaysList;
        if (this.alarmDaysList == null) {
            this.alarmDaysList = new ArrayList<>();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        CustomToggleButton toggleButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            toggleButton = itemView.findViewById(R.id.raw_days_list_item_toggle_days);

            // The listener sits on the whole row, and it looks up the entry when tapped rather
            // than when bound, so a recycled holder always edits the day it currently shows.
            itemView.setOnClickListener(v -> {
                int position = getLayoutPosition();
                // A tap whose position is not below the list size is ignored instead of throwing.
                if (position < alarmDaysList.size()) {
                    VoAlarmDays alarmDays = alarmDaysList.get(position);
                    if (alarmDays.getIsIs_day_checked()) {
                        alarmDays.setIs_day_checked(false);
                        toggleButton.setChecked(false);
                    } else {
                        alarmDays.setIs_day_checked(true);
                        toggleButton.setChecked(true);
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_days_list_item, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        VoAlarmDays alarmDays = alarmDaysList.get(position);
        // Both labels get the same name, so the text stays the same when the button changes state
        // and only its checked look differs.
        holder.toggleButton.setTextOff(alarmDays.getDays_name());
        holder.toggleButton.setTextOn(alarmDays.getDays_name());
        holder.toggleButton.setChecked(alarmDays.getIsIs_day_checked());

    }

    @Override
    public int getItemCount() {
        return alarmDaysList.size();
    }


    public List<VoAlarmDays> getAlarmDaysList() {
        return alarmDaysList;
    }

}
