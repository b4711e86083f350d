/*
 * Gives typed access to the fragment_exit_dialog layout's views: a FrameLayout named
 * frameNativeAds plus txtCancel and txtExit labels. These are the same field names and types as
 * the disconnect dialog binding, but tied to a different layout id. The inflate overloads build
 * the tree from R.layout.fragment_exit_dialog, and bind wraps one already built. The shorter forms
 * supply DataBindingUtil's default component.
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

public abstract class FragmentExitDialogBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameNativeAds;
    @NonNull
    public final PrSansW700TextView txtCancel;
    @NonNull
    public final PrSansW700TextView txtExit;

    /**
     * txtCancel and txtExit are both PrSansW700TextView, so only the argument order keeps each
     * field on its own label.
     */
    protected FragmentExitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameNativeAds, PrSansW700TextView txtCancel, PrSansW700TextView txtExit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameNativeAds = frameNativeAds;
        this.txtCancel = txtCancel;
        this.txtExit = txtExit;
    }

    @NonNull
    public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here or in the null-parent variant, each with
        // R.layout.fragment_exit_dialog. Changing the id in only one place would make the
        // overloads return different layouts.
        return ViewDataBinding.<FragmentExitDialogBinding>inflateInternal(inflater, R.layout.fragment_exit_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentExitDialogBinding>inflateInternal(inflater, R.layout.fragment_exit_dialog, null, false, component);
    }

    /**
     * Delegates with DataBindingUtil's default component. The view passed in must be the root of a
     * fragment_exit_dialog tree for the cast in the next overload to hold.
     */
    public static FragmentExitDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExitDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentExitDialogBinding)bind(component, view, R.layout.fragment_exit_dialog);
    }
}
