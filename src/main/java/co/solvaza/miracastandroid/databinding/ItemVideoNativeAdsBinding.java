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
 * Holds item_video_native_ads, a native ad row of the video list. The ad view is added to
 * nativeAdsContainer at bind time.
 */
public abstract class ItemVideoNativeAdsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout nativeAdsContainer;

    /**
     * The parameter order must match the subclass's super call argument for argument.
     */
    protected ItemVideoNativeAdsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout nativeAdsContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nativeAdsContainer = nativeAdsContainer;

    }

    public static ItemVideoNativeAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ItemVideoNativeAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemVideoNativeAdsBinding)inflateInternal(inflater, R.layout.item_video_native_ads, root, attachToRoot
                    , bindingComponent);
    }
    @NonNull
    public static ItemVideoNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static ItemVideoNativeAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemVideoNativeAdsBinding)inflateInternal(inflater, R.layout.item_video_native_ads
            , null, false, bindingComponent);
    }
    public static ItemVideoNativeAdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ItemVideoNativeAdsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated item_video_native_ads layout.
        return (ItemVideoNativeAdsBinding)bind(bindingComponent, view, R.layout.item_video_native_ads);
    }
}
