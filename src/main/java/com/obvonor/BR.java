/*
 * Integer ids that data binding uses to name bindable properties and layout variables;
 * notifyPropertyChanged and setVariable take one of these, and each name has its own id, numbered
 * from 1 to 28 in name order.
 */
package com.obvonor;

public class BR {
  /**
   * Zero stands for every property at once, so notifying it makes each binding that watches the
   * object refresh all its values.
   */
  public static final int _all = 0;

  public static final int alreadyVerified = 1;

  public static final int background = 2;

  public static final int billingDataViewModel = 3;

  public static final int comehomer = 4;

  public static final int error = 5;

  public static final int event = 6;

  public static final int eventDetailViewModel = 7;

  public static final int expired = 8;

  public static final int filter = 9;

  public static final int header = 10;

  public static final int isPreview = 11;

  public static final int item = 12;

  public static final int label = 13;

  public static final int loading = 14;

  public static final int location = 15;

  public static final int model = 16;

  public static final int pagedViewModel = 17;

  public static final int predictionsViewModel = 18;

  public static final int pwdCaseAndNumber = 19;

  public static final int pwdLenght = 20;

  public static final int pwdSpecialChar = 21;

  public static final int quickAction = 22;

  public static final int reviewViewModel = 23;

  public static final int selected = 24;

  public static final int stat = 25;

  public static final int user = 26;

  public static final int viewModel = 27;

  public static final int white = 28;
}
