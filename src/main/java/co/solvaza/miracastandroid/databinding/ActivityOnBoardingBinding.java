/*
 * Exposes typed fields for the views of the onboarding layout: a MotionLayout root, a fragment
 * container, text views, indicator images and supporting layout helpers. The protected constructor
 * receives views already located by a subclass, which maps them by id, and stores them in final
 * fields. The static inflate and bind overloads build an instance from
 * R.layout.activity_on_boarding. The component-less versions supply DataBindingUtil's default
 * component and forward to the deprecated Object-taking ones. No bindable variable is declared, so
 * an instance only provides view access.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW500TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

public abstract class ActivityOnBoardingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adsContainer;
    @NonNull
    public final View bottomDSGradient;
    @NonNull
    public final Group groupView;
    @NonNull
    public final Guideline guidelineMenu;
    /**
     * indicator1 to indicator4 and indicatorSelected are five separate images; the implementation
     * fills them from slots 6 to 10 of its bindings array.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView indicator1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView indicator2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView indicator3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView indicator4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView indicatorSelected;
    /**
     * Filled from slot 0 of the bindings array, the root of the inflated layout.
     */
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final FragmentContainerView onboardContainer;
    @NonNull
    public final PrSansW500TextView txtOnBoardingContinue;
    @NonNull
    public final PrSansW700TextView txtOnBoardingSubTitle;
    @NonNull
    public final PrSansW700TextView txtOnBoardingTitle;

    /**
     * The argument order matters: ActivityOnBoardingBindingImpl passes its casts in exactly this
     * order, so reordering parameters here would assign views to the wrong fields.
     */
    protected ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adsContainer, View bottomDSGradient, Group groupView, Guideline guidelineMenu
        , androidx.appcompat.widget.AppCompatImageView indicator1, androidx.appcompat.widget.AppCompatImageView indicator2
        , androidx.appcompat.widget.AppCompatImageView indicator3, androidx.appcompat.widget.AppCompatImageView indicator4
        , androidx.appcompat.widget.AppCompatImageView indicatorSelected, MotionLayout motionLayout
        , FragmentContainerView onboardContainer, PrSansW500TextView txtOnBoardingContinue
        , PrSansW700TextView txtOnBoardingSubTitle, PrSansW700TextView txtOnBoardingTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsContainer = adsContainer;
        this.bottomDSGradient = bottomDSGradient;
        this.groupView = groupView;
        this.guidelineMenu = guidelineMenu;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.indicatorSelected = indicatorSelected;
        this.motionLayout = motionLayout;
        this.onboardContainer = onboardContainer;
        this.txtOnBoardingContinue = txtOnBoardingContinue;
        this.txtOnBoardingSubTitle = txtOnBoardingSubTitle;
        this.txtOnBoardingTitle = txtOnBoardingTitle;

    }

    /**
     * Uses the default component and forwards to the Object-taking inflate below.
     */
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_on_boarding into root, attaching it only when
        // attachToRoot is true, and the result is cast to this type.
        return (ActivityOnBoardingBinding)inflateInternal(inflater, R.layout.activity_on_boarding, root, attachToRoot
                    , bindingComponent);
    }
    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the parent-less overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so the caller must add the returned root view itself.
        return (ActivityOnBoardingBinding)inflateInternal(inflater, R.layout.activity_on_boarding
            , null, false, bindingComponent);
    }
    public static ActivityOnBoardingBinding bind(@NonNull View view) {
        // Uses the default component for binding a view that already exists.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivityOnBoardingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view. The cast relies on the view having been inflated from
        // activity_on_boarding.
        return (ActivityOnBoardingBinding)bind(bindingComponent, view, R.layout.activity_on_boarding);
    }
}
