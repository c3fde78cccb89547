/*
 * Type token describing List<String>, so Gson can parse a JSON string array.
 */
package app.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTokenC extends TypeToken<List<String>> {
    public StringListTokenC() {}
}
