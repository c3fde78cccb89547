package app.display.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson type token for a list of strings.
class StringListTypeToken extends TypeToken<List<String>> {
    /**
     * Subclassing keeps List<String> visible to Gson at runtime.
     */
    public StringListTypeToken() {}
}
