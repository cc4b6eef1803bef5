/*
 * Takes the starting colour from the mIntent_selected_color argument, or white without it, and
 * sets the wheel, bar and swatch from it. selectColor rebuilds the colour whenever the wheel
 * changes or the user lets go of the bar. The result goes to the listener given to
 * setOnColorResultSet, and only choices made after it is set are heard. Each choice is sent at
 * once rather than on leaving.
 */
package com.dranetix.smartlight.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.databinding.FragmentColorAlarmlBinding;
import com.dranetix.smartlight.interfaces.onBackPressWithAction;

/**
 * Picks the colour of a light alarm: the wheel gives the colour, the bar its brightness, the
 * swatch shows it. The alarm screen that opened it hears each choice through onBackWithAction(int),
 * so the colour is there when it comes back.
 */
public class FragmentColorAlarm extends Fragment {

    private MainActivity mainActivity;
    private FragmentColorAlarmlBinding binding;
    private onBackPressWithAction onColorResultSet;
    /**
     * After any selectColor this colour is opaque, since HSVToColor sets full alpha.
     */
    private int mSelectedColor = Color.WHITE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        if (getArguments() != null) {
            mSelectedColor = getArguments().getInt("mIntent_selected_color", Color.WHITE);
        }
    }

    public void setOnColorResultSet(onBackPressWithAction onColorResultSet) {
        this.onColorResultSet = onColorResultSet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentColorAlarmlBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mTextViewAdd.setVisibility(View.GONE);
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainActivity.showBackButton(true);

        // The bar starts at the colour's HSV value as a percentage, so a colour with hsv[2] of 0.5
        // puts it at 50.
        float[] hsv = new float[3];
        Color.colorToHSV(mSelectedColor, hsv);
        // The starting values are set before the listeners are attached below, so they send no
        // result.
        binding.baseColorPicker.setColor(mSelectedColor);
        binding.frgAlarmColorIndicatorSeekbar.setProgress(Math.round(hsv[2] * 100));
        binding.frgAlarmColorSelectedColor.setBackgroundColor(mSelectedColor);
        binding.baseColorPicker.setOnColorChangedListener(color -> selectColor());
        binding.frgAlarmColorIndicatorSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only letting go of the bar builds a colour, so one drag sends one result, not one
            // for each step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                selectColor();
            }
        });
    }

    /**
     * The wheel's colour at the bar's brightness.
     */
    private void selectColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(binding.baseColorPicker.getColor(), hsv);
        // The wheel's hue and saturation are kept and the value comes from the bar. Pure red (hsv
        // 0, 1, 1) with the bar at 40 becomes hsv 0, 1, 0.4.
        hsv[2] = binding.frgAlarmColorIndicatorSeekbar.getProgress() / 100f;
        mSelectedColor = Color.HSVToColor(hsv);
        binding.frgAlarmColorSelectedColor.setBackgroundColor(mSelectedColor);
        // Without a listener the colour only shows in the swatch.
        if (onColorResultSet != null) {
            onColorResultSet.onBackWithAction(mSelectedColor);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlocks the drawer locked in onViewCreated.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
