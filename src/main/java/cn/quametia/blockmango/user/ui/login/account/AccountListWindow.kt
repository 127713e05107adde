/*
 * Builds a popup window that lists saved account records in a vertical list, as wide as the width
 * passed in. Row taps and delete taps become events posted on Power.eventbus. A tap on a row also
 * closes the popup, while a delete leaves it open.
 */
package cn.quametia.blockmango.user.ui.login.account

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quametia.blockmango.user.db.entity.UserRecord
import cn.quametia.blockmango.user.event.AccountListItemClickEvent
import cn.quametia.blockmango.user.event.AccountListItemDeleteEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserPopupAccountListBinding

class AccountListWindow(context: Context, width: Int, dataList: List<UserRecord>) : PopupWindow(context) {

    var binding: UserPopupAccountListBinding
    var accountListAdapter: AccountListAdapter

    /**
     * The adapter must be created here, before it is assigned to the list below.
     */
    init {
        accountListAdapter = AccountListAdapter({
            Power.eventbus.postEvent(AccountListItemClickEvent(it))
            dismiss()
        }, {
            Power.eventbus.postEvent(AccountListItemDeleteEvent(it))
        })

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.user_popup_account_list, null, false
        )

        binding.recyclerView.apply {
            adapter = accountListAdapter
            layoutManager = LinearLayoutManager(context)
        }

        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.width = width
        // A transparent background is set together with isOutsideTouchable so that touches outside
        // the popup can close it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true

        accountListAdapter.setData(dataList)
    }
}
