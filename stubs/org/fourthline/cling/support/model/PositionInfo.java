// Stand-in for Cling (UPnP, not served by Maven Central): PositionInfo, the answer of AVTransport's
// GetPositionInfo (Track, TrackDuration, TrackMetaData, TrackURI, RelTime, AbsTime, RelCount,
// AbsCount), with the duration / elapsed / remaining seconds the app shows.
package org.fourthline.cling.support.model;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionArgumentValue;

import java.util.Map;

public class PositionInfo {
    private long track = 0;
    private String trackDuration = "00:00:00";
    private String trackMetaData = "NOT_IMPLEMENTED";
    private String trackURI = "";
    private String relTime = "00:00:00";
    private String absTime = "00:00:00";
    private int relCount = Integer.MAX_VALUE;
    private int absCount = Integer.MAX_VALUE;

    public PositionInfo() {
    }

    /** From the output arguments of a GetPositionInfo invocation; missing ones keep defaults. */
    @SuppressWarnings("rawtypes")
    public PositionInfo(Map<String, ? extends ActionArgumentValue> args) {
        // A missing or unparsable argument keeps its default here, whereas Cling's constructor
        // reads each argument's typed value directly and fails when one is absent.
        track = parseLong(text(args, "Track"), 0);
        trackDuration = text(args, "TrackDuration", trackDuration);
        trackMetaData = text(args, "TrackMetaData", trackMetaData);
        trackURI = text(args, "TrackURI", trackURI);
        relTime = text(args, "RelTime", relTime);
        absTime = text(args, "AbsTime", absTime);
        relCount = (int) parseLong(text(args, "RelCount"), Integer.MAX_VALUE);
        absCount = (int) parseLong(text(args, "AbsCount"), Integer.MAX_VALUE);
    }

    public PositionInfo(long track, String trackDuration, String trackURI, String relTime, String absTime) {
        this.track = track;
        this.trackDuration = trackDuration;
        this.trackURI = trackURI;
        this.relTime = relTime;
        this.absTime = absTime;
    }

    public long getTrack() {
        return track;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public String getTrackMetaData() {
        return trackMetaData;
    }

    public String getTrackURI() {
        return trackURI;
    }

    public String getRelTime() {
        return relTime;
    }

    public String getAbsTime() {
        return absTime;
    }

    public int getRelCount() {
        return relCount;
    }

    public int getAbsCount() {
        return absCount;
    }

    /** TrackDuration in seconds; 0 when absent or not a time. */
    public long getTrackDurationSeconds() {
        return seconds(trackDuration);
    }

    /** RelTime (position in the track) in seconds; 0 when absent or not a time. */
    public long getTrackElapsedSeconds() {
        return seconds(relTime);
    }

    /** Duration minus elapsed, never below 0. */
    public long getTrackRemainingSeconds() {
        // Cling subtracts without this floor, so a RelTime past TrackDuration gives a negative
        // remainder there; here 0:01:10 of 0:01:00 gives 0.
        return Math.max(0, getTrackDurationSeconds() - getTrackElapsedSeconds());
    }

    private static long seconds(String time) {
        try {
            return Math.max(0, ModelUtil.fromTimeString(time));
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    @SuppressWarnings("rawtypes")
    private static String text(Map<String, ? extends ActionArgumentValue> args, String name) {
        if (args == null) return null;
        ActionArgumentValue v = args.get(name);
        return v != null ? v.getValue() : null;
    }

    @SuppressWarnings("rawtypes")
    private static String text(Map<String, ? extends ActionArgumentValue> args, String name, String fallback) {
        String v = text(args, name);
        return v != null ? v : fallback;
    }

    private static long parseLong(String s, long fallback) {
        if (s == null) return fallback;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public String toString() {
        return "(PositionInfo) Track: " + track + " RelTime: " + relTime + " Duration: "
                + trackDuration + " Percent: "
                + (getTrackDurationSeconds() == 0 ? 0 : getTrackElapsedSeconds() * 100 / getTrackDurationSeconds());
    }
}
