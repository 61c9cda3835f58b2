/*
 * Checks the global config request when nothing answers at the API hosts: it must end in onFailed
 * with the transport error code and deliver no config.
 */
package com.ixrovan.reader.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixrovan.reader.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import ad.config.AdConfigHelper;
import app.error.ErrorCodes;

/** No stand-in server in this JVM: nothing listens at the API hosts. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HttpUnreachableTest {

    @Test
    public void anUnreachableServerEndsInTheTransportError() throws Exception {
        AppDriver.startToHome();
        Outcome out = new Outcome();
        AdConfigHelper.getInstance().requestGlobalConfig(out);
        // await stops once config, result or code is set, or after 30 seconds.
        assertEquals(ErrorCodes.HTTP_REQUEST_ERROR.code, out.await().code);
        assertNull(out.config);
    }
}
