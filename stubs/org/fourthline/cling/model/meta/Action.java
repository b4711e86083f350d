// Stand-in for Cling (UPnP, not served by Maven Central): Action, a named action of a service.
package org.fourthline.cling.model.meta;

@SuppressWarnings("rawtypes")
public class Action<S extends Service> {
    private final String name;
    private final S service;

    public Action(String name, S service) {
        this.name = name;
        this.service = service;
    }

    public String getName() {
        return name;
    }

    public S getService() {
        return service;
    }

    @Override
    public String toString() {
        return "(Action) " + name;
    }
}
