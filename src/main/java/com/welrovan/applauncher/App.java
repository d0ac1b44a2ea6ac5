/*
 * Immutable record of one launchable entry (label, icon, package name, activity class name), set
 * once by the constructor and read through getters.
 */
package com.welrovan.applauncher;

import android.graphics.drawable.Drawable;

public class App {

    private Drawable appIcon;
    private String appName;
    private String packageName;
    /**
     * Activity class name; with packageName it forms the explicit component that is started when
     * the entry is tapped.
     */
    private String name;

    public App(String appName, Drawable appIcon, String packageName, String name) {
        this.appIcon = appIcon;
        this.appName = appName;
        this.packageName = packageName;
        this.name = name;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}
