/*
 * Single-method callback that receives a nickname on success.
 */
package cn.quametia.blockmango.user.utils

interface NickNameCallback {
    fun onSuccess(nickName: String)
}
