/*
 * Holds the name of the app's custom JPush message permission as a constant.
 */
package com.valmefen.yin.sum10;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.valmefen.yin.sum10.permission.JPUSH_MESSAGE";
  }
}
