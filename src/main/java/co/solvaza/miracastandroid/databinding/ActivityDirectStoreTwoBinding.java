package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;

/**
 * Holds activity_direct_store_two. Its store content is an include that the activity binds
 * from the root with ContentDsStoreTwoBinding, so this class exposes no views.
 */
public abstract class ActivityDirectStoreTwoBinding extends ViewDataBinding {

    /**
     * The parameter order must match the subclass's super call argument for argument.
     */
    protected ActivityDirectStoreTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public static ActivityDirectStoreTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivityDirectStoreTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityDirectStoreTwoBinding)inflateInternal(inflater, R.layout.activity_direct_store_two, root, attachToRoot
                    , bindingComponent);
    }
    @NonNull
    public static ActivityDirectStoreTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static ActivityDirectStoreTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityDirectStoreTwoBinding)inflateInternal(inflater, R.layout.activity_direct_store_two
            , null, false, bindingComponent);
    }
    public static ActivityDirectStoreTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivityDirectStoreTwoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_direct_store_two layout.
        return (ActivityDirectStoreTwoBinding)bind(bindingComponent, view, R.layout.activity_direct_store_two);
    }
}
