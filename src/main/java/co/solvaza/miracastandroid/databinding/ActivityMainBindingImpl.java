/*
 * Binds the main-screen layout to a MainViewModel and reflects whether a device is connected. The
 * constructor fills a 21-slot view array, hands the views to the superclass and marks everything
 * dirty. setViewModel, and changes to the view model's currentDevice LiveData, each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-registers on the current LiveData and pushes visibility and the friendly name into three
 * views. The flags are only read or written inside synchronized(this), so setting a bit and
 * taking-and-clearing the word never interleave.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.solvaza.miracastandroid.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 3 have no
        // entry here, so those four views are located through their tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainScrollView, 4);
        sViewsWithIds.put(R.id.settingBtn, 5);
        sViewsWithIds.put(R.id.txtDeviceStatus, 6);
        sViewsWithIds.put(R.id.btnDisconnect, 7);
        sViewsWithIds.put(R.id.premiumBtn, 8);
        sViewsWithIds.put(R.id.marginEndSpace, 9);
        sViewsWithIds.put(R.id.vpTopMain, 10);
        sViewsWithIds.put(R.id.screenMirroringBtn, 11);
        sViewsWithIds.put(R.id.imgRewardAds, 12);
        sViewsWithIds.put(R.id.remoteControlBtn, 13);
        sViewsWithIds.put(R.id.castPhotosBtn, 14);
        sViewsWithIds.put(R.id.castVideoBtn, 15);
        sViewsWithIds.put(R.id.botNativeAdsContainer, 16);
        sViewsWithIds.put(R.id.layoutLuckyBox, 17);
        sViewsWithIds.put(R.id.txtCountdownGift, 18);
        sViewsWithIds.put(R.id.imgDSLucky, 19);
        sViewsWithIds.put(R.id.adsContainer, 20);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length: slots 0 to 20, the highest being 20 for adsContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData tracked as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.Space) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (co.solvaza.miracastandroid.customViews.PrSansW700TextView) bindings[1]
            , (co.solvaza.miracastandroid.customViews.PrSansW900TextView) bindings[18]
            , (co.solvaza.miracastandroid.customViews.PrSansW700TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Clears the tags that mapBindings used to find the tag-located views, including the root,
        // so they do not stay on the views.
        this.groupDeviceState.setTag(null);
        this.root.setTag(null);
        this.tvRemoteTxt.setTag(null);
        this.txtDeviceName.setTag(null);
        setRootTag(root);
        // Forces a first pass even before any view model is set; with a null model that pass shows
        // the no-device state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. Assigning it, rather than OR-ing, also
                // replaces the all-ones start value, and it falls inside the 0x7 mask that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the view-model variable. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (1 == variableId) {
            setViewModel((co.solvaza.miracastandroid.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.solvaza.miracastandroid.ui.main.MainViewModel ViewModel) {
        // The model is stored before its bit is set, so a rebind triggered right after reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 1, the same id that setVariable routes to this method.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings; no other local field exists.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentDevice((androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDevice(androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice> ViewModelCurrentDevice, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Returning true lets the base class
        // schedule a rebind, and only this case sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means any bit set during the rest of this pass
        // survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice> viewModelCurrentDevice = null;
        int viewModelCurrentDeviceNullViewVISIBLEViewGONE = 0;
        int viewModelCurrentDeviceNullViewGONEViewVISIBLE = 0;
        java.lang.String viewModelCurrentDeviceFriendlyName = null;
        boolean viewModelCurrentDeviceNull = false;
        co.solvaza.miracastandroid.ui.main.MainViewModel viewModel = mViewModel;
        com.connectsdk.device.ConnectableDevice viewModelCurrentDeviceValue = null;

        // 0x7 covers the device-changed, model-set and invalidate-all bits, so any one of them
        // recomputes every bound value.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.currentDevice
                viewModelCurrentDevice = viewModel.getCurrentDevice();
            }
            // Moves observation to whatever LiveData the model holds now. With a null model this
            // passes null, and the previous registration is dropped.
            updateLiveDataRegistration(0, viewModelCurrentDevice);


            if (viewModelCurrentDevice != null) {
                // read viewModel.currentDevice.getValue()
                viewModelCurrentDeviceValue = viewModelCurrentDevice.getValue();
            }

                // A null model, a null LiveData and a null device value all land here, so each of
                // them produces the no-device state.
                if (viewModelCurrentDeviceValue == null) {
                    // read viewModel.currentDevice.value == null
                    viewModelCurrentDeviceNull = true;
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelCurrentDeviceNull) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read viewModel.currentDevice.value == null ? View.VISIBLE : View.GONE
                viewModelCurrentDeviceNullViewVISIBLEViewGONE = ((viewModelCurrentDeviceNull) ? (0) : (8));


                if (viewModelCurrentDeviceValue != null) {
                    // read viewModel.currentDevice.value.getFriendlyName()
                    viewModelCurrentDeviceFriendlyName = viewModelCurrentDeviceValue.getFriendlyName();
                }


                // read viewModel.currentDevice.value == null ? View.GONE : View.VISIBLE
                viewModelCurrentDeviceNullViewGONEViewVISIBLE = ((viewModelCurrentDeviceNull) ? (8) : (0));
        }
        // Example: with a connected device, groupDeviceState gets 0 (VISIBLE), tvRemoteTxt gets 8
        // (GONE) and txtDeviceName gets the friendly name. With no device, the group gets GONE,
        // tvRemoteTxt gets VISIBLE and the name text is null.
        if ((dirtyFlags & 0x7L) != 0) {
            this.groupDeviceState.setVisibility(viewModelCurrentDeviceNullViewGONEViewVISIBLE);
            this.tvRemoteTxt.setVisibility(viewModelCurrentDeviceNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDeviceName, viewModelCurrentDeviceFriendlyName);
        }
    }
    /**
     * Bit 0x1 marks a currentDevice change, 0x2 a new view model and 0x4 a full invalidation. The
     * all-ones start value is replaced by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
