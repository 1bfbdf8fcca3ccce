package com.brileren.hbi;

/** Data binding variable ids, as the data binding compiler generates them. */
public class BR {
  /**
   * _all is 0, the id that means every bound property changed at once.
   */
  public static final int _all = 0;

  public static final int item = 8;

  public static final int controlButtonsState = 9;

  public static final int stateData = 10;

  public static final int viewModel = 19;

  public static final int mainViewModel = 12;

  public static final int sessionState = 16;
}
