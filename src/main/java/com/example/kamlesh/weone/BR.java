/*
 * Bindable variable ids; each value is its name's index in DataBinderMapper's key array.
 */
package com.example.kamlesh.weone;

public class BR {
  public static final int _all = 0;
  public static final int notification = 1;
  public static final int redeem = 2;
  public static final int transaction = 3;
}
