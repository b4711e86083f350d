// Stand-in for Cling (UPnP, not served by Maven Central): ActionInvocation: one call of an action with
// its input values, and after execution its output values or failure.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Action;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class ActionInvocation<S extends org.fourthline.cling.model.meta.Service> {
    private final Action<S> action;
    private final Map<String, ActionArgumentValue<S>> input = new LinkedHashMap<>();
    private final Map<String, ActionArgumentValue<S>> output = new LinkedHashMap<>();
    private volatile ActionException failure;

    public ActionInvocation(Action<S> action) {
        this.action = action;
    }

    public Action<S> getAction() {
        return action;
    }

    /** Sets an input argument; inputs are sent in the order they were first set. */
    public synchronized void setInput(String name, Object value) {
        input.put(name, new ActionArgumentValue<S>(name, value));
    }

    public synchronized ActionArgumentValue<S> getInput(String name) {
        return input.get(name);
    }

    public synchronized Map<String, ActionArgumentValue<S>> getInputMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(input));
    }

    public synchronized void setOutput(String name, Object value) {
        output.put(name, new ActionArgumentValue<S>(name, value));
    }

    public synchronized ActionArgumentValue<S> getOutput(String name) {
        return output.get(name);
    }

    public synchronized Map<String, ActionArgumentValue<S>> getOutputMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(output));
    }

    public ActionException getFailure() {
        return failure;
    }

    public void setFailure(ActionException failure) {
        this.failure = failure;
    }

    @Override
    public String toString() {
        return "(ActionInvocation) " + action;
    }
}
