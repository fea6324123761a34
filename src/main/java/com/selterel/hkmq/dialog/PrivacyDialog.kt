/*
 * A full-screen consent popup that asks the user to accept a user agreement and a privacy
 * agreement. onCreate reports popup event 1 and builds the message text. Each bracketed title in
 * that text becomes a tappable link in main_color that opens PrivacyActivity: 0 is passed for the
 * user agreement and 1 for the privacy agreement. Agree reports event 3, runs sure and dismisses.
 * Disagree reports event 4 and runs cancel, but it does not dismiss the popup.
 */
package com.selterel.hkmq.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.selterel.hkmq.R
import com.selterel.hkmq.ext.setOnClick
import com.selterel.hkmq.ui.PrivacyActivity
import com.selterel.hkmq.utils.bury.BuryReporter

/*
*
* 隐私协议
* */
class PrivacyDialog(
    val activity: Context,
    val sure: () -> Unit,
    val cancel: () -> Unit
) : FullScreenPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        BuryReporter.dispatchPopupEvent(1)
        val appName = context.getString(R.string.app_name)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val agreeId = findViewById<TextView>(R.id.agree_id)
        val noAgreeId = findViewById<TextView>(R.id.no_agree_id)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvWinterText = findViewById<TextView>(R.id.tv_winter_text)
        tvTitle.text = "欢迎使用${appName}"
        tvWinterText.text = "你好欢迎使用${appName}"
        // trimIndent removes the shared leading indentation. Both bracketed titles must appear in
        // this text exactly as written, because the spans below find them with indexOf. If a title
        // is missing, indexOf returns -1 and setSpan throws.
        val content = """
            感谢您使用${appName}，我们非常注重您的隐私和个人信息，请充分阅读并理解以下条款：
            《用户协议》和《隐私协议》如同意以上条款，请点击“同意并继续”以便我们能开始为您服务
            """.trimIndent()
        val text = SpannableString(content)
        // The span runs from the first occurrence of the title to that position plus the title's
        // length, which is six characters. Only the first occurrence becomes a link.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.start(activity, 0)
            }
        }, content.indexOf("《用户协议》"), content.indexOf("《用户协议》") + "《用户协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The colour span covers the same range as the click span, so only the link text is
        // coloured. Passing null as the theme resolves the colour without a theme.
        text.setSpan(ForegroundColorSpan(resources.getColor(R.color.main_color,null)), content.indexOf("《用户协议》"),
            content.indexOf("《用户协议》") + "《用户协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This link is built the same way as the user-agreement link, but it passes 1 to
        // PrivacyActivity instead of 0.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.start(activity, 1)
            }
        },content.indexOf("《隐私协议》"), content.indexOf("《隐私协议》") + "《隐私协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        text.setSpan(ForegroundColorSpan(resources.getColor(R.color.main_color, null)),content.indexOf("《隐私协议》"),
            content.indexOf("《隐私协议》") + "《隐私协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvContent.text = text
        // ClickableSpan receives taps only when the TextView has a LinkMovementMethod; without
        // this line the two links do not react.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        agreeId.setOnClick {
            BuryReporter.dispatchPopupEvent(3)
            // sure runs before the popup is dismissed.
            sure.invoke()
            dismiss()
        }
        // This handler never calls dismiss, so the popup stays visible unless cancel or the caller
        // closes it.
        noAgreeId.setOnClick {
            BuryReporter.dispatchPopupEvent(4)
            cancel.invoke()
        }
    }
}
