/*
 * main zeroes FragmentRouter.lastNavigateTime so every test starts from the same value, then
 * builds and sets up MainActivity. host adds a page over android.R.id.content on the back stack
 * and idles the main looper, so the page is created and shown before it is returned.
 */
package com.tb.hbij

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import app.navigation.FragmentRouter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test support: MainActivity as the app starts it, and a page added to it the way FragmentRouter.navigate adds one. */
object Pages {
    fun main(): MainActivity {
        FragmentRouter.lastNavigateTime = 0
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** ARouter hands every page a Bundle (`postcard.getExtras()`), so a page given none gets an empty one. */
    fun <F : Fragment> host(page: F, activity: MainActivity = main()): F {
        if (page.arguments == null) page.arguments = Bundle()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, page)
            .addToBackStack(page.javaClass.name)
            .commit()
        idle()
        return page
    }

    /**
     * Runs every task due on the main looper; tests call it after clicks that commit fragment
     * transactions.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
