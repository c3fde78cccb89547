/*
 * Captures List<String> at runtime so Gson can parse a JSON array into strings.
 */
package app.display.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListTypeTokenF extends TypeToken<List<String>> {
    public StringListTypeTokenF() {}
}
