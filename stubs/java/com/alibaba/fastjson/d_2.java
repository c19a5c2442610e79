package com.alibaba.fastjson;

/**
 * Stand-in for fastjson's minified exception d_2 (a JSONException with an extra int that its
 * callers always pass as 0); thrown by compat.system.ExceptionThrowers.throwJson*.
 */
public class d_2 extends JSONException {
    public d_2(String message, int unused) {
        super(message);
    }
}
