package com.galrorix.online.gmeremittance_native;

/**
 * Ids of the data binding variables of this module's layouts; they match the names that
 * DataBinderMapperImpl.InnerBrLookup holds for the same ids.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int term = 2;

  public static final int viewModel = 3;
}
