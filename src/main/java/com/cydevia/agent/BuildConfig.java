package com.cydevia.agent;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
