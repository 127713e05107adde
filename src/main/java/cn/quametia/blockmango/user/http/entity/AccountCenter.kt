package cn.quametia.blockmango.user.http.entity

import androidx.databinding.ObservableField

/**
 * Account saved by older versions under "account.info"; only the user id is migrated.
 */
class AccountCenter {
    var userId: ObservableField<Long> = ObservableField()
}
