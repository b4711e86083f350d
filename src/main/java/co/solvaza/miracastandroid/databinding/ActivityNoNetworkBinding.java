/*
 * Holds typed references to the image and the two text views of the no-network layout, and creates
 * instances by inflating or binding that layout. Each overload without a component argument
 * supplies DataBindingUtil's default component and forwards to its Object-taking counterpart. That
 * counterpart passes R.layout.activity_no_network to the base class and casts the result. The
 * class declares no bindable variable, so it only gives access to views.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;

public abstract class ActivityNoNetworkBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgMain;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Callers pass views already located in the inflated hierarchy. _localFieldCount goes to the
     * base class as the number of observed fields.
     */
    protected ActivityNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imgMain, TextView tvSubTitle, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMain = imgMain;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;

    }

    public static ActivityNoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivityNoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root. When attachToRoot is false, root only
        // supplies layout parameters and the view is not added to it.
        return (ActivityNoNetworkBinding)inflateInternal(inflater, R.layout.activity_no_network, root, attachToRoot
                    , bindingComponent);
    }
    @NonNull
    public static ActivityNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static ActivityNoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (ActivityNoNetworkBinding)inflateInternal(inflater, R.layout.activity_no_network
            , null, false, bindingComponent);
    }
    public static ActivityNoNetworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivityNoNetworkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view. The cast relies on that view having been inflated from
        // activity_no_network.
        return (ActivityNoNetworkBinding)bind(bindingComponent, view, R.layout.activity_no_network);
    }
}
