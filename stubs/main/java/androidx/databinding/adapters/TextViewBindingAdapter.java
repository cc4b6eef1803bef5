package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.WeakHashMap;

/**
 * Stand-in for databinding-adapters' TextViewBindingAdapter, which no registry serves: the text
 * setter and text watcher that FragmentAboutUsBindingImpl uses for its two-way bound text.
 */
public class TextViewBindingAdapter {

    /**
     * The watcher this class installed on each view, so a second call replaces it instead of adding
     * another.
     */
    private static final WeakHashMap<TextView, TextWatcher> sTextWatchers = new WeakHashMap<>();

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    /**
     * Sets the text unless the view already shows the same characters (null counts as empty), so a
     * two-way binding writing its value back does not loop.
     */
    public static void setText(TextView view, CharSequence text) {
        // Compares characters only, so spanned text that differs just in spans is skipped; the
        // library compares a Spanned with equals and sets it when they differ.
        if (TextUtils.equals(text == null ? "" : text, view.getText())) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Replaces the watcher set here before with one calling the given callbacks; textAttrChanged
     * hears of every text change, after onTextChanged.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
            final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        TextWatcher newValue = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        // A WeakHashMap keeps the watcher here; the library stores it in a view tag.
        TextWatcher oldValue = newValue == null ? sTextWatchers.remove(view) : sTextWatchers.put(view, newValue);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }
}
