/*
 * onCreateView takes the network list out of the arguments and gives it to the inner
 * WifiListAdapter. The adapter keeps a reference to that same list, both for binding rows and for
 * looking up a clicked row. A row click reads the list at the holder's current position, reports
 * the network and dismisses, while the bottom button reports a cancel. The listener field is the
 * only state shared between the fragment and the adapter's click handlers.
 */
package com.dranetix.smartlight.DialogFragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.databinding.WifiListItemBinding;
import com.dranetix.smartlight.databinding.WifiPopupLayoutBinding;
import com.dranetix.smartlight.models.WifiDevice;
import com.dranetix.smartlight.utils.console;

import java.util.List;

/**
 * Lists by name the Wi-Fi networks a device found, given in the arguments under the Wifi_list
 * string. A tap on a network hands it and its row to the listener and closes the list; the button
 * cancels. The listener is set after show(), so it is read only when the user acts.
 */
public class WifiDialogFragment extends DialogFragment {

    /**
     * Log tag for the pick message sent through console.log.
     */
    private static final String TAG = "WifiDialogFragment";

    private DialogFragmentWifiListener mDialogFragmentWifiListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WifiPopupLayoutBinding binding = WifiPopupLayoutBinding.inflate(inflater, container, false);
        // The key is itself a string resource, so the caller must store the list under the same
        // getString(R.string.Wifi_list) value. The unchecked cast expects a List of WifiDevice. A
        // missing entry leaves null, which then fails in getItemCount.
        List<WifiDevice> wifiDevices = (List<WifiDevice>) requireArguments().getSerializable(getString(R.string.Wifi_list));

        binding.recyclerViewWifiConnect.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewWifiConnect.setAdapter(new WifiListAdapter(wifiDevices));
        // The listener hears onCancelled before dismiss, while the fragment is still attached.
        binding.popupFeedbackButtonSend.setOnClickListener(v -> {
            if (mDialogFragmentWifiListener != null) {
                mDialogFragmentWifiListener.onCancelled();
            }
            dismiss();
        });
        return binding.getRoot();
    }

    public void setUpDialogListenerWifi(DialogFragmentWifiListener dialogFragmentWifiListener) {
        mDialogFragmentWifiListener = dialogFragmentWifiListener;
    }

    /**
     * One row a network, showing its name.
     */
    private class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.ItemViewHolder> {

        private final List<WifiDevice> mArrayListWifi;

        WifiListAdapter(List<WifiDevice> wifiDevices) {
            // The list is held by reference, so any later change to it shows only when the adapter
            // rebinds.
            mArrayListWifi = wifiDevices;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            final WifiListItemBinding binding;

            ItemViewHolder(WifiListItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.getRoot().setOnClickListener(v -> {
                    // The position is read at click time, so a recycled holder looks up the
                    // network it currently shows.
                    WifiDevice wifiDevice = mArrayListWifi.get(getAdapterPosition());
                    console.log(TAG, "Wi-Fi network picked = " + wifiDevice.name);
                    if (mDialogFragmentWifiListener != null) {
                        // The position is read again here; nothing changes the list in between, so
                        // both reads agree.
                        mDialogFragmentWifiListener.onWifiDeviceClicked(wifiDevice, getAdapterPosition());
                    }
                    // Dismiss follows the callback, so a pick closes the list even when no
                    // listener is set.
                    dismiss();
                });
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(WifiListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.binding.wifiName.setText(mArrayListWifi.get(position).name);
        }

        @Override
        public int getItemCount() {
            // The row count follows the list size; with an empty list no rows show and only the
            // cancel button acts.
            return mArrayListWifi.size();
        }
    }

    /**
     * Told which network was picked (and its row), or that the list was cancelled.
     */
    public interface DialogFragmentWifiListener {
        void onWifiDeviceClicked(WifiDevice wifiDevice, int adapterPosition);

        void onCancelled();
    }
}
