/*
 * A top bar view that inflates a data-binding layout into itself and exposes setters for the back
 * arrow, title, background, right-hand text action and a pair of language spinners. Construction
 * inflates the layout and installs back handling that finishes the host Activity; setupBackButton
 * can be called again with an interception callback. setupSpinners shows the spinner bar and keeps
 * each spinner's selection in step with the shared index, code and label fields on
 * LanguageManager, reselecting the old item when switchIfDifferent takes its failure branch.
 */
package com.selterel.hkmq.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.LayoutTopBarBinding
import com.selterel.hkmq.ext.setOnSingleClickListener
import com.selterel.hkmq.utils.LanguageManager
import com.skydoves.powerspinner.IconSpinnerAdapter
import com.skydoves.powerspinner.IconSpinnerItem

class TopTitleBar : FrameLayout {
    /**
     * Assigned in the init block, which runs after whichever super constructor is used, so it is
     * set before any setter can run.
     */
    private var binding: LayoutTopBarBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_top_bar, this, true)
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException during construction.
        setupBackButton(context as Activity)
    }

    /**
     * 设置返回按钮的箭头颜色
     * 0为白色，其他为黑色
     * @param color 0 白色，其他 黑色
     */
    fun setArrowSwitch(color: Int) {
        // The argument is a flag, not a color: only exactly 0 gives the white arrow, so passing
        // Color.WHITE (-1) shows the black one.
        if (color == 0) {
            binding.ivBack.setImageResource(R.mipmap.icon_white_arrow)
        } else {
            binding.ivBack.setImageResource(R.mipmap.ic_black_back)
        }
    }

    /**
     * 设置状态栏高度占位
     * @param show 是否显示状态栏高度占位
     */
    fun setStatusBarHeight(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden placeholder takes no height.
        binding.statusBar.visibility = if (show) { View.VISIBLE } else { View.GONE }
    }

    /**
     * 设置标题
     * @param title 标题内容
     */
    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * 设置标题字体颜色
     * 0为白色，其他为黑色
     * @param color 0 白色，其他 黑色
     */
    fun setTitleColor(color: Int) {
        // Same flag rule as setArrowSwitch: 0 means white text, every other value means black.
        if (color == 0) {
            binding.tvTitle.setTextColor(Color.WHITE)
        } else {
            binding.tvTitle.setTextColor(Color.BLACK)
        }
    }

    /**
     * 设置顶部标题栏背景颜色
     * @param color 颜色值 eg:Color.RED
     */
    fun setTopTitleBackgroundColor(color: Int) {
        // Colors the inner container view, not this FrameLayout itself.
        binding.container.setBackgroundColor(color)
    }

    /**
     * 设置右侧文本内容与点击事件，不传入默认为保存
     * @param title 文本内容
     * @param onClick 点击事件
     */
    fun setRightAction(title: String = "保存", onClick: () -> Unit) {
        binding.tvRight.visibility = View.VISIBLE
        binding.tvRight.text = title
        // The click runs through setOnSingleClickListener instead of a plain OnClickListener.
        binding.tvRight.setOnSingleClickListener(callback = onClick)
    }

    /**
     * 设置下拉框栏的背景颜色和透明度
     * @param color 颜色值 eg:Color.RED
     * @param alpha 透明度 eg:0.5f
     */
    fun setBackgroundColorAlpha(color: Int, alpha: Float) {
        binding.spinnerBar.root.setBackgroundColor(color)
        // Alpha fades the whole spinner bar, children included, not only its background.
        binding.spinnerBar.root.alpha = alpha
    }

    /**
     * 两个spinner的状态重置
     */
    fun clearSpinners() {
        binding.spinnerBar.leftSpinnerView.dismiss()
        binding.spinnerBar.rightSpinnerView.dismiss()
    }

    /**
     * 设置spinner
     * @param initialFirstIndex 初始第一个下拉框索引
     * @param initialSecondIndex 初始第二个下拉框索引
     * @param lifecycleOwner 生命周期
     * @param onLanguageChanged 语言切换后的回调
     */
    fun setupSpinners(
        initialFirstIndex: Int? = null,
        initialSecondIndex: Int? = null,
        lifecycleOwner: LifecycleOwner,
        onLanguageChanged: (() -> Unit)? = null
    ) {
        // Runs before the spinners read firstIndex and secondIndex, so the initial selection
        // reflects these arguments.
        LanguageManager.updateSelection(initialFirstIndex, initialSecondIndex)
        binding.spinnerBar.root.visibility = View.VISIBLE
        val spinner1 = binding.spinnerBar.leftSpinnerView
        val spinner2 = binding.spinnerBar.rightSpinnerView
        // 第一个下拉框
        spinner1.apply {
            setSpinnerAdapter(IconSpinnerAdapter(this))
            setItems(LanguageManager.languageItems)
            selectItemByIndex(LanguageManager.firstIndex)
            this.lifecycleOwner = lifecycleOwner
            // The new index is stored before switchIfDifferent runs; on success, picking item 2
            // sets firstLanguage to languageCodes[2] and firstLabel to that item's text, then
            // notifies the caller.
            setOnSpinnerItemSelectedListener { oldIndex: Int, _: IconSpinnerItem?, newIndex: Int, newItem: IconSpinnerItem ->
                LanguageManager.firstIndex = newIndex
                LanguageManager.switchIfDifferent({
                    LanguageManager.firstLanguage =
                        LanguageManager.languageCodes[LanguageManager.firstIndex]
                    LanguageManager.firstLabel = newItem.text.toString()
                    onLanguageChanged?.invoke()
                }, {
                    // 切换失败时恢复到之前的选项
                    spinner1.selectItemByIndex(oldIndex)
                })
            }
        }
        // 第二个下拉框
        spinner2.apply {
            setSpinnerAdapter(IconSpinnerAdapter(this))
            setItems(LanguageManager.languageItems)
            selectItemByIndex(LanguageManager.secondIndex)
            this.lifecycleOwner = lifecycleOwner
            // Mirrors the first spinner but writes the second index, language and label.
            setOnSpinnerItemSelectedListener { oldIndex: Int, _: IconSpinnerItem?, newIndex: Int, newItem: IconSpinnerItem ->
                LanguageManager.secondIndex = newIndex
                LanguageManager.switchIfDifferent({
                    LanguageManager.secondLanguage =
                        LanguageManager.languageCodes[LanguageManager.secondIndex]
                    LanguageManager.secondLabel = newItem.text.toString()
                    onLanguageChanged?.invoke()
                }, {
                    // Puts the spinner back on the item that was selected before this change.
                    spinner2.selectItemByIndex(oldIndex)
                })
            }
        }
    }

    /*** 顶部返回是否拦截事件 Call -> true 拦截 false -> 不拦截
     *
     * 不拦截时会finish当前Activity
     * ***/
    fun setupBackButton(activity: Activity, call: (() -> Boolean)? = null) {
        binding.ivBack.setOnSingleClickListener {
            // Short-circuits, so call runs only when it is non-null; a false result or a missing
            // callback finishes the Activity.
            if (call == null || !call()) {
                activity.finish()
            }
        }
    }
}
