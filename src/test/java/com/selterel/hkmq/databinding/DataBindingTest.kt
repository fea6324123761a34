/*
 * Exercises the app's generated data-binding layer: the DataBindingUtil entry points, the tag
 * check in DataBinderMapperImpl, included layouts, and binding variables that fill RecyclerView
 * adapters. @Config swaps in the plain Application class, so the app's own application class does
 * not run. Each test gets a freshly built AppCompatActivity. The inflate helper creates a binding
 * with no parent. rowsOf idles the main looper, then measures and lays the list out at 480x800 so
 * rows exist, and reads each row's binding back with getBinding.
 */
package com.selterel.hkmq.databinding

import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selterel.hkmq.DataBinderMapperImpl
import com.selterel.hkmq.R
import com.selterel.hkmq.adapter.RouteAdapter
import com.selterel.hkmq.adapter.WifiAdapter
import com.selterel.hkmq.entity.PowerRouteInfo
import com.selterel.hkmq.entity.WifiInfo
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The data-binding runtime stand-in with the app's mapper, bindings and layouts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun setContentViewInflateAndBindGiveTheLayoutsBinding() {
        // Inflates the layout into the activity's android.R.id.content and returns its binding.
        val binding = DataBindingUtil.setContentView<ActivityResultBinding>(activity, R.layout.activity_result)
        // The returned object is the generated Impl class for the layout.
        assertTrue(binding is ActivityResultBindingImpl)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertSame(binding.root, content.getChildAt(0))
        // The binding's fields are the very view objects found by id in the activity.
        assertSame(activity.findViewById<View>(R.id.tvResult), binding.tvResult)
        assertSame(activity.findViewById<View>(R.id.btnHome), binding.btnHome)
        // the title bar's own binding found its included spinner bar
        assertTrue(binding.topTitleBar.findViewById<View>(R.id.leftSpinnerView) is PowerSpinnerView)
        // a bound root answers with its binding again
        assertSame(binding, DataBindingUtil.bind<ActivityResultBinding>(binding.root))
        assertSame(binding, DataBindingUtil.getBinding<ActivityResultBinding>(binding.root))

        // an included binding layout is bound as a field of its host
        val parent = FrameLayout(activity)
        // attachToParent is true, so the root becomes the parent's first child.
        val my = DataBindingUtil.inflate<FragmentRealMyBinding>(activity.layoutInflater, R.layout.fragment_real_my, parent, true)
        assertSame(parent.getChildAt(0), my.root)
        assertTrue(my.includeLayout is LayoutMyBindingImpl)
        assertSame(my.root.findViewById<View>(R.id.tvVersion), my.includeLayout.tvVersion)
        assertNotNull(my.includeLayout.eclYsContainer)

        // bind() of a freshly inflated view finds the binding from the root's tag
        val view = activity.layoutInflater.inflate(R.layout.dialog_power_success, null)
        // bind returns a nullable binding; the !! fails the test if no binding was produced.
        val dialog = DataBindingUtil.bind<DialogPowerSuccessBinding>(view)!!
        assertSame(view.findViewById<View>(R.id.llPowerBtn), dialog.llPowerBtn)
    }

    @Test
    fun settingPowerListFillsTheRouteRows() {
        val binding = inflate<FragmentRealHomeBinding>(R.layout.fragment_real_home)
        binding.lifecycleOwner = activity
        binding.rvRoute.layoutManager = LinearLayoutManager(activity)
        // The list gets its layout manager and a RouteAdapter before powerList is set; the rows
        // checked below come from this adapter.
        binding.rvRoute.adapter = RouteAdapter()
        activity.setContentView(binding.root)
        // The third constructor value is what ends up as each row's ivRouteCheck selection state,
        // as the last assertion shows.
        binding.powerList = arrayListOf(PowerRouteInfo(0, "电信线路", true), PowerRouteInfo(1, "联通线路", false))
        val rows = rowsOf<AdapterRouteItemBinding>(binding.rvRoute)
        assertEquals(listOf("电信线路", "联通线路"), rows.map { it.tvRouteName.text.toString() })
        assertEquals(listOf(true, false), rows.map { it.ivRouteCheck.isSelected })
    }

    @Test
    fun settingWifiListFillsTheWifiRowsWithNameAndColour() {
        val binding = inflate<OldFragmentRealHomeBinding>(R.layout.old_fragment_real_home)
        binding.rvWifiList.layoutManager = LinearLayoutManager(activity)
        binding.rvWifiList.adapter = WifiAdapter()
        activity.setContentView(binding.root)
        // The colour strings in the fifth position become each row's tvWifiDesc text colour.
        binding.wifiList = arrayListOf(
            WifiInfo(0, "Home", true, "已连接", "#FF458CFF"),
            WifiInfo(1, "Cafe", false, "成连接成功率80%", "#FFB3B3B3")
        )
        val rows = rowsOf<AdapterWifiItemBinding>(binding.rvWifiList)
        assertEquals(listOf("Home", "Cafe"), rows.map { it.tvWifiName.text.toString() })
        // Color.parseColor turns "#AARRGGBB" into the int that currentTextColor returns, so the
        // two compare as ints.
        assertEquals(Color.parseColor("#FF458CFF"), rows[0].tvWifiDesc.currentTextColor)
        assertEquals(Color.parseColor("#FFB3B3B3"), rows[1].tvWifiDesc.currentTextColor)
    }

    @Test
    fun aViewWithTheWrongTagIsRefused() {
        // Calls the mapper directly, without DataBindingUtil.
        val mapper = DataBinderMapperImpl()
        val other = activity.layoutInflater.inflate(R.layout.activity_about, null)
        // The activity_about root carries the tag "layout/activity_about_0", so asking for
        // activity_result's binder is refused with that tag in the message.
        val e = assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, other, R.layout.activity_result) }
        assertEquals("The tag for activity_result is invalid. Received: layout/activity_about_0", e.message)
        // A plain View has no tag, which the mapper reports as a RuntimeException.
        val untagged = View(activity)
        assertEquals("view must have a tag",
            assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, untagged, R.layout.activity_result) }.message)
        // DataBindingUtil.bind refuses both an untagged view and a tag the mapper does not know.
        assertThrows(IllegalArgumentException::class.java) { DataBindingUtil.bind<ViewDataBinding>(untagged) }
        untagged.tag = "layout/no_such_layout_0"
        assertThrows(IllegalArgumentException::class.java) { DataBindingUtil.bind<ViewDataBinding>(untagged) }
    }

    @Test
    fun everyMapperLayoutInflatesToItsBinding() {
        // sKeys maps each layout tag string to its layout id; the count pins the mapper at 71
        // layouts.
        val tags = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        assertEquals(71, tags.size)
        for ((tag, layoutId) in tags) {
            // For example, "layout/fragment_real_my_0" becomes "fragment_real_my".
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layoutId, null, false)
            // Capitalises each underscore-separated part, so "fragment_real_my" gives
            // "FragmentRealMyBindingImpl".
            val expected = name.split('_').joinToString("") { it.replaceFirstChar { c -> c.uppercaseChar() } } + "BindingImpl"
            assertEquals(tag, expected, binding.javaClass.simpleName)
            // Runs the layout's bindings at once; afterwards none may be left pending. The tag
            // serves as the assertion message and names the failing layout.
            binding.executePendingBindings()
            assertTrue(tag, !binding.hasPendingBindings())
        }
    }

    /**
     * The binding type is inferred from the call site; a null parent with attachToParent false
     * leaves the root detached.
     */
    private fun <T : ViewDataBinding> inflate(layoutId: Int): T =
        DataBindingUtil.inflate(activity.layoutInflater, layoutId, null, false)

    /** Lets the posted list binding run, lays the list out and returns its row bindings. */
    private fun <T : ViewDataBinding> rowsOf(list: RecyclerView): List<T> {
        // Runs the posted work before the list is sized.
        shadowOf(Looper.getMainLooper()).idle()
        // Exact 480x800 specs give the RecyclerView a real size; without measure and layout it
        // would have no child rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // Only rows laid out within the 800 px height are children; !! fails if a row view carries
        // no binding.
        return (0 until list.childCount).map { DataBindingUtil.getBinding<T>(list.getChildAt(it))!! }
    }
}
