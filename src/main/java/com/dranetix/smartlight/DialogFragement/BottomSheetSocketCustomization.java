/*
 * The socket is read once in onViewCreated, and its imageType seeds selectedIcon. The inner
 * adapter both reads and writes that same field, so the grid's highlight always matches the icon
 * saved on Save. Save is the only path to the listener. If no listener was registered through
 * setOnSocketCustomizationSelectedListener, the choice is dropped when the sheet closes.
 */
package com.dranetix.smartlight.DialogFragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.databinding.BottomSheetSocketCustomizationBinding;
import com.dranetix.smartlight.databinding.ItemSocketCustomizationIconBinding;
import com.dranetix.smartlight.models.Socket;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that renames a power strip socket and picks its icon. The socket comes in the
 * arguments under "SelectedSocket"; its name fills the field and its icon is marked in the grid.
 * Save hands the icon and the name to the listener and closes; an empty name is refused in its
 * field. Cancel closes without a word.
 */
public class BottomSheetSocketCustomization extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and read later by onViewCreated and the click lambdas.
     */
    private BottomSheetSocketCustomizationBinding binding;
    private OnSocketCustomizationSelectedListener listener;
    /**
     * Shared with IconAdapter: seeded from the socket, overwritten on each icon tap, and read on
     * Save.
     */
    private IconType selectedIcon;

    public static BottomSheetSocketCustomization newInstance() {
        return new BottomSheetSocketCustomization();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeLight);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetSocketCustomizationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if no arguments were set. A missing "SelectedSocket" entry gives
        // null, and the next line then throws.
        Socket socket = (Socket) requireArguments().getSerializable("SelectedSocket");
        binding.editTextSocketName.setText(socket.socketName);
        // fromSource never returns null; 0 or an unknown drawable maps to SOCKET, so exactly one
        // cell is always marked.
        selectedIcon = IconType.fromSource(socket.imageType);

        // Four columns, so the six icons fill one row of four and a second row of two.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.recyclerView.setAdapter(new IconAdapter());

        binding.buttonSave.setOnClickListener(v -> {
            // Trimmed, so a name of only spaces counts as empty; the listener receives the trimmed
            // text.
            String socketName = binding.editTextSocketName.getText().toString().trim();
            if (socketName.isEmpty()) {
                binding.editTextSocketNameWrapper.setError("Please enter a socket name");
                return;
            }
            // Without a listener the sheet still closes and the edit is lost.
            if (listener != null) {
                listener.onSocketCustomizationSelected(selectedIcon, socketName);
            }
            dismiss();
        });
        binding.buttonCancel.setOnClickListener(v -> dismiss());
    }

    public void setOnSocketCustomizationSelectedListener(OnSocketCustomizationSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The grid of icons; a tap picks one. The picked icon is drawn in full, the others faded.
     */
    private class IconAdapter extends RecyclerView.Adapter<IconAdapter.ItemViewHolder> {

        class ItemViewHolder extends RecyclerView.ViewHolder {

            final ItemSocketCustomizationIconBinding binding;

            ItemViewHolder(ItemSocketCustomizationIconBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.layoutIconDisplay.setOnClickListener(v -> {
                    // The row position indexes IconType.values() in declaration order, the same
                    // order onBindViewHolder uses. For example, a tap on the third cell (position
                    // 2) picks LAMP.
                    selectedIcon = IconType.values()[getAdapterPosition()];
                    // Every row is rebound, because both the old and the new selection change
                    // their alpha.
                    notifyDataSetChanged();
                });
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(ItemSocketCustomizationIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            IconType icon = IconType.values()[position];
            holder.binding.imageViewSocketIcon.setImageResource(icon.source);
            // Enum constants are singletons, so identity comparison marks exactly one cell at full
            // opacity.
            holder.binding.imageViewSocketIcon.setAlpha(icon == selectedIcon ? 1f : 0.3f);
        }

        @Override
        public int getItemCount() {
            // Always six, the number of constants.
            return IconType.values().length;
        }
    }

    /**
     * The icons a socket can take. source is the icon's drawable, which is what a socket's
     * imageType stores; imageType 0 means none was chosen yet and shows the socket icon.
     */
    public enum IconType {
        SOCKET(R.drawable.ic_default_socket_icon),
        BULB(R.drawable.ic_bulb_icon),
        LAMP(R.drawable.ic_default_lamp_icon),
        STRIP_LIGHT(R.drawable.ic_default_striplight_icon),
        FAN(R.drawable.ic_default_fan_icon),
        SWITCH(R.drawable.ic_default_switch_icon);

        public final int source;

        IconType(int source) {
            this.source = source;
        }

        /**
         * The icon whose drawable is source; the socket icon for 0 or a drawable not in the set.
         */
        public static IconType fromSource(int source) {
            // Linear scan in declaration order; the first constant whose drawable matches is
            // returned.
            for (IconType icon : values()) {
                if (icon.source == source) {
                    return icon;
                }
            }
            return SOCKET;
        }
    }

    public interface OnSocketCustomizationSelectedListener {
        /**
         * socketName arrives trimmed and never empty.
         */
        void onSocketCustomizationSelected(IconType icon, String socketName);
    }
}
