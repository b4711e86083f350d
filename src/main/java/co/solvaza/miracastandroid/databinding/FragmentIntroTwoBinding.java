package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;

/**
 * Holds fragment_intro_two, the second onboarding page. The page has no views that code reads.
 */
public abstract class FragmentIntroTwoBinding extends ViewDataBinding {

    /**
     * The parameter order must match the subclass's super call argument for argument.
     */
    protected FragmentIntroTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public static FragmentIntroTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static FragmentIntroTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentIntroTwoBinding)inflateInternal(inflater, R.layout.fragment_intro_two, root, attachToRoot
                    , bindingComponent);
    }
    @NonNull
    public static FragmentIntroTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static FragmentIntroTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentIntroTwoBinding)inflateInternal(inflater, R.layout.fragment_intro_two
            , null, false, bindingComponent);
    }
    public static FragmentIntroTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static FragmentIntroTwoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_intro_two layout.
        return (FragmentIntroTwoBinding)bind(bindingComponent, view, R.layout.fragment_intro_two);
    }
}
