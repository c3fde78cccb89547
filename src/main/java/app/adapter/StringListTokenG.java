/*
 * Type token describing List<String>, used to reread the recent colors after saving.
 */
package app.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTokenG extends TypeToken<List<String>> {
    public StringListTokenG() {}
}
