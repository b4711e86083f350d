// Stand-in for Connect SDK's ResponseListener (not served by Maven Central): only the members this project calls, written from its callers.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

/** Result of one capability call: exactly one of the two methods is called. */
public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
