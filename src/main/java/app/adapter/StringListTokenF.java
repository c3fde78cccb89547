/*
 * Gson type token describing List<String>, used to read the saved recent colors.
 */
package app.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTokenF extends TypeToken<List<String>> {
    public StringListTokenF() {}
}
