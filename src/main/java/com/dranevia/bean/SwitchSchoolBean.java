/*
 * Getter-only holder of the single pc string, which reads null until filled.
 */
package com.dranevia.bean;

/**
 * The school the user switched to; pc is its site's host.
 */
public class SwitchSchoolBean {
    private String pc;

    public String getPc() {
        return pc;
    }
}
