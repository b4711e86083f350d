// Stand-in for Cling (UPnP, not served by Maven Central): AVTransport Play action callback.
// Sends Play(InstanceID 0, Speed); override failure() (and success() if needed).
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Play extends ActionCallback {

    public Play(Service service) {
        this(service, "1");
    }

    public Play(Service service, String speed) {
        super(invocation(service, "InstanceID", "0", "Speed", speed));
    }

    private static ActionInvocation invocation(Service service, String... nameValues) {
        ActionInvocation invocation = new ActionInvocation(service.getAction("Play"));
        for (int i = 0; i + 1 < nameValues.length; i += 2) invocation.setInput(nameValues[i], nameValues[i + 1]);
        return invocation;
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
