/*
 * Callback for a dialog's buttons; each method gets the DialogInterface and the button id as the
 * dialog passes them.
 */
package com.dranetix.smartlight.interfaces;

import android.content.DialogInterface;

/**
 * The buttons of a message dialog: PositiveMethod for OK or Yes, NegativeMethod for No.
 */
public interface onAlertDialogCallBack {

    void PositiveMethod(DialogInterface dialog, int id);

    void NegativeMethod(DialogInterface dialog, int id);
}
