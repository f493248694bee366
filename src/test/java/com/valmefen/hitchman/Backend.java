package com.valmefen.hitchman;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmefen.hitchman.utils.Utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

/**
 * Starts the backend stand-in (stubs/backend) in a JVM of its own, once per test run, waits for
 * the app's Volley answers on the main looper, and sends the backend what a test sets up or reads back.
 */
public final class Backend {

    private Backend() {
    }

    public static synchronized void start() throws Exception {
        if (listening())
            return;
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        final Process process = new ProcessBuilder(java, "-cp", cp, "backend.BackendServer")
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.contains("backend ready"))
            System.out.println(line);
        if (line == null)
            throw new IllegalStateException("the backend stand-in did not start");
        Thread echo = new Thread(() -> {
            try {
                String l;
                while ((l = out.readLine()) != null)
                    System.out.println("backend: " + l);
            } catch (Exception ignored) {
            }
        });
        echo.setDaemon(true);
        echo.start();
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", 443), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds, for at most 60 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline)
                throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** POSTs the pairs as a JSON body of strings to the backend; its answer, which must be a success. */
    public static JsonObject post(String path, Object... pairs) throws Exception {
        JsonObject body = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2)
            body.addProperty((String) pairs[i], String.valueOf(pairs[i + 1]));
        HttpsURLConnection c = connect("https://backend.example/hitchman/api/" + path);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (answer.get("status").getAsInt() != 1)
                throw new AssertionError(path + ": " + answer.get("message"));
            return answer;
        }
    }

    /** A connection to the backend that trusts its certificate, as the app does. */
    public static HttpsURLConnection connect(String url) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        c.setSSLSocketFactory(Utility.createSslSocketFactory());
        return c;
    }
}
