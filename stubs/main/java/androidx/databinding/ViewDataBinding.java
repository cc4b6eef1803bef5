package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding, which no registry
 * serves. It holds only what the app's binding classes call: mapping a layout's views into the
 * bindings array, scheduling rebinds on the main thread, waiting for the lifecycle owner to start,
 * and inflating or binding through DataBindingUtil's mapper.
 */
public abstract class ViewDataBinding implements ViewBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartListener;

    /**
     * Runs the pending bindings on the main thread, once per batch of requestRebind calls.
     */
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs even with the root detached; the library waits until the root is attached to a
            // window again.
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * The component is unused: the app has no binding adapters that need one. No local field is
     * observed by any of the app's bindings, so the count is always 0 and only kept for the call.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Drops both; the library keeps the component and makes one observer slot per local field.
        mRoot = root;
    }

    /**
     * Lists the layouts a binding includes. None of the app's layouts has an include, so the
     * bindings pass null and this type only names the parameter.
     */
    protected static class IncludedLayouts {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @Override
    public View getRoot() {
        return mRoot;
    }

    /**
     * Keeps this binding on its root view, where bind finds it when the same view is bound again.
     * The subclass has cleared the root's layout tag just before, so the plain tag is free.
     */
    protected void setRootTag(View view) {
        // Plain tag here; the library keeps the binding under its own tag id.
        view.setTag(this);
    }

    /**
     * Schedules executePendingBindings on the main thread. While a lifecycle owner is set and not
     * yet started, nothing is posted: the owner's ON_START runs the bindings instead.
     */
    protected void requestRebind() {
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Handler post here; the library posts a Choreographer frame callback on API 16 and up.
        mUIThreadHandler.post(mRebindRunnable);
    }

    /**
     * Runs the subclass's bindings now when any are pending. A call made from inside
     * executeBindings is deferred to a new pass rather than nested.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Ties rebinding to the owner's lifecycle: changes made before the owner starts are bound when
     * it reaches ON_START.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            executePendingBindings();
                        }
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
    }

    /**
     * Releases what this binding registered: its lifecycle observer and any rebind still posted.
     * The views keep the listeners last bound.
     */
    public void unbind() {
        setLifecycleOwner(null);
        mUIThreadHandler.removeCallbacks(mRebindRunnable);
        synchronized (this) {
            mPendingRebind = false;
        }
    }

    /**
     * Nothing in the app registers a property-changed callback on a binding, so there is no one to
     * tell; the setters call this for the variable id they changed.
     */
    protected void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Inflates the layout and builds its binding through DataBindingUtil's mapper. When attached,
     * the view bound is the one the inflation added to the parent.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        boolean attached = attachToParent && parent != null;
        int childCount = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attached) {
            // Binds only the first added child; the library binds each child the inflation added,
            // as from a merge layout.
            view = parent.getChildAt(childCount);
        }
        return (T) bind(bindingComponent, view, layoutId);
    }

    /**
     * Returns the binding already kept on the view, or a new one from the mapper for the layout.
     */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        // Reuses a binding on the plain tag; the library's bind with a layout id always asks the
        // mapper.
        if (view.getTag() instanceof ViewDataBinding) {
            return (ViewDataBinding) view.getTag();
        }
        return DataBindingUtil.getMapper().getDataBinder((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Walks the view tree under root and returns the array of bound views: the root tagged
     * "layout/<name>_0" at slot 0, a view tagged "binding_N" at slot N, and a view with neither tag
     * whose id is in viewsWithIds at the slot mapped to its id.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // includes is ignored; the library also binds the included layouts it lists.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith("layout") && tagString.endsWith("_0")) {
            index = 0;
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagString.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
