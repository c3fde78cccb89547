package net.idik.lib.cipher.so;

/**
 * Stand-in for the app's hidden-string library: the real one decodes the backend's addresses from
 * native code. This one decodes nothing: it returns addresses on the local content server
 * (stubs/server/ContentServer), whose base URL is the system property "content.server"
 * (default http://127.0.0.1:8080).
 */
public final class CipherClient {
    private CipherClient() {
    }

    private static String server() {
        return System.getProperty("content.server", "http://127.0.0.1:8080");
    }

    /** Base of the app's data (config, game images), without a trailing slash. */
    public static String getAppDataDir() {
        return server() + "/appdata";
    }

    /** Base of the name meaning service, with a trailing slash. */
    public static String getLanraTroDomain() {
        return server() + "/";
    }

    /** URL of the template list. */
    public static String getTemplateData() {
        return server() + "/templates/list";
    }

    /** Base of the template thumbnails, with a trailing slash. */
    public static String getTemplatePath() {
        return server() + "/templates/";
    }
}
