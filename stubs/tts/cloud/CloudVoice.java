// Stand-in for the cloud voice services (iFlytek / Aliyun NLS) that the app's speech engines drive:
// the text is spoken by Debian's espeak-ng and resampled by sox to raw 16-bit signed little-endian
// mono PCM at the requested rate, written to the given path.
package tts.cloud;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class CloudVoice {

    private static final String[] VARIANTS = {"m1", "m2", "m3", "m4", "f1", "f2", "f3", "f4"};

    private Process process;

    /**
     * speed, pitch and volume are the service's 0..100 scales with 50 as normal.
     */
    public void synthesize(String text, String voiceName, int speed, int pitch, int volume,
                           int sampleRate, String outputPath, String token) throws IOException, InterruptedException {
        int wpm = (int) Math.round(175 * Math.pow(2, (speed - 50) / 50.0));
        int espeakPitch = Math.max(0, Math.min(99, pitch));
        int amplitude = Math.max(0, Math.min(200, volume * 2));
        String variant = VARIANTS[Math.abs(String.valueOf(voiceName).hashCode() % VARIANTS.length)];
        File out = new File(outputPath);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        ProcessBuilder builder = new ProcessBuilder("sh", "-c",
                "espeak-ng -v cmn+" + variant + " -s " + wpm + " -p " + espeakPitch + " -a " + amplitude
                        + " --stdout | sox -q -t wav - -r " + sampleRate + " -c 1 -b 16 -e signed -t raw \"$1\"",
                "sh", out.getAbsolutePath());
        builder.redirectErrorStream(true);
        synchronized (this) {
            process = builder.start();
        }
        try (OutputStream stdin = process.getOutputStream()) {
            stdin.write(text.getBytes(StandardCharsets.UTF_8));
        }
        try {
            byte[] messages = readAll(process);
            int code = process.waitFor();
            if (code != 0) {
                out.delete();
                throw new IOException("espeak-ng/sox failed (" + code + "): " + new String(messages, StandardCharsets.UTF_8).trim());
            }
        } catch (InterruptedException e) {
            process.destroy();
            out.delete();
            throw e;
        }
    }

    /** Stops a synthesis in progress. */
    public synchronized void cancel() {
        if (process != null) {
            process.destroy();
        }
    }

    private static byte[] readAll(Process p) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = p.getInputStream().read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        return bytes.toByteArray();
    }
}
