/*
 * Captures List<String> as a runtime type so Gson can deserialise lists of strings.
 */
package com.main;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken() {
    }
}
