// Stand-in for Connect SDK's ServiceCommandError (not served by Maven Central): only the members this project calls, written from its callers.
package com.connectsdk.service.command;

/** An error reported by a device service, discovery or connection step. Callers read getMessage(). */
public class ServiceCommandError extends Error {
    public ServiceCommandError(String message) {
        super(message);
    }

    public ServiceCommandError(String message, Throwable cause) {
        super(message, cause);
    }
}
