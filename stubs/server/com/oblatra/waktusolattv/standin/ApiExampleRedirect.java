/*
 * Test harness redirect (test side, not app code), part of the stand-in for the remote server:
 * the app asks for https://api.example/... (TarikhPentingActivity) through java.net.URL; once
 * installed, such URLs open plain http on the stand-in server instead. Other https hosts use the
 * JDK's own https handler; other protocols are untouched. Needs no JVM flag.
 */
package com.oblatra.waktusolattv.standin;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class ApiExampleRedirect {

    static final String HOST = "api.example";
    /** Base URL of the stand-in server; the native-lib stand-in reads the same property. */
    static final String URL_PROPERTY = "wstv.server.url";
    private static final String INSTALLED_PROPERTY = "wstv.redirect.installed";

    /**
     * Points api.example at baseUrl (e.g. StandInServer.url()); may be called again with a new
     * URL. The factory is installed once per JVM, even across Robolectric's class loaders.
     */
    public static synchronized void install(String baseUrl) throws MalformedURLException {
        System.setProperty(URL_PROPERTY, baseUrl);
        if (System.getProperty(INSTALLED_PROPERTY) != null) return;
        // Made before the factory exists, so it holds the JDK's https handler; a URL built
        // against it as context inherits that handler.
        URL jdkHttps = new URL("https://" + HOST + "/");
        URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Handler(jdkHttps) : null);
        System.setProperty(INSTALLED_PROPERTY, "true");
    }

    private static final class Handler extends URLStreamHandler {
        private final URL jdkHttps;

        Handler(URL jdkHttps) {
            this.jdkHttps = jdkHttps;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return target(u).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
            return target(u).openConnection(proxy);
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }

        private URL target(URL u) throws MalformedURLException {
            if (HOST.equalsIgnoreCase(u.getHost())) {
                return new URL(new URL(System.getProperty(URL_PROPERTY)), u.getFile().replaceFirst("^/", ""));
            }
            return new URL(jdkHttps, u.toExternalForm());
        }
    }

    private ApiExampleRedirect() {
    }
}
