/*
 * Runs a two-question check that must pass before the password can be reset. The user id and the
 * first two questions come from the bundle, and uiStatue records which question is shown.
 * updateUIStatus fills the title and button text for that question. onNextClick picks the current
 * question and hands it to verifyQuestion, which sends the typed answer to the server. A right
 * first answer clears the input and moves to question two; a right second answer forwards to the
 * reset page with the returned auth code.
 */
package cn.quametia.blockmango.user.ui.password.sub.question

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import cn.quametia.blockmango.user.http.HttpCodeUtils
import cn.quametia.blockmango.user.http.UserApiService
import cn.quametia.blockmango.user.http.entity.SecretQuestionInfo
import cn.quametia.blockmango.user.ui.password.FindPasswordVM
import cn.quametia.blockmango.user.ui.password.sub.FindBaseVM
import cn.quametia.u3dbedwars.framework.base.mvvm.livedata.SingleLiveEvent
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.user.R
import kotlinx.coroutines.launch

/**
 * 通过密保问题找回密码
 */
class FindByQuestionVM(app: Application, bundle: Bundle) : FindBaseVM(app, bundle) {
    val titleTip: ObservableField<String> = ObservableField("")
    val btnText: ObservableField<String> = ObservableField("")
    val btnEnable: ObservableField<Boolean> = ObservableField(true)

    /**
     * Holds UI_STATUS_QUESTION_1 or UI_STATUS_QUESTION_2. Besides driving the view, it is sent to
     * authUserQuestion as the question index, falling back to 0 if null.
     */
    val uiStatue: ObservableField<Int> = ObservableField(UI_STATUS_QUESTION_1)
    var userId: Long = mBundle.getLong("KEY_USER_ID")
    var answer: String = ""
    val uiEvent = UIEvent()

    /**
     * Keeps answer in step with the typed text; onNextClick and verifyQuestion read this field,
     * not the view.
     */
    val answerAfterTextChanged: (String) -> Unit = {
        if (answer != it) {
            answer = it
        }
    }

    var question1: SecretQuestionInfo? = null
    var question2: SecretQuestionInfo? = null

    init {
        mBundle.getParcelableArrayList<SecretQuestionInfo?>("KEY_QUESTION_LIST")?.let {
            // With no list or fewer than two entries, both questions stay null, so onNextClick
            // only re-enables the button and sends nothing.
            if (it.size >= 2) {
                question1 = it[0]
                question2 = it[1]
            }
        }
        // Runs after the questions are read so the first title can include question1's text, or an
        // empty string if it is missing.
        updateUIStatus(UI_STATUS_QUESTION_1)
    }

    fun onNextClick() {
        // An empty answer stops here with a tip and leaves btnEnable untouched.
        if (answer.isEmpty()) {
            setErrorTip(getString(R.string.user_input_answer_tip))
            return
        }
        // Disabled while the check runs; every result branch in verifyQuestion turns it back on,
        // and a null question turns it on at once.
        btnEnable.set(false)
        // Any status other than the first is treated as question two.
        if (uiStatue.get() != UI_STATUS_QUESTION_1) {
            question2?.let { verifyQuestion(it) } ?: btnEnable.set(true)
        } else {
            question1?.let { verifyQuestion(it) } ?: btnEnable.set(true)
        }
    }

    /**
     * 更新界面
     *
     * @param status 状态 0 第一个问题  1 第二个问题
     */
    fun updateUIStatus(status: Int) {
        uiStatue.set(status)
        btnEnable.set(true)
        when (status) {
            UI_STATUS_QUESTION_1 -> {
                btnText.set(getString(R.string.user_next))
                titleTip.set(
                    getString(
                        R.string.user_find_by_question_1,
                        question1?.question ?: ""
                    )
                )
            }

            UI_STATUS_QUESTION_2 -> {
                btnText.set(getString(R.string.user_find_finish))
                titleTip.set(
                    getString(
                        R.string.user_find_by_question_2,
                        question2?.question ?: ""
                    )
                )
            }
        }
    }

    /**
     * 验证密保问题并可能输出 一串字符标识用户，修改密码时使用
     */
    fun verifyQuestion(secretQuestionInfo: SecretQuestionInfo) {
        // The answer is written into the passed question object itself, which is then sent with
        // the user id and the current status.
        secretQuestionInfo.answer = answer
        viewModelScope.launch {
            val result = UserApiService.authUserQuestion(
                userId, uiStatue.get() ?: 0, secretQuestionInfo
            )
            when (result) {
                is NetworkResponse.Success -> {
                    btnEnable.set(true)

                    // Clears any earlier tip first; a wrong answer sets a new one right after.
                    setErrorTip("")

                    // A null data object counts as wrong, because the check compares against true.
                    if (result.body.data?.isRight != true) {
                        setErrorTip(getString(R.string.user_answer_incorrect))
                    } else {
                        if (uiStatue.get() != UI_STATUS_QUESTION_1) {
                            result.body.data?.let { enterResetPassword(it.authCode) }
                        } else {
                            // 清除输入框缓存
                            uiEvent.clearInputEvent.call()
                            // Reset here as well as in the view, so the first answer is not sent
                            // again for question two.
                            answer = ""
                            updateUIStatus(UI_STATUS_QUESTION_2)
                        }
                    }
                }

                is NetworkResponse.ApiError -> {
                    btnEnable.set(true)
                    // Codes 119, 120 and 121 map to their own tips; any other API error code
                    // leaves the tip as it was.
                    @Suppress("REDUNDANT_ELSE_IN_WHEN")
                    when ((result.body as ErrorResponse).code) {
                        119 -> setErrorTip(getString(R.string.user_not_bind_question))

                        120 -> setErrorTip(getString(R.string.user_answer_incorrect))

                        121 -> setErrorTip(getString(R.string.user_answer_more_ten))

                        else -> {
                        }
                    }
                }

                else -> {
                    // Other failures go to the shared handler, and then the button is re-enabled.
                    HttpCodeUtils.handleResponse(result)
                    btnEnable.set(true)
                }
            }
        }
    }

    /**
     * Builds a new bundle carrying the auth code, which may be null, and the user id for the reset
     * page.
     */
    private fun enterResetPassword(authCode: String?) {
        val bundle = Bundle()
        bundle.putString("KEY_AUTH_CODE", authCode)
        bundle.putLong("KEY_USER_ID", userId)
        forward(FindPasswordVM.PageType.FIND_RESET_PASSWORD, bundle)
    }

    /**
     * Holds one-shot events for the fragment; clearInputEvent fires after a right first answer.
     */
    class UIEvent {
        /**
         * 清除输入框事件
         */
        val clearInputEvent = SingleLiveEvent<Any?>()
    }

    companion object {
        const val UI_STATUS_QUESTION_1 = 0
        const val UI_STATUS_QUESTION_2 = 1
    }
}
