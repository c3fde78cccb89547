/*
 * Captures List<String> at runtime so Gson can parse a JSON array into strings.
 */
package app.display.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListTypeTokenE extends TypeToken<List<String>> {
    public StringListTypeTokenE() {}
}
