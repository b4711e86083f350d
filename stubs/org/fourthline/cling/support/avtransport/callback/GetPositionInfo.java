// Stand-in for Cling (UPnP, not served by Maven Central): AVTransport GetPositionInfo action callback.
// Sends GetPositionInfo(InstanceID 0) and hands the
// answer to received() as a PositionInfo; override received() and failure().
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class GetPositionInfo extends ActionCallback {

    public GetPositionInfo(Service service) {
        super(invocation(service, "InstanceID", "0"));
    }

    private static ActionInvocation invocation(Service service, String... nameValues) {
        ActionInvocation invocation = new ActionInvocation(service.getAction("GetPositionInfo"));
        for (int i = 0; i + 1 < nameValues.length; i += 2) invocation.setInput(nameValues[i], nameValues[i + 1]);
        return invocation;
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, new PositionInfo(invocation.getOutputMap()));
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
