package app.display.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type token for a list of strings. */
class StringListTypeTokenK extends TypeToken<List<String>> {
    /**
     * Subclassing keeps List<String> at runtime so Gson knows the element type.
     */
    public StringListTypeTokenK() {}
}
