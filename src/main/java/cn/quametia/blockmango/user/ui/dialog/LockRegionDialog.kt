/*
 * Shows a full-screen dialog where the user picks one region from a grid and locks it with a
 * network call. Region codes from dataList become localized display names in languageMap. The grid
 * adapter lists those names, and a tap sets region and CurUserInfo.region. onBtnSure requires a
 * selection, then lockRegion disables the button and calls TempApiService.lockRegion from a
 * GlobalScope coroutine. On success, or on error codes 1018 or 1019, it dismisses the dialog and
 * invokes onLockSuccess; otherwise it clears the global region.
 */
package cn.quametia.blockmango.user.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.quametia.blockmango.user.http.TempApiService
import cn.quametia.u3dbedwars.framework.base.dialog.FullScreenDialog
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.view.decoration.GridDecoration
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserDialogLockRegionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LockRegionDialog(
    context: Context, val msg: String, val dataList: List<String>,
    val onLockSuccess: () -> Unit
) : FullScreenDialog(context) {

    var regionAdapter: Adapter? = null
    /**
     * Exposed to the layout through data binding; it is set to false while a lock request runs and
     * back to true on every response branch.
     */
    val btnEnable = ObservableField(true)

    // display name -> region code
    val languageMap by lazy {
        mutableMapOf<String, String>()
    }
    /**
     * Holds the chosen region code; it stays empty until an item is tapped, and onBtnSure rejects
     * the empty value.
     */
    var region = ""
    var job: Job? = null

    val binding: UserDialogLockRegionBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.user_dialog_lock_region,
            null,
            false
        )
    }

    init {
        // Order matters: initView builds the adapter from languageMap's keys, so the map must be
        // filled first or the grid would be empty.
        initRegionName()
        initView()
    }

    private fun initView() {
        binding.viewModel = this
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // The tap callback receives a display name and looks up its code; it writes
        // CurUserInfo.region right away, before any lock request succeeds.
        regionAdapter = Adapter(languageMap.keys.toList()) {
            region = languageMap[it] ?: ""
            CurUserInfo.region = region
        }
        binding.rvList.adapter = regionAdapter
        val spacing = context.resources.getDimensionPixelOffset(cn.quametia.u3dbedwars.framework.R.dimen.dp_5)
        // Three columns, with the dp_5 spacing applied both horizontally and vertically.
        binding.rvList.layoutManager = GridLayoutManager(binding.rvList.context, 3)
        binding.rvList.addItemDecoration(
            GridDecoration(spacing, spacing)
        )
    }

    fun onBtnSure() {
        job?.cancel()
        // Without a selection, only a toast is shown and no request is sent.
        if (TextUtils.isEmpty(region)) {
            Power.dialog.showToast(R.string.user_region_is_empty)
            return
        }
        lockRegion()
    }

    fun initRegionName() {
        dataList.forEach {
            setLanguageMap(it)
        }
    }

    private fun setLanguageMap(key: String) {
        // Upper- and lower-case codes get the same localized label, sandbox codes show as
        // themselves, and unknown codes give "" so they are dropped. Example: ["BR", "XX"] yields
        // one entry, the BR label mapped to "BR".
        val value = when (key) {
            "BR", "br" -> {
                context.getString(R.string.user_region_lock_desc_br)
            }
            "ID", "id" -> {
                context.getString(R.string.user_region_lock_desc_id)
            }
            "IN", "in" -> {
                context.getString(R.string.user_region_lock_desc_in)
            }
            "RU", "ru" -> {
                context.getString(R.string.user_region_lock_desc_ru)
            }
            "SG", "sg" -> {
                context.getString(R.string.user_region_lock_desc_sg)
            }
            "TH", "th" -> {
                context.getString(R.string.user_region_lock_desc_th)
            }
            "VN", "vn" -> {
                context.getString(R.string.user_region_lock_desc_vn)
            }
            "SANDBOX" -> {
                key
            }
            "sandbox" -> {
                key
            }
            "EMEA", "emea" -> {
                context.getString(R.string.user_region_lock_desc_emea)
            }
            "LATAM", "latam" -> {
                context.getString(R.string.user_region_lock_desc_latam)
            }
            else -> ""
        }
        if (!TextUtils.isEmpty(value)) {
            languageMap[value] = key
        }
    }

    private fun lockRegion() {
        // Disabling the button before launching prevents repeated taps from starting more requests
        // until a response arrives.
        btnEnable.set(false)
        // The response is handled on a background dispatcher; only lockSuccess switches to Main,
        // because it dismisses the dialog and runs the caller's callback.
        GlobalScope.launch() {
            when (val result =
                TempApiService.lockRegion(msg)) {
                is NetworkResponse.Success -> {
                    btnEnable.set(true)
                    withContext(Dispatchers.Main) { lockSuccess() }
                }
                is NetworkResponse.ApiError -> {
                    // Undoes the value written by the tap; for codes 1018 and 1019, lockSuccess
                    // then writes it back.
                    CurUserInfo.region = ""
                    btnEnable.set(true)
                    // Codes 1018 and 1019 take the same path as success; any other code only
                    // resets state. This assumes the error body is an ErrorResponse.
                    when ((result.body as ErrorResponse).code) {
                        1018, 1019 -> {
                            withContext(Dispatchers.Main) { lockSuccess() }
                        }
                    }
                }
                else -> {
                    CurUserInfo.region = ""
                    btnEnable.set(true)
                }
            }
        }
    }

    private fun lockSuccess() {
        // Reassigned because the error branches may have cleared it before calling here.
        CurUserInfo.region = region
        dismiss()
        onLockSuccess.invoke()
    }

    class Adapter(val dataList: List<String>, val selectCallback: (String) -> Unit) :
        RecyclerView.Adapter<Adapter.ViewHolder>() {
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val textView: TextView? = itemView.findViewById(R.id.tvRegionName)
            fun bind(regionName: String, sel: Boolean) {
                textView?.text = regionName
                if (sel) {
                    textView?.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.user_lock_region_item_sel_color
                        )
                    )
                    textView?.setBackgroundResource(R.drawable.user_lock_area_sel_bg)
                } else {
                    textView?.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.user_lock_region_item_unsel_color
                        )
                    )
                    textView?.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.user_lock_region_item_unsel_bg
                        )
                    )
                }
            }
        }

        /**
         * A value of -1 means no selection, so no item is highlighted at first.
         */
        var selectPosition = -1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.user_item_lock_region, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(dataList[position], position == selectPosition)
            holder.itemView.setOnClickListener {
                // Tapping the item that is already selected does nothing, so the callback fires
                // only on a change.
                if (selectPosition != position) {
                    val oldPos = selectPosition
                    selectPosition = holder.bindingAdapterPosition
                    // Skips the refresh when nothing was selected before, since -1 is not a valid
                    // index.
                    if (oldPos in dataList.indices) {
                        notifyItemChanged(oldPos)
                    }
                    notifyItemChanged(position)
                    // Passes the display name, not the region code; the dialog translates it
                    // through languageMap.
                    selectCallback(dataList[position])
                }
            }
        }

        override fun getItemCount() = dataList.size

    }
}
