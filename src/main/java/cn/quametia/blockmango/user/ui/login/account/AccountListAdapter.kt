/*
 * Shows saved account records as rows, each with a name label and a delete icon. The adapter
 * itself is the click listener for every row's item view and delete icon. Binding stores the row's
 * position in each view's tag, and onClick reads it back and picks the callback by view id.
 * setData replaces the whole list and redraws all rows.
 */
package cn.quametia.blockmango.user.ui.login.account

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.quametia.blockmango.user.db.entity.UserRecord
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserPopupAccountListItemBinding

@SuppressLint("NotifyDataSetChanged")
class AccountListAdapter(val clickCallback: ((UserRecord) -> Unit), val deleteCallback: ((UserRecord) -> Unit)) :
    RecyclerView.Adapter<AccountListAdapter.ViewHolder>(), View.OnClickListener {

    val list = mutableListOf<UserRecord>()

    class ViewHolder(val binding: UserPopupAccountListItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.user_popup_account_list_item, parent, false
            )
        )
    }

    /**
     * Listeners and tags are reset on every bind, so a recycled holder carries the position of the
     * row it now shows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvUserName.text = list[position].accountOrId
        holder.binding.clItem.setOnClickListener(this)
        holder.binding.clItem.tag = position
        holder.binding.ivDelete.setOnClickListener(this)
        holder.binding.ivDelete.tag = position
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(data: List<UserRecord>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * A null view does nothing, and a view with any other id is ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            val position = it.tag as Int
            when(it.id) {
                R.id.cl_item -> {
                    clickCallback.invoke(list[position])
                }
                R.id.ivDelete -> {
                    deleteCallback.invoke(list[position])
                }
                else -> {}
            }
        }
    }
}
