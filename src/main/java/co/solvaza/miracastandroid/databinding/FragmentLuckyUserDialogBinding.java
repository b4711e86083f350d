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
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

/**
 * Holds the views of fragment_lucky_user_dialog, the lucky-user offer. The layout has no
 * variables, so this class exposes no setters.
 */
public abstract class FragmentLuckyUserDialogBinding extends ViewDataBinding {

    @NonNull
    public final PrSansW700TextView btnGetNow;
    @NonNull
    public final AppCompatImageView imgCloseLuckyDs;
    @NonNull
    public final PrSansW700TextView timerView;
    @NonNull
    public final PrSansW400TextView txtPolicy;
    @NonNull
    public final PrSansW700TextView txtPriceAfter;
    @NonNull
    public final PrSansW400TextView txtPriceBefore;
    @NonNull
    public final PrSansW400TextView txtTerm;

    /**
     * The parameter order must match the subclass's super call argument for argument.
     */
    protected FragmentLuckyUserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PrSansW700TextView btnGetNow, AppCompatImageView imgCloseLuckyDs
        , PrSansW700TextView timerView, PrSansW400TextView txtPolicy
        , PrSansW700TextView txtPriceAfter, PrSansW400TextView txtPriceBefore
        , PrSansW400TextView txtTerm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetNow = btnGetNow;
        this.imgCloseLuckyDs = imgCloseLuckyDs;
        this.timerView = timerView;
        this.txtPolicy = txtPolicy;
        this.txtPriceAfter = txtPriceAfter;
        this.txtPriceBefore = txtPriceBefore;
        this.txtTerm = txtTerm;

    }

    public static FragmentLuckyUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static FragmentLuckyUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLuckyUserDialogBinding)inflateInternal(inflater, R.layout.fragment_lucky_user_dialog, root, attachToRoot
                    , bindingComponent);
    }
    @NonNull
    public static FragmentLuckyUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static FragmentLuckyUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentLuckyUserDialogBinding)inflateInternal(inflater, R.layout.fragment_lucky_user_dialog
            , null, false, bindingComponent);
    }
    public static FragmentLuckyUserDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static FragmentLuckyUserDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_lucky_user_dialog layout.
        return (FragmentLuckyUserDialogBinding)bind(bindingComponent, view, R.layout.fragment_lucky_user_dialog);
    }
}
