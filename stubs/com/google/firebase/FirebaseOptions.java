// Stand-in for Firebase's FirebaseOptions (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

/**
 * No equals or hashCode is defined, so two options objects are equal only when they are the same
 * object, whereas the real FirebaseOptions compares the option values.
 */
public final class FirebaseOptions {
    private final String apiKey;
    private final String applicationId;
    private final String databaseUrl;
    private final String gaTrackingId;
    private final String gcmSenderId;
    private final String storageBucket;
    private final String projectId;

    private FirebaseOptions(String apiKey, String applicationId, String databaseUrl, String gaTrackingId,
            String gcmSenderId, String storageBucket, String projectId) {
        this.apiKey = apiKey;
        this.applicationId = applicationId;
        this.databaseUrl = databaseUrl;
        this.gaTrackingId = gaTrackingId;
        this.gcmSenderId = gcmSenderId;
        this.storageBucket = storageBucket;
        this.projectId = projectId;
    }

    /** Options with nothing set, for an app created without options (see FirebaseApp.getInstance). */
    static FirebaseOptions empty() {
        return new FirebaseOptions(null, null, null, null, null, null, null);
    }

    /**
     * Reads the string resources google_app_id, google_api_key, firebase_database_url,
     * ga_trackingId, gcm_defaultSenderId, google_storage_bucket and project_id of the app. Null
     * when google_app_id is absent or empty.
     */
    public static FirebaseOptions fromResource(Context context) {
        String appId = readString(context, "google_app_id");
        if (appId == null || appId.isEmpty()) {
            return null;
        }
        return new FirebaseOptions(
                readString(context, "google_api_key"),
                appId,
                readString(context, "firebase_database_url"),
                readString(context, "ga_trackingId"),
                readString(context, "gcm_defaultSenderId"),
                readString(context, "google_storage_bucket"),
                readString(context, "project_id"));
    }

    private static String readString(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            return null;
        }
        try {
            return resources.getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getDatabaseUrl() {
        return databaseUrl;
    }

    public String getGaTrackingId() {
        return gaTrackingId;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }

    public String getStorageBucket() {
        return storageBucket;
    }

    public String getProjectId() {
        return projectId;
    }

    @Override
    public String toString() {
        return "FirebaseOptions{applicationId=" + applicationId + ", projectId=" + projectId + "}";
    }

    public static final class Builder {
        private String apiKey;
        private String applicationId;
        private String databaseUrl;
        private String gaTrackingId;
        private String gcmSenderId;
        private String storageBucket;
        private String projectId;

        public Builder() {
        }

        public Builder(FirebaseOptions options) {
            apiKey = options.apiKey;
            applicationId = options.applicationId;
            databaseUrl = options.databaseUrl;
            gaTrackingId = options.gaTrackingId;
            gcmSenderId = options.gcmSenderId;
            storageBucket = options.storageBucket;
            projectId = options.projectId;
        }

        /**
         * Null or empty keys are accepted here, while the real builder throws
         * IllegalArgumentException for them in this setter.
         */
        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * Null or empty ids are accepted until build(), while the real builder already throws
         * IllegalArgumentException in this setter.
         */
        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setDatabaseUrl(String databaseUrl) {
            this.databaseUrl = databaseUrl;
            return this;
        }

        public Builder setGaTrackingId(String gaTrackingId) {
            this.gaTrackingId = gaTrackingId;
            return this;
        }

        public Builder setGcmSenderId(String gcmSenderId) {
            this.gcmSenderId = gcmSenderId;
            return this;
        }

        public Builder setStorageBucket(String storageBucket) {
            this.storageBucket = storageBucket;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        /** The application id must be set and not empty. */
        public FirebaseOptions build() {
            if (applicationId == null || applicationId.isEmpty()) {
                throw new IllegalStateException("ApplicationId must be set.");
            }
            return new FirebaseOptions(apiKey, applicationId, databaseUrl, gaTrackingId, gcmSenderId,
                    storageBucket, projectId);
        }
    }
}
