// Stand-in for Cling (UPnP, not served by Maven Central): ActionArgumentValue, one named input or output
// value of an action invocation (kept as the text sent or received).
package org.fourthline.cling.model.action;

@SuppressWarnings("rawtypes")
public class ActionArgumentValue<S extends org.fourthline.cling.model.meta.Service> {
    private final String name;
    private final String value;

    public ActionArgumentValue(String name, Object value) {
        this.name = name;
        this.value = value != null ? value.toString() : null;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
