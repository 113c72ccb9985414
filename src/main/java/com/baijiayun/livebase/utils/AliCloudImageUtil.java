/*
 * Builds image-resize urls by appending one query parameter.
 */
package com.baijiayun.livebase.utils;

public class AliCloudImageUtil {

    /**
     * Asks the image host for a copy scaled in the given mode (m_mfit, m_fill, ...) to width and
     * height. Local files and urls that already carry a process step are returned as they are.
     */
    public static String getScaledUrl(String url, String mode, int width, int height) {
        if (url == null || !url.startsWith("http") || url.contains("x-oss-process")) {
            return url;
        }
        // A url ending in a.jpg, with m_fill, 100 and 50, gains
        // ?x-oss-process=image/resize,m_fill,w_100,h_50; if the url already has a ?, the step is
        // joined with & instead.
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize," + mode + ",w_" + width + ",h_" + height;
    }
}
