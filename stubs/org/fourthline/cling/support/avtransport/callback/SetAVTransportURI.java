// Stand-in for Cling (UPnP, not served by Maven Central): AVTransport SetAVTransportURI action callback.
// Sends SetAVTransportURI(InstanceID 0, CurrentURI,
// CurrentURIMetaData (DIDL-Lite text, may be empty)); override failure().
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class SetAVTransportURI extends ActionCallback {

    public SetAVTransportURI(Service service, String uri) {
        this(service, uri, null);
    }

    public SetAVTransportURI(Service service, String uri, String metadata) {
        super(invocation(service, "InstanceID", "0", "CurrentURI", uri,
                "CurrentURIMetaData", metadata != null ? metadata : ""));
    }

    private static ActionInvocation invocation(Service service, String... nameValues) {
        ActionInvocation invocation = new ActionInvocation(service.getAction("SetAVTransportURI"));
        for (int i = 0; i + 1 < nameValues.length; i += 2) invocation.setInput(nameValues[i], nameValues[i + 1]);
        return invocation;
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
