/*
 * Ids used by the user bindings: setVariable matches viewModel (2), and field changes check _all
 * (0).
 */
package cn.quametia.u3dbedwars.user;

public class BR {
  public static final int _all = 0;

  public static final int ViewModel = 1;

  public static final int viewModel = 2;
}
