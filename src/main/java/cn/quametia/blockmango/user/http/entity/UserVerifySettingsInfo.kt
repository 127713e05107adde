/*
 * Extends DomainResponse, so besides the user's verification settings it also carries those
 * inherited nullable fields.
 */
package cn.quametia.blockmango.user.http.entity

class UserVerifySettingsInfo : DomainResponse() {
    var userId: Long = 0
    var ids: List<Int>? = null
    var email: String? = null
    var secretQuestionList: List<SecretQuestionInfo>? = null
    var bindEmail = false
}
