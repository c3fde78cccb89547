/*
 * Gson type token carrying the generic type List<String> for fromJson.
 */
package app.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTokenB extends TypeToken<List<String>> {
    public StringListTokenB() {}
}
