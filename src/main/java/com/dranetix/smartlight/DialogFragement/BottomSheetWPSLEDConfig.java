/*
 * Shows a bottom sheet where the user picks one of two LED strip types, types an LED count for it,
 * and on OK hands the pair to a registered listener before closing. onCreateView binds the views.
 * onViewCreated preselects the first strip and wires the buttons and radio listeners. onStart
 * re-syncs which count field is enabled with the checked radio button. On OK only the count field
 * of the checked strip is read, and an unusable count shows a toast and keeps the sheet open.
 */
package com.dranetix.smartlight.DialogFragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Views.CustomEditText;

import java.util.Objects;

public class BottomSheetWPSLEDConfig extends BottomSheetDialogFragment {

    private RadioButton radioButton5mStrip,radioButton3mStrip;
    private CustomEditText editText5metersLEDCount,editText3metersLEDCount;
    private Button buttonOk,buttonCancel;

    /**
     * Set through setOnWpsLedLengthConfigListener and may stay null; OK then still validates and
     * dismisses but reports nothing.
     */
    private OnWpsLedLengthConfigListener listener;

    public static final String TAG = "ActionBottomDialog";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeLight);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Touches outside the sheet no longer close it; requireNonNull throws if the fragment has
        // no dialog at this point.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_wps_led_config, container, false);

        radioButton5mStrip = v.findViewById(R.id.radioButton5mStrip);
        radioButton3mStrip = v.findViewById(R.id.radioButton3mStrip);

        editText5metersLEDCount = v.findViewById(R.id.editText5metersLEDCount);
        editText3metersLEDCount = v.findViewById(R.id.editText3metersLEDCount);

        buttonOk = v.findViewById(R.id.buttonOk);
        buttonCancel = v.findViewById(R.id.buttonCancel);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The button is checked before its change listener is attached below, so no listener fires
        // for this initial state; onStart sets the enabled fields for it instead.
        radioButton5mStrip.setChecked(true);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These stay 0 only if neither radio button is checked, and in that case they
                // reach the listener unchanged.
                byte ledIC=0;
                short ledCount=0;
                if(radioButton5mStrip.isChecked())
                {
                    String edTestLedCount= editText5metersLEDCount.getText().toString();
                    if(!edTestLedCount.isEmpty())
                    {
                        ledIC=1;
                        try {
                            // parseShort only accepts values from -32768 to 32767, so "40000"
                            // throws and becomes 0, while "-5" parses to -5; the check below
                            // rejects both.
                            ledCount= Short.parseShort(edTestLedCount);
                        } catch (NumberFormatException e) {
                            // out of range counts are rejected below
                            ledCount=0;
                        }
                        // Valid counts therefore run from 1 to 32767; zero or negative input shows
                        // a toast and returns without dismissing.
                        if(ledCount<=0)
                        {
                            Toast.makeText(getContext(),"Please enter valid LED count",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    else
                    {
                        Toast.makeText(getContext(),"Please enter valid LED count",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else if (radioButton3mStrip.isChecked())
                {
                    String edTestLedCount= editText3metersLEDCount.getText().toString();
                    if(!edTestLedCount.isEmpty())
                    {
                        // Same validation as the first strip, but the second strip is reported
                        // with code 2.
                        ledIC=2;
                        try {
                            ledCount= Short.parseShort(edTestLedCount);
                        } catch (NumberFormatException e) {
                            // out of range counts are rejected below
                            ledCount=0;
                        }
                        if(ledCount<=0) {
                            Toast.makeText(getContext(),"Please enter valid LED count",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    else
                    {
                        Toast.makeText(getContext(),"Please enter valid LED count",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if (listener!=null)
                {
                    listener.WpsLedLengthConfig(ledIC,ledCount);
                }
                // The sheet closes whether or not a listener was registered.
                dismiss();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each listener acts only when its own button becomes checked, enabling that strip's count
        // field and disabling the other, so only the selected strip's field can be edited.
        radioButton5mStrip.setOnCheckedChangeListener((buttonView, isChecked) ->{
                if(isChecked){
                    editText5metersLEDCount.setEnabled(true);
                    editText3metersLEDCount.setEnabled(false);
                }
        });
        radioButton3mStrip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                editText3metersLEDCount.setEnabled(true);
                editText5metersLEDCount.setEnabled(false);
            }
        });

    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs after onViewCreated, so with the preselected first strip its field starts enabled
        // and the other disabled; it also applies the matching state when the second button is the
        // checked one.
        if(radioButton3mStrip.isChecked())
        {
            editText3metersLEDCount.setEnabled(true);
            editText5metersLEDCount.setEnabled(false);
        }else if(radioButton5mStrip.isChecked())
        {
            editText5metersLEDCount.setEnabled(true);
            editText3metersLEDCount.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnWpsLedLengthConfigListener(OnWpsLedLengthConfigListener listener) {
        this.listener = listener;
    }

    /**
     * Called once per successful OK, with a count between 1 and 32767 whenever a strip is
     * selected.
     */
    public interface OnWpsLedLengthConfigListener {
        /**
         * stripType is 1 for the 5 m strip, 2 for the 3 m strip, or 0 when neither is selected.
         */
        void WpsLedLengthConfig(byte stripType, short LedCount);
    }
}
