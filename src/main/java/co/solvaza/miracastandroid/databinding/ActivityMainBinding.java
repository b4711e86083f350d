/*
 * Defines the abstract data-binding base for the activity_main layout. Each view in the layout is
 * a public final field, plus one bindable MainViewModel slot. The fields are filled once by the
 * constructor from arguments a concrete subclass supplies. Callers get an instance only through
 * the static inflate and bind methods. These hand R.layout.activity_main to ViewDataBinding and
 * cast the result, and the overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;
import co.solvaza.miracastandroid.customViews.PrSansW900TextView;
import co.solvaza.miracastandroid.ui.main.MainViewModel;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of activity_main and the viewModel variable, whose current device drives the
 * device name, the device-state group and the remote text.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Every view field below is final and is assigned exactly once, in the constructor, from the
     * argument of the same name; nothing here checks the arguments for null.
     */
    @NonNull
    public final LinearLayout adsContainer;
    @NonNull
    public final FrameLayout botNativeAdsContainer;
    @NonNull
    public final AppCompatButton btnDisconnect;
    @NonNull
    public final LinearLayoutCompat castPhotosBtn;
    @NonNull
    public final LinearLayoutCompat castVideoBtn;
    @NonNull
    public final Group groupDeviceState;
    @NonNull
    public final AppCompatImageView imgDSLucky;
    @NonNull
    public final AppCompatImageView imgRewardAds;
    @NonNull
    public final FrameLayout layoutLuckyBox;
    @NonNull
    public final NestedScrollView mainScrollView;
    @NonNull
    public final Space marginEndSpace;
    @NonNull
    public final LottieAnimationView premiumBtn;
    @NonNull
    public final LinearLayoutCompat remoteControlBtn;
    /**
     * This is the layout's view with this id, kept apart from the _root constructor argument,
     * which goes to the superclass and is what getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayoutCompat screenMirroringBtn;
    @NonNull
    public final AppCompatImageButton settingBtn;
    @NonNull
    public final PrSansW700TextView tvRemoteTxt;
    @NonNull
    public final PrSansW900TextView txtCountdownGift;
    @NonNull
    public final PrSansW700TextView txtDeviceName;
    /**
     * Despite the txt prefix this field holds an image view, so text setters are not available on
     * it.
     */
    @NonNull
    public final AppCompatImageView txtDeviceStatus;
    @NonNull
    public final ViewPager2 vpTopMain;
    /**
     * Written by the subclass's setViewModel and read by getViewModel.
     */
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * The parameter order must match the subclass's super call argument for argument.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adsContainer, FrameLayout botNativeAdsContainer
        , AppCompatButton btnDisconnect, LinearLayoutCompat castPhotosBtn
        , LinearLayoutCompat castVideoBtn, Group groupDeviceState
        , AppCompatImageView imgDSLucky, AppCompatImageView imgRewardAds
        , FrameLayout layoutLuckyBox, NestedScrollView mainScrollView
        , Space marginEndSpace, LottieAnimationView premiumBtn
        , LinearLayoutCompat remoteControlBtn, ConstraintLayout root
        , LinearLayoutCompat screenMirroringBtn, AppCompatImageButton settingBtn
        , PrSansW700TextView tvRemoteTxt, PrSansW900TextView txtCountdownGift
        , PrSansW700TextView txtDeviceName, AppCompatImageView txtDeviceStatus
        , ViewPager2 vpTopMain
    ) {
        // _localFieldCount tells the superclass how many observable local fields the subclass will
        // track; the view arguments below are only stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.adsContainer = adsContainer;
        this.botNativeAdsContainer = botNativeAdsContainer;
        this.btnDisconnect = btnDisconnect;
        this.castPhotosBtn = castPhotosBtn;
        this.castVideoBtn = castVideoBtn;
        this.groupDeviceState = groupDeviceState;
        this.imgDSLucky = imgDSLucky;
        this.imgRewardAds = imgRewardAds;
        this.layoutLuckyBox = layoutLuckyBox;
        this.mainScrollView = mainScrollView;
        this.marginEndSpace = marginEndSpace;
        this.premiumBtn = premiumBtn;
        this.remoteControlBtn = remoteControlBtn;
        this.root = root;
        this.screenMirroringBtn = screenMirroringBtn;
        this.settingBtn = settingBtn;
        this.tvRemoteTxt = tvRemoteTxt;
        this.txtCountdownGift = txtCountdownGift;
        this.txtDeviceName = txtDeviceName;
        this.txtDeviceStatus = txtDeviceStatus;
        this.vpTopMain = vpTopMain;

    }
    /**
     * The subclass decides how a new view model is stored and when the views rebind.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    /**
     * Returns whatever the subclass last stored, or null before any view model has been set;
     * reading it triggers no rebind.
     */
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * With attachToRoot true the inflated layout is added to root; when root is non-null it also
     * supplies the layout params, as with LayoutInflater.
     */
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the layout id passed is activity_main, whose generated
        // binding extends this class.
        return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, root, attachToRoot
                    , bindingComponent);
    }
    /**
     * Inflates with no parent, so the result is not attached anywhere and gets no layout params
     * from a container.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false attach give the same detached inflation as the one-argument
        // overload.
        return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main
            , null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view instead of inflating a new one, using the default binding
     * component.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     **/
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_main layout.
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
