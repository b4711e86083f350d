/*
 * Dagger factory for KeyModule's boolean entry; get() and provide() both delegate to
 * KeyModule.provide, which returns true.
 */
package co.solvaza.miracastandroid.ui.onboarding;

import dagger.internal.Factory;

public final class OnboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first call to create, so a single factory instance is
   * built then and returned on each later call.
   */
  private static final class InstanceHolder {
    static final OnboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
