package app.display.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type token for a list of strings. */
class StringListTypeTokenO extends TypeToken<List<String>> {
    public StringListTypeTokenO() {}
}
