package com.pelsavio.lovemosaic;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
