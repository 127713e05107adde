/*
 * Sends each of the two choices on the recovery home page to its next page by passing a page type
 * to the inherited forward call.
 */
package cn.quametia.blockmango.user.ui.password.sub.home

import android.app.Application
import android.os.Bundle
import cn.quametia.blockmango.user.ui.password.FindPasswordVM
import cn.quametia.blockmango.user.ui.password.sub.FindBaseVM

class FindHomeVM(app: Application, bundle: Bundle?): FindBaseVM(app, bundle) {

    fun onForgetPasswordClick() = forward(FindPasswordVM.PageType.FIND_INPUT_USER_ID)

    fun onFQAClick() = forward(FindPasswordVM.PageType.FIND_FQA_LIST)

}
