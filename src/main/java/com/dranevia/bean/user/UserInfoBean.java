/*
 * Getter-only holder of a user's int id, which reads 0 until filled.
 */
package com.dranevia.bean.user;

public class UserInfoBean {
    private int id;

    public int getId() {
        return id;
    }
}
