/*
 * Drives the settings screen's help and contact rows under Robolectric. Each test opens a fresh
 * settings screen through Screens.settings, which starts the stub server and goes home first. It
 * taps a row and builds the activity that the tap started with Screens.started. The help test
 * checks WebPageActivity's layout and the address it loaded, then fetches that address over HTTP.
 * The contact test checks that one row copies the site to the clipboard and the other fires a view
 * intent for it.
 */
package com.ixrovan.reader.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.ixrovan.common.webview.X5WebView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.ConnectWeActivity;
import com.ixrovan.reader.app.activity.settings.SettingsActivity;
import com.ixrovan.reader.app.activity.webpage.WebPageActivity;
import com.ixrovan.reader.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * With the paused looper, work the app posts to the main thread runs only when the looper is
 * idled, not during a click.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PagesTest {

    /**
     * A new settings activity for each test, set by openSettings before the test runs.
     */
    private SettingsActivity settings;

    @Before
    public void openSettings() throws Exception {
        settings = Screens.settings();
    }

    /**
     * Without the X5 core (not loadable here) TBS runs the page in the system WebView, which
     * Robolectric does not render: the test checks the url it was given and fetches that url.
     */
    @Test
    public void theHelpRowOpensTheServersHelpPageInTheWebView() throws Exception {
        // Screens.started throws an AssertionError unless this click fired an intent for
        // WebPageActivity.
        settings.findViewById(R.id.use_help_parent).performClick();
        WebPageActivity page = Screens.started(settings, WebPageActivity.class);

        X5WebView web = page.briefWebHelper.webView;
        LinearLayout container = page.findViewById(R.id.container);
        // The container holds exactly two children: the web view's progress bar first, then the
        // web view itself.
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(0) == web.progressBar && container.getChildAt(1) == web);
        // A null extension means the X5 core did not load, so getView returns the platform WebView
        // and the cast below holds.
        assertNull(web.getX5WebViewExtension());
        android.webkit.WebView system = (android.webkit.WebView) web.getView();
        // The shadow records the last url passed to the view; nothing is rendered, so the url is
        // all there is to check.
        String url = shadowOf(system).getLastLoadedUrl();
        assertEquals("https://service.example:9001/reader_api/reader_help.html", url);
        assertTrue(system.getSettings().getJavaScriptEnabled());

        // A real HTTP request to the server started in openSettings: the page must answer 200 with
        // an HTML content type.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        String html = read(c.getInputStream());
        // The served page's title must equal the help row's label, tying the page to the row; the
        // html is the failure message.
        assertTrue(html, html.contains("<title>" + settings.getString(R.string.use_help) + "</title>"));
    }

    @Test
    public void theContactPageCopiesAndOpensTheWebsite() {
        settings.findViewById(R.id.connect_we_parent).performClick();
        ConnectWeActivity contact = Screens.started(settings, ConnectWeActivity.class);
        // The same string resource is the expected value for both the clipboard text and the
        // browse intent's data.
        String site = contact.getString(R.string.web_site_url);

        contact.findViewById(R.id.copy_website_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(site, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast(contact.getString(R.string.copy_success)));

        contact.findViewById(R.id.official_website_connect_we_tv).performClick();
        // getNextStartedActivity takes the intent off the recorded queue, so it is the one the
        // website tap fired.
        Intent browse = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(site, browse.getDataString());
    }

    /**
     * Collects every byte before decoding, so a multibyte UTF-8 character split across two
     * 4096-byte reads still decodes whole; read returns -1 at end of stream, which ends the loop.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        // The stream is closed only when the loop ends normally; an exception while reading leaves
        // it open.
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
