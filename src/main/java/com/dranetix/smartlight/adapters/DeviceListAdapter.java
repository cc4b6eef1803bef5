/*
 * Lists devices for resetting, each row showing the device name, its address, a fixed "Reset"
 * label and a white-tinted hard-reset icon. Taps and long presses go to an OnItemClickListener
 * registered with setOnItemClickListener, and nothing happens without one. The constructor keeps
 * the given list, or an empty one when given null. add, addAll, updateAll and clear edit that list
 * in place and notify RecyclerView. update stores a changed connection flag, but the row never
 * shows it.
 */
package com.dranetix.smartlight.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.databinding.RawAddDeviceListItemNewBinding;
import com.dranetix.smartlight.models.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ItemViewHolder> {

    /**
     * Never null after construction; all methods read and change this one list.
     */
    private List<ConnectableDevice> connectableDeviceList;
    private OnItemClickListener callback;
    private Context context;

    public DeviceListAdapter(List<ConnectableDevice> connectableDevicesList) {
        this.connectableDeviceList = connectableDevicesList;
        if (connectableDevicesList == null) {
            this.connectableDeviceList = new ArrayList<>();
        }
    }


    public DeviceListAdapter() {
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
        // A null or empty name falls back to a fixed product label.
        if (connectableDevice.name != null && !connectableDevice.name.isEmpty()) {
            deviceName = connectableDevice.name;
        } else {
            deviceName = "Zenvarex Device";
        }
        holder.binding.textViewDeviceName.setText(deviceName);
        holder.binding.textViewDeviceId.setText(connectableDevice.address);

        // The label is the same whatever the device's connection state.
        holder.binding.textViewAddRemove.setText("Reset");

        // Made visible on every bind, because the shared row layout can also be shown with the
        // image hidden.
        holder.binding.imageViewDevice.setVisibility(View.VISIBLE);

        // Loads a local drawable through Glide with a cross-fade, showing the default picture
        // until the image is ready.
        Glide.with(holder.itemView.getContext())
                .load(R.drawable.ic_hard_reset)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.ic_default_pic)
                .into(holder.binding.imageViewDevice);
        // The tint is set on the ImageView, not the drawable, so it also applies to the image
        // Glide delivers later.
        holder.binding.imageViewDevice.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhite));

    }

    public void add(ConnectableDevice connectableDevice) {
        // Devices equal under ConnectableDevice.equals are added once; a repeat is silently
        // ignored.
        if (!connectableDeviceList.contains(connectableDevice)) {
            connectableDeviceList.add(connectableDevice);
            // The appended device sits at the last index, so only that one row is inserted.
            notifyItemInserted(connectableDeviceList.size() - 1);
        }
    }

    /**
     * Replaces the contents and redraws every row, just as updateAll does.
     */
    public void addAll(List<ConnectableDevice> connectableDeviceList) {
        this.connectableDeviceList.clear();
        this.connectableDeviceList.addAll(connectableDeviceList);
        notifyDataSetChanged();
    }

    /**
     * The device must already be listed: indexOf returns -1 otherwise, and get(-1) throws.
     */
    public void update(ConnectableDevice connectableDevice) {
        int index = connectableDeviceList.indexOf(connectableDevice);
        // Only the connection flag is copied, and only a real change triggers a row refresh.
        if (connectableDeviceList.get(index).isConnected != connectableDevice.isConnected) {
            connectableDeviceList.get(index).isConnected = connectableDevice.isConnected;
            notifyItemChanged(index);
        }
    }

    public void updateAll(List<ConnectableDevice> connectableDevicesList) {
        this.connectableDeviceList.clear();
        this.connectableDeviceList.addAll(connectableDevicesList);
        notifyDataSetChanged();
    }


    /**
     * Empties the list the adapter holds, which is the caller's list when one was passed in.
     */
    public void clear() {
        connectableDeviceList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(DeviceListAdapter.OnItemClickListener itemClickListener) {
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
            // The position is looked up at click time, so recycled holders report their current
            // device.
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
            // Returning false leaves the long press unconsumed, so onClick fires as well when the
            // finger lifts.
            return false;
        }
    }
}
