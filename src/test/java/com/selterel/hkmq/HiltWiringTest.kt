/*
 * Robolectric tests that the dependency wiring works end to end against a BackendServer. They
 * check that MyApplication gets a working ApiRepository, that SplashViewModel comes from the Hilt
 * factory and reaches the backend, and that a fragment's view models resolve through its
 * activity's component. The server's URL is set as the hkmq.backend.url system property before any
 * test runs.
 */
package com.selterel.hkmq

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.selterel.hkmq.entity.UserInfo
import com.selterel.hkmq.net.base.Result
import com.selterel.hkmq.ui.SplashActivity
import com.selterel.hkmq.ui.virtual.VirtualMainActivity
import com.selterel.hkmq.ui.virtual.fragment.VirtualMyFragment
import com.selterel.hkmq.viewmodel.SplashViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

@RunWith(RobolectricTestRunner::class)
class HiltWiringTest {

    companion object {
        /**
         * Shared by every test in the class: it is started once in startServer and stopped once in
         * stopServer.
         */
        private val server = BackendServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start(0)
            System.setProperty("hkmq.backend.url", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun device() {
        // Gives each test the same ANDROID_ID on the application's content resolver before any
        // activity is built.
        Settings.Secure.putString(MyApplication.context.contentResolver, Settings.Secure.ANDROID_ID, "hilt-test")
    }

    @Test
    fun applicationRepositoryIsInjectedAtStart() {
        // MyApplication.onCreate injected an ApiRepository over HiltComponents' ApiService.
        val result = runBlocking { MyApplication.apiRepository.queryUserInfo(hashMapOf<String, Any>()) }
        // Checks both that the call succeeded and that its payload was read as a UserInfo.
        assertTrue(result is Result.Success<*> && result.data is UserInfo)
    }

    @Test
    fun splashViewModelComesFromHiltFactory() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val provider = ViewModelProvider(activity)
        val vm = provider[SplashViewModel::class.java]
        // Asking the same provider twice must return one instance, which shows the factory-made
        // view model is kept in the activity's store.
        assertSame(vm, provider[SplashViewModel::class.java])
        // Its repository reaches the backend: the user info comes back into the cache.
        vm.queryUserInfo()
        // The query is asynchronous. The loop idles the main looper 100 ms at a time and sleeps
        // briefly so the server thread can answer, giving up after 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (vm.userInfoCache.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Fails if the cache was still null when the deadline passed.
        assertTrue(vm.userInfoCache.value is UserInfo)
    }

    @Test
    fun fragmentViewModelGoesThroughItsActivity() {
        val activity = Robolectric.buildActivity(VirtualMainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.virtualMyFragment)
        // Runs the pending navigation transaction so the fragment exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The destination just navigated to is the primary navigation fragment of the NavHost's
        // child fragment manager.
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as VirtualMyFragment
        // SplashViewModel needs an ApiRepository, so only Hilt's factory (reached via FragmentC ->
        // ActivityC) can make it: one per fragment, another shared by the activity.
        val own = ViewModelProvider(fragment)[SplashViewModel::class.java]
        val shared = ViewModelProvider(fragment.requireActivity())[SplashViewModel::class.java]
        // The fragment and activity stores each hold their own instance. The activity-scoped one
        // is the same whether it is reached through the fragment or through the activity.
        assertNotSame(own, shared)
        assertSame(shared, ViewModelProvider(activity)[SplashViewModel::class.java])
    }
}
