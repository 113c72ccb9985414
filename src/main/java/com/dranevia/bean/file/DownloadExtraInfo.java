/*
 * Wraps the single long extraId behind a getter, with no setter or constructor.
 */
package com.dranevia.bean.file;

/**
 * What else identifies a download: the plan id a file was downloaded under, 0 for none.
 */
public class DownloadExtraInfo {
    private long extraId;

    public long getExtraId() {
        return extraId;
    }
}
