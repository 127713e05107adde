/*
 * Holds the navigation state of the password-recovery flow: the page type currently shown and the
 * title that goes with it. The fragment calls setCurrentPageInfo whenever it changes pages.
 * onBackClick sends the current page out through uiEvent, so the fragment decides where back
 * leads.
 */
package cn.quametia.blockmango.user.ui.password

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import cn.quametia.u3dbedwars.framework.base.mvvm.livedata.SingleLiveEvent
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel
import cn.quametia.u3dbedwars.user.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class FindPasswordVM(app: Application, bundle: Bundle?) : BaseViewModel(app, bundle) {

    companion object {
        const val TAG = "FindPasswordVM"
    }

    /**
     * Starts at FIND_HOME, matching the first page the fragment adds.
     */
    var currentPage = PageType.FIND_HOME
    val titleStr: ObservableField<String> = ObservableField("")
    val uiEvent: UIEvent = UIEvent()

    class UIEvent {
        val onBackEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    }

    /**
     * An int-constant marker; the values are plain ints, and the fragment's back mapping and title
     * choice depend on them.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PageType {
        companion object {
            const val FIND_HOME = 0
            const val FIND_INPUT_USER_ID = 1
            const val FIND_FQA_LIST = 2
            const val FIND_MODE_LIST = 3
            const val FIND_BY_EMAIL = 4
            const val FIND_BY_QUESTION = 5
            const val FIND_BY_OTHER = 6
            const val FIND_RESET_PASSWORD = 7
        }
    }

    fun onBackClick() {
        // Emits the page that was showing when back was pressed, not the page it leads to.
        uiEvent.onBackEvent.value = currentPage
    }

    /**
     * Page and title are updated together, so the title always follows the last page set here.
     */
    fun setCurrentPageInfo(pageType: Int) {
        currentPage = pageType
        titleStr.set(getString(
            when (pageType) {
                PageType.FIND_INPUT_USER_ID -> R.string.user_find_home_item_1
                PageType.FIND_MODE_LIST -> R.string.user_find_home_item_1
                PageType.FIND_BY_EMAIL -> R.string.user_reset_password_title
                PageType.FIND_BY_QUESTION -> R.string.user_reset_password_title
                PageType.FIND_RESET_PASSWORD -> R.string.user_reset_password_title
                else -> R.string.user_find_password_title
            }
        ))
    }
}
