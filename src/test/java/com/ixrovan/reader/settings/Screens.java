package com.ixrovan.reader.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.settings.SettingsActivity;
import com.ixrovan.reader.app.activity.splash.SplashActivity;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.navigation.ActivityStack;
import reader.datastat.DataStatManager;

/** Reaching this area's screens the way the user does, and watching the events DataStatManager gets. */
final class Screens {
    private Screens() {
    }

    /**
     * Starts the app to home. The policy dialog shows only until it is accepted once in this JVM
     * (the app keeps its settings in statics); later starts go home straight from the splash. The
     * activity stack and Glide, also static, still hold the previous test's screens and files,
     * which a new process would not: they are closed first.
     */
    static HomeActivity home() throws Exception {
        ActivityStack.getInstance().clearAll();
        Glide.tearDown();
        SplashActivity splash = AppDriver.launch().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        if (policy != null && policy.isShowing()) {
            return AppDriver.acceptPolicyAndGoHome(splash).get();
        }
        AppDriver.idle(3500);
        return started(splash, HomeActivity.class);
    }

    /** Opens the "my" tab, taps the row with the given id and builds the activity the app started. */
    /** The settings screen, reached from the my tab with the stand-in server running. */
    static SettingsActivity settings() throws Exception {
        StubServer.start();
        return fromMyTab(home(), R.id.my_settings_parent, SettingsActivity.class);
    }

    static <T extends Activity> T fromMyTab(HomeActivity home, int rowId, Class<T> type) {
        home.tabView.bookView4.performClick();
        home.findViewById(rowId).performClick();
        return started(home, type);
    }

    /** Builds the activity from the intent that {@code from} fired last. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A DataStatManager that keeps each event it is given before passing it on to Umeng as usual. */
    static final class Recorder extends DataStatManager {
        final List<String> ids = new ArrayList<>();
        final List<Map<String, Object>> params = new ArrayList<>();

        Recorder(Application application) {
            super(application);
        }

        @Override
        public void trackEventObject(String eventId, Map<String, Object> objectMap) {
            ids.add(eventId);
            params.add(objectMap);
            super.trackEventObject(eventId, objectMap);
        }
    }
}
