/*
 * Holds references into the fragment_devices layout, including two nested bindings,
 * emptyDevicesView and searchingDevicesView, for included sub-layouts. Callers reach the views
 * inside those through the nested binding objects rather than through fields of this class. It
 * also exposes a refresh button, the root FrameLayout and a Lottie animation view. inflate builds
 * the tree from R.layout.fragment_devices, bind wraps an existing one, and the overloads without a
 * component use DataBindingUtil's default.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentDevicesBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnRefresh;
    @NonNull
    public final FrameLayout deviceRootView;
    @NonNull
    public final DevicesEmptyViewBinding emptyDevicesView;
    @NonNull
    public final LottieAnimationView searchAnimationView;
    @NonNull
    public final DevicesSearchViewBinding searchingDevicesView;

    /**
     * The two included layouts are passed in as their own binding objects, not as bare views. Each
     * keeps its own view fields and binding state alongside this one.
     */
    protected FragmentDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnRefresh, FrameLayout deviceRootView, DevicesEmptyViewBinding emptyDevicesView, LottieAnimationView searchAnimationView, DevicesSearchViewBinding searchingDevicesView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRefresh = btnRefresh;
        this.deviceRootView = deviceRootView;
        this.emptyDevicesView = emptyDevicesView;
        this.searchAnimationView = searchAnimationView;
        this.searchingDevicesView = searchingDevicesView;
    }

    @NonNull
    public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for R.layout.fragment_devices. The nested bindings are created as
        // part of the same call, so they are ready as soon as this returns.
        return ViewDataBinding.<FragmentDevicesBinding>inflateInternal(inflater, R.layout.fragment_devices, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No container is given, so the root FrameLayout gets no layout parameters until a caller
        // attaches it.
        return ViewDataBinding.<FragmentDevicesBinding>inflateInternal(inflater, R.layout.fragment_devices, null, false, component);
    }

    /**
     * For a view already inflated from fragment_devices, for example one returned by a fragment's
     * inflater. Delegates with DataBindingUtil's default component.
     */
    public static FragmentDevicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDevicesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDevicesBinding)bind(component, view, R.layout.fragment_devices);
    }
}
