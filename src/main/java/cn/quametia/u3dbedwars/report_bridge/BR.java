/*
 * Integer ids for the binding variables; zero is used for "all properties".
 */
package cn.quametia.u3dbedwars.report_bridge;

public class BR {
  public static final int _all = 0;
  public static final int ViewModel = 1;
  public static final int viewModel = 2;
}
