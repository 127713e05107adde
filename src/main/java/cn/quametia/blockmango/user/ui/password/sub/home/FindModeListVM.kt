/*
 * Picks a recovery route from flags taken from the bundle, and passes that same bundle on so the
 * chosen page gets the user id and question list.
 */
package cn.quametia.blockmango.user.ui.password.sub.home

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ObservableField
import cn.quametia.blockmango.user.ui.password.FindPasswordVM
import cn.quametia.blockmango.user.ui.password.sub.FindBaseVM

class FindModeListVM(app: Application, bundle: Bundle?): FindBaseVM(app, bundle) {

    /**
     * A missing key reads as false, as happens when the previous page moved on without settings.
     */
    val hasBindEmail = ObservableField(mBundle.getBoolean(FindModeListFragment.KEY_IS_BIND_EMAIL))
    val hasQuestionList = ObservableField(
        !mBundle.getParcelableArrayList<Parcelable>(FindModeListFragment.KEY_QUESTION_LIST).isNullOrEmpty()
    )

    fun onByEmailClick() {
        if (hasBindEmail.get() == false) {
            return
        }
        forward(FindPasswordVM.PageType.FIND_BY_EMAIL, mBundle)
    }

    fun onByQuestionClick() {
        if (hasQuestionList.get() == false) {
            return
        }
        forward(FindPasswordVM.PageType.FIND_BY_QUESTION, mBundle)
    }

    /**
     * This route has no flag check, so it stays open even when the bundle is empty.
     */
    fun onByOtherClick() {
        forward(FindPasswordVM.PageType.FIND_BY_OTHER, mBundle)
    }

}
