package com.melsavik.keywodkeywo;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
