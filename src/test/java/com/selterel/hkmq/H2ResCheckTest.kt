package com.selterel.hkmq

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.airbnb.lottie.LottieCompositionFactory
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class H2ResCheckTest {
    @Test
    fun all() {
        val a = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val inf = LayoutInflater.from(a)
        for (l in listOf(R.layout.dialog_permission, R.layout.dialog_privacy, R.layout.dialog_top_permission, R.layout.g_dialog,
                R.layout.g_load_layout, R.layout.layout_dialog_loading, R.layout.layout_widget_alive_zero, R.layout.layout_widget_alive_five)) {
            assertNotNull(inf.inflate(l, null))
        }
        val r = a.resources
        println("power=" + r.getStringArray(R.array.power_list).toList() + " wifi=" + r.getStringArray(R.array.wifi_name).size)
        println("dp25=" + r.getDimensionPixelSize(R.dimen.dp_25) + " app=" + r.getString(R.string.app_name))
        for (m in listOf(R.mipmap.icon_logo, R.mipmap.j_sdt_k, R.drawable.generate_picture_loading, R.drawable.bg_size_ffffff_6dp, R.drawable.bg_tab_icon, R.drawable.bg_loading_ring))
            assertNotNull(a.getDrawable(m))
        r.openRawResource(R.raw.clear).use { assertTrue(it.readBytes().size > 1000) }
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(a, a.supportFragmentManager, 1))
        }
        val g = NavInflater(a, provider).inflate(R.xml.main_nav)
        assertEquals(R.id.homeFragment, g.startDestination)
        assertNotNull(g.findNode(R.id.myFragment))
        val g2 = NavInflater(a, provider).inflate(R.xml.virtual_nav)
        assertEquals(R.id.virtualHomeFragment, g2.startDestination)
        for (f in listOf("jiasu/data.json", "qingli/data.json")) {
            val res = LottieCompositionFactory.fromAssetSync(a, f)
            assertNotNull(res.exception?.toString(), res.value)
            println(f + " layers=" + res.value!!.layers.size)
        }
        println("appwidget: " + android.appwidget.AppWidgetManager.getInstance(a).installedProviders.map { it.provider.className + "/" + it.initialLayout })
    }
}
