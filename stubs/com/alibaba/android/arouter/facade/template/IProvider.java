// Stand-in for ARouter (com.alibaba.android.arouter): service interface looked up through the
// router (not served / native library cannot load on the JVM).
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/** A service created once by the router; init is called once right after creation. */
public interface IProvider {
    void init(Context context);
}
