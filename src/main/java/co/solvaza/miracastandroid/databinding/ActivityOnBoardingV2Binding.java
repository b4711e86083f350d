/*
 * Wraps the second onboarding layout, exposing its ConstraintLayout root and its fragment
 * container as final fields. Instances come from the static inflate and bind overloads, which
 * resolve R.layout.activity_on_boarding_v2 through the base class and cast the result. Overloads
 * without a component argument pass DataBindingUtil's default component and forward to the
 * deprecated Object-taking ones. No variables are declared, so an instance only gives typed access
 * to the two views.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.solvaza.miracastandroid.R;

public abstract class ActivityOnBoardingV2Binding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout motionLayout;
    @NonNull
    public final FragmentContainerView onboardContainerV2;

    /**
     * Callers pass views already located in the inflated hierarchy. _localFieldCount goes to the
     * base class as the number of observed fields.
     */
    protected ActivityOnBoardingV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout motionLayout
        , FragmentContainerView onboardContainerV2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.motionLayout = motionLayout;
        this.onboardContainerV2 = onboardContainerV2;

    }

    public static ActivityOnBoardingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivityOnBoardingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true.
        return (ActivityOnBoardingV2Binding)inflateInternal(inflater, R.layout.activity_on_boarding_v2, root, attachToRoot
                    , bindingComponent);
    }
    @NonNull
    public static ActivityOnBoardingV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static ActivityOnBoardingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view itself.
        return (ActivityOnBoardingV2Binding)inflateInternal(inflater, R.layout.activity_on_boarding_v2
            , null, false, bindingComponent);
    }
    public static ActivityOnBoardingV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivityOnBoardingV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view. The cast relies on that view having come from
        // activity_on_boarding_v2.
        return (ActivityOnBoardingV2Binding)bind(bindingComponent, view, R.layout.activity_on_boarding_v2);
    }
}
