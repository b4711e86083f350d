/*
 * Records MainViewModel's fully qualified name, which must change if the class moves.
 */
package co.solvaza.miracastandroid.ui.main;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "co.solvaza.miracastandroid.ui.main.MainViewModel";
}
