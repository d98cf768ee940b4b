/*
 * Builds the JSON content-type, channel, API version, language and accept headers once, when the
 * class is first loaded.
 */
package app.api;

import com.mirovia.turkiye.MasterPass;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class DefaultHeaders {
    public static final HashMap defaultHeaders;

    static {
        Pair contentType = new Pair("Content-Type", "application/json");
        Pair channel = new Pair("x-channel", "SYS");
        Pair apiVersion = new Pair("x-api-version", "1.0");

        MasterPass.Companion companion = MasterPass.Companion;
        companion.getClass();
        // The language is read only when the class loads, so a later change to it is not seen
        // here. A null language falls back to "tr-TR" for both language headers.
        String language = MasterPass.language;
        if (language == null) {
            language = "tr-TR";
        }
        Pair lang = new Pair("x-language", language);

        language = MasterPass.language;
        if (language == null) {
            language = "tr-TR";
        }
        Pair acceptLang = new Pair("accept-language", language);

        Pair acceptJson = new Pair("accept", "application/json");

        defaultHeaders = MapsKt.hashMapOf(contentType, channel, apiVersion, lang, acceptLang, acceptJson);
    }
}
