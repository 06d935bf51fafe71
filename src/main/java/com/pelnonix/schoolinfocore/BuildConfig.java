package com.pelnonix.schoolinfocore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.reachmedia.starkey";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "reachmedia_starkey";
    public static final int VERSION_CODE = 666090;
    public static final String VERSION_NAME = "6.16.9";
}
