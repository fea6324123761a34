/*
 * Ids of the data-binding layouts' bindable variables; _all, zero, stands for every property.
 */
package com.selterel.hkmq;

public class BR {
  public static final int _all = 0;

  public static final int info = 1;

  public static final int name = 2;

  public static final int powerList = 3;

  public static final int viewModel = 4;

  public static final int wifiList = 5;
}
