/*
 * Keeps OnboardViewModel's fully qualified name as a string key, plus a field typed to that class.
 */
package co.solvaza.miracastandroid.ui.onboarding;

public final class OnboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OnboardViewModel keepFieldType;

  public static String lazyClassKeyName = "co.solvaza.miracastandroid.ui.onboarding.OnboardViewModel";
}
