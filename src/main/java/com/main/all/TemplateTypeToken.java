/*
 * Captures TemplatePojo as a Gson TypeToken type argument through this subclass.
 */
package com.main.all;

import com.google.gson.reflect.TypeToken;
import com.ralvivik.TemplatePojo;

class TemplateTypeToken extends TypeToken<TemplatePojo> {
    public TemplateTypeToken() {
    }
}
