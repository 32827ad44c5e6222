/*
 * Checks SplashActivity on a launch that is not the first: with the first-run flag already false
 * in preferences, setup starts WxLoginActivity and finishes the splash.
 */
package com.tb.hbij.shell

import android.content.Context
import com.tb.hbij.SplashActivity
import com.tb.hbij.WxLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher after the first run. (The first run stops at PoliceDialog's hidden colour.) */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun afterTheFirstRunSplashOpensLoginAndFinishes() {
        // The same preferences file and key SplashActivity.isFirstRun/clearFirstRunFlag use, as the code spells them.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE)
            .edit().putBoolean("", false).commit()
        // setup drives the activity from create through resume, so the launch decision has run by
        // the time the activity is returned.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(WxLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // Finishing keeps Back from login from returning to the splash.
        assertTrue(splash.isFinishing)
    }
}
