/*
 * When run, pops the given activity's back stack to the named entry with the given flags, so a pop
 * can be queued and run later.
 */
package app.navigation

import androidx.appcompat.app.AppCompatActivity

internal class PopBackStackTask(
    private val activity: AppCompatActivity,
    private val name: String?,
    private val flags: Int
) : Runnable {

    override fun run() {
        activity.supportFragmentManager.popBackStack(
            name,
            flags
        )
    }
}
