// Stand-in for Cling (UPnP, not served by Maven Central): AVTransport Stop action callback.
// Sends Stop(InstanceID 0); override failure() (and success() if needed).
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Stop extends ActionCallback {

    public Stop(Service service) {
        super(invocation(service, "InstanceID", "0"));
    }

    private static ActionInvocation invocation(Service service, String... nameValues) {
        ActionInvocation invocation = new ActionInvocation(service.getAction("Stop"));
        for (int i = 0; i + 1 < nameValues.length; i += 2) invocation.setInput(nameValues[i], nameValues[i + 1]);
        return invocation;
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
