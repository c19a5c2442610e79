package com.brivolor.maallasia;

/**
 * The one setting for the game server's address. Every request URL of the code starts with
 * baseUrl() + "/Apps/...". It is the system property brivolor.server (scheme, host and port), and
 * points at this machine unless set; the stand-in in stubs/server answers there.
 */
public final class ServerSettings {

    public static final String PROPERTY = "brivolor.server";

    private ServerSettings() {
    }

    public static String baseUrl() {
        return System.getProperty(PROPERTY, "http://127.0.0.1:8086");
    }
}
