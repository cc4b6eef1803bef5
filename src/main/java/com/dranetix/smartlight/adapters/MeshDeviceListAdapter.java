/*
 * Lists mesh devices, with a label and icon chosen from the device's numeric type. Devices not yet
 * associated get green address text and a white "(New)" suffix. update replaces the whole list.
 * add appends an unknown device, and for one already listed copies the new data into the stored
 * object and redraws only that row. Taps and long presses go to an OnItemClickListener once one is
 * set. onBindViewHolder reads the context saved by onCreateViewHolder.
 */
package com.dranetix.smartlight.adapters;

import android.content.Context;
import android.text.Html;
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
import com.dranetix.smartlight.models.MeshDevice;

import java.util.ArrayList;
import java.util.List;

public class MeshDeviceListAdapter extends RecyclerView.Adapter<MeshDeviceListAdapter.ItemViewHolder> {

    private List<MeshDevice> meshDeviceList;
    private OnItemClickListener callback;
    /**
     * Set in onCreateViewHolder; RecyclerView creates a holder before binding it, so this is never
     * null in onBindViewHolder.
     */
    private Context context;

    public MeshDeviceListAdapter(List<MeshDevice> meshDeviceList) {
        this.meshDeviceList = meshDeviceList;
        if (meshDeviceList == null) {
            this.meshDeviceList = new ArrayList<>();
        }
    }


