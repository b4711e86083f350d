/*
 * Holds GalleryViewModel's class name as the lazy map key for the KeyModule entry.
 */
package co.solvaza.miracastandroid.ui.gallery;

public final class GalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GalleryViewModel keepFieldType;

  public static String lazyClassKeyName = "co.solvaza.miracastandroid.ui.gallery.GalleryViewModel";

  public GalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
