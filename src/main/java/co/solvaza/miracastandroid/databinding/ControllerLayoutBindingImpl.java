/*
 * Implements the controller_layout binding by turning the view model's current-device LiveData
 * into images on the five remote buttons. A change arrives in one of three ways, and each sets a
 * bit in mDirtyFlags: invalidateAll, setViewModel, or the observed LiveData firing through
 * onFieldChange. requestRebind leads to executeBindings. That method takes and clears the flags
 * under the lock, re-registers the LiveData observer, and asks DeviceExtensionKt.hasKeyControl
 * about the device. It then passes drawables through RemoteControlBinding.setImageFunction.
 */
package co.solvaza.miracastandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.ui.RemoteControlBinding;
import co.solvaza.miracastandroid.ui.RemoteControlViewModel;
import co.solvaza.miracastandroid.utils.DeviceExtensionKt;

import com.connectsdk.device.ConnectableDevice;

public class ControllerLayoutBindingImpl extends ControllerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a change in the current-device LiveData, 0x2 a new view model and 0x4 a full
     * invalidation. Starting at -1 sets every bit until the constructor's invalidateAll replaces
     * the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    public ControllerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings collects the 8 bound views into an array whose indices the private
        // constructor casts below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ControllerLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is the count of observed fields, namely LiveData slot 0. In the array, index 0 is
        // the frame root; 1 to 5 are left, right, up, down and OK; 6 is the guideline and 7 is the
        // touch area.
        super(bindingComponent, roots[0], 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            );
        // The binding tags used to locate these views are cleared once the views are captured.
        this.arrowDownBtn.setTag(null);
        this.arrowLeftBtn.setTag(null);
        this.arrowOkBtn.setTag(null);
        this.arrowRightBtn.setTag(null);
        this.arrowUpBtn.setTag(null);
        this.controllersLayout.setTag(null);
        this.guideController.setTag(null);
        this.touchDragLayout.setTag(null);
        setRootTag(roots);
        // Forces a first full rebind, so the images are set even before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so any pending 0x1 or 0x2 bit is
                // dropped. That loses nothing, because 0x4 alone already passes the 0x7 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings still has work to do; it clears the flags
            // when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable, the same id passed to notifyPropertyChanged below. Any
        // other id leaves the binding unchanged and returns false.
        if (1 == variableId) {
            setViewModel((RemoteControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemoteControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any pending device-change or invalidation bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and executeBindings registers it for the
        // current-device LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentDevice((LiveData<ConnectableDevice>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDevice(LiveData<ConnectableDevice> ViewModelCurrentDevice, int fieldId) {
        // Field id 0 means the LiveData value changed. Returning true tells the base class a
        // rebind is needed, while false leaves the bindings untouched.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside one lock means a change arriving during the
            // rebind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsConnectedObjCntrlRemoteOkDisabled = 0;
        int viewModelIsConnectedObjCntrlRemoteLeftDisabled = 0;
        int viewModelIsConnectedObjCntrlRemoteRight = 0;
        int viewModelIsConnectedObjCntrlRemoteDown = 0;
        int viewModelIsConnectedObjCntrlRemoteRightDisabled = 0;
        int viewModelIsConnectedObjCntrlRemoteUp = 0;
        int viewModelIsConnectedObjCntrlRemoteLeft = 0;
        int viewModelIsConnectedObjCntrlRemoteUpDisabled = 0;
        LiveData<ConnectableDevice> viewModelCurrentDevice = null;
        ConnectableDevice viewModelCurrentDeviceGetValue = null;
        boolean viewModelIsConnectedObjCntrlRemote = false;
        int viewModelIsConnectedObjCntrlRemoteOk = 0;
        int viewModelIsConnectedObjCntrlRemoteDownDisabled = 0;
        RemoteControlViewModel viewModel = mViewModel;

        // Any of the three bits requires recomputing. The drawable ids are constants; only the
        // connected flag varies.
        if ((dirtyFlags & 0x7L) != 0) {
            viewModelIsConnectedObjCntrlRemoteOkDisabled = R.drawable.ic_remote_ok_disabled;
            viewModelIsConnectedObjCntrlRemoteLeftDisabled = R.drawable.ic_remote_left_disabled;
            viewModelIsConnectedObjCntrlRemoteRight = R.drawable.ic_remote_right;
            viewModelIsConnectedObjCntrlRemoteDown = R.drawable.ic_remote_down;
            viewModelIsConnectedObjCntrlRemoteRightDisabled = R.drawable.ic_remote_right_disabled;
            viewModelIsConnectedObjCntrlRemoteUp = R.drawable.ic_remote_up;
            viewModelIsConnectedObjCntrlRemoteLeft = R.drawable.ic_remote_left;
            viewModelIsConnectedObjCntrlRemoteUpDisabled = R.drawable.ic_remote_up_disabled;
            viewModelIsConnectedObjCntrlRemoteOk = R.drawable.ic_remote_ok;
            viewModelIsConnectedObjCntrlRemoteDownDisabled = R.drawable.ic_remote_down_disabled;

            if (viewModel != null) {
                viewModelCurrentDevice = viewModel.getCurrentDevice();
            }
            // Runs even when there is no model, so slot 0 follows the LiveData of whichever model
            // is set now.
            updateLiveDataRegistration(0, viewModelCurrentDevice);

            if (viewModelCurrentDevice != null) {
                viewModelCurrentDeviceGetValue = viewModelCurrentDevice.getValue();
            }
            // A missing model or an unset LiveData passes null here, so the answer for the
            // no-device case comes from hasKeyControl itself.
            viewModelIsConnectedObjCntrlRemote = DeviceExtensionKt.hasKeyControl(viewModelCurrentDeviceGetValue);
        }
        // Every button gets the same flag plus its own pair of drawables, so all five change
        // together; which drawable shows is decided inside setImageFunction.
        if ((dirtyFlags & 0x7L) != 0) {
            RemoteControlBinding.setImageFunction(arrowDownBtn, viewModelIsConnectedObjCntrlRemote,
                        viewModelIsConnectedObjCntrlRemoteDown,
                        viewModelIsConnectedObjCntrlRemoteDownDisabled);
            RemoteControlBinding.setImageFunction(arrowLeftBtn, viewModelIsConnectedObjCntrlRemote,
                        viewModelIsConnectedObjCntrlRemoteLeft,
                        viewModelIsConnectedObjCntrlRemoteLeftDisabled);
            RemoteControlBinding.setImageFunction(arrowOkBtn, viewModelIsConnectedObjCntrlRemote,
                        viewModelIsConnectedObjCntrlRemoteOk,
                        viewModelIsConnectedObjCntrlRemoteOkDisabled);
            RemoteControlBinding.setImageFunction(arrowRightBtn, viewModelIsConnectedObjCntrlRemote,
                        viewModelIsConnectedObjCntrlRemoteRight,
                        viewModelIsConnectedObjCntrlRemoteRightDisabled);
            RemoteControlBinding.setImageFunction(arrowUpBtn, viewModelIsConnectedObjCntrlRemote,
                        viewModelIsConnectedObjCntrlRemoteUp,
                        viewModelIsConnectedObjCntrlRemoteUpDisabled);
        }
    }
}
