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
 * Holds fragment_intro_three, the third onboarding page. The page has no views that code reads.
 */
public abstract class FragmentIntroThreeBinding extends ViewDataBinding {

    /**
     * The parameter order must match the subclass's super call argument for argument.
     */
    protected FragmentIntroThreeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public static FragmentIntroThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static FragmentIntroThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentIntroThreeBinding)inflateInternal(inflater, R.layout.fragment_intro_three, root, attachToRoot
                    , bindingComponent);
    }
    @NonNull
    public static FragmentIntroThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static FragmentIntroThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentIntroThreeBinding)inflateInternal(inflater, R.layout.fragment_intro_three
            , null, false, bindingComponent);
    }
    public static FragmentIntroThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static FragmentIntroThreeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_intro_three layout.
        return (FragmentIntroThreeBinding)bind(bindingComponent, view, R.layout.fragment_intro_three);
    }
}
