/*
 * Integer ids for bindable variables, used by the binding classes and the mapper.
 */
package cn.quametia.u3dbedwars.framework;

public class BR {
  public static final int _all = 0;

  public static final int ViewModel = 1;

  public static final int viewModel = 2;
}
