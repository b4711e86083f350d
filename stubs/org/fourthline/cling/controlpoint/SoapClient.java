// Stand-in for Cling (UPnP, not served by Maven Central): posts one action invocation as a SOAP request
// to the service's control URL and stores the answer's output values or the UPnP error in it.
// Not a Cling API.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionArgumentValue;
import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.w3c.dom.Element;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class SoapClient {
    /** UPnP error code used when the device gave none (action failed). */
    static final int ACTION_FAILED = 501;

    private SoapClient() {
    }

    static String requestBody(String serviceType, String actionName,
                              Map<String, ? extends ActionArgumentValue<?>> inputs) {
        StringBuilder b = new StringBuilder();
        b.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"")
                .append(" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
                .append("<u:").append(actionName).append(" xmlns:u=\"").append(Xml.escape(serviceType)).append("\">");
        for (ActionArgumentValue<?> v : inputs.values()) {
            b.append('<').append(v.getName()).append('>');
            if (v.getValue() != null) b.append(Xml.escape(v.getValue()));
            b.append("</").append(v.getName()).append('>');
        }
        b.append("</u:").append(actionName).append("></s:Body></s:Envelope>");
        return b.toString();
    }

    /**
     * Performs the call. On success the outputs are set on the invocation; otherwise its failure is
     * set. Returns the HTTP status of the answer, or null when there was no answer.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static UpnpResponse invoke(URL controlURL, String serviceType, ActionInvocation invocation) {
        String actionName = invocation.getAction().getName();
        byte[] body = requestBody(serviceType, actionName, invocation.getInputMap())
                .getBytes(StandardCharsets.UTF_8);
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) controlURL.openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            c.setRequestProperty("SOAPACTION", "\"" + serviceType + "#" + actionName + "\"");
            c.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            int code = c.getResponseCode();
            UpnpResponse response = new UpnpResponse(code, c.getResponseMessage() != null ? c.getResponseMessage() : "");
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            byte[] answer = new byte[0];
            if (in != null) {
                try (InputStream is = in) {
                    answer = Xml.readAll(is);
                }
            }
            readAnswer(answer, code, actionName, invocation);
            return response;
        } catch (Exception e) {
            invocation.setFailure(new ActionException(ACTION_FAILED,
                    "Connection error or no response received: " + e, e));
            return null;
        } finally {
            if (c != null) c.disconnect();
        }
    }

    @SuppressWarnings("rawtypes")
    private static void readAnswer(byte[] answer, int code, String actionName, ActionInvocation invocation) {
        Element bodyEl = null;
        if (answer.length > 0) {
            try {
                bodyEl = Xml.child(Xml.parse(answer).getDocumentElement(), "Body");
            } catch (Exception e) {
                bodyEl = null;
            }
        }
        Element fault = Xml.child(bodyEl, "Fault");
        if (code == 200 && bodyEl != null && fault == null) {
            Element resp = Xml.child(bodyEl, actionName + "Response");
            if (resp == null && !Xml.children(bodyEl).isEmpty()) resp = Xml.children(bodyEl).get(0);
            for (Element out : Xml.children(resp)) {
                String t = out.getTextContent();
                invocation.setOutput(Xml.local(out), t != null ? t : "");
            }
            return;
        }
        if (fault != null) {
            Element error = Xml.child(Xml.child(fault, "detail"), "UPnPError");
            if (error != null) {
                int errorCode = ACTION_FAILED;
                try {
                    errorCode = Integer.parseInt(Xml.text(error, "errorCode"));
                } catch (Exception ignored) {
                    // keep ACTION_FAILED
                }
                String desc = Xml.text(error, "errorDescription");
                invocation.setFailure(new ActionException(errorCode, desc != null ? desc : "UPnP error " + errorCode));
                return;
            }
            String faultString = Xml.text(fault, "faultstring");
            invocation.setFailure(new ActionException(ACTION_FAILED,
                    faultString != null ? faultString : "SOAP fault"));
            return;
        }
        invocation.setFailure(new ActionException(ACTION_FAILED, "Device answered HTTP " + code));
    }
}
