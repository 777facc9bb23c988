/*
 * Holds one Base64 text value under its own type, with no check of its format.
 */
package com.zoho.salesiqembed.ktx;

public final class Base64String {

    private final String value;

    public Base64String(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
