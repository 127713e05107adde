/*
 * Collects a user id, fetches that user's recovery settings and moves on to the mode list page.
 * The text callback keeps uid current, and onNextClick checks it before starting the lookup.
 * gotoNextPage packs the result into a Bundle under keys that FindModeListVM reads back.
 */
package cn.quametia.blockmango.user.ui.password.sub.home

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import cn.quametia.blockmango.user.http.TempApiService
import cn.quametia.blockmango.user.http.entity.SecretQuestionInfo
import cn.quametia.blockmango.user.http.entity.UserVerifySettingsInfo
import cn.quametia.blockmango.user.ui.password.FindPasswordVM
import cn.quametia.blockmango.user.ui.password.sub.FindBaseVM
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.user.R
import kotlinx.coroutines.launch

class FindInputUserIdVM(app: Application, bundle: Bundle?): FindBaseVM(app, bundle) {

    companion object {
        const val TAG = "FindInputUserIdVM"
    }

    val btnEnable = ObservableField(true)

    var uid: String = ""
    val idAfterTextChanged: (String) -> Unit = {
        if (uid != it) {
            uid = it
        }
    }

    fun onNextClick() {
        // An empty id never reaches the network; only the hint string is shown as the error tip.
        if (uid.isEmpty()) {
            setErrorTip(getString(R.string.user_find_input_id_hint))
            return
        }
        
        getUserVerifySettingInfo()
    }

    private fun getUserVerifySettingInfo() {
        // The button is disabled while the lookup runs, and each branch below turns it back on.
        btnEnable.set(false)
        viewModelScope.launch {
            val response = TempApiService.getUserVerifySettingsInfo(uid)
            when (response) {
                is NetworkResponse.Success -> {
                    btnEnable.set(true)
                    gotoNextPage(response.body.data)
                }
                is NetworkResponse.ApiError -> {
                    btnEnable.set(true)
                    // Code 102 keeps the user on this page with a tip. Code 122 shows a toast and
                    // moves on with an empty bundle. Any other API error code only re-enables the
                    // button.
                    when (response.body.code) {
                        102 -> {
                            setErrorTip(getString(R.string.user_id_not_exist))
                        }
                        122 -> {
                            Power.dialog.showToast(R.string.user_not_set_secret)
                            gotoNextPage(null)
                        }
                    }
                }
                else -> {
                    btnEnable.set(true)
                    gotoNextPage(null)
                }
            }
        }
    }

    private fun gotoNextPage(info: UserVerifySettingsInfo?) {
        val bundle = Bundle()
        // With null info the bundle stays empty, so on the next page the email and question flags
        // both read false.
        info?.let {
            bundle.putLong(FindModeListFragment.KEY_USER_ID, it.userId)
            bundle.putBoolean(FindModeListFragment.KEY_IS_BIND_EMAIL, it.bindEmail)
            if (!it.secretQuestionList.isNullOrEmpty()) {
                bundle.putParcelableArrayList(
                    FindModeListFragment.KEY_QUESTION_LIST,
                    it.secretQuestionList as ArrayList<SecretQuestionInfo>
                )
            }
        }
        forward(FindPasswordVM.PageType.FIND_MODE_LIST, bundle)
    }

}
