/*
 * Calls the app's signed HTTP helpers against StubServer under Robolectric and checks what their
 * callbacks receive. One test requests the global config and compares its parsed fields, and the
 * ad switch stored in settings, with the server's data file. The other walks the failures: a
 * request the server refuses, one signed with a different key, and one that cannot be signed
 * because no key file exists; each must end with its error code.
 */
package com.ixrovan.reader.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrovan.reader.business.http.userinfo.UserInfoHttpHelperImpl;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import ad.config.AdConfigHelper;
import app.error.ErrorCodes;
import app.settings.SettingManager;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HttpTest {

    /**
     * Static because JUnit makes a new instance for each test method, and the app set-up must run
     * only once.
     */
    private static boolean started;

    /** Once per JVM: the app keeps its set-up (and the accepted policy) in statics. */
    @Before
    public void startAppAndServer() throws Exception {
        StubServer.start();
        if (!started) {
            AppDriver.startToHome();
            started = true;
        }
    }

    @Test
    public void globalConfigIsSignedSentAndComesBackParsed() throws Exception {
        Outcome out = new Outcome();
        AdConfigHelper.getInstance().requestGlobalConfig(out);
        out.await();
        // Passes when no error code was set; the message is shown if one was.
        assertNull(out.message, out.code);
        // Expected values come from the data file the stub server serves, so the test follows that
        // file.
        JsonObject expected = new Gson().fromJson(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()),
                StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("globalConfig");
        assertEquals(expected.get("dailyMaxTtsTimes").getAsInt(), out.config.getDailyMaxTtsTimes());
        assertEquals(expected.get("adOncePlayRewardCoinCount").getAsInt(), out.config.getAdOncePlayRewardCoinCount());
        assertEquals(expected.get("adDailyMaxDisplayTimes").getAsInt(), out.config.getAdDailyMaxDisplayTimes());
        assertNotNull(out.timestamp);
        // The config's adIsOpen is stored as a string under key_ad_open in the
        // Reader_PREFERENCE_v1 settings.
        assertEquals(expected.get("adIsOpen").getAsString(),
                SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.getString("key_ad_open", null));
    }

    @Test
    public void refusalsAndSigningFailuresEndInOnFailedWithTheirCodes() throws Exception {
        // A well-signed request the server refuses: its code is passed on.
        UserInfoParams params = new UserInfoParams();
        // No user has id -7, so the server answers its unknown-user code 100004.
        params.setUserId(-7);
        Outcome unknownUser = new Outcome();
        new UserInfoHttpHelperImpl().request("https://readerapi.example:9001/reader_api/user_detail", params, unknownUser);
        assertEquals("100004", unknownUser.await().code);

        // The native keys read another key: the signature no longer matches and the server refuses it.
        File settings = new File("stubs/server/settings.properties");
        String text = new String(Files.readAllBytes(settings.toPath()), StandardCharsets.UTF_8);
        File otherKey = File.createTempFile("keys", ".properties");
        otherKey.deleteOnExit();
        // (?m) lets ^ and $ match at each line, so only the first key= line is rewritten and every
        // other setting is kept.
        Files.write(otherKey.toPath(), text.replaceFirst("(?m)^key=(.*)$", "key=0123456789abcdef").getBytes(StandardCharsets.UTF_8));
        try {
            // Points the app's key loading at the altered file; the finally block clears it so
            // later tests sign with the real keys.
            System.setProperty("reader.keys.file", otherKey.getPath());
            Outcome badSignature = new Outcome();
            AdConfigHelper.getInstance().requestGlobalConfig(badSignature);
            assertEquals("100001", badSignature.await().code);

            // No keys at all: the app cannot sign and fails before sending.
            System.setProperty("reader.keys.file", new File(otherKey.getPath() + ".missing").getPath());
            Outcome noKeys = new Outcome();
            AdConfigHelper.getInstance().requestGlobalConfig(noKeys);
            // Read without await: the failure is expected to be reported during the call itself,
            // since nothing is sent.
            assertEquals(ErrorCodes.AES_ENCRYPT_ERROR.code, noKeys.code);
        } finally {
            System.clearProperty("reader.keys.file");
        }
    }
}
