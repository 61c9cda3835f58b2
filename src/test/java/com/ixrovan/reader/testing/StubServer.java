package com.ixrovan.reader.testing;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Starts the stand-in API server (stubs/stub/server/ApiServer) as a process of its own, once per
 * JVM, logging to target/server/server.log, and does the host's part: installs the platform's
 * hostname verifier, which Android has and the JVM lacks.
 */
public final class StubServer {
    private static Process process;
    private static String dataDir;

    private StubServer() {
    }

    public static void start() throws Exception {
        start(null);
    }

    /** Starts it on another data folder than stubs/server (null: that one), restarting it if need be. */
    public static synchronized void start(String dir) throws Exception {
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        if (process != null && Objects.equals(dir, dataDir)) {
            return;
        }
        if (process != null) {
            process.destroy();
            process.waitFor(5, TimeUnit.SECONDS);
        } else {
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                process.destroy();
                try {
                    process.waitFor(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }));
        }
        dataDir = dir;
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "-Dstub.server.dir=" + (dir == null ? "stubs/server" : dir),
                "-cp", "target/classes", "stub.server.ApiServer").redirectErrorStream(true).start();
        CountDownLatch listening = new CountDownLatch(1);
        Thread pump = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
                 PrintWriter log = new PrintWriter(new FileWriter("target/server/server.log", true), true)) {
                for (String line; (line = in.readLine()) != null; ) {
                    log.println(line);
                    if (line.contains("listening")) {
                        listening.countDown();
                    }
                }
            } catch (Exception ignored) {
            }
        });
        pump.setDaemon(true);
        pump.start();
        if (!listening.await(20, TimeUnit.SECONDS)) {
            throw new IllegalStateException("stand-in server did not start; see target/server/server.log");
        }
    }
}
