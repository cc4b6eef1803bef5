/*
 * Three overloads of one callback that a closing screen calls on the screen beneath it.
 */
package com.dranetix.smartlight.interfaces;

/**
 * Hands a result back to the screen below when a screen closes: a position or value such as a
 * chosen colour, or a value with its position, and a name.
 */
public interface onBackPressWithAction {

    void onBackWithAction(int position);

    void onBackWithAction(String value, String position);

    void onBackWithAction(String value, String position, String name);
}