    public MeshDeviceListAdapter() {
        this.meshDeviceList = new ArrayList<>();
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
        MeshDevice meshDevice = meshDeviceList.get(position);
        if (meshDevice.getDeviceAddress() != null && !meshDevice.getDeviceAddress().isEmpty()) {
            // Colons are removed, so the address appears as a run of hex digits; a null or empty
            // address clears the view, so a recycled row keeps no old text.
            holder.binding.textViewDeviceId.setText(meshDevice.getDeviceAddress().replace(":", ""));
        } else {
            holder.binding.textViewDeviceId.setText("");
        }
        // Not associated: green address text marks the device as new.
        if (!meshDevice.isAssociated()) {
            holder.binding.textViewDeviceId.setTextColor(context.getResources().getColor(R.color.colorGreen));
            if (meshDevice.getDeviceName() != null && !meshDevice.getDeviceName().equalsIgnoreCase("")) {
                // Html.fromHtml lets the suffix have its own white colour inside the one TextView.
                holder.binding.textViewDeviceName.setText(Html.fromHtml(meshDevice.getDeviceName() + "<font color='#FFFFFF'> (New)</font>"));
            }
        } else {
            holder.binding.textViewDeviceId.setTextColor(context.getResources().getColor(R.color.colorWhiteLight));
            if (meshDevice.getDeviceName() != null && !meshDevice.getDeviceName().equalsIgnoreCase("")) {
                holder.binding.textViewDeviceName.setText(meshDevice.getDeviceName());
            }
        }
        // Defaults used for any type value not among the cases below.
        String deviceName = "Zenvarex Device";
        int deviceImage = R.drawable.ic_bulb_icon;
        int deviceType = meshDevice.getDeviceType();
        // Several types share an icon: 2048 and 2560 both use the power-strip icon, and 1536, 2304
        // and 2816 all use the strip-light icon.
        switch (deviceType) {
            case 256:
                deviceName = "Zenvarex Light Bulb";
                deviceImage = R.drawable.ic_default_pic;
                break;
            case 768:
                deviceName = "Zenvarex Switch";
                deviceImage = R.drawable.ic_default_switch_icon;
                break;
            case 1024:
                deviceName = "Zenvarex Socket";
                deviceImage = R.drawable.ic_default_socket_icon;
                break;
            case 1280:
                deviceName = "Zenvarex Fan";
                deviceImage = R.drawable.ic_default_fan_icon;
                break;
            case 1536:
                deviceName = "Zenvarex Light Strip";
                deviceImage = R.drawable.ic_default_striplight_icon;
                break;
            case 1792:
                deviceName = "Zenvarex Lamp";
                deviceImage = R.drawable.ic_default_lamp_icon;
                break;
            case 2048:
                deviceName = "Zenvarex Power Socket";
                deviceImage = R.drawable.ic_default_powerstrip_icon;
                break;
            case 2560:
                deviceName = "Zenvarex Power Strip";
                deviceImage = R.drawable.ic_default_powerstrip_icon;
                break;
            case 2304:
                deviceName = "Zenvarex Light Strip Wi-Fi";
                deviceImage = R.drawable.ic_default_striplight_icon;
                break;
            case 2816:
                deviceName = "Zenvarex Light WPS";
                deviceImage = R.drawable.ic_default_striplight_icon;
                break;
        }

        // The type label replaces the name set above, so a new device keeps its "(New)" suffix.
        holder.binding.textViewDeviceName.setText(meshDevice.isAssociated() ? deviceName : Html.fromHtml(deviceName + "<font color='#FFFFFF'> (New)</font>"));


        holder.binding.imageViewDevice.setVisibility(View.VISIBLE);

        // Glide loads the chosen resource with the default picture as placeholder, so a recycled
        // row briefly shows that picture, not the previous device's icon.
        Glide.with(context)
                .load(deviceImage)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.ic_default_pic)
                .into(holder.binding.imageViewDevice);
        // The white tint is set on the view and so also covers the image Glide delivers later.
        holder.binding.imageViewDevice.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite));

    }

    /**
     * Clears before copying, so only the given devices remain, then redraws all rows.
     */
    public void update(List<MeshDevice> meshDeviceList) {
        this.meshDeviceList.clear();
        this.meshDeviceList.addAll(meshDeviceList);
        notifyDataSetChanged();
    }

    public void add(MeshDevice meshDevice) {
        // Membership follows MeshDevice.equals, so an incoming device equal to a listed one
        // updates that entry instead of adding a second row.
        if (!meshDeviceList.contains(meshDevice)) {
            meshDeviceList.add(meshDevice);
            notifyItemInserted(meshDeviceList.size() - 1);
        } else {
            // The stored object is kept and its address, name, association, hex data, type and id
            // are overwritten, so any caller holding it sees the new values.
            int index = meshDeviceList.indexOf(meshDevice);
            MeshDevice existingDevice = meshDeviceList.get(index);
            if (existingDevice.isAssociated() == meshDeviceList.get(index).isAssociated()) {
                existingDevice.setDeviceAddress(meshDevice.getDeviceAddress());
                existingDevice.setDeviceName(meshDevice.getDeviceName());
                existingDevice.setAssociated(meshDevice.isAssociated());
                existingDevice.setDeviceHexData(meshDevice.getDeviceHexData());
                existingDevice.setDeviceType(meshDevice.getDeviceType());
                existingDevice.setDeviceId(meshDevice.getDeviceId());
                // Only the updated row is redrawn, which also refreshes its "(New)" mark and
                // colours.
                notifyItemChanged(index);
            }
        }
    }


    /**
     * Empties the held list, which is the caller's list when one was passed to the constructor.
     */
    public void clear() {
        meshDeviceList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MeshDeviceListAdapter.OnItemClickListener itemClickListener) {
        callback = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return meshDeviceList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(MeshDevice meshDevice, int position);

        void onItemLongClick(MeshDevice meshDevice, int position);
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
            // The position is read when clicked, so a recycled holder reports the device it
            // currently shows.
            MeshDevice meshDevice = meshDeviceList.get(getLayoutPosition());
            if (callback != null) {
                callback.onItemClick(meshDevice, getLayoutPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            MeshDevice meshDevice = meshDeviceList.get(getLayoutPosition());
            if (callback != null) {
                callback.onItemLongClick(meshDevice, getLayoutPosition());
            }
            // Returning true consumes the long press, so no onClick follows when the finger lifts.
            return true;
        }
    }
}
