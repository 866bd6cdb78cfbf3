package com.ralsafen.app;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the app's Apache HttpClient 4.5 kept out of the sandbox: android-all holds a few
 * org.apache.http classes of the same names (SSLSocketFactory …) that break its https calls.
 * As on Android, URL.getContent() of an image hands back its stream (the JDK would make an AWT image).
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        java.net.URLConnection.setContentHandlerFactory(type -> new java.net.ContentHandler() {
            @Override
            public Object getContent(java.net.URLConnection c) throws java.io.IOException {
                return c.getInputStream();
            }
        });
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http")
                // also named as a class: sandboxes are shared by configurations that are equal, and
                // equality counts classes not acquired, not packages
                .doNotAcquireClass("org.apache.http.conn.ssl.SSLSocketFactory")
                .build();
    }
}
