package com.selterel.hkmq

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.selterel.hkmq.net.repository.ApiRepository
import com.wechat.manager.ActivityLifecycleManager

/**
 * The application. Its Hilt base injects repository before onCreate goes on. Nothing here needs
 * the user's consent: the SDKs start after the privacy dialog (SdkInitializer).
 */
class MyApplication : Hilt_MyApplication() {

    lateinit var repository: ApiRepository

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleManager())
    }

    companion object {
        lateinit var instance: MyApplication

        val context: Context get() = instance

        val apiRepository: ApiRepository get() = instance.repository
    }
}

object MyApplication_MembersInjector {
    @JvmStatic
    fun injectRepository(instance: MyApplication, repository: ApiRepository) {
        instance.repository = repository
    }
}
