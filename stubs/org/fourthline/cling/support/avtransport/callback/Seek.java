// Stand-in for Cling (UPnP, not served by Maven Central): AVTransport Seek action callback.
// Sends Seek(InstanceID 0, Unit REL_TIME, Target "H:MM:SS"); override failure().
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Seek extends ActionCallback {

    public Seek(Service service, String relativeTimeTarget) {
        this(service, "REL_TIME", relativeTimeTarget);
    }

    // Unlike Cling, which takes a SeekMode enum here, the unit is any String and is sent
    // unchecked.
    public Seek(Service service, String unit, String target) {
        super(invocation(service, "InstanceID", "0", "Unit", unit, "Target", target));
    }

    private static ActionInvocation invocation(Service service, String... nameValues) {
        ActionInvocation invocation = new ActionInvocation(service.getAction("Seek"));
        for (int i = 0; i + 1 < nameValues.length; i += 2) invocation.setInput(nameValues[i], nameValues[i + 1]);
        return invocation;
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
