/*
 * Robolectric tests that register fake launcher entries with the shadow package manager, start
 * MainActivity, and then check the fragment's list. They check the row labels, the order of those
 * labels and each row's icon background. A further test taps a row and checks that the launch
 * intent targets that entry's component.
 */
package com.welrovan.applauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherFragmentTest {

    private MainActivity activity;

    @Before
    public void installApps() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Unsorted and mixed-case labels, so the expected order shows a sort that ignores case.
        for (String label : new String[] {"Cherry", "apple", "banana", "Aardvark without activity"}) {
            ResolveInfo ri = new ResolveInfo();
            ri.nonLocalizedLabel = label;
            // Only the label ending in "activity" gets no ActivityInfo, and the expected list
            // leaves it out.
            if (!label.endsWith("activity")) {
                ri.activityInfo = new ActivityInfo();
                ri.activityInfo.applicationInfo = new ApplicationInfo();
                ri.activityInfo.applicationInfo.packageName = "org." + label;
                ri.activityInfo.name = "org." + label + ".Start";
            }
            pm.addResolveInfoForIntent(launcher, ri);
        }
        // Built after every entry is registered, so the fragment sees them all when setup runs the
        // lifecycle.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void listsLauncherActivitiesSortedByLabelIgnoringCase() {
        ListView list = activity.findViewById(android.R.id.list);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Asks the adapter for each row with no recycled view, so every row is inflated
            // whether or not it is laid out.
            View row = list.getAdapter().getView(i, null, list);
            labels.add(((TextView) row.findViewById(R.id.textview_appname)).getText().toString());
            assertNotNull(row.findViewById(R.id.imageview_appicon).getBackground());
        }
        // The list starts with an "App Launcher" row, followed by the entries sorted as apple,
        // banana, Cherry.
        assertEquals(List.of("App Launcher", "apple", "banana", "Cherry"), labels);
    }

    @Test
    public void tapStartsThatActivity() {
        // Position 2 follows "App Launcher" at 0 and "apple" at 1, so it is "banana".
        shadowOf((ListView) activity.findViewById(android.R.id.list)).performItemClick(2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertEquals(new ComponentName("org.banana", "org.banana.Start"), started.getComponent());
    }
}
