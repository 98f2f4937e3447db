/*
 * Integer ids of bindable names, used by setVariable, notifyPropertyChanged and
 * convertBrIdToString; for example, viewModel is 5.
 */
package com.zalbefen.android;

public class BR {
  public static final int _all = 0;

  public static final int day = 1;

  public static final int id = 2;

  public static final int item = 3;

  public static final int lesson = 4;

  public static final int viewModel = 5;
}
