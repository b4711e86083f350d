/*
 * Keeps each remote-control button's icon in step with what the selected device supports. Setting
 * the view model, or a change in its currentDevice LiveData, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then snapshots and clears the flags, re-registers on the model's
 * currentDevice, and asks DeviceExtensionKt which capability groups the device has. It then gives
 * each button its enabled or disabled drawable through RemoteControlBinding.setImageFunction.
 * Access to mDirtyFlags is guarded by synchronizing on the binding, so flag updates and the rebind
 * that clears them do not interleave.
 */
package co.solvaza.miracastandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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
import com.google.android.material.imageview.ShapeableImageView;

public class RemoteControlLayoutBindingImpl extends RemoteControlLayoutBinding {

  /**
   * No included layouts, so mapBindings has no child bindings to wire in.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is located by id alone; all 14 views are found through their binding tags, which the
   * constructor clears afterwards.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // 0x1: viewModel.currentDevice, 0x2: viewModel, 0x4: invalidateAll
  private long mDirtyFlags = -1L;

  public RemoteControlLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // 14 is the number of tagged views mapBindings collects into the bindings array, indexed 0 to
    // 13.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
  }
  private RemoteControlLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // The 1 is the local field count, reserving observable slot 0 for viewModel.currentDevice.
    // Array indices follow the layout's tag order, not the parameter order: for example powerBtn
    // is bindings[0] and channelDown is bindings[13].
    super(bindingComponent, roots[0], 1
        , (ShapeableImageView) bindings[13]
        , (ShapeableImageView) bindings[12]
        , (ShapeableImageView) bindings[10]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[4]
        , (ShapeableImageView) bindings[1]
        , (ShapeableImageView) bindings[9]
        , (ShapeableImageView) bindings[3]
        , (ShapeableImageView) bindings[8]
        , (ShapeableImageView) bindings[7]
        , (ShapeableImageView) bindings[0]
        , (ShapeableImageView) bindings[6]
        , (ShapeableImageView) bindings[5]
        , (ShapeableImageView) bindings[2]
        );
        // Tags served only to locate views during mapBindings; clearing them leaves each view's
        // tag free once mapping is done.
        this.channelDown.setTag(null);
        this.channelUp.setTag(null);
        this.inputBtn.setTag(null);
        this.layoutChannel.setTag(null);
        this.layoutVolume.setTag(null);
        this.menuBtn.setTag(null);
        this.muteBtn.setTag(null);
        this.netflixBtn.setTag(null);
        this.pauseBtn.setTag(null);
        this.playBtn.setTag(null);
        this.powerBtn.setTag(null);
        this.volumeDown.setTag(null);
        this.volumeUp.setTag(null);
        this.youtubeBtn.setTag(null);
    // Marks the root with this binding so a later bind on the same view finds the existing
    // binding.
    setRootTag(roots);
    // Sets the full-invalidate bit so the first executeBindings draws every button.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x4 alone still passes the 0x7 mask in executeBindings, so
        // every icon is recomputed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial -1, means a rebind is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the viewModel variable
    if (1 == variableId) {
      // The cast throws ClassCastException for a non-model object passed with id 1; null passes
      // through and clears the model.
      setViewModel((RemoteControlViewModel) variable);
    }
    else {
      // Any other id is reported as unknown, so a caller setting variables generically learns this
      // layout does not declare it.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RemoteControlViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps any pending device-change bit, so both causes are served by one rebind.
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding's own bindable properties that viewModel (id 1) changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the one registered for currentDevice in executeBindings through
      // updateLiveDataRegistration(0, ...).
      case 0 :
        return onChangeViewModelCurrentDevice((LiveData<ConnectableDevice>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCurrentDevice(LiveData<ConnectableDevice> ViewModelCurrentDevice, int fieldId) {
    // 0 is the id of the "all properties" change
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class the change matters, so it requests a rebind.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving during binding sets a fresh bit
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so a setViewModel during this pass cannot swap the model halfway through.
    RemoteControlViewModel viewModel = mViewModel;
    LiveData<ConnectableDevice> viewModelCurrentDevice = null;
    ConnectableDevice viewModelCurrentDeviceValue = null;
    boolean viewModelHasLauncherControl = false;
    boolean viewModelHasVolumeControl = false;
    boolean viewModelHasMediaControl = false;
    boolean viewModelHasPowerControl = false;
    boolean viewModelHasTextInputControl = false;
    boolean viewModelHasTvControl = false;
    int viewModelDrawableDecreaseDrawableInt = 0;
    int viewModelDrawableDecreaseDisabledDrawableInt = 0;
    int viewModelDrawableIncreaseDrawableInt = 0;
    int viewModelDrawableIncreaseDisabledDrawableInt = 0;
    int viewModelDrawableMenuDrawableInt = 0;
    int viewModelDrawableMenuDisableDrawableInt = 0;
    int viewModelDrawableVolumOffDrawableInt = 0;
    int viewModelDrawableVolumOffDisabledDrawableInt = 0;
    int viewModelDrawableNetflixEnableDrawableInt = 0;
    int viewModelDrawableNetflixDisabledDrawableInt = 0;
    int viewModelDrawableYoutubeEnableDrawableInt = 0;
    int viewModelDrawableYoutubeDisabledDrawableInt = 0;
    int viewModelDrawablePowerEnableDrawableInt = 0;
    int viewModelDrawablePowerDisabledDrawableInt = 0;
    int viewModelDrawableInputDrawableInt = 0;
    int viewModelDrawableInputDisabledDrawableInt = 0;
    int viewModelDrawablePlayEnableDrawableInt = 0;
    int viewModelDrawablePlayDisabledDrawableInt = 0;
    int viewModelDrawablePauseEnableDrawableInt = 0;
    int viewModelDrawablePauseDisabledDrawableInt = 0;

    // 0x7 covers all three causes: device change 0x1, new model 0x2 and invalidateAll 0x4. Any
    // pending bit therefore recomputes every icon; after setViewModel only 0x2 is set, 0x2 & 0x7 =
    // 2, and the block runs.
    if ((dirtyFlags & 0x7L) != 0) {
        // The drawable ids are constants, assigned on each pass so both states are ready for the
        // setter calls below.
        viewModelDrawableVolumOffDisabledDrawableInt = R.drawable.ic_volume_off_disabled;
        viewModelDrawableDecreaseDrawableInt = R.drawable.ic_decrease;
        viewModelDrawableYoutubeDisabledDrawableInt = R.drawable.ic_youtube_disabled;
        viewModelDrawableDecreaseDisabledDrawableInt = R.drawable.ic_decrease_disabled;
        viewModelDrawableMenuDisableDrawableInt = R.drawable.ic_menu_disabled;
        viewModelDrawablePlayDisabledDrawableInt = R.drawable.ic_play_disabled;
        viewModelDrawableMenuDrawableInt = R.drawable.ic_menu;
        viewModelDrawableInputDisabledDrawableInt = R.drawable.ic_input_disabled;
        viewModelDrawablePauseDisabledDrawableInt = R.drawable.ic_pause_disabled;
        viewModelDrawableNetflixEnableDrawableInt = R.drawable.ic_netflix_enabled;
        viewModelDrawableYoutubeEnableDrawableInt = R.drawable.ic_youtube_enabled;
        viewModelDrawableIncreaseDrawableInt = R.drawable.ic_increase;
        viewModelDrawablePowerDisabledDrawableInt = R.drawable.ic_power_disabled;
        viewModelDrawablePowerEnableDrawableInt = R.drawable.ic_power_enabled;
        viewModelDrawablePlayEnableDrawableInt = R.drawable.ic_play;
        viewModelDrawablePauseEnableDrawableInt = R.drawable.ic_pause;
        viewModelDrawableIncreaseDisabledDrawableInt = R.drawable.ic_increase_disabled;
        viewModelDrawableInputDrawableInt = R.drawable.ic_input;
        viewModelDrawableNetflixDisabledDrawableInt = R.drawable.ic_netflix_disabled;
        viewModelDrawableVolumOffDrawableInt = R.drawable.ic_volume_off;

        if (viewModel != null) {
          // read viewModel.currentDevice
          viewModelCurrentDevice = viewModel.getCurrentDevice();
        }
        // Called even when the LiveData is null, so one observed through an earlier model is
        // unregistered and its device changes stop triggering rebinds.
        updateLiveDataRegistration(0, viewModelCurrentDevice);

        if (viewModelCurrentDevice != null) {
          // read viewModel.currentDevice.value
          viewModelCurrentDeviceValue = viewModelCurrentDevice.getValue();
        }

        // A null device value is passed straight to each capability check, so those helpers decide
        // what a missing device means.
        viewModelHasLauncherControl = DeviceExtensionKt.hasLauncherControl(viewModelCurrentDeviceValue);
        viewModelHasVolumeControl = DeviceExtensionKt.hasVolumeControl(viewModelCurrentDeviceValue);
        viewModelHasMediaControl = DeviceExtensionKt.hasMediaControl(viewModelCurrentDeviceValue);
        viewModelHasPowerControl = DeviceExtensionKt.hasPowerControl(viewModelCurrentDeviceValue);
        viewModelHasTextInputControl = DeviceExtensionKt.hasTextInputControl(viewModelCurrentDeviceValue);
        viewModelHasTvControl = DeviceExtensionKt.hasTvControl(viewModelCurrentDeviceValue);
    }
    // Same mask as above, so icons are applied on exactly the passes that recomputed the flags.
    if ((dirtyFlags & 0x7L) != 0) {
        // channelDown and volumeDown share the decrease icons, and channelUp and volumeUp share
        // the increase icons; only the capability flag differs.
        RemoteControlBinding.setImageFunction(this.channelDown, viewModelHasTvControl, viewModelDrawableDecreaseDrawableInt, viewModelDrawableDecreaseDisabledDrawableInt);
        RemoteControlBinding.setImageFunction(this.channelUp, viewModelHasTvControl, viewModelDrawableIncreaseDrawableInt, viewModelDrawableIncreaseDisabledDrawableInt);
        RemoteControlBinding.setImageFunction(this.inputBtn, viewModelHasTextInputControl, viewModelDrawableInputDrawableInt, viewModelDrawableInputDisabledDrawableInt);
        RemoteControlBinding.setImageFunction(this.menuBtn, viewModelHasLauncherControl, viewModelDrawableMenuDrawableInt, viewModelDrawableMenuDisableDrawableInt);
        RemoteControlBinding.setImageFunction(this.muteBtn, viewModelHasVolumeControl, viewModelDrawableVolumOffDrawableInt, viewModelDrawableVolumOffDisabledDrawableInt);
        // Netflix, YouTube and menu all hang on the launcher capability, so they switch together;
        // play and pause likewise share media control.
        RemoteControlBinding.setImageFunction(this.netflixBtn, viewModelHasLauncherControl, viewModelDrawableNetflixEnableDrawableInt, viewModelDrawableNetflixDisabledDrawableInt);
        RemoteControlBinding.setImageFunction(this.pauseBtn, viewModelHasMediaControl, viewModelDrawablePauseEnableDrawableInt, viewModelDrawablePauseDisabledDrawableInt);
        RemoteControlBinding.setImageFunction(this.playBtn, viewModelHasMediaControl, viewModelDrawablePlayEnableDrawableInt, viewModelDrawablePlayDisabledDrawableInt);
        RemoteControlBinding.setImageFunction(this.powerBtn, viewModelHasPowerControl, viewModelDrawablePowerEnableDrawableInt, viewModelDrawablePowerDisabledDrawableInt);
        RemoteControlBinding.setImageFunction(this.volumeDown, viewModelHasVolumeControl, viewModelDrawableDecreaseDrawableInt, viewModelDrawableDecreaseDisabledDrawableInt);
        RemoteControlBinding.setImageFunction(this.volumeUp, viewModelHasVolumeControl, viewModelDrawableIncreaseDrawableInt, viewModelDrawableIncreaseDisabledDrawableInt);
        RemoteControlBinding.setImageFunction(this.youtubeBtn, viewModelHasLauncherControl, viewModelDrawableYoutubeEnableDrawableInt, viewModelDrawableYoutubeDisabledDrawableInt);
    }
  }
}
