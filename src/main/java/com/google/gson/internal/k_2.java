package com.google.gson.internal;

/**
 * Gson's ObjectConstructor under the name the shrunk code uses: J = construct.
 */
public interface k_2 extends ObjectConstructor {

    Object J();

    @Override
    default Object construct() {
        return J();
    }
}
