// Stand-in for Samsung's multiscreen (Smart View) SDK Service (not served by Maven Central):
// only the members this project calls, written from its callers. A Service is one TV found by
// Search; its fields come from the TV's REST description (GET http://<host>:8001/api/v2/).
package com.samsung.multiscreen;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public class Service {

    private final String id;
    private final String name;
    private final String type;
    private final String version;
    private final Uri uri;

    Service(String id, String name, String type, String version, Uri uri) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.version = version;
        this.uri = uri;
    }

    /** A new Search for Samsung TVs on the local network (callers keep one as a singleton). */
    public static Search search(Context context) {
        return new Search(context);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    /** The TV's REST address, e.g. http://host:8001/api/v2/ ; its host is the TV's address. */
    public Uri getUri() {
        return uri;
    }

    /**
     * Builds a Service from the JSON the TV answers at /api/v2/. Top-level "id", "name", "type",
     * "version", "uri" are used; missing ones fall back to the nested "device" object, and the uri
     * to the address that was probed. Returns null when neither an id nor a name is present.
     */
    static Service fromJson(JSONObject json, Uri probedUri) {
        JSONObject device = json.optJSONObject("device");
        String id = pick(json, device, "id");
        String name = pick(json, device, "name");
        String type = pick(json, device, "type");
        String version = pick(json, null, "version");
        String uriText = pick(json, null, "uri");
        if (id == null && name == null) return null;
        Uri uri = uriText != null ? Uri.parse(uriText) : probedUri;
        if (uri == null || uri.getHost() == null) uri = probedUri;
        if (id == null) id = uri != null ? String.valueOf(uri.getHost()) : name;
        return new Service(id, name, type, version, uri);
    }

    private static String pick(JSONObject top, JSONObject nested, String key) {
        String v = top.optString(key, "");
        if (v.isEmpty() && nested != null) v = nested.optString(key, "");
        return v.isEmpty() ? null : v;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Service)) return false;
        return id.equals(((Service) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Service{id=" + id + ", name=" + name + ", type=" + type + ", version=" + version
                + ", uri=" + uri + "}";
    }
}
