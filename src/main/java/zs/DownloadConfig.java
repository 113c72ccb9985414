/*
 * Bundles the download settings into one immutable object, built through a fluent Builder. build
 * copies the builder's current values, so later builder calls don't change a config that was
 * already built. Fields left unset stay null. DownloadManager reads uid at init and path for every
 * file it writes.
 */
package zs;

import android.content.Context;

/**
 * The download settings: who downloads, for which customer domain, into which folder.
 */
public class DownloadConfig {
    public final Context context;
    public final String uid;
    public final String domain;
    public final String path;

    /**
     * The config takes each value from the builder only once, at construction.
     */
    private DownloadConfig(Builder builder) {
        context = builder.context;
        uid = builder.uid;
        domain = builder.domain;
        path = builder.path;
    }

    public static class Builder {
        private final Context context;
        private String uid;
        private String domain;
        private String path;

        public Builder(Context context) {
            // Keeps the application context rather than the one passed in, so a config held in
            // static state doesn't keep an activity alive.
            this.context = context.getApplicationContext();
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Performs no checks, so a config may be built with a null uid or path.
         */
        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
