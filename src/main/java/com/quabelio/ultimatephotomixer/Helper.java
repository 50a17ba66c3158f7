/*
 * Holds static values shared across the process: the app name, sharing strings, the last image
 * path, a selected name, position and Uri, and a set of Boolean flags. Nothing here is
 * synchronized or saved, so every reader and writer sees the same copies and the values are lost
 * when the process ends.
 */
package com.quabelio.ultimatephotomixer;

import android.net.Uri;

public class Helper
{
   public static String app_name= "Ultimate Photo Mixer";
    /**
     * Built by appending BuildConfig.APPLICATION_ID to a fixed prefix, so it follows the
     * application id.
     */
    public static String package_name = "https://play.google.com/store/apps/details?id="+BuildConfig.APPLICATION_ID;
    public static String acc_string = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    public static String share_string = "Ultimate Photo Mixer,Create professional photo effects with advanced tools like double exposure ";


  /**
   * Null until some code assigns it, so readers must handle the unset case.
   */
  public static String FinalImagePath;
  /**
   * Each flag starts as the shared Boolean.FALSE instance. Being boxed, a flag can also be set to
   * null, and unboxing a null flag throws.
   */
  public  static Boolean true4 = Boolean.valueOf(false);
  public  static Boolean true8 = Boolean.valueOf(false);
  public  static Boolean true12 = Boolean.valueOf(false);
  public  static Boolean true15 = Boolean.valueOf(false);
  public  static Boolean true18 = Boolean.valueOf(false);
  public  static Boolean true19 = Boolean.valueOf(false);
  public  static Boolean true20 = Boolean.valueOf(false);
  public  static Boolean true21 = Boolean.valueOf(false);
  public  static Boolean true22 = Boolean.valueOf(false);
  public  static Boolean true23 = Boolean.valueOf(false);
  public  static Boolean true24 = Boolean.valueOf(false);
  public  static Boolean true25 = Boolean.valueOf(false);
  public  static Boolean true26 = Boolean.valueOf(false);
  public  static Boolean true27 = Boolean.valueOf(false);
  public  static Boolean true28 = Boolean.valueOf(false);
  public  static Boolean true29 = Boolean.valueOf(false);
  public  static Boolean true30 = Boolean.valueOf(false);
  public  static Boolean true31 = Boolean.valueOf(false);
  public  static Boolean true32 = Boolean.valueOf(false);
  public  static Boolean true33 = Boolean.valueOf(false);
  public  static Boolean true34 = Boolean.valueOf(false);
  public  static Boolean true35 = Boolean.valueOf(false);
  public  static Boolean true36 = Boolean.valueOf(false);
  public  static Boolean true37 = Boolean.valueOf(false);
  public  static Boolean true38 = Boolean.valueOf(false);
  public  static Boolean true39 = Boolean.valueOf(false);
  public static String name;
  public static int positions;
  public  static Boolean true41 = Boolean.valueOf(false);
  public static Uri uri;
}
