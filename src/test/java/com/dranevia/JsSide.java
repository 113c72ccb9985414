/*
 * All helpers are static and shared by the tests. launch builds MainActivity, so MainApplication's
 * React host exists before module() looks up AppActionModule by name. waitFor drives the main
 * looper while polling. serve and url set up loopback servers on system-chosen ports.
 */
package com.dranevia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranevia.module.AppActionModule;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

/**
 * Plays what the launcher and JS do: starts the app, takes the module it registered by name, and
 * waits for the work the module hands to other threads. Also serves files on this machine.
 */
public final class JsSide {

    public static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static AppActionModule module() {
        return (AppActionModule) MainApplication.getApplication().getReactNativeHost()
                .getReactApplicationContext().getNativeModule("AppActionModule");
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each round, so about 5 s at
     * most; done keeps the last result, so the assert fails only if the condition never held.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean done = false;
        for (int i = 0; i < 500 && !(done = condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done);
    }

    /**
     * An HTTP server on this machine's loopback that answers path with the status and body.
     */
    public static HttpServer serve(String path, int status, byte[] body) throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back; backlog 0 means the
        // system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, exchange -> {
            // Length -1 tells HttpServer there is no body, because 0 would mean a chunked body of
            // any length.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        // Ends in "/", so callers append paths without a leading slash.
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /**
     * What a device's dex scan does at ARouter.init: registers the generated routes (ARouter,
     * once started in an earlier test's app, is started again for this one).
     */
    public static void registerRoutes() throws Exception {
        // Clears ARouter's private hasInit flag so init runs again for this test's application
        // instead of returning early.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.set(null, false);
        ARouter.init(MainApplication.getApplication());
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        // Each generated group is registered by full class name; afterInit is called only once all
        // of them are in.
        for (String name : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app"}) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + name);
        }
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }
}
