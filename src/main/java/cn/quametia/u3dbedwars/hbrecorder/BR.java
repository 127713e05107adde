/*
 * Three int constants, numbered 0 to 2, naming data-binding property ids.
 */
package cn.quametia.u3dbedwars.hbrecorder;

public class BR {
    public static final int _all = 0;
    public static final int ViewModel = 1;
    public static final int viewModel = 2;
}
