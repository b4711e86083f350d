/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package co.solvaza.miracastandroid;

public class DataBindingTriggerClass {

}
