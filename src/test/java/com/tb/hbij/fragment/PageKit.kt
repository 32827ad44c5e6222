/*
 * Extension helpers the fragment tests share. They look up a page's HbijViewModel and its views,
 * lay out a RecyclerView to reach a row, run the main looper, and trigger the page's
 * SmartRefreshLayout listeners by reflection. All of them need the page to be hosted, and v needs
 * its view. The lookups fail with an exception rather than returning null.
 */
package com.tb.hbij.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tb.hbij.vm.HbijViewModel
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test support for the goods pages: the page's own view model, its views, and the pulls a user makes. */
internal fun Fragment.vm(): HbijViewModel = ViewModelProvider(this)[HbijViewModel::class.java]

/**
 * The !! turns a missing id into an immediate failure at the lookup instead of a later null error.
 */
internal fun <V : View> Fragment.v(id: Int): V = requireView().findViewById<V>(id)!!

/** Lays the list out and gives the row shown at [position]. */
internal fun Fragment.row(id: Int, position: Int): View {
    val list = v<RecyclerView>(id)
    // Without measure and layout the list creates no view holders and the lookup below finds
    // nothing; exact 1080 by 4000 pixel bounds leave room for several rows.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    // Throws if the position did not get a holder within the 4000-pixel height.
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * Counts adapter items, which works even when nothing has been laid out.
 */
internal fun Fragment.rows(id: Int): Int = v<RecyclerView>(id).adapter!!.itemCount

/** Runs what the main looper holds, including the refresh layout's delayed finishing. */
internal fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

// The refresh layout has no header/footer here, so a drag can't start it: call the listeners the page set.
private fun SmartRefreshLayout.field(name: String): Any? =
    SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/**
 * Reads the private listener the page registered, invokes it as a drag would, and then settles.
 */
internal fun SmartRefreshLayout.pullUp() { (field("mLoadMoreListener") as OnLoadMoreListener).onLoadMore(this); settle() }

internal fun SmartRefreshLayout.pullDown() { (field("mRefreshListener") as OnRefreshListener).onRefresh(this); settle() }

/**
 * mFooterNoMoreData is the layout's private no-more-data state, read the same way.
 */
internal val SmartRefreshLayout.noMoreData: Boolean get() = field("mFooterNoMoreData") as Boolean
