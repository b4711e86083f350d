/*
 * Declares an empty final class that has no members and no behaviour.
 */
package co.solvaza.miracastandroid;

public final class MyApplication_ComponentTreeDeps {
}
