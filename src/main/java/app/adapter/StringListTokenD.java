/*
 * Gson type token that lets fromJson produce a List<String> despite erasure.
 */
package app.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTokenD extends TypeToken<List<String>> {
    public StringListTokenD() {}
}
