package com.ads.moreapp.utils;

/**
 * Stand-in for the more-apps ad designs' shared state, an ad service not rebuilt here.
 */
public class CommonArray {
    public static String DesignType;
}
