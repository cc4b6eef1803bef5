/*
 * Keeps each row's display state in the Socket objects themselves, so the adapter, its state
 * listener and whatever feeds device reports all read and write the same fields: socketState,
 * isEnabled and shouldWaitForOutput. A user tap changes socketState at once and hands the socket
 * to the state listener, but the row is not redrawn until one of the update methods runs.
 * update(byte[]) ends a wait: it clears every spinner and enables the toggles on every row.
 * update(List) swaps in a whole new list, and getSocketsList returns that new list from then on.
 */
package com.dranetix.smartlight.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.DialogFragement.BottomSheetSocketCustomization;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.databinding.ItemSwitchControlLayoutBinding;
import com.dranetix.smartlight.models.Socket;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the sockets of a power strip: icon, name, On/Off, and a spinner while a command waits for
 * the device. A tap on the icon or the name asks for the socket's options. A tap on On or Off that
 * changes the socket's state sets the asked state and reports it: the listener builds the mask it
 * sends from the states, turns the Socket back until the device reports, then calls update().
 */
public class SwitchControlAdapter extends RecyclerView.Adapter<SwitchControlAdapter.ItemViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first update(List). update(List) replaces the
     * reference, and holders always read the current list by position.
     */
    private List<Socket> socketsList = new ArrayList<>();
    private OnSocketOptionsClickListener onSocketOptionsClickListener;
    private OnSocketStateChangeListener onSocketStateChangeListener;

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        final ItemSwitchControlLayoutBinding binding;

        public ItemViewHolder(ItemSwitchControlLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View.OnClickListener optionsClickListener = v -> {
                if (onSocketOptionsClickListener != null) {
                    // The position is read when the user taps, not when the row is bound, so a
                    // reused row reports the socket it shows now.
                    onSocketOptionsClickListener.onSocketOptionsClick(socketsList.get(getAdapterPosition()), getAdapterPosition(), v);
                }
            };
            binding.imageViewSocket.setOnClickListener(optionsClickListener);
            binding.textViewSocketName.setOnClickListener(optionsClickListener);
            // Click listeners hear only the user: the checks set while binding fire nothing.
            binding.radioButtonOn.setOnClickListener(v -> onStateClicked(1));
            binding.radioButtonOff.setOnClickListener(v -> onStateClicked(0));
        }

        /**
         * Sets and reports the state when the tap asks for the other one; a tap on the state
         * already shown is no change.
         */
        private void onStateClicked(int state) {
            Socket socket = socketsList.get(getAdapterPosition());
            // With no state listener set, a tap leaves the model unchanged, although the radio
            // group still shows the tapped button until the next rebind.
            if (socket.socketState != state && onSocketStateChangeListener != null) {
                socket.socketState = state;
                onSocketStateChangeListener.onSocketStateChange(socket, getAdapterPosition());
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemSwitchControlLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Socket socket = socketsList.get(position);
        // imageType holds the chosen icon's drawable; 0 (none chosen) shows the socket icon.
        holder.binding.imageViewSocket.setImageResource(BottomSheetSocketCustomization.IconType.fromSource(socket.imageType).source);
        holder.binding.textViewSocketName.setText(socket.socketName);
        // Any socketState other than 1 shows Off; for example, a state of 2 checks radioButtonOff.
        holder.binding.radioButtonGroupToggle.check(socket.socketState == 1 ? R.id.radioButtonOn : R.id.radioButtonOff);
        holder.binding.radioButtonOn.setEnabled(socket.isEnabled);
        holder.binding.radioButtonOff.setEnabled(socket.isEnabled);
        // The spinner follows shouldWaitForOutput only, and nothing in this adapter sets that flag
        // to true.
        holder.binding.progressBarWaitMqtt.setVisibility(socket.shouldWaitForOutput ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return socketsList.size();
    }

    /**
     * The live list: changes made to its sockets show at the next update().
     */
    public List<Socket> getSocketsList() {
        return socketsList;
    }

    /**
     * Redraws every row from the sockets as they are now.
     */
    public void update() {
        notifyDataSetChanged();
    }

    /**
     * Applies the device's states, entry i (1 on, 0 off) to socket i, and ends any wait: every
     * socket is enabled again and none shows the spinner.
     */
    public void update(byte[] states) {
        // states must hold at least as many entries as there are sockets; extra entries are
        // ignored. For example, three sockets and states {1, 0, 1} turn sockets 0 and 2 on and
        // socket 1 off.
        for (int i = 0; i < socketsList.size(); i++) {
            Socket socket = socketsList.get(i);
            // The byte widens to int unchanged, so a value other than 0 or 1 is stored as it is
            // and shown as Off.
            socket.socketState = states[i];
            socket.isEnabled = true;
            socket.shouldWaitForOutput = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Shows the sockets given in place of the ones shown.
     */
    public void update(List<Socket> sockets) {
        // The caller's list is kept, not copied, so later changes to it show at the next update().
        socketsList = sockets;
        notifyDataSetChanged();
    }

    public void setOnSocketOptionsClickListener(OnSocketOptionsClickListener onSocketOptionsClickListener) {
        this.onSocketOptionsClickListener = onSocketOptionsClickListener;
    }

    public void setOnSocketStateChangeListener(OnSocketStateChangeListener onSocketStateChangeListener) {
        this.onSocketStateChangeListener = onSocketStateChangeListener;
    }

    public interface OnSocketOptionsClickListener {
        void onSocketOptionsClick(Socket socket, int socketIndex, View view);
    }

    public interface OnSocketStateChangeListener {
        void onSocketStateChange(Socket socket, int index);
    }
}
