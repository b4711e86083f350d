/*
 * Holds typed references to the views of the settings screen layout, found by id. A caller gets an
 * instance from inflate, which inflates the layout and can add it to a parent, or from bind on a
 * tree that is already inflated. Both paths end in bind, which looks up every required view and
 * throws if one is absent. The included store layout is wrapped in its own
 * ContentSettingDsStoreBinding, and an instance only holds the references passed to the private
 * constructor.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every public field is final and set once by the constructor, so an instance reflects the tree it
 * was bound to and never looks views up again.
 */
public final class ActivitySettingBinding implements ViewBinding {

    /**
     * The same object as root; root is exposed as a field and rootView through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout adView;

    @NonNull
    public final ShapeableImageView backScreenBtn;

    @NonNull
    public final CardView btnPremium;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final AppCompatImageView imgPremiumLogo;

    @NonNull
    public final ConstraintLayout layoutPremiumUpgrade;

    /**
     * Binding of the included layout, created inside bind from the view found under
     * R.id.layoutSettingDs.
     */
    @NonNull
    public final ContentSettingDsStoreBinding layoutSettingDs;

    @NonNull
    public final AppCompatImageView nextImg;

    @NonNull
    public final LottieAnimationView premiumBtn;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvSettings;

    @NonNull
    public final PrSansW400TextView txtPremiumDescription;

    @NonNull
    public final PrSansW700TextView txtPremiumTitle;

    @NonNull
    public final ViewFlipper viewFlipperSetting;

    private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adView,
            @NonNull ShapeableImageView backScreenBtn, @NonNull CardView btnPremium,
            @NonNull Guideline guidelineTop, @NonNull AppCompatImageView imgPremiumLogo,
            @NonNull ConstraintLayout layoutPremiumUpgrade,
            @NonNull ContentSettingDsStoreBinding layoutSettingDs, @NonNull AppCompatImageView nextImg,
            @NonNull LottieAnimationView premiumBtn, @NonNull ConstraintLayout root,
            @NonNull RecyclerView rvSettings, @NonNull PrSansW400TextView txtPremiumDescription,
            @NonNull PrSansW700TextView txtPremiumTitle, @NonNull ViewFlipper viewFlipperSetting) {
        this.rootView = rootView;
        this.adView = adView;
        this.backScreenBtn = backScreenBtn;
        this.btnPremium = btnPremium;
        this.guidelineTop = guidelineTop;
        this.imgPremiumLogo = imgPremiumLogo;
        this.layoutPremiumUpgrade = layoutPremiumUpgrade;
        this.layoutSettingDs = layoutSettingDs;
        this.nextImg = nextImg;
        this.premiumBtn = premiumBtn;
        this.root = root;
        this.rvSettings = rvSettings;
        this.txtPremiumDescription = txtPremiumDescription;
        this.txtPremiumTitle = txtPremiumTitle;
        this.viewFlipperSetting = viewFlipperSetting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards lets the parent supply
        // layout params, while bind still receives the inflated layout's own root. With
        // attachToParent true and a null parent, addView fails with NullPointerException.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out to a single error path. id always
        // holds the last id tried, so the message names the first missing view in the order below.
        missingId: {
            id = R.id.adView;
            // findChildViewById searches rootView's descendants for the id and returns null when
            // none matches.
            LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.backScreenBtn;
            ShapeableImageView backScreenBtn = ViewBindings.findChildViewById(rootView, id);
            if (backScreenBtn == null) {
                break missingId;
            }

            id = R.id.btnPremium;
            CardView btnPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnPremium == null) {
                break missingId;
            }

            id = R.id.guidelineTop;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.imgPremiumLogo;
            AppCompatImageView imgPremiumLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgPremiumLogo == null) {
                break missingId;
            }

            id = R.id.layoutPremiumUpgrade;
            ConstraintLayout layoutPremiumUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (layoutPremiumUpgrade == null) {
                break missingId;
            }

            id = R.id.layoutSettingDs;
            View layoutSettingDs = ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingDs == null) {
                break missingId;
            }
            // The included layout is first checked for presence, then bound by its own bind, which
            // does its own lookups inside it.
            ContentSettingDsStoreBinding binding_layoutSettingDs = ContentSettingDsStoreBinding.bind(layoutSettingDs);

            id = R.id.nextImg;
            AppCompatImageView nextImg = ViewBindings.findChildViewById(rootView, id);
            if (nextImg == null) {
                break missingId;
            }

            id = R.id.premiumBtn;
            LottieAnimationView premiumBtn = ViewBindings.findChildViewById(rootView, id);
            if (premiumBtn == null) {
                break missingId;
            }

            // The root is the view passed in, not a looked-up child, so it needs no null check; a
            // root that is not a ConstraintLayout fails this cast with ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.rvSettings;
            RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
            if (rvSettings == null) {
                break missingId;
            }

            id = R.id.txtPremiumDescription;
            PrSansW400TextView txtPremiumDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtPremiumDescription == null) {
                break missingId;
            }

            id = R.id.txtPremiumTitle;
            PrSansW700TextView txtPremiumTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtPremiumTitle == null) {
                break missingId;
            }

            id = R.id.viewFlipperSetting;
            ViewFlipper viewFlipperSetting = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipperSetting == null) {
                break missingId;
            }

            // Reached only when all thirteen looked-up views were found.
            return new ActivitySettingBinding((ConstraintLayout) rootView, adView, backScreenBtn, btnPremium,
                    guidelineTop, imgPremiumLogo, layoutPremiumUpgrade, binding_layoutSettingDs, nextImg, premiumBtn,
                    root, rvSettings, txtPremiumDescription, txtPremiumTitle, viewFlipperSetting);
        }
        // Example: if rvSettings is absent, id still holds R.id.rvSettings, getResourceName
        // returns its full package:id/rvSettings name, and the exception message ends with that
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
