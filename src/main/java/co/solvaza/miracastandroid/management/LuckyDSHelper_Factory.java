/*
 * create hands back the one shared factory held by InstanceHolder, which the JVM builds when that
 * nested class first loads. get still constructs a new LuckyDSHelper on every call.
 */
package co.solvaza.miracastandroid.management;

import dagger.internal.Factory;

public final class LuckyDSHelper_Factory implements Factory<LuckyDSHelper> {
  @Override
  public LuckyDSHelper get() {
    return newInstance();
  }

  public static LuckyDSHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LuckyDSHelper newInstance() {
    return new LuckyDSHelper();
  }

  private static final class InstanceHolder {
    static final LuckyDSHelper_Factory INSTANCE = new LuckyDSHelper_Factory();
  }
}
