// Stand-in for Cling (UPnP, not served by Maven Central): UDN, a device's unique name ("uuid:...").
package org.fourthline.cling.model.types;

public class UDN {
    private final String identifierString;

    public UDN(String identifierString) {
        this.identifierString = identifierString;
    }

    /** Parses "uuid:xyz" (or a bare "xyz"). */
    public static UDN valueOf(String s) {
        String t = s.trim();
        if (t.regionMatches(true, 0, "uuid:", 0, 5)) t = t.substring(5);
        return new UDN(t);
    }

    public String getIdentifierString() {
        return identifierString;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UDN && identifierString.equals(((UDN) o).identifierString);
    }

    @Override
    public int hashCode() {
        return identifierString.hashCode();
    }

    @Override
    public String toString() {
        return "uuid:" + identifierString;
    }
}
