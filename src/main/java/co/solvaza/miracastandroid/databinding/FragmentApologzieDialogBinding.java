/*
 * Binds the fragment_apologzie_dialog layout and exposes only its tvClose text view. The view can
 * be reached either by inflating the layout through the inflate overloads or by wrapping an
 * already inflated root with bind. The shorter overloads supply DataBindingUtil's default
 * component and forward to the deprecated ones.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

public abstract class FragmentApologzieDialogBinding extends ViewDataBinding {

    @NonNull
    public final PrSansW700TextView tvClose;

    /**
     * A single view parameter follows the three base-class arguments. Subclasses pass the
     * PrSansW700TextView they found in the tree.
     */
    protected FragmentApologzieDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, PrSansW700TextView tvClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvClose = tvClose;
    }

    @NonNull
    public static FragmentApologzieDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentApologzieDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_apologzie_dialog and returns the binding that
        // matches it. This is cast to this type through the generic argument.
        return ViewDataBinding.<FragmentApologzieDialogBinding>inflateInternal(inflater, R.layout.fragment_apologzie_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentApologzieDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentApologzieDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<FragmentApologzieDialogBinding>inflateInternal(inflater, R.layout.fragment_apologzie_dialog, null, false, component);
    }

    public static FragmentApologzieDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentApologzieDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentApologzieDialogBinding)bind(component, view, R.layout.fragment_apologzie_dialog);
    }
}
