package com.elneren.Anatomy;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
