/*
 * Makes RewardAdManager objects with its no-argument constructor. create always returns the single
 * factory in InstanceHolder, initialized on first access to that class, while get and newInstance
 * each return a new manager.
 */
package co.solvaza.miracastandroid.management;

import dagger.internal.Factory;

public final class RewardAdManager_Factory implements Factory<RewardAdManager> {
  @Override
  public RewardAdManager get() {
    return newInstance();
  }

  public static RewardAdManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RewardAdManager newInstance() {
    return new RewardAdManager();
  }

  private static final class InstanceHolder {
    static final RewardAdManager_Factory INSTANCE = new RewardAdManager_Factory();
  }
}
