package com.tb.hbij.dialog

import android.view.View
import com.tb.hbij.Pages
import com.tb.hbij.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The clean-history dialog and the open-shop-app dialog: what each button reports, and that it closes. */
@RunWith(RobolectricTestRunner::class)
class HbijDialogsTest {

    private fun tap(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        Pages.idle()
    }

    @Test
    fun cleanDialogConfirmRunsCallbackAndCloses() {
        var runs = 0
        HbijCleanDialog.show2(Pages.main()) { runs++ }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is HbijCleanDialog && dialog.isShowing)
        tap(R.id.tv_confirm)
        assertEquals(1, runs)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cleanDialogCancelOnlyCloses() {
        var runs = 0
        HbijCleanDialog.show2(Pages.main()) { runs++ }
        val dialog = ShadowDialog.getLatestDialog()
        tap(R.id.tv_cancel)
        assertEquals(0, runs)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun openShopDialogReportsEachButtonAndCloses() {
        val results = mutableListOf<Int>()
        val activity = Pages.main()
        HbijOpenTBDialog.show(activity) { results += it }
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm is HbijOpenTBDialog && confirm.isShowing)
        tap(R.id.tv_confirm)
        assertFalse(confirm.isShowing)

        HbijOpenTBDialog.show(activity) { results += it }
        val cancel = ShadowDialog.getLatestDialog()
        tap(R.id.tv_cancel)
        assertFalse(cancel.isShowing)
        assertEquals(listOf(1, 0), results)
    }
}
