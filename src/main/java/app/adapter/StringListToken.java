/*
 * Gson type token for List<String>, so JSON arrays deserialize as string lists.
 */
package app.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken extends TypeToken<List<String>> {
    public StringListToken() {}
}
