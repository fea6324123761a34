/*
 * Adapter that hands each PowerRouteInfo to its row's info binding variable.
 */
package com.selterel.hkmq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.selterel.hkmq.databinding.AdapterRouteItemBinding
import com.selterel.hkmq.entity.PowerRouteInfo

/**
 * 加速线路列表, 行布局 adapter_route_item 绑定 info
 */
class RouteAdapter : BaseQuickAdapter<PowerRouteInfo, DataBindingHolder<AdapterRouteItemBinding>>() {

    /**
     * attachToRoot stays false because the RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        DataBindingHolder(AdapterRouteItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: DataBindingHolder<AdapterRouteItemBinding>, position: Int, item: PowerRouteInfo?) {
        holder.binding.info = item
        // Runs the pending info binding now, not on the next frame, so a recycled row never draws
        // the old route's values.
        holder.binding.executePendingBindings()
    }
}
