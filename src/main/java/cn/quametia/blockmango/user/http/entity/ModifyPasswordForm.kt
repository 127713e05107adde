package cn.quametia.blockmango.user.http.entity

/**
 * Body of the password change: old password, new password and its confirmation.
 */
class ModifyPasswordForm(var oldPassword: String?, var newPassword: String?, var confirmPassword: String?) {
    constructor(other: ModifyPasswordForm) : this(other.oldPassword, other.newPassword, other.confirmPassword)
}
