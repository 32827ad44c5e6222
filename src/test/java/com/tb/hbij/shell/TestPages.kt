package com.tb.hbij.shell

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tb.tool.minor.global.utils.HjBaseFragment

/** Small pages for the shell tests: they record the base-class hooks and answer back/key as told. */
open class TestPage : HjBaseFragment() {
    val calls = mutableListOf<String>()
    var handlesBack = false
    var handlesKey = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        FrameLayout(requireContext()).apply { id = CONTAINER }

    override fun handleBackPressed() = handlesBack
    override fun handleKeyDown(keyCode: Int, event: KeyEvent?) = handlesKey
    override fun onViewCreated() { calls += "created" }
    override fun onFragmentResume() { calls += "resume" }
    override fun onFragmentPause() { calls += "pause" }
    override fun onShown() { calls += "shown" }
    override fun onPrepare() { calls += "prepare" }

    companion object { val CONTAINER = View.generateViewId() }
}

class PageA : TestPage()
class PageB : TestPage()
class PageC : TestPage()
