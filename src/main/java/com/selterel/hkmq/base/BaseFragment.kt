/*
 * Base for data-binding fragments, spread over the Fragment lifecycle. onCreate registers with
 * EventBus, onCreateView inflates the binding and onViewCreated calls initView then initData.
 * onDestroyView dismisses the dialog and unbinds, and onDestroy unregisters. The permission dialog
 * is kept in the loadingDialog field, so dismissLoadingDialog is what closes it.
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
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.selterel.hkmq.R
import com.selterel.hkmq.event.BusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<V : ViewDataBinding> : Fragment() {
    
    /**
     * 绑定的视图
     */
    lateinit var binding: V
    
    /**
     * Holds the dialog from showPermissionDialog. There is at most one at a time.
     */
    private var loadingDialog: Dialog? = null
    
    /**
     * 点击事件阻塞标记
     */
    private var clickBlocked = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 订阅事件
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The owner is the activity, not the fragment, so LiveData bound in the layout follows the
        // activity's lifecycle.
        binding.lifecycleOwner = requireActivity()
        return binding.root
    }
    
    override fun onDestroy() {
        super.onDestroy()
        if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is closed along with the view so it does not outlive it.
        dismissLoadingDialog()
        if (binding != null) {
            // Stops the binding from observing its variables once the view is gone.
            binding.unbind()
        }
    }
    
    /**
     * 获取Fragment布局文件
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
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These run only after onCreateView, so the binding is already set.
        initView()
        initData()
    }
    
    /**
     * 防止处理快速点击
     */
    open fun blockWait(delay: Long? = null, block: () -> Unit) {
        // Same throttle as the activity's. A null delay means 1000 ms, so calls within a second of
        // a run are dropped. Call it on a thread with a Looper.
        val duration = delay ?: 1000L
        if (clickBlocked) return
        block()
        clickBlocked = true
        Handler().postDelayed({ clickBlocked = false }, duration)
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
     * 关闭弹窗
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
    
    /**
     * 显示权限弹窗通用
     */
    fun showPermissionDialog(title: String, desc: String) {
        // Any earlier dialog is closed first, so only one is ever shown.
        dismissLoadingDialog()
        loadingDialog = Dialog(requireActivity(), R.style.ScreenDialogStyle).apply {
            
            setContentView(R.layout.dialog_top_permission)
            
            findViewById<TextView>(R.id.tv_title).text = title
            findViewById<TextView>(R.id.tv_desc).text = desc
            
            window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.TOP)
            }
            
        }.also {
            it.show()
        }
    }
    
}
