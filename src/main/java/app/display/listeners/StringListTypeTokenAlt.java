/*
 * Another TypeToken subclass capturing List<String> for Gson, like StringListTypeToken2.
 */
package app.display.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeTokenAlt extends TypeToken<List<String>> {
    public StringListTypeTokenAlt() {
    }
}
