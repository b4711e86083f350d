/*
 * Holds the same MainViewModel class name string used for KeyModule's lazy key.
 */
package co.solvaza.miracastandroid.ui.main;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "co.solvaza.miracastandroid.ui.main.MainViewModel";
}
