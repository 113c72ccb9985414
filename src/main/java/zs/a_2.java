package zs;

import android.content.Context;

/**
 * The download settings: who downloads, for which customer domain, into which folder.
 */
public class a_2 {
    public final Context context;
    public final String uid;
    public final String domain;
    public final String path;

    private a_2(b_2 builder) {
        context = builder.context;
        uid = builder.uid;
        domain = builder.domain;
        path = builder.path;
    }

    public static class b_2 {
        private final Context context;
        private String uid;
        private String domain;
        private String path;

        public b_2(Context context) {
            this.context = context.getApplicationContext();
        }

        public b_2 e(String uid) {
            this.uid = uid;
            return this;
        }

        public b_2 f(String domain) {
            this.domain = domain;
            return this;
        }

        public b_2 d(String path) {
            this.path = path;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
