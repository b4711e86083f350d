/*
 * Exposes the four views of the fragment_album_detail layout as public final fields: a back
 * button, a ControllerView, a RecyclerView gallery and a title. It follows the same pattern as the
 * other bindings here. The inflate overloads create a fresh tree from
 * R.layout.fragment_album_detail, and bind attaches to a tree built elsewhere. The overloads
 * without a component argument look up DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.ControllerView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentAlbumDetailBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView backScreenBtn;
    @NonNull
    public final ControllerView controllerView;
    @NonNull
    public final RecyclerView rcvGallery;
    @NonNull
    public final PrSansW700TextView tvTitle;

    /**
     * The views arrive already found by the concrete subclass. This constructor only stores them
     * after the base class records the component, the root and the local field count.
     */
    protected FragmentAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView backScreenBtn, ControllerView controllerView, RecyclerView rcvGallery, PrSansW700TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backScreenBtn = backScreenBtn;
        this.controllerView = controllerView;
        this.rcvGallery = rcvGallery;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this call or the null-parent variant below, so a different
        // layout id here would make the fields point at views of another layout.
        return ViewDataBinding.<FragmentAlbumDetailBinding>inflateInternal(inflater, R.layout.fragment_album_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAlbumDetailBinding>inflateInternal(inflater, R.layout.fragment_album_detail, null, false, component);
    }

    /**
     * Uses the default component, as the one-argument inflate does, so a bound tree and an
     * inflated tree behave alike.
     */
    public static FragmentAlbumDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAlbumDetailBinding)bind(component, view, R.layout.fragment_album_detail);
    }
}
