/*
 * Adapter that hands each WifiInfo to its row's info binding variable and lets the layout render
 * it.
 */
package com.selterel.hkmq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.selterel.hkmq.databinding.AdapterWifiItemBinding
import com.selterel.hkmq.entity.WifiInfo

/**
 * WiFi 列表, 行布局 adapter_wifi_item 绑定 info
 */
class WifiAdapter : BaseQuickAdapter<WifiInfo, DataBindingHolder<AdapterWifiItemBinding>>() {

    /**
     * Inflated without attaching to parent, since the RecyclerView adds each row view itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        DataBindingHolder(AdapterWifiItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: DataBindingHolder<AdapterWifiItemBinding>, position: Int, item: WifiInfo?) {
        holder.binding.info = item
        // Binds immediately, so a reused row shows the new network before its next draw.
        holder.binding.executePendingBindings()
    }
}
