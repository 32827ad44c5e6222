/*
 * Drives fragment navigation for one host activity. Fragments are built through ARouter from a
 * path and a parameter map, shown by hiding every visible fragment and adding the new one over
 * android.R.id.content, and recorded on the back stack under their path. popBackStackTo matches
 * those path names, and queues a PopBackStackTask in pendingTasks while the fragment manager's
 * state is saved; runPendingTasks later runs and empties that queue. parseQueryParams turns a URI
 * string into the map that buildFragment consumes. Every public operation does nothing while
 * activity is null.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.launcher.ARouter
import com.tb.hbij.R
import com.tb.tool.minor.global.utils.HjBaseFragment
import com.tb.tool.minor.global.utils.WeakRefUtil
import StringConstants.core.core.core.StringDecoder
import java.io.Serializable
import java.net.URLDecoder
import kotlin.math.abs

object FragmentRouter {
    /**
     * Time of the last navigate call that passed the debounce check; it is set before the fragment
     * is built, so a failed build still blocks calls for NAVIGATE_DEBOUNCE_MS.
     */
    var lastNavigateTime = 0L
    const val NAVIGATE_DEBOUNCE_MS = 500

    private val activityRef = WeakRefUtil<AppCompatActivity?>()
    /**
     * Host activity, read and written through activityRef; each operation below re-reads it and
     * skips its work when it is null.
     */
    var activity: AppCompatActivity? by activityRef
    /**
     * PopBackStackTask instances deferred while the fragment manager's state is saved;
     * runPendingTasks runs them in the order they were added.
     */
    private val pendingTasks = ArrayList<Runnable>()


    private fun setTransitionAnimation(isAnimated: Boolean = true, transaction: FragmentTransaction) {
        if (isAnimated) {
        transaction.setCustomAnimations(R.animator.animator_pop_enter, // Enter
            R.animator.animator_pop_exit, // Exit
            R.animator.animator_en_enter, //popEnter
            R.animator.animator_ex_exit //popExit
        )
            }

    }
    /**
     * Scans the activity's fragments from last added to first and returns the first
     * HjBaseFragment, or null when there is no activity or no match.
     */
    val topFragment: HjBaseFragment?
        get() {
            activity?.supportFragmentManager?.let { fm ->
                val fragments = fm.fragments
                for (i in fragments.indices.reversed()) {
                    val fragment = fragments[i]
                    // A null entry also ends the search and yields null
                    if (fragment is HjBaseFragment?) {
                        return fragment
                    }
                }
            }
            return null
        }

    fun popBackStackTo(path: String?, flags: Int = 0) {
        activity?.let { hostActivity ->
            var target: String? = path
            var popFlags = flags
            var needToPop = false
            // The topmost back stack entry is not searched
            for (i in 0..<hostActivity.supportFragmentManager.backStackEntryCount - 1) {
                // Entry names are the paths that navigate passed to addToBackStack.
                if (hostActivity.supportFragmentManager.getBackStackEntryAt(i).name == target) {
                    needToPop = true
                }
            }
            // Fallback example: with stack [A, B, C], a path of D (or C, which the loop skips)
            // becomes A with POP_BACK_STACK_INCLUSIVE, which pops every entry.
            if (!needToPop && hostActivity.supportFragmentManager.backStackEntryCount > 0) {
                target = hostActivity.supportFragmentManager.getBackStackEntryAt(0).name
                popFlags = FragmentManager.POP_BACK_STACK_INCLUSIVE
            }
            val task = PopBackStackTask(hostActivity, target, popFlags)
            // FragmentManager throws on a pop after state is saved, so the task waits in
            // pendingTasks instead.
            if (hostActivity.supportFragmentManager.isStateSaved()) {

                pendingTasks.add(task)
            } else {

                task.run()
            }
        }
    }

    fun navigateWithReplace(path: String, params: Map<String, Any> = mapOf(), replacePath: String = "") {
        activity?.let {
            val fragment = buildFragment(path, params)
            if (fragment != null) {
                // With an empty back stack the fragment replaces the content without a back stack
                // entry, so it becomes a root that no back stack pop removes.
                if (it.supportFragmentManager.backStackEntryCount == 0) {
                    val transaction = it.supportFragmentManager.beginTransaction()
                    transaction.replace(android.R.id.content, fragment)
                    transaction.commit()
                } else {
                    // Pops replacePath itself, then pushes path without animation; the push still
                    // goes through navigate's debounce and can be dropped there.
                    if (replacePath.isNotEmpty()) popBackStackTo(replacePath, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    navigate(path, params, false)
                }
            }
        }
    }

    fun clearBackStack() {
        if (activity?.isDestroyed == false) {
            // popBackStack without arguments removes only the topmost entry, and it runs
            // asynchronously.
            activity?.supportFragmentManager?.popBackStack()
        }
    }


    // Parse query parameters from URI
    fun parseQueryParams(uri: String): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        // If the first delimiter is absent, indexOf gives -1 and query becomes the whole uri.
        val queryStart = uri.indexOf(StringDecoder.decode("", ""))
        val query = uri.substring(queryStart + 1)

        // This marker selects a single-value form: everything after the next delimiter in query is
        // URL-decoded and stored under one fixed key.
        if (uri.contains(StringDecoder.decode("", ""))) {
            val header = StringDecoder.decode("", "")
            val firstIndex = query.indexOf(StringDecoder.decode("", "")) + 1
            val value = URLDecoder.decode(query.substring(firstIndex))
            params[header] = value
        } else {
            val kvPairs = query.split(StringDecoder.decode("", ""))
            for (pair in kvPairs) {
                // Pairs lacking either of the two markers are skipped.
                if (pair.indexOf(StringDecoder.decode("", "")) == -1 || pair.indexOf(StringDecoder.decode("", "")) == -1) {
                    continue
                }
                val startIndex = pair.indexOf(StringDecoder.decode("", "")) + 1
                val endIndex = pair.indexOf(StringDecoder.decode("", ""))
                // The text between the two markers decides how the value is stored: converted with
                // toInt, which throws NumberFormatException on non-numeric text, URL-decoded, or
                // kept as is; the key is the text before the separator.
                val flag = pair.substring(startIndex, endIndex)
                when (flag) {
                    StringDecoder.decode("", "") -> params[pair.substring(0, pair.indexOf(StringDecoder.decode("", "")))] =
                        pair.substring(pair.indexOf(StringDecoder.decode("", "")) + 1).toInt()

                    StringDecoder.decode("", "") -> params[pair.substring(0, pair.indexOf(StringDecoder.decode("", "")))] = URLDecoder.decode(pair.substring(pair.indexOf(StringDecoder.decode("", "")) + 1))

                    else -> params[pair.substring(0, pair.indexOf(StringDecoder.decode("", "")))] =
                        pair.substring(pair.indexOf(StringDecoder.decode("", "")) + 1)
                }
            }
        }

        return params
    }


    fun buildFragment(path: String, params: Map<String, Any> = mapOf()): Fragment? {
       return try {
           // Every parameter is applied to this one postcard; the list produced by map is
           // discarded.
           val urlBuilder = ARouter.getInstance().build(path)
           params.map { p ->
               with(urlBuilder) {
                   // Branch order matters: String and the boxed numbers are also Serializable, so
                   // they must match before the Serializable branch. Types that match no branch
                   // are skipped.
                   when (val value = p.value) {
                       is String -> withString(p.key, value)
                       is List<*> -> {
                           // The element type is judged from the first item only: ["a", 1] takes
                           // the String branch's cast, while [1, 2] becomes ["1", "2"].
                           if (value.isNotEmpty()) {
                               val firstItem = value[0]
                               if (firstItem is String) {
                                   this.withStringArrayList(
                                       p.key,
                                       ArrayList(value as List<String>)
                                   )
                               } else if (firstItem is Parcelable) {
                                   this.withParcelableArrayList(
                                       p.key,
                                       ArrayList(value as List<Parcelable>)
                                   )
                               } else {
                                   this.withStringArrayList(
                                       p.key,
                                       ArrayList(value.map { it.toString() })
                                   )
                               }
                           } else {
                               // An empty list is always sent as an empty string list.
                               this.withStringArrayList(p.key, ArrayList())
                           }
                       }
                       is Int -> withInt(p.key, value)
                       is Boolean -> withBoolean(p.key, value)
                       is Long -> withLong(p.key, value)
                       is Float -> withFloat(p.key, value)
                       is Double -> withDouble(p.key, value)
                       is Short -> withShort(p.key, value)
                       is Serializable -> this.withSerializable(p.key, value)
                       is Bundle -> this.withBundle(p.key, value)
                       is Parcelable -> this.withParcelable(p.key, value)
                       else -> {
                           this
                       }
                   }
               }
           }

           // A null result or a target that is not a Fragment fails this cast; the exception is
           // caught, so the caller gets null.
           val fragment = urlBuilder.navigation() as Fragment


            fragment
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Tasks run in the order they were queued, and the list is cleared only after all of them have
     * run.
     */
    fun runPendingTasks() {
        for (task in pendingTasks) {
            task.run()
        }
        pendingTasks.clear()
    }

    fun navigate(path: String, params: Map<String, Any> = mapOf(), isAnimated: Boolean = true) {
        activity?.let {
            // abs also tolerates a clock set backwards. For example, a call 300 ms after the last
            // accepted one returns here without building anything.
            if (abs(System.currentTimeMillis() - lastNavigateTime) < NAVIGATE_DEBOUNCE_MS) {

                return
            }
            val transaction = it.supportFragmentManager.beginTransaction()

            lastNavigateTime = System.currentTimeMillis()
            val nextFragment = buildFragment(path, params)

            if (nextFragment != null) {

                setTransitionAnimation(isAnimated, transaction)

                // Fragments are hidden rather than removed, so popping this entry shows them
                // again.
                it.supportFragmentManager.fragments.forEach { visible ->
                    if (visible.isVisible) {
                        transaction.hide(visible)
                    }

                }

                transaction.add(android.R.id.content, nextFragment)
                // The entry name is the path, which popBackStackTo compares against.
                transaction.addToBackStack(path)

                transaction.commit()

            }


        }
    }

    fun findVisibleChildFragment(fragment: HjBaseFragment?): HjBaseFragment? {
        if (fragment == null) return null
        // Searches children from last added to first and returns the topmost visible
        // HjBaseFragment.
        for (child in fragment.childFragmentManager.fragments.reversed()) {
            if (child is HjBaseFragment && child.isVisible) {
                return child
            }
        }
        return null
    }
}
