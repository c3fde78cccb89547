/*
 * Captures the generic type List<String> for Gson deserialization through a TypeToken subclass.
 */
package app.display.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken2 extends TypeToken<List<String>> {
    public StringListTypeToken2() {
    }
}
