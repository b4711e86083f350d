/*
 * Holds the same class-name key and typed keep-field as the BindsModule key holder, here for the
 * key-set entry.
 */
package co.solvaza.miracastandroid.ui;

public final class RemoteControlViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.solvaza.miracastandroid.ui.RemoteControlViewModel";

  @SuppressWarnings("unused")
  static RemoteControlViewModel keepFieldType;
}
