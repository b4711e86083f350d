/*
 * Supplies the key-set marker for RemoteControlViewModel as a Factory. Both get() and provide()
 * delegate to KeyModule.provide().
 */
package co.solvaza.miracastandroid.ui;

import dagger.internal.Factory;

public final class RemoteControlViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RemoteControlViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RemoteControlViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Uses the holder idiom: the one shared instance is built on the first create() call, and JVM
   * class initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final RemoteControlViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemoteControlViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
