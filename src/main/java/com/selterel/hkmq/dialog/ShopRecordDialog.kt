/*
 * Full-screen popup that builds a ShopRecordInfo from a name field and an amount field. Pressing
 * tvSure checks the name first and then the amount, and shows a toast for the first empty one.
 * When both are filled, it stamps the current local time, passes the record to confirm and
 * dismisses. ivClose dismisses without making a record.
 */
package com.selterel.hkmq.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.impl.FullScreenPopupView
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.DialogShopRecordBinding
import com.selterel.hkmq.entity.ShopRecordInfo
import com.selterel.hkmq.ext.setClickListener
import com.selterel.hkmq.ext.showToast
import java.text.SimpleDateFormat
import java.util.Date

class ShopRecordDialog(context: Context) : FullScreenPopupView(context) {
    var confirm: ((ShopRecordInfo) -> Unit)? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_shop_record
    }
    private lateinit var binding : DialogShopRecordBinding
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(contentView)!!
        binding.tvSure.setClickListener{
            val name = binding.etName.text.toString()
            val amount = binding.etAmount.text.toString()
            if (name.isNotEmpty()) {
                if (amount.isNotEmpty()) {
                    // The amount stays text and is not parsed: typing 12.5 gives "-12.5" in the
                    // record.
                    val negativeAmount = "-$amount"
                    // HH is the 24-hour clock, so 2 p.m. formats as 14:00:00, using the device's
                    // default time zone.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val currentDate = System.currentTimeMillis()
                    val dateTime = sdf.format(Date(currentDate))
                    val shopRecordInfo = ShopRecordInfo(name, negativeAmount, dateTime)
                    // The callback is optional; with none set, the record is dropped but the popup
                    // still closes.
                    this.confirm?.invoke(shopRecordInfo)
                    dismiss()
                } else {
                    showToast("购物金额")
                }
            } else {
                showToast("购物名字")
            }
        }
        binding.ivClose.setClickListener{
            dismiss()
        }
    }
}
