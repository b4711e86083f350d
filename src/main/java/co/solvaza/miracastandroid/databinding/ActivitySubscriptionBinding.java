/*
 * Defines the abstract data-binding base for activity_subscription. Its views and one nested
 * LayoutTermPolicyBinding are public final fields, set once in the constructor. Static inflate and
 * bind methods go through ViewDataBinding with R.layout.activity_subscription and cast the result
 * to this type. No binding variables are declared, so the class only gives typed access to views.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW500TextView;
import co.solvaza.miracastandroid.customViews.PrSansW600TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700ButtonView;

import com.andexert.library.RippleView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of activity_subscription, the manage-subscriptions screen. layoutTermPolicy is
 * the binding of the included terms layout, not a view.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {

    /**
     * The cancel and how-to-cancel actions each have two fields, a RippleView and a separate text
     * or button view; a listener set on one view is not set on the other.
     */
    @NonNull
    public final RippleView btnCancelSubscription;
    @NonNull
    public final PrSansW700ButtonView btnCancelSubscriptionView;
    @NonNull
    public final RippleView btnHowToCancel;
    @NonNull
    public final PrSansW600TextView btnHowToCancelView;
    @NonNull
    public final ShapeableImageView imgBack;
    @NonNull
    public final FrameLayout layoutContentSubscription;
    @NonNull
    public final LayoutTermPolicyBinding layoutTermPolicy;
    @NonNull
    public final RecyclerView listView;
    /**
     * Kept apart from the _root constructor argument, which goes to the superclass and is what
     * getRoot() returns.
     */
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final PrSansW400TextView txtNoManageSubscription;
    @NonNull
    public final PrSansW500TextView txtTitle;

    /**
     * The parameter order must match the subclass's super call argument for argument.
     */
    protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RippleView btnCancelSubscription, PrSansW700ButtonView btnCancelSubscriptionView
        , RippleView btnHowToCancel, PrSansW600TextView btnHowToCancelView
        , ShapeableImageView imgBack, FrameLayout layoutContentSubscription
        , LayoutTermPolicyBinding layoutTermPolicy, RecyclerView listView
        , NestedScrollView root, PrSansW400TextView txtNoManageSubscription
        , PrSansW500TextView txtTitle
    ) {
        // _localFieldCount sizes the superclass's tracking of observable fields; the arguments
        // after it are only stored, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelSubscription = btnCancelSubscription;
        this.btnCancelSubscriptionView = btnCancelSubscriptionView;
        this.btnHowToCancel = btnHowToCancel;
        this.btnHowToCancelView = btnHowToCancelView;
        this.imgBack = imgBack;
        this.layoutContentSubscription = layoutContentSubscription;
        this.layoutTermPolicy = layoutTermPolicy;
        this.listView = listView;
        this.root = root;
        this.txtNoManageSubscription = txtNoManageSubscription;
        this.txtTitle = txtTitle;

    }

    /**
     * With attachToRoot true the layout is added to root; a non-null root also supplies layout
     * params, as with LayoutInflater.
     */
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is valid only because the layout id is activity_subscription, whose generated
        // binding extends this class.
        return (ActivitySubscriptionBinding)inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot
                    , bindingComponent);
    }
    /**
     * Inflates with no parent, so nothing is attached and no container layout params apply.
     */
    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false attach give the detached inflation that the one-argument overload
        // relies on.
        return (ActivitySubscriptionBinding)inflateInternal(inflater, R.layout.activity_subscription
            , null, false, bindingComponent);
    }
    /**
     * Binds an existing view with the default component instead of inflating a new layout.
     */
    public static ActivitySubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_subscription layout.
        return (ActivitySubscriptionBinding)bind(bindingComponent, view, R.layout.activity_subscription);
    }
}
