// Stand-in for Cling (UPnP, not served by Maven Central): ModelUtil's time helpers, converting between
// seconds and UPnP AVTransport times ("H:MM:SS", optionally with a fraction ".F").
package org.fourthline.cling.model;

public class ModelUtil {

    private ModelUtil() {
    }

    /** Seconds as "H:MM:SS" (hours not padded, e.g. 65 -> "0:01:05"); negatives count as 0. */
    public static String toTimeString(long seconds) {
        if (seconds < 0) seconds = 0;
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        return h + ":" + (m < 10 ? "0" : "") + m + ":" + (s < 10 ? "0" : "") + s;
    }

    /**
     * "H+:MM:SS[.F+]" (also "MM:SS" or "SS", an optional leading '+' or '-') to whole seconds;
     * null, blank and "NOT_IMPLEMENTED" give 0. IllegalArgumentException for anything else.
     */
    public static long fromTimeString(String s) {
        if (s == null) return 0;
        String t = s.trim();
        if (t.isEmpty() || t.equalsIgnoreCase("NOT_IMPLEMENTED")) return 0;
        boolean negative = false;
        if (t.startsWith("+") || t.startsWith("-")) {
            negative = t.startsWith("-");
            t = t.substring(1);
        }
        int dot = t.indexOf('.');
        if (dot >= 0) t = t.substring(0, dot);
        String[] parts = t.split(":", -1);
        if (parts.length > 3) throw new IllegalArgumentException("Not a time: " + s);
        long total = 0;
        try {
            for (String p : parts) {
                if (p.isEmpty()) throw new IllegalArgumentException("Not a time: " + s);
                long v = Long.parseLong(p);
                if (v < 0) throw new IllegalArgumentException("Not a time: " + s);
                total = total * 60 + v;
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not a time: " + s);
        }
        return negative ? -total : total;
    }
}
