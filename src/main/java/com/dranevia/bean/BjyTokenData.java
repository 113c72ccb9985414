/*
 * Token holder with a getter and no setter; only reflection, as JSON parsing uses, fills the
 * field.
 */
package com.dranevia.bean;

/**
 * The viewer's token for the video service.
 */
public class BjyTokenData {
    private String token;

    public String getToken() {
        return token;
    }
}
