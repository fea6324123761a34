/*
 * Receives WeChat SDK callbacks: the intent is given to WxApiManager's API, which calls onReq or
 * onResp on this activity. A successful auth response starts wxLogin, and the screen stays open
 * until loginLiveData posts, whether true or false. Every other path finishes at once.
 */
package com.selterel.hkmq.wxapi

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.ActivityWxentryBinding
import com.selterel.hkmq.viewmodel.WXEntryViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.wechat.manager.WxApiManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * 微信回调页：登录授权的code交给后台后关闭，其他回调直接关闭
 */
@AndroidEntryPoint
class WXEntryActivity : Hilt_WXEntryActivity<ActivityWxentryBinding>(), IWXAPIEventHandler {

    private val viewModel by lazy { ViewModelProvider(this).get(WXEntryViewModel::class.java) }

    override fun getLayoutId(): Int = R.layout.activity_wxentry

    override fun initView() {
        // The posted value is ignored, so success and failure both close the screen.
        viewModel.loginLiveData.observe(this) { finish() }
    }

    override fun initData() {
        handleWxIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new callback rather than the
        // first one.
        setIntent(intent)
        handleWxIntent(intent)
    }

    private fun handleWxIntent(intent: Intent) {
        // A false return means the SDK did not handle the intent, and no other path would close
        // the screen.
        if (!WxApiManager.getApi().handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Only auth responses with ERR_OK carry a code worth sending. Cancelled or denied logins
        // and all other response types just close the screen.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            viewModel.wxLogin(resp.code)
        } else {
            finish()
        }
    }
}
