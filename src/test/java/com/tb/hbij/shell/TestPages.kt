/*
 * Minimal HjBaseFragment pages whose hooks append their names to calls, so tests can read the hook
 * order directly; PageA and PageB are separate types only so tests can tell two pages apart.
 */
package com.tb.hbij.shell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tb.tool.minor.global.utils.HjBaseFragment

/** Small pages for the shell tests: they record the base-class hooks. */
open class TestPage : HjBaseFragment() {
    /**
     * Grows for the whole life of the page; tests clear it to count from a chosen point.
     */
    val calls = mutableListOf<String>()

    /**
     * A bare FrameLayout is enough, because the tests need a view but no layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        FrameLayout(requireContext())

    override fun onViewCreated() { calls += "created" }
    override fun onFragmentResume() { calls += "resume" }
    override fun onFragmentPause() { calls += "pause" }
    override fun onShown() { calls += "shown" }
}

class PageA : TestPage()
class PageB : TestPage()
