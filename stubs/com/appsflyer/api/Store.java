// Stand-in for AppsFlyer purchase connector's Store (not served by Maven Central): only the members this project calls, written from its callers.
package com.appsflyer.api;

/** The app store whose transactions the purchase connector observes. */
public enum Store {
    GOOGLE
}
