/*
 * Shows connectable devices with their name, address and a Connect or Disconnect label, and passes
 * row taps and long presses to an OnItemClickListener. The constructor keeps the given list, or a
 * new empty one when given null. Every mutator edits that list directly and then notifies
 * RecyclerView. add skips a device equal to one already listed. addAll and updateAll replace the
 * contents. The two update methods change only the connection flag, matching either the same
 * object or an address compared without colons and ignoring case. Taps are dropped until
 * setOnItemClickListener has been called.
 */
package com.dranetix.smartlight.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.databinding.RawAddDeviceListItemNewBinding;
import com.dranetix.smartlight.models.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

public class ConnectableDeviceListAdapter extends RecyclerView.Adapter<ConnectableDeviceListAdapter.ItemViewHolder> {

    private List<ConnectableDevice> connectableDeviceList;
    private OnItemClickListener callback;
    private Context context;

    public ConnectableDeviceListAdapter(List<ConnectableDevice> connectableDevicesList) {
        this.connectableDeviceList = connectableDevicesList;
        if (connectableDevicesList == null) {
            this.connectableDeviceList = new ArrayList<>();
        }
    }


    public ConnectableDeviceListAdapter() {
        this.connectableDeviceList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        RawAddDeviceListItemNewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.raw_add_device_list_item_new, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ConnectableDevice connectableDevice = connectableDeviceList.get(position);
        String deviceName;
        // A null or empty name falls back to a fixed product label, so the name view is never
        // blank.
        if (connectableDevice.name != null && !connectableDevice.name.isEmpty()) {
            deviceName = connectableDevice.name;
        } else {
            deviceName = "Zenvarex Device";
        }
        holder.binding.textViewDeviceName.setText(deviceName);
        holder.binding.textViewDeviceId.setText(connectableDevice.address);
        // The label names the action a tap would take, the opposite of the current state.
        if (connectableDevice.isConnected) {
            holder.binding.textViewAddRemove.setText("Disconnect");
        } else {
            holder.binding.textViewAddRemove.setText("Connect");
        }
        // Hidden here, so the row shows text only.
        holder.binding.imageViewDevice.setVisibility(View.GONE);
    }

    public void add(ConnectableDevice connectableDevice) {
        // Equality follows ConnectableDevice.equals; an equal device already listed is ignored,
        // and its connection state is not refreshed.
        if (!connectableDeviceList.contains(connectableDevice)) {
            connectableDeviceList.add(connectableDevice);
            // The new device was appended, so its index is size - 1, and only that row is
            // inserted.
            notifyItemInserted(connectableDeviceList.size() - 1);
        }
    }

    /**
     * Clears first, so the result holds only the given devices, then redraws every row.
     */
    public void addAll(List<ConnectableDevice> connectableDeviceList) {
        this.connectableDeviceList.clear();
        this.connectableDeviceList.addAll(connectableDeviceList);
        notifyDataSetChanged();
    }

    public void update(ConnectableDevice connectableDevice) {
        // The device must already be in the list: indexOf gives -1 when it is absent, and get(-1)
        // throws.
        int index = connectableDeviceList.indexOf(connectableDevice);
        // Only isConnected is copied, and the row is redrawn only when the flag actually changes.
        if (connectableDeviceList.get(index).isConnected != connectableDevice.isConnected) {
            connectableDeviceList.get(index).isConnected = connectableDevice.isConnected;
            notifyItemChanged(index);
        }
    }

    public void update(String address, boolean isConnected) {
        for (ConnectableDevice connectableDevice : connectableDeviceList) {
            // Colons are stripped and case ignored on both sides, so an address written with
            // colons in upper case matches the same hex digits given bare in lower case.
            if (connectableDevice.address.replace(":", "").equalsIgnoreCase(address.replace(":", ""))) {
                connectableDevice.isConnected = isConnected;
                // Only the first matching device is changed, because of the break; an address with
                // no match changes nothing and redraws nothing.
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void updateAll(List<ConnectableDevice> connectableDevicesList) {
        this.connectableDeviceList.clear();
        this.connectableDeviceList.addAll(connectableDevicesList);
        notifyDataSetChanged();
    }


    public void clear() {
        connectableDeviceList.clear();
        notifyDataSetChanged();
    }

    /**
     * Passing null turns click reporting off again; both click handlers check for it.
     */
    public void setOnItemClickListener(ConnectableDeviceListAdapter.OnItemClickListener itemClickListener) {
        callback = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return connectableDeviceList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ConnectableDevice connectableDevice, int position);

        void onItemLongClick(ConnectableDevice connectableDevice, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public RawAddDeviceListItemNewBinding binding;

        public ItemViewHolder(RawAddDeviceListItemNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
            binding.getRoot().setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so a recycled holder reports the device it shows
            // now.
            ConnectableDevice connectableDevice = connectableDeviceList.get(getLayoutPosition());
            if (callback != null) {
                callback.onItemClick(connectableDevice, getLayoutPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            ConnectableDevice connectableDevice = connectableDeviceList.get(getLayoutPosition());
            if (callback != null) {
                callback.onItemLongClick(connectableDevice, getLayoutPosition());
            }
            // Returning false leaves the long press unconsumed, so lifting the finger also fires
            // onClick.
            return false;
        }
    }
}
