package jp.co.briratia.ninarubaby;

/**
 * Each id here must equal its key in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  /**
   * The data field that indicates no property has changed.
   */
  public static final int _all = 0;

  public static final int article = 1;

  public static final int data = 2;

  public static final int listener = 3;

  public static final int position = 4;

  public static final int viewModel = 5;
}
