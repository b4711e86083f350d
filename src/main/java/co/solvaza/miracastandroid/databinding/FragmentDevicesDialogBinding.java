/*
 * Binds the fragment_devices_dialog layout. Like the devices screen binding, it carries two nested
 * bindings of the same types for the empty and searching sub-layouts. Here the root is a
 * LinearLayout, and a close image stands where the other has a refresh button and animation. The
 * static inflate overloads create the tree from R.layout.fragment_devices_dialog, and bind wraps
 * an existing root. The component-less overloads pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;

public abstract class FragmentDevicesDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeDialogDevice;
    @NonNull
    public final LinearLayout deviceRootView;
    @NonNull
    public final DevicesEmptyViewBinding emptyDevicesView;
    @NonNull
    public final DevicesSearchViewBinding searchingDevicesView;

    /**
     * Stores the close button, the root layout and the two nested bindings after the base class
     * has recorded the component, the root view and the local field count.
     */
    protected FragmentDevicesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeDialogDevice, LinearLayout deviceRootView, DevicesEmptyViewBinding emptyDevicesView, DevicesSearchViewBinding searchingDevicesView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeDialogDevice = closeDialogDevice;
        this.deviceRootView = deviceRootView;
        this.emptyDevicesView = emptyDevicesView;
        this.searchingDevicesView = searchingDevicesView;
    }

    @NonNull
    public static FragmentDevicesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDevicesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses its own layout id even though it shares the nested binding types with
        // FragmentDevicesBinding. Each dialog instance therefore gets separate
        // DevicesEmptyViewBinding and DevicesSearchViewBinding objects.
        return ViewDataBinding.<FragmentDevicesDialogBinding>inflateInternal(inflater, R.layout.fragment_devices_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDevicesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDevicesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDevicesDialogBinding>inflateInternal(inflater, R.layout.fragment_devices_dialog, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_devices_dialog. It uses DataBindingUtil's
     * default component, as the short inflate overloads do.
     */
    public static FragmentDevicesDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDevicesDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDevicesDialogBinding)bind(component, view, R.layout.fragment_devices_dialog);
    }
}
