// Stand-in for Google Cast's RemoteMediaClient (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaLoadRequestData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands for the player of the connected receiver. It keeps the loaded media, whether it is
 * playing and where playback is; the position advances with SystemClock.elapsedRealtime() while
 * playing and stops at the stream duration, at which point playback ends; pause() holds it and
 * play() goes on from there. Status callbacks and progress listeners are called on the main thread.
 */
public class RemoteMediaClient {

    /** Receives status changes of the remote player. */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    /** Receives the playback position and stream duration (milliseconds) periodically while playing. */
    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Map<ProgressListener, Runnable> progressTicks = new LinkedHashMap<>();
    private final Map<ProgressListener, Long> progressPeriods = new LinkedHashMap<>();

    private MediaInfo mediaInfo;
    private boolean playing;
    private long positionAtMark;
    private long markElapsedRealtime;
    private boolean released;

    /** Created by CastSession when it connects; not meant to be constructed by app code. */
    public RemoteMediaClient() {
    }

    public void registerCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Loads media on the receiver with the given options (autoplay, start position). */
    public void load(MediaInfo mediaInfo, MediaLoadOptions options) {
        MediaLoadOptions o = options != null ? options : new MediaLoadOptions.Builder().build();
        startMedia(mediaInfo, o.getAutoplay(), o.getPlayPosition());
    }

    /** Loads the media described by the request (autoplay defaults to true). */
    public void load(MediaLoadRequestData request) {
        Boolean autoplay = request.getAutoplay();
        startMedia(request.getMediaInfo(), autoplay == null || autoplay, request.getCurrentTime());
    }

    /**
     * Calls the listener every periodMs milliseconds while media is playing. Returns false when
     * the listener is null or already added.
     */
    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        if (listener == null) {
            return false;
        }
        synchronized (this) {
            if (progressTicks.containsKey(listener)) {
                return false;
            }
            final long period = Math.max(1L, periodMs);
            Runnable tick = () -> onProgressTick(listener);
            progressTicks.put(listener, tick);
            progressPeriods.put(listener, period);
            if (playing && !released) {
                mainHandler.postDelayed(tick, period);
            }
        }
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        synchronized (this) {
            Runnable tick = progressTicks.remove(listener);
            progressPeriods.remove(listener);
            if (tick != null) {
                mainHandler.removeCallbacks(tick);
            }
        }
    }

    public synchronized MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /** True while media plays; false once the position has reached a known stream duration. */
    public synchronized boolean isPlaying() {
        if (!playing) {
            return false;
        }
        long duration = getStreamDuration();
        return duration <= 0 || getApproximateStreamPosition() < duration;
    }

    /** Stream duration in milliseconds of the loaded media, 0 when none or unknown. */
    public synchronized long getStreamDuration() {
        if (mediaInfo == null) {
            return 0L;
        }
        return Math.max(0L, mediaInfo.getStreamDuration());
    }

    /** Current playback position in milliseconds, capped at the stream duration when known. */
    public synchronized long getApproximateStreamPosition() {
        if (mediaInfo == null) {
            return 0L;
        }
        long position = positionAtMark;
        if (playing) {
            position += SystemClock.elapsedRealtime() - markElapsedRealtime;
        }
        long duration = getStreamDuration();
        if (duration > 0 && position > duration) {
            position = duration;
        }
        return position;
    }

    /** Pauses the loaded media where it is; progress reports stop until play(). */
    public synchronized void pause() {
        if (released || mediaInfo == null || !playing) {
            return;
        }
        positionAtMark = getApproximateStreamPosition();
        markElapsedRealtime = SystemClock.elapsedRealtime();
        playing = false;
        cancelProgressTicks();
    }

    /** Plays the loaded media on from where it was paused; progress reports start again. */
    public synchronized void play() {
        if (released || mediaInfo == null || playing) {
            return;
        }
        markElapsedRealtime = SystemClock.elapsedRealtime();
        playing = true;
        scheduleProgressTicks();
    }

    /** Called by CastSession when the session ends: stops playback reports and forgets listeners. */
    public void release() {
        synchronized (this) {
            released = true;
            playing = false;
            cancelProgressTicks();
            progressTicks.clear();
            progressPeriods.clear();
        }
        callbacks.clear();
    }

    private void startMedia(MediaInfo info, boolean autoplay, long startPosition) {
        if (info == null) {
            throw new IllegalArgumentException("MediaInfo cannot be null");
        }
        synchronized (this) {
            if (released) {
                return;
            }
            mediaInfo = info;
            long duration = getStreamDuration();
            long start = Math.max(0L, startPosition);
            if (duration > 0 && start > duration) {
                start = duration;
            }
            positionAtMark = start;
            markElapsedRealtime = SystemClock.elapsedRealtime();
            playing = autoplay;
            if (playing) {
                scheduleProgressTicks();
            }
        }
        postStatusUpdated();
    }

    private synchronized void scheduleProgressTicks() {
        for (Map.Entry<ProgressListener, Runnable> e : progressTicks.entrySet()) {
            mainHandler.removeCallbacks(e.getValue());
            mainHandler.postDelayed(e.getValue(), progressPeriods.get(e.getKey()));
        }
    }

    private synchronized void cancelProgressTicks() {
        for (Runnable tick : progressTicks.values()) {
            mainHandler.removeCallbacks(tick);
        }
    }

    private void onProgressTick(ProgressListener listener) {
        long position;
        long duration;
        boolean ended = false;
        boolean keepTicking;
        synchronized (this) {
            if (released || !progressTicks.containsKey(listener)) {
                return;
            }
            position = getApproximateStreamPosition();
            duration = getStreamDuration();
            if (playing && duration > 0 && position >= duration) {
                playing = false;
                positionAtMark = duration;
                ended = true;
            }
            keepTicking = playing;
        }
        if (ended) {
            notifyStatusUpdated();
        }
        listener.onProgressUpdated(position, duration);
        if (keepTicking) {
            synchronized (this) {
                Runnable tick = progressTicks.get(listener);
                if (tick != null && playing && !released) {
                    mainHandler.postDelayed(tick, progressPeriods.get(listener));
                }
            }
        }
    }

    private void postStatusUpdated() {
        mainHandler.post(this::notifyStatusUpdated);
    }

    private void notifyStatusUpdated() {
        for (Callback callback : callbacks) {
            callback.onStatusUpdated();
        }
    }
}
