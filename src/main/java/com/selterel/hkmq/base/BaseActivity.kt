/*
 * Base for data-binding activities. onCreate sets dark status-bar text and registers with EventBus
 * when enabled. It then inflates the binding and calls initView and initData, in that order.
 * onDestroy closes the permission dialog and unregisters. In between it offers a loading overlay
 * added to the window's decor view, a non-cancelable loading dialog driven by a view model's
 * loading LiveData, a top-pinned permission dialog and a click throttle.
 */
package com.selterel.hkmq.base

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.selterel.hkmq.R
import com.selterel.hkmq.dialog.LoadingDialog
import com.selterel.hkmq.event.BusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<VDB : ViewDataBinding> : AppCompatActivity() {
    
    /**
     * ViewDataBinding
     */
    lateinit var binding: VDB
    
    /**
     * 此Activity的根布局
     */
    private var decorGroup: ViewGroup? = null
    
    /**
     * Inflated once, then only switched between VISIBLE and GONE.
     */
    private var loadingView: View? = null
    
    /**
     * LoadingDialog
     */
    private var loadingDialog: LoadingDialog? = null
    
    /**
     * Holds at most one dialog, because showPermissionDialog closes any earlier one first.
     */
    private var permissionDialog: Dialog? = null
    
    /**
     * 点击事件阻塞标记
     */
    private var clickBlocked = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // 订阅事件
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        
        // The binding must exist before initView and initData, because subclasses reach the
        // lateinit binding there.
        initBinding()
        initView()
        initData()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Closing the dialog here means it does not outlive the activity's window.
        dismissPermissionDialog()
        // This mirrors the check in onCreate. Subclasses returning false must unregister
        // themselves.
        if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    
    /**
     * 布局资源
     */
    abstract fun getLayoutId(): Int
    
    /**
     * 初始化视图
     */
    abstract fun initView()
    
    /**
     * 初始化数据
     */
    abstract fun initData()
    
    /**
     * 初始化绑定
     */
    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this, this.getLayoutId())
        setContentView(binding.root)
        // Lets LiveData used in layout expressions update along with this activity's lifecycle.
        binding.lifecycleOwner = this
    }
    
    /**
     * 是否使用Eventbus
     * true : 在onCreate中注册
     * false : 子类可以在需要的声明周期进行注册或者反注册
     */
    open fun isEventBusEnabled(): Boolean = true
    
    /**
     * 全局事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onBusEvent(event: BusEvent) {}
    
    /**
     * 显示Loading动画
     */
    fun showLoadingView() {
        if (decorGroup == null) {
            decorGroup = window.decorView as ViewGroup
        }
        if (loadingView == null) {
            // With no parent given, addView attaches it with the decor view's default layout
            // params, not those of the layout root. Being added last, it draws above the content.
            loadingView = LayoutInflater
                .from(this)
                .inflate(R.layout.g_load_layout, null)
            decorGroup?.addView(loadingView)
        } else {
            loadingView?.visibility = View.VISIBLE
        }
    }
    
    /**
     * 在主线程隐藏Loading动画
     */
    fun hideLoadingViewAsync() {
        // Safe to call off the main thread. It does nothing if showLoadingView was never called.
        if (loadingView != null) runOnUiThread { loadingView?.visibility = View.GONE }
    }
    
    /**
     * 显示加载框
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            // A dim amount of zero leaves the screen behind undarkened. Back press and outside
            // touches cannot close the dialog, so only dismissLoadingDialog does.
            loadingDialog = LoadingDialog(this).apply {
                window?.setDimAmount(0f)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()
            }
        } else if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }
    
    /**
     * 关闭加载框
     */
    fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        // Cleared so the next show builds a fresh dialog.
        loadingDialog = null
    }
    
    /**
     * 显示权限弹窗通用
     */
    fun showPermissionDialog(title: String, desc: String) {
        dismissPermissionDialog()
        permissionDialog = Dialog(this, R.style.ScreenDialogStyle).apply {
            
            setContentView(R.layout.dialog_top_permission)
            
            findViewById<TextView>(R.id.tv_title).text = title
            findViewById<TextView>(R.id.tv_desc).text = desc
            
            window?.run {
                // Full width, content height, pinned to the top of the screen.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.TOP)
            }
            
        }.also {
            it.show()
        }
    }
    
    /**
     * 隐藏权限弹窗
     */
    fun dismissPermissionDialog() {
        permissionDialog?.dismiss()
        permissionDialog = null
    }
    
    /**
     * 使用在此Activity中ViewModel观察Loading显示加载框
     */
    fun observeLoading(vm: BaseViewModel) = vm.loading.observe(this) {
        onLoadingChanged(it)
    }
    
    private fun onLoadingChanged(show: Boolean) {
        if (show) {
            showLoadingDialog()
        } else {
            dismissLoadingDialog()
        }
    }
    
    /**
     * 防止处理快速点击
     */
    open fun blockWait(delay: Long? = null, block: () -> Unit) {
        // With no delay, 1000 ms applies. A call at 0 ms runs block, one at 500 ms is ignored, and
        // one at 1100 ms runs. Handler() uses the calling thread's Looper, so call this on a
        // thread that has one. If block throws, the flag is never set.
        val duration = delay ?: 1000L
        if (clickBlocked) return
        block()
        clickBlocked = true
        Handler().postDelayed({ clickBlocked = false }, duration)
    }
}
