/*
 * Application subclass that publishes itself and its base context through companion fields,
 * installs MultiDex, initializes ARouter, counts started activities to report foreground state,
 * and sets up two error paths. attachBaseContext fills the companion fields before onCreate runs.
 * onCreate registers the activity counter, then posts a task that runs the main looper inside a
 * try block and installs a default handler that logs on the main thread before passing the
 * throwable to the prior handler.
 */
package com.tb.hbij

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.multidex.MultiDex
import StringConstants.core.core.core.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter

class HbijApplication : Application() {
    /** 异常处理 */
    private fun setupExceptionHandlers() {
        Handler(Looper.getMainLooper()).post(LooperLoopRunnable)
        Thread.setDefaultUncaughtExceptionHandler(MainThreadExceptionHandler)
    }

    /**
     * Counts activities between onStart and onStop; for example A starts (1), B starts (2), A
     * stops (1), so the app still counts as foreground.
     */
    var mActivityCount = 0
        
    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                mActivityCount++
            }

            override fun onActivityStopped(activity: Activity) {
                mActivityCount--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun isAppForeground(): Boolean {
        return mActivityCount > 0
    }
    
    /**
     * Companion fields are assigned before super.attachBaseContext, so they are already set when
     * onCreate runs; appContext keeps the nullable base as passed.
     */
    override fun attachBaseContext(base: Context?) {
        instance = this
        appContext = base
        app = this
        super.attachBaseContext(base)
        // Runs after the base context is attached and before onCreate, so classes in secondary dex
        // files can load from onCreate onward.
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)


        registerActivityCallbacks()
        setupExceptionHandlers()
    }

    // 未捕获异常处理器
    private object MainThreadExceptionHandler : Thread.UncaughtExceptionHandler {
        /**
         * Captured on first access to this object, which is the setDefaultUncaughtExceptionHandler
         * call, so it holds the handler installed before this one, or null.
         */
        private val previous = Thread.getDefaultUncaughtExceptionHandler()

        override fun uncaughtException(thread: Thread, ex: Throwable) {
            // 确保在主线程处理异常
            Handler(Looper.getMainLooper()).post(LogExceptionTask(ex))
            // Passes the throwable on, on the crashing thread; when there is no prior handler, it
            // is only logged.
            previous?.uncaughtException(thread, ex)
        }

        private class LogExceptionTask(private val throwable: Throwable) : Runnable {
            override fun run() {
                // Any failure while logging is swallowed, so this task cannot throw on the main
                // looper.
                try {
                    Log.e(StringDecoder.decode("", ""), throwable.message ?: "")
                } catch (e: Throwable) {
                }
            }
        }
    }

    // 主循环异常处理器
    private object LooperLoopRunnable : Runnable {
        override fun run() {
            // Looper.loop drains the main queue from inside this posted task; a throwable escaping
            // it is logged by its message, or an empty string when the message is null, then
            // rethrown.
            while (true) {
                try {
                    Looper.loop()
                } catch (ex: Throwable) {
                    Log.e(StringDecoder.decode("", ""), ex.message ?: "")
                    throw ex
                }
            }
        }
    }
    
    companion object {
        lateinit var instance: HbijApplication
        var appContext: Context? = null
        lateinit var app: Application
    }
}
