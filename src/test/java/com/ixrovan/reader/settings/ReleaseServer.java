package com.ixrovan.reader.settings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.regex.Matcher;
import java.util.stream.Stream;

import com.ixrovan.reader.testing.StubServer;


/**
 * Starts the stand-in server on a copy of its data that lists one more
 * release than the app's version: versionCode 2, required from minVersionCode (asked again with
 * another minVersionCode, it restarts the server on new data).
 */
final class ReleaseServer {
    private ReleaseServer() {
    }

    static void start(int minVersionCode) throws Exception {
        Path from = new File("stubs/server").toPath();
        Path to = new File("target/server/release-data-" + minVersionCode).toPath();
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

        StubServer.start(to.toString());
    }
}
