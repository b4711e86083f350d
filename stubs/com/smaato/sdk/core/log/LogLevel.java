// Stand-in for Smaato SDK's LogLevel (not served by Maven Central): only the members this project calls, written from its callers.
package com.smaato.sdk.core.log;

public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
