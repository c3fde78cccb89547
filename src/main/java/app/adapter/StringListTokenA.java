/*
 * Gson type token that lets fromJson return a List<String> despite erasure.
 */
package app.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTokenA extends TypeToken<List<String>> {
    public StringListTokenA() {}
}
