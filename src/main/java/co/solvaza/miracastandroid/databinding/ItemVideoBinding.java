package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of item_video, one video row of the gallery list.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView imvContent;
    @NonNull
    public final PrSansW400TextView txtDuration;
    @NonNull
    public final PrSansW700TextView txtTitle;

    /**
     * The parameter order must match the subclass's super call argument for argument.
     */
    protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView imvContent, PrSansW400TextView txtDuration
        , PrSansW700TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvContent = imvContent;
        this.txtDuration = txtDuration;
        this.txtTitle = txtTitle;

    }

    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemVideoBinding)inflateInternal(inflater, R.layout.item_video, root, attachToRoot
                    , bindingComponent);
    }
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemVideoBinding)inflateInternal(inflater, R.layout.item_video
            , null, false, bindingComponent);
    }
    public static ItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ItemVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated item_video layout.
        return (ItemVideoBinding)bind(bindingComponent, view, R.layout.item_video);
    }
}
