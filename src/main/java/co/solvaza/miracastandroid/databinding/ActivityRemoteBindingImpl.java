/*
 * Connects the remote-control screen's layout to a RemoteControlViewModel through the data binding
 * runtime. A view model set through setViewModel or setVariable exposes two LiveData values, the
 * current haptic setting and the current device. executeBindings reads and observes both, and
 * their changes arrive through onFieldChange, which sets bits in mDirtyFlags so that another pass
 * runs. Each pass turns the set bits into new images for the back, home, scan-device and haptic
 * buttons, then runs the two included layout bindings. mDirtyFlags starts with every bit set, and
 * the constructor's invalidateAll narrows it to the full-refresh bit before the first pass.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import co.solvaza.miracastandroid.R;

public class ActivityRemoteBindingImpl extends ActivityRemoteBinding  {

    /**
     * Describes the two layouts included under the root (slot 0): remote_control_layout goes to
     * binding slot 6 and controller_layout to slot 7. The 16 is the size of the slot array that
     * mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"remote_control_layout", "controller_layout"},
            new int[] {6, 7},
            new int[] {co.solvaza.miracastandroid.R.layout.remote_control_layout,
                co.solvaza.miracastandroid.R.layout.controller_layout});
        // Views that have an id but no binding expression are mapped here to fixed slots 8 to 15
        // of the same array. The constructor reads each slot back by these numbers, so a slot
        // changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backScreenBtn, 8);
        sViewsWithIds.put(R.id.premiumBtn, 9);
        sViewsWithIds.put(R.id.guidelineTop, 10);
        sViewsWithIds.put(R.id.switchController, 11);
        sViewsWithIds.put(R.id.selectedView, 12);
        sViewsWithIds.put(R.id.touchBtn, 13);
        sViewsWithIds.put(R.id.navBtn, 14);
        sViewsWithIds.put(R.id.adsContainer, 15);
    }
    /**
     * Binding for the view in slot 5, made with DotsIndicatorBinding.bind; it is null when that
     * slot was empty after mapping.
     */
    private final DotsIndicatorBinding mboundView0;

    public ActivityRemoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 16-entry array whose positions
        // match sIncludes and sViewsWithIds; the private constructor then casts each entry to its
        // field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRemoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field ids this binding observes, 0 to 3 as handled in
        // onFieldChange. Each slot is cast to the type the parent declares, so a layout whose view
        // at a slot has another class fails here with ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (co.solvaza.miracastandroid.databinding.ControllerLayoutBinding) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (co.solvaza.miracastandroid.databinding.RemoteControlLayoutBinding) bindings[6]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            );
        // mapBindings found this view by its tag; clearing the tag here, and on the other bound
        // views below, drops it once the slots are filled.
        this.backBtn.setTag(null);
        // Registers the included controller binding as a child of this one, and executeBindings
        // later runs it with executeBindingsOn.
        setContainedBinding(this.controllers);
        this.homeBtn.setTag(null);
        this.mboundView0 = (bindings[5] != null) ? DotsIndicatorBinding.bind((View) bindings[5]) : null;
        setContainedBinding(this.remoteControls);
        this.root.setTag(null);
        this.scanDeviceBtn.setTag(null);
        this.toggleHapticBtn.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks everything dirty and requests the first pass, so the button adapters run once with
        // empty values even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is the full-refresh bit and lies inside every mask executeBindings tests (0x34,
        // 0x31 and 0x35). For example, 0x20 & 0x34 = 0x20 is non-zero, so the device branch runs
        // as well as the haptic one. Assigning instead of or-ing drops any bits already pending,
        // which the full refresh covers.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately.
        remoteControls.invalidateAll();
        controllers.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding has dirty bits or either included binding still has work; the
        // lock matches the one used wherever the bits are written.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (remoteControls.hasPendingBindings()) {
            return true;
        }
        if (controllers.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; for any other id the method returns false to report it
        // as not set. A value of the wrong class for id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setViewModel((co.solvaza.miracastandroid.ui.RemoteControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.solvaza.miracastandroid.ui.RemoteControlViewModel ViewModel) {
        // Null is accepted; the next pass then finds no LiveData and drops both LiveData
        // observations.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the view model itself as replaced; it is part of both the 0x34 and 0x31
            // masks, so both groups of buttons are recomputed.
            mDirtyFlags |= 0x10L;
        }
        // Id 1 is the same id setVariable accepts, so observers of this binding hear about the new
        // view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included layouts' LiveData observations on the same
        // lifecycle as this binding's own.
        remoteControls.setLifecycleOwner(lifecycleOwner);
        controllers.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 2 are the slots executeBindings passes to updateLiveDataRegistration for
        // currentHaptic and currentDevice; 1 and 3 handle the included controller and
        // remote-control bindings. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentHaptic((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeControllers((co.solvaza.miracastandroid.databinding.ControllerLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentDevice((androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice>) object, fieldId);
            case 3 :
                return onChangeRemoteControls((co.solvaza.miracastandroid.databinding.RemoteControlLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentHaptic(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCurrentHaptic, int fieldId) {
        // Only a change of the whole object (BR._all) counts. The 0x1 bit it sets falls inside the
        // 0x31 mask, so only the haptic button is refreshed. Any other field id returns false and
        // causes no rebind.
        if (fieldId == co.solvaza.miracastandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllers(co.solvaza.miracastandroid.databinding.ControllerLayoutBinding Controllers, int fieldId) {
        if (fieldId == co.solvaza.miracastandroid.BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in none of executeBindings' masks; it only makes the binding
                    // pending, and that pass ends by running the included controller binding.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDevice(androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice> ViewModelCurrentDevice, int fieldId) {
        if (fieldId == co.solvaza.miracastandroid.BR._all) {
            synchronized(this) {
                    // Bit 0x4 falls inside the 0x34 mask, so a new device value refreshes the
                    // back, home and scan-device buttons but not the haptic one.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoteControls(co.solvaza.miracastandroid.databinding.RemoteControlLayoutBinding RemoteControls, int fieldId) {
        if (fieldId == co.solvaza.miracastandroid.BR._all) {
            synchronized(this) {
                    // Bit 0x8, like 0x2, is tested by no mask and only leads to a pass that ends
                    // with the included bindings.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while this pass runs
        // sets fresh bits that stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.solvaza.miracastandroid.ui.RemoteControlViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCurrentHapticGetValue = null;
        boolean viewModelCurrentDeviceHasKeyControl = false;
        int backBtnAndroidDrawableBackRemoteDisabled = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCurrentHaptic = null;
        int backBtnAndroidDrawableBackRemote = 0;
        androidx.lifecycle.LiveData<com.connectsdk.device.ConnectableDevice> viewModelCurrentDevice = null;
        int homeBtnAndroidDrawableHomeDisabled = 0;
        int scanDeviceBtnAndroidDrawableDeviceConnected = 0;
        com.connectsdk.device.ConnectableDevice viewModelCurrentDeviceGetValue = null;
        int toggleHapticBtnAndroidDrawableHapticOff = 0;
        int scanDeviceBtnAndroidDrawableNotConnected = 0;
        int toggleHapticBtnAndroidDrawableHapticOn = 0;
        int homeBtnAndroidDrawableHome = 0;

        // Drawable ids are loaded only when the device-related views will be updated; 0x34 covers
        // full refresh, a new view model and a new currentDevice value.
        if ((dirtyFlags & 0x34L) != 0) {
                scanDeviceBtnAndroidDrawableDeviceConnected = co.solvaza.miracastandroid.R.drawable.ic_device_connected;
                scanDeviceBtnAndroidDrawableNotConnected = co.solvaza.miracastandroid.R.drawable.ic_not_connected;
                homeBtnAndroidDrawableHomeDisabled = co.solvaza.miracastandroid.R.drawable.ic_home_disabled;
                backBtnAndroidDrawableBackRemote = co.solvaza.miracastandroid.R.drawable.ic_back_remote;
                backBtnAndroidDrawableBackRemoteDisabled = co.solvaza.miracastandroid.R.drawable.ic_back_remote_disabled;
                homeBtnAndroidDrawableHome = co.solvaza.miracastandroid.R.drawable.ic_home;
        }
        // 0x31 covers full refresh, a new view model and a new currentHaptic value.
        if ((dirtyFlags & 0x31L) != 0) {
                toggleHapticBtnAndroidDrawableHapticOff = co.solvaza.miracastandroid.R.drawable.ic_haptic_off;
                toggleHapticBtnAndroidDrawableHapticOn = co.solvaza.miracastandroid.R.drawable.ic_haptic_on;
        }

        // 0x35 is the union of the two masks above, so this block runs when either group needs new
        // values.
        if ((dirtyFlags & 0x35L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentHaptic
                    viewModelCurrentHaptic = viewModel.getCurrentHaptic();
                }
                // Observes this LiveData under local id 0 and replaces any earlier one. With a
                // null view model, the null argument drops the observation and the value stays
                // null.
                updateLiveDataRegistration(0, viewModelCurrentHaptic);


                if (viewModelCurrentHaptic != null) {
                    // read viewModel.currentHaptic.value
                    viewModelCurrentHapticGetValue = viewModelCurrentHaptic.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentDevice
                    viewModelCurrentDevice = viewModel.getCurrentDevice();
                }
                // Same as for the haptic value, under local id 2; changes to this LiveData come
                // back through onFieldChange case 2.
                updateLiveDataRegistration(2, viewModelCurrentDevice);


                // hasKeyControl below receives the device value even when it is null, because the
                // variable keeps its null default when there is no LiveData or no value.
                if (viewModelCurrentDevice != null) {
                    // read viewModel.currentDevice.value
                    viewModelCurrentDeviceGetValue = viewModelCurrentDevice.getValue();
                }


                // read viewModel.currentDevice.value.hasKeyControl
                viewModelCurrentDeviceHasKeyControl = co.solvaza.miracastandroid.utils.DeviceExtensionKt.hasKeyControl(viewModelCurrentDeviceGetValue);
            }
        }
        // Each call gets the key-control flag or the device value, plus both candidate drawables,
        // and RemoteControlBinding picks the image.
        if ((dirtyFlags & 0x34L) != 0) {
            co.solvaza.miracastandroid.ui.RemoteControlBinding.setImageFunction(this.backBtn, viewModelCurrentDeviceHasKeyControl, backBtnAndroidDrawableBackRemote, backBtnAndroidDrawableBackRemoteDisabled);
            co.solvaza.miracastandroid.ui.RemoteControlBinding.setImageFunction(this.homeBtn, viewModelCurrentDeviceHasKeyControl, homeBtnAndroidDrawableHome, homeBtnAndroidDrawableHomeDisabled);
            co.solvaza.miracastandroid.ui.RemoteControlBinding.setDeviceState(this.scanDeviceBtn, viewModelCurrentDeviceGetValue, scanDeviceBtnAndroidDrawableDeviceConnected, scanDeviceBtnAndroidDrawableNotConnected);
        }
        // The haptic value can be null when there is no view model or no value yet; it is passed
        // on unchanged with the on and off drawables.
        if ((dirtyFlags & 0x31L) != 0) {
            co.solvaza.miracastandroid.ui.RemoteControlBinding.setHapticState(this.toggleHapticBtn, viewModelCurrentHapticGetValue, toggleHapticBtnAndroidDrawableHapticOn, toggleHapticBtnAndroidDrawableHapticOff);
        }
        // The included bindings run on every pass, whatever bits were set, after this binding's
        // own views.
        executeBindingsOn(remoteControls);
        executeBindingsOn(controllers);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
