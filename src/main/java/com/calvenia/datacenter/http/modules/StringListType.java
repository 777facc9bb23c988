/*
 * Captures List<String> as a Gson TypeToken so parseUrlList keeps the element type.
 */
package com.calvenia.datacenter.http.modules;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListType extends TypeToken<List<String>> {
    public StringListType() {
    }
}
