/*
 * Declares a single inject method for MyApplication, which SingletonC implements so the root
 * component can fill its fields.
 */
package co.solvaza.miracastandroid;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
