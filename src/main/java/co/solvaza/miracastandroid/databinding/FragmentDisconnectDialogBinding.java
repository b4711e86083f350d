/*
 * Gives typed access to the fragment_disconnect_dialog views: a FrameLayout named frameNativeAds
 * and two PrSansW700TextView labels, txtCancel and txtExit. The concrete
 * FragmentDisconnectDialogBindingImpl below finds these views and passes them to the protected
 * constructor. The static inflate and bind methods reach it through the data binding base class
 * for R.layout.fragment_disconnect_dialog.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

public abstract class FragmentDisconnectDialogBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameNativeAds;
    @NonNull
    public final PrSansW700TextView txtCancel;
    @NonNull
    public final PrSansW700TextView txtExit;

    /**
     * txtCancel and txtExit share a type, so their order here and in the subclass call must agree.
     * Otherwise the two labels would be silently swapped.
     */
    protected FragmentDisconnectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameNativeAds, PrSansW700TextView txtCancel, PrSansW700TextView txtExit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameNativeAds = frameNativeAds;
        this.txtCancel = txtCancel;
        this.txtExit = txtExit;
    }

    @NonNull
    public static FragmentDisconnectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDisconnectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_disconnect_dialog and returns its binding. For this layout
        // that binding is the FragmentDisconnectDialogBindingImpl shown next.
        return ViewDataBinding.<FragmentDisconnectDialogBinding>inflateInternal(inflater, R.layout.fragment_disconnect_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDisconnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDisconnectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDisconnectDialogBinding>inflateInternal(inflater, R.layout.fragment_disconnect_dialog, null, false, component);
    }

    /**
     * Wraps an existing fragment_disconnect_dialog root, using the same default component as the
     * short inflate overloads.
     */
    public static FragmentDisconnectDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDisconnectDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDisconnectDialogBinding)bind(component, view, R.layout.fragment_disconnect_dialog);
    }
}
