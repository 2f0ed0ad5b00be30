package com.obnobex.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensWebAppEachStart() {
        // If no launcher activity is declared, launch is null and the next line fails with a
        // NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.obnobex.app");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Two passes build two separate activities, so the URL must hold on each fresh start, not
        // just the first.
        for (int start = 0; start < 2; start++) {
            // setup() runs create, start and resume before the URL is read.
            assertEquals("https://localhost",
                    Robolectric.buildActivity(MainActivity.class, launch).setup().get().getBridge().getWebView().getUrl());
        }
    }
}
