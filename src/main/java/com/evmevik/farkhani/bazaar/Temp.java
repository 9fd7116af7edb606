/*
 * Holds Page_Caller, one mutable static string shared across the process.
 */
package com.evmevik.farkhani.bazaar;

public class Temp {
    public static String Page_Caller = "";
}
