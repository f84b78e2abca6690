/*
 * Holds the app's custom permission name as a constant.
 */
package com.minezo.baijindai;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.minezo.baijindai.permission.JPUSH_MESSAGE";
  }
}
