/*
 * Exposes the six views of the fragment_help_us_grow layout as final fields: three
 * AppCompatImageView images and three custom text views in the PrSansW400, W500 and W700 variants.
 * A concrete subclass finds the views and hands them to the protected constructor. The static
 * inflate methods create a fresh tree from R.layout.fragment_help_us_grow, and bind wraps an
 * existing one. The overloads without a component delegate with DataBindingUtil's default
 * component.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW500TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

public abstract class FragmentHelpUsGrowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final AppCompatImageView imgHeart;
    @NonNull
    public final AppCompatImageView imgRating;
    @NonNull
    public final PrSansW400TextView txtContent;
    @NonNull
    public final PrSansW500TextView txtContinue;
    @NonNull
    public final PrSansW700TextView txtTitle;

    /**
     * imgClose, imgHeart and imgRating share a type, so the subclass must pass them in this order
     * or the fields will name the wrong images. The three text views differ in type, so a mix-up
     * there fails to compile.
     */
    protected FragmentHelpUsGrowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgClose, AppCompatImageView imgHeart, AppCompatImageView imgRating, PrSansW400TextView txtContent, PrSansW500TextView txtContinue, PrSansW700TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.imgHeart = imgHeart;
        this.imgRating = imgRating;
        this.txtContent = txtContent;
        this.txtContinue = txtContinue;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static FragmentHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_help_us_grow. If root is non-null it supplies layout
        // parameters, and when attachToRoot is true the new view is also added to it.
        return ViewDataBinding.<FragmentHelpUsGrowBinding>inflateInternal(inflater, R.layout.fragment_help_us_grow, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned root is detached and the
        // caller decides where it goes.
        return ViewDataBinding.<FragmentHelpUsGrowBinding>inflateInternal(inflater, R.layout.fragment_help_us_grow, null, false, component);
    }

    /**
     * Wraps an already inflated fragment_help_us_grow root with the default component, so it
     * matches the bindings made by the short inflate overloads.
     */
    public static FragmentHelpUsGrowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHelpUsGrowBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHelpUsGrowBinding)bind(component, view, R.layout.fragment_help_us_grow);
    }
}
