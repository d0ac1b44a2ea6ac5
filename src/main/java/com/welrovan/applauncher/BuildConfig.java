package com.welrovan.applauncher;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
