/*
 * Registers RemoteControlViewModel with Hilt's view-model lookup. One module binds the instance
 * into a map keyed by its class, and the other adds that class to Hilt's key set.
 */
package co.solvaza.miracastandroid.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RemoteControlViewModel_HiltModules {
  /**
   * The private constructors stop anyone creating the holder or its modules, since Dagger uses
   * only their static or abstract methods.
   */
  private RemoteControlViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RemoteControlViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RemoteControlViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RemoteControlViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's presence under the class key matters, not this value.
      return true;
    }
  }
}
