package cn.quametia.u3dbedwars;

/**
 * Property ids for the app's binding classes; 0 (_all) stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
