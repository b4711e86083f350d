/*
 * Gives typed, final handles to the views of the fragment_album layout, so callers can reach them
 * without looking up ids. The class is abstract and its constructor is protected, so a subclass
 * supplies each view instance. The static inflate overloads build the view tree from
 * R.layout.fragment_album and return the binding for it, while bind wraps a view tree that already
 * exists. The short overloads fill in DataBindingUtil's default component and hand off to the
 * long, deprecated ones, so every path ends in inflateInternal or the base bind with the same
 * layout id.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAlbumBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView backScreenBtn;
    @NonNull
    public final PrSansW700TextView btnReSelectMedia;
    @NonNull
    public final AppCompatImageView imgConnect;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayoutCompat loadingView;
    @NonNull
    public final RecyclerView rcvGallery;
    @NonNull
    public final LinearLayout reSelectMedias;
    @NonNull
    public final TabLayout tl;
    @NonNull
    public final PrSansW700TextView tvTitle;
    @NonNull
    public final PrSansW400TextView txtReSelectMedia;

    /**
     * Passes the component, root view and number of observed local fields up to ViewDataBinding,
     * then keeps each view. The subclass must pass the views in this exact order. btnReSelectMedia
     * and tvTitle are both PrSansW700TextView, and linearBanner and reSelectMedias are both
     * LinearLayout, so swapping either pair would still compile but would wire the wrong widget.
     */
    protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView backScreenBtn, PrSansW700TextView btnReSelectMedia, AppCompatImageView imgConnect, LinearLayout linearBanner, LinearLayoutCompat loadingView, RecyclerView rcvGallery, LinearLayout reSelectMedias, TabLayout tl, PrSansW700TextView tvTitle, PrSansW400TextView txtReSelectMedia) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backScreenBtn = backScreenBtn;
        this.btnReSelectMedia = btnReSelectMedia;
        this.imgConnect = imgConnect;
        this.linearBanner = linearBanner;
        this.loadingView = loadingView;
        this.rcvGallery = rcvGallery;
        this.reSelectMedias = reSelectMedias;
        this.tl = tl;
        this.tvTitle = tvTitle;
        this.txtReSelectMedia = txtReSelectMedia;
    }

    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters for the new view. When
        // it is true, the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root takes no layout parameters from a container and
        // is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, null, false, component);
    }

    public static FragmentAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which layout the view was inflated from. The cast
        // holds only if view is the root of a fragment_album tree.
        return (FragmentAlbumBinding)bind(component, view, R.layout.fragment_album);
    }
}
