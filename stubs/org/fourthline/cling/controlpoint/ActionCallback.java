// Stand-in for Cling (UPnP, not served by Maven Central): ActionCallback: run() sends the invocation's
// action to the device (SOAP over HTTP to the service's control URL) and then calls success() or
// failure(). Subclass it, or use the AVTransport callbacks, and pass it to ControlPoint.execute.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.meta.Service;

import java.net.URL;

@SuppressWarnings("rawtypes")
public abstract class ActionCallback implements Runnable {

    protected final ActionInvocation actionInvocation;
    protected ControlPoint controlPoint;

    protected ActionCallback(ActionInvocation actionInvocation, ControlPoint controlPoint) {
        this.actionInvocation = actionInvocation;
        this.controlPoint = controlPoint;
    }

    protected ActionCallback(ActionInvocation actionInvocation) {
        this(actionInvocation, null);
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    public synchronized ControlPoint getControlPoint() {
        return controlPoint;
    }

    public synchronized ActionCallback setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
        return this;
    }

    /**
     * This stub's run() never reads controlPoint and sends the SOAP call itself, so it also works
     * when no ControlPoint is set, unlike Cling, whose run() throws IllegalStateException for a
     * remote service without one. A service that is not a RemoteService always fails here, whereas
     * Cling runs a LocalService's action in-process.
     */
    @Override
    public void run() {
        ActionInvocation invocation = actionInvocation;
        Service service = invocation.getAction().getService();
        if (!(service instanceof RemoteService) || service.getDevice() == null
                || ((RemoteService) service).getControlURI() == null) {
            invocation.setFailure(new ActionException(SoapClient.ACTION_FAILED,
                    "Service has no control URL of a remote device: " + service));
            fail(invocation, null);
            return;
        }
        RemoteService remote = (RemoteService) service;
        UpnpResponse response;
        try {
            URL controlURL = ((RemoteDevice) remote.getDevice()).normalizeURI(remote.getControlURI());
            response = SoapClient.invoke(controlURL, remote.getServiceType().toString(), invocation);
        } catch (IllegalArgumentException e) {
            invocation.setFailure(new ActionException(SoapClient.ACTION_FAILED, e.getMessage(), e));
            response = null;
        }
        if (invocation.getFailure() == null) {
            success(invocation);
        } else {
            fail(invocation, response);
        }
    }

    protected String createDefaultFailureMessage(ActionInvocation invocation, UpnpResponse operation) {
        String msg = "Error: ";
        ActionException e = invocation.getFailure();
        if (e != null) msg += e.getMessage();
        if (operation != null) msg += " (HTTP response was: " + operation.getResponseDetails() + ")";
        return msg;
    }

    private void fail(ActionInvocation invocation, UpnpResponse operation) {
        failure(invocation, operation, createDefaultFailureMessage(invocation, operation));
    }

    public abstract void success(ActionInvocation invocation);

    /** operation is null when no answer came (connection error). */
    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);

    @Override
    public String toString() {
        return "(ActionCallback) " + actionInvocation;
    }
}
