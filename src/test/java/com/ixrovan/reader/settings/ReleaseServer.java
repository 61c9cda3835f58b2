package com.ixrovan.reader.settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.stream.Stream;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Starts the stand-in server (in place of StubServer) on a copy of its data that lists one more
 * release than the app's version: versionCode 2, required from minVersionCode (asked again with
 * another minVersionCode, it restarts the server on new data).
 */
final class ReleaseServer {
    private static Process process;
    private static int running;

    private ReleaseServer() {
    }

    static synchronized void start(int minVersionCode) throws Exception {
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        if (process != null && running == minVersionCode) {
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
        running = minVersionCode;
        Path from = new File("stubs/server").toPath();
        Path to = new File("target/server/release-data").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(q);
                } else {
                    Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Path data = to.resolve("data.json");
        String json = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
        String release = "{\"id\": \"2\", \"versionCode\": 2, \"versionName\": \"1.1.0\", \"minVersionCode\": "
                + minVersionCode + ", \"desc\": \"New shelf.\\\\nFaster reading.\", \"object\": \"app/reader.apk\"},";
        json = json.replaceFirst("\"appVersions\"\\s*:\\s*\\[", Matcher.quoteReplacement("\"appVersions\": [" + release));
        Files.write(data, json.getBytes(StandardCharsets.UTF_8));

        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "-Dstub.server.dir=" + to, "-cp", "target/classes", "stub.server.ApiServer")
                .redirectErrorStream(true).start();
        CountDownLatch listening = new CountDownLatch(1);
        Thread pump = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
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
