// Stand-in for Cling (UPnP, not served by Maven Central): ActionException, a failed action (a UPnP
// error code and description from the device, or a transport error).
package org.fourthline.cling.model.action;

public class ActionException extends Exception {
    private final int errorCode;

    public ActionException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ActionException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
