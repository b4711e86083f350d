/*
 * Declares the binding for the remote-control screen. It holds final fields for its views, two
 * nested bindings for included layouts and a bindable RemoteControlViewModel. Instances are
 * created through the static inflate and bind overloads against R.layout.activity_remote. The
 * overloads without a component supply DataBindingUtil's default one and forward to the deprecated
 * Object-taking versions. setViewModel is abstract: this class never assigns mViewModel, so
 * getViewModel returns null until a concrete subclass stores a model.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.ui.RemoteControlViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityRemoteBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adsContainer;
    @NonNull
    public final ShapeableImageView backBtn;
    @NonNull
    public final ShapeableImageView backScreenBtn;
    /**
     * A binding object for an included layout rather than a View; its views are reached through
     * that binding's own fields.
     */
    @NonNull
    public final ControllerLayoutBinding controllers;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final ShapeableImageView homeBtn;
    @NonNull
    public final AppCompatImageView navBtn;
    @NonNull
    public final LottieAnimationView premiumBtn;
    /**
     * Also a nested binding for an included layout, separate from controllers.
     */
    @NonNull
    public final RemoteControlLayoutBinding remoteControls;
    /**
     * The layout's MotionLayout, kept in a field named root as the constructor receives it.
     */
    @NonNull
    public final MotionLayout root;
    @NonNull
    public final ShapeableImageView scanDeviceBtn;
    @NonNull
    public final ShapeableImageView selectedView;
    @NonNull
    public final ShapeableImageView switchController;
    @NonNull
    public final ShapeableImageView toggleHapticBtn;
    @NonNull
    public final AppCompatImageView touchBtn;
    @Bindable
    protected RemoteControlViewModel mViewModel;

    /**
     * The views and nested bindings arrive already located by the subclass, in this parameter
     * order, and are stored once in final fields.
     */
    protected ActivityRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adsContainer, ShapeableImageView backBtn
        , ShapeableImageView backScreenBtn, ControllerLayoutBinding controllers
        , Guideline guidelineTop, ShapeableImageView homeBtn
        , AppCompatImageView navBtn, LottieAnimationView premiumBtn
        , RemoteControlLayoutBinding remoteControls, MotionLayout root
        , ShapeableImageView scanDeviceBtn, ShapeableImageView selectedView
        , ShapeableImageView switchController, ShapeableImageView toggleHapticBtn
        , AppCompatImageView touchBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsContainer = adsContainer;
        this.backBtn = backBtn;
        this.backScreenBtn = backScreenBtn;
        this.controllers = controllers;
        this.guidelineTop = guidelineTop;
        this.homeBtn = homeBtn;
        this.navBtn = navBtn;
        this.premiumBtn = premiumBtn;
        this.remoteControls = remoteControls;
        this.root = root;
        this.scanDeviceBtn = scanDeviceBtn;
        this.selectedView = selectedView;
        this.switchController = switchController;
        this.toggleHapticBtn = toggleHapticBtn;
        this.touchBtn = touchBtn;

    }
    /**
     * Left to the concrete subclass, which decides how the model is stored and rebound.
     */
    public abstract void setViewModel(@Nullable RemoteControlViewModel viewModel);

    @Nullable
    public RemoteControlViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default component and forwards to the Object-taking inflate below.
     */
    public static ActivityRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivityRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_remote into root, attaching only when
        // attachToRoot is true, and the result is cast to this type.
        return (ActivityRemoteBinding)inflateInternal(inflater, R.layout.activity_remote, root, attachToRoot
                    , bindingComponent);
    }
    @NonNull
    public static ActivityRemoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static ActivityRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so the caller must place the returned root view itself.
        return (ActivityRemoteBinding)inflateInternal(inflater, R.layout.activity_remote
            , null, false, bindingComponent);
    }
    public static ActivityRemoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivityRemoteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view. The cast relies on the view having been inflated from
        // activity_remote.
        return (ActivityRemoteBinding)bind(bindingComponent, view, R.layout.activity_remote);
    }
}
