/*
 * Holds typed references to the splash layout's root, its Lottie animation view and its banner
 * container. inflate builds the layout and hands its root to bind, which looks up both children by
 * id and throws NullPointerException naming the first one it cannot find.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView imgIconCast;

    @NonNull
    public final LinearLayout linearBanner;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView imgIconCast,
            @NonNull LinearLayout linearBanner) {
        this.rootView = rootView;
        this.imgIconCast = imgIconCast;
        this.linearBanner = linearBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout's own root; the optional
        // addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so if both views are absent the error names imgIconCast,
        // which is checked first.
        missingId: {
            id = R.id.imgIconCast;
            LottieAnimationView imgIconCast = ViewBindings.findChildViewById(rootView, id);
            if (imgIconCast == null) {
                break missingId;
            }

            id = R.id.linearBanner;
            LinearLayout linearBanner = ViewBindings.findChildViewById(rootView, id);
            if (linearBanner == null) {
                break missingId;
            }

            // The root is cast without a lookup; a root of any other class fails with
            // ClassCastException.
            return new ActivitySplashBinding((ConstraintLayout) rootView, imgIconCast, linearBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
