/*
 * Adds nothing to FindBaseVM; the web step uses the shared base state unchanged.
 */
package cn.quametia.blockmango.user.ui.password.sub.web

import android.app.Application
import android.os.Bundle

import cn.quametia.blockmango.user.ui.password.sub.FindBaseVM

class WebVM(app: Application, bundle: Bundle?) : FindBaseVM(app, bundle) {

}
