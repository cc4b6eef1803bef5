package androidx.databinding;

import android.view.View;

/**
 * Stand-in for databinding-runtime's DataBinderMapper: turns an inflated layout's root into the
 * binding class written for that layout. The app's DataBinderMapperImpl extends it.
 */
public abstract class DataBinderMapper {

    /**
     * Returns the binding for view, the root of layout layoutId, or null when layoutId is no
     * data-binding layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
