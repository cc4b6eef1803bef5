/*
 * Lists sockets with a name, an on/off switch and an enable checkbox, editing the Socket objects
 * in place. Ticking the checkbox stores isEnabled and rebinds the row. The rebind then greys the
 * name and disables the switch for sockets that are not enabled. The switch listener, attached
 * anew on each bind, stores socketState as 1 or 0. getAlarmSocketSwitchList returns the same list
 * the constructor was given, so the caller reads the edited sockets from it.
 */
package com.dranetix.smartlight.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.models.Socket;

import java.util.ArrayList;
import java.util.List;

public class AlarmSocketSwitchAdapter extends RecyclerView.Adapter<AlarmSocketSwitchAdapter.ItemViewHolder> {


    /**
     * Never null after construction; the caller's list is kept as is, not replaced.
     */
    private List<Socket> alarmSocketSwitchList;


    public AlarmSocketSwitchAdapter(List<Socket> alarmSocketSwitchList) {

        this.alarmSocketSwitchList = alarmSocketSwitchList;
        if (this.alarmSocketSwitchList == null) {
            this.alarmSocketSwitchList = new ArrayList<>();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView textViewSwitchName;
        SwitchCompat switchCompatSocketSwitch;
        AppCompatCheckBox appCompatCheckBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textViewSwitchName = itemView.findViewById(R.id.textViewSocketName);
            switchCompatSocketSwitch = itemView.findViewById(R.id.switchCompatSocketSwitch);
            appCompatCheckBox = itemView.findViewById(R.id.checkBox);
            appCompatCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs the checkbox has already toggled, so isChecked() is
                    // the new value.
                    alarmSocketSwitchList.get(getLayoutPosition()).isEnabled = appCompatCheckBox.isChecked();
                    // Rebinding the row runs onBindViewHolder again, which updates the switch's
                    // enabled state and the name colour to match the new flag.
                    notifyItemChanged(getLayoutPosition());
                }
            });

        }

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm_switch_layout, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        Socket alarmSocketSwitch = alarmSocketSwitchList.get(position);

        holder.textViewSwitchName.setText(alarmSocketSwitch.socketName);
        // A reused row still holds the listener of the socket it showed before; it is removed so
        // that setChecked below does not write this socket's state into that one.
        holder.switchCompatSocketSwitch.setOnCheckedChangeListener(null);
        // Only a socketState of exactly 1 shows as on; 0 or any other value shows as off.
        holder.switchCompatSocketSwitch.setChecked(alarmSocketSwitch.socketState == 1);
        holder.appCompatCheckBox.setChecked(alarmSocketSwitch.isEnabled);
        // While a socket is not enabled its switch cannot be toggled, so its socketState keeps the
        // last value set.
        holder.switchCompatSocketSwitch.setEnabled(alarmSocketSwitch.isEnabled);
        if (alarmSocketSwitch.isEnabled){
            holder.textViewSwitchName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_white));
        }else{
            holder.textViewSwitchName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorGrayText));
        }
        // The listener captures this bind's Socket and is attached after setChecked above, so the
        // bind itself never writes socketState; only a user toggle does.
        holder.switchCompatSocketSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 1 = on, 0 = off
                if (isChecked) {
                    alarmSocketSwitch.socketState = 1;
                } else {
                    alarmSocketSwitch.socketState = 0;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return alarmSocketSwitchList.size();
    }


    public List<Socket> getAlarmSocketSwitchList() {
        return alarmSocketSwitchList;
    }

}
