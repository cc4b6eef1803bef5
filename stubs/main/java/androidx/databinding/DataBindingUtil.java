package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for databinding-runtime's DataBindingUtil: inflates a data-binding layout and returns
 * its binding, built by the app's mapper (androidx.databinding.DataBinderMapperImpl, which the
 * data-binding compiler writes in real builds and the app writes by hand here).
 */
public class DataBindingUtil {

    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    /**
     * The app declares no binding adapters that need a component, so there is none to default to.
     */
    public static DataBindingComponent getDefaultComponent() {
        // Always null; the library returns the component set by setDefaultComponent.
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    static DataBinderMapper getMapper() {
        return sMapper;
    }
}
