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

/**
 * Holds activity_ds_promotion. The root is exposed as parentLayout; the promotion content is
 * an include that the activity binds from the root with ContentDsStorePromotionBinding.
 */
public abstract class ActivityDsPromotionBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout parentLayout;

    /**
     * The parameter order must match the subclass's super call argument for argument.
     */
    protected ActivityDsPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout parentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parentLayout = parentLayout;

    }

    public static ActivityDsPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivityDsPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityDsPromotionBinding)inflateInternal(inflater, R.layout.activity_ds_promotion, root, attachToRoot
                    , bindingComponent);
    }
    @NonNull
    public static ActivityDsPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static ActivityDsPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityDsPromotionBinding)inflateInternal(inflater, R.layout.activity_ds_promotion
            , null, false, bindingComponent);
    }
    public static ActivityDsPromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivityDsPromotionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_ds_promotion layout.
        return (ActivityDsPromotionBinding)bind(bindingComponent, view, R.layout.activity_ds_promotion);
    }
}
