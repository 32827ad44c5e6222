/*
 * Covers the browse-history page. Rows come from the view model's scanList. The tv_note view
 * toggles an edit mode that shows per-row icons, the select-all icon and the delete control.
 * Selection is stored in each ScanBean's select field, held by the adapter. Deletion goes through
 * the view model: the page removes exactly the rows that deletedScans lists. Row views are reached
 * by laying the RecyclerView out with PageKit's row, and icons are compared by the drawable
 * resource they were created from.
 */
package com.tb.hbij.fragment

import android.view.View
import android.widget.ImageView
import com.tb.hbij.Pages
import com.tb.hbij.R
import com.tb.hbij.adapter.ScanGoodAda
import com.tb.hbij.entity.ScanBean
import com.tb.tool.minor.global.constant.Constants
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Browse history: the empty notice, edit mode, select-all and per-row selection, deleting the selected rows. */
@RunWith(RobolectricTestRunner::class)
class HbijScanListFragmentTest {
    /**
     * Three beans with distinct titles and ids, so row order and deletions can be checked by
     * title.
     */
    private val a = ScanBean(title = "a", goodsId = "1")
    private val b = ScanBean(title = "b", goodsId = "2")
    private val c = ScanBean(title = "c", goodsId = "3")

    /**
     * Reset at both ends because deletion takes a different path when logged in.
     */
    @Before
    @After
    fun loggedOut() {
        Constants.loggedIn = false
    }

    /**
     * Hosts the page and replaces whatever it loaded with a, b and c.
     */
    private fun hosted(): HbijScanListFragment {
        val page = Pages.host(HbijScanListFragment())
        page.vm().scanList.value = listOf(a, b, c)
        return page
    }

    /**
     * The adapter's beans hold the select flags that the assertions read.
     */
    private fun HbijScanListFragment.beans() = (v<RecyclerView>(R.id.rv_thing_list).adapter as ScanGoodAda).beans
    /**
     * Lays the list out first so the holder exists; the icon's visibility reflects edit mode.
     */
    private fun HbijScanListFragment.selectIcon(position: Int) = row(R.id.rv_thing_list, position).findViewById<View>(R.id.iv_select)
    private fun HbijScanListFragment.allIcon() = shadowOf(v<ImageView>(R.id.iv_all_select).drawable).createdFromResId
    /**
     * createdFromResId shows which select drawable the row icon was last given.
     */
    private fun HbijScanListFragment.rowIcon(position: Int) = shadowOf((selectIcon(position) as ImageView).drawable).createdFromResId

    @Test
    fun anEmptyHistoryShowsANoticeAndNoRows() {
        val activity = Pages.main()
        // Creating MainActivity alone shows no toast, so the toast seen next comes from the
        // history page.
        assertNull(ShadowToast.getLatestToast())
        val page = Pages.host(HbijScanListFragment(), activity)
        // Room can't open its hidden database here: the view model hands over an empty list.
        assertNotNull(ShadowToast.getLatestToast())
        // An empty loaded list gives no rows.
        assertEquals(0, page.rows(R.id.rv_thing_list))
    }

    @Test
    fun editTogglesSelectModeAndItsControls() {
        val page = hosted()
        page.vm().scanList.value = listOf(a, b, c) // the list delivered again replaces the rows
        assertEquals(3, page.rows(R.id.rv_thing_list))
        // Select icons stay hidden until edit mode is on.
        assertEquals(View.GONE, page.selectIcon(0).visibility)
        page.v<View>(R.id.tv_note).performClick()
        assertEquals(View.VISIBLE, page.selectIcon(0).visibility)
        for (id in listOf(R.id.iv_all_select, R.id.tv_all_select, R.id.tv_delete)) {
            assertEquals(View.VISIBLE, page.v<View>(id).visibility)
        }
        // A second tap leaves edit mode and hides the icons and the delete control again.
        page.v<View>(R.id.tv_note).performClick()
        assertEquals(View.GONE, page.selectIcon(0).visibility)
        assertEquals(View.GONE, page.v<View>(R.id.tv_delete).visibility)
    }

    @Test
    fun selectAllSelectsEveryRowAndUnselectingOneRowClearsSelectAll() {
        val page = hosted()
        page.v<View>(R.id.tv_note).performClick()
        // Select-all sets select on every bean and swaps both the select-all icon and each row
        // icon to the selected drawable.
        page.v<View>(R.id.iv_all_select).performClick()
        assertEquals(listOf(true, true, true), page.beans().map { it.select })
        assertEquals(R.drawable.hbij_scan_select_src, page.allIcon())
        assertEquals(R.drawable.hbij_scan_select_src, page.rowIcon(1))

        // Tapping a row's icon toggles only that bean. The select-all icon drops to unselected
        // because not every row is selected any more.
        page.selectIcon(1).performClick()
        assertEquals(listOf(true, false, true), page.beans().map { it.select })
        assertEquals(R.drawable.hbij_scan_unselect_src, page.allIcon())
        assertEquals(R.drawable.hbij_scan_unselect_src, page.rowIcon(1))

        // Select-all from a partial selection selects everything again rather than clearing it.
        page.v<View>(R.id.iv_all_select).performClick()
        assertEquals(listOf(true, true, true), page.beans().map { it.select })
    }

    @Test
    fun deleteAsksTheViewModelAndRemovesTheRowsItReportsDeleted() {
        Constants.loggedIn = true // the server path: it fails here and reports nothing deleted
        val page = hosted()
        page.v<View>(R.id.tv_note).performClick()
        // Rows 0 and 2, that is a and c, are selected and b is left alone.
        page.selectIcon(0).performClick()
        page.selectIcon(2).performClick()
        page.v<View>(R.id.tv_delete).performClick()
        settle()
        // An empty list is delivered rather than null, and all three rows remain.
        assertEquals(emptyList<ScanBean>(), page.vm().deletedScans.value)
        assertEquals(3, page.rows(R.id.rv_thing_list))

        // Delivering the selected a and c by hand stands in for a successful answer; the page
        // removes both and keeps b.
        page.vm().deletedScans.value = page.beans().filter { it.select }
        assertEquals(listOf("b"), page.beans().map { it.title })
    }
}
