package com.jalveria.ito.videocall;

public class BindingIds {

  public static final int NONE = 0;

  public static final int CALL_DURATION = 4;

  public static final int MUTED = 16;

  public static final int VIEW_MODEL = 21;
}
