/*
 * Holds the view-model class name used as a lazy map key, plus a typed field that keeps the class
 * referenced.
 */
package co.solvaza.miracastandroid.ui;

public final class RemoteControlViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.solvaza.miracastandroid.ui.RemoteControlViewModel";

  @SuppressWarnings("unused")
  static RemoteControlViewModel keepFieldType;
}
