// Stand-in for Google Cast's NotificationOptions (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.cast.framework.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Options of the media notification shown while casting. */
public class NotificationOptions {
    private final String targetActivityClassName;
    private final List<String> actions;
    private final int[] compatActionIndices;

    private NotificationOptions(Builder b) {
        this.targetActivityClassName = b.targetActivityClassName;
        this.actions = Collections.unmodifiableList(new ArrayList<>(b.actions));
        this.compatActionIndices = b.compatActionIndices.clone();
    }

    public String getTargetActivityClassName() {
        return targetActivityClassName;
    }

    public List<String> getActions() {
        return actions;
    }

    public int[] getCompatActionIndices() {
        return compatActionIndices.clone();
    }

    public static final class Builder {
        private String targetActivityClassName;
        private List<String> actions = new ArrayList<>();
        private int[] compatActionIndices = new int[0];

        public Builder setTargetActivityClassName(String className) {
            this.targetActivityClassName = className;
            return this;
        }

        /**
         * Sets up to five actions and up to three indices into them for the compact view. Throws
         * IllegalArgumentException on too many entries or an index outside the action list.
         */
        public Builder setActions(List<String> actions, int[] compatActionIndices) {
            if (actions == null) {
                throw new NullPointerException("actions can't be null.");
            }
            if (compatActionIndices == null) {
                throw new NullPointerException("compatActionIndices can't be null.");
            }
            if (actions.size() > 5) {
                throw new IllegalArgumentException("Invalid number of actions: " + actions.size());
            }
            if (compatActionIndices.length > 3) {
                throw new IllegalArgumentException("Invalid number of compat actions: " + compatActionIndices.length);
            }
            for (int index : compatActionIndices) {
                if (index < 0 || index >= actions.size()) {
                    throw new IllegalArgumentException("Index " + index + " in compatActionIndices out of range: [0, "
                            + (actions.size() - 1) + "]");
                }
            }
            this.actions = new ArrayList<>(actions);
            this.compatActionIndices = compatActionIndices.clone();
            return this;
        }

        public NotificationOptions build() {
            return new NotificationOptions(this);
        }
    }
}
