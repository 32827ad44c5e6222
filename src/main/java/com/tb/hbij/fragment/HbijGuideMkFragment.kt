/*
 * Shows a swipeable guide of three drawable images in a ViewPager2 and reveals a finish button
 * only once the last page is selected. onCreateView inflates the binding, and onViewCreated then
 * calls setupGuide, which needs that binding to be ready. Clicking the finish button saves a flag
 * through AppPreferences, clears the router back stack and logs events through LogUtils, one of
 * which carries the milliseconds elapsed since the fragment was constructed.
 */
package com.tb.hbij.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.tb.hbij.R
import com.tb.hbij.binding.GuideFragmentBinding
import com.tb.hbij.binding.ItemGuideBinding
import com.tb.shoplink.utils.AppPreferences
import com.tb.shoplink.utils.LogUtils
import com.tb.tool.minor.global.utils.HjBaseFragment
import StringConstants.core.core.core.StringDecoder

@Route(path = "/module_flavors/hbij_guide")
class HbijGuideMkFragment : HjBaseFragment() {
    private lateinit var binding: GuideFragmentBinding
    private lateinit var adapter: GuideAdapter
    /**
     * Set when the fragment object is constructed, not when it is shown, so the logged duration
     * also covers inflation and setup.
     */
    private val startTime = SystemClock.elapsedRealtime()

    /**
     * Each drawable resource id becomes one page, so the page count always equals the list size.
     */
    class GuideAdapter(private val images: List<Int>) : RecyclerView.Adapter<GuideAdapter.ImageHolder>() {

        inner class ImageHolder(private val binding: ItemGuideBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindImage(imageRes: Int) {
                binding.guide.setImageResource(imageRes)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
            // The parent is passed only for layout parameters; the RecyclerView attaches the view
            // itself.
            val binding = ItemGuideBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ImageHolder(binding)
        }

        override fun getItemCount(): Int = images.size

        override fun onBindViewHolder(holder: ImageHolder, position: Int) {
            holder.bindImage(images[position])
        }
    }

    /**
     * Reads the lateinit binding, so calling it before onCreateView would throw
     * UninitializedPropertyAccessException.
     */
    private fun setupGuide() {
        val images = listOf<Int>(
            R.drawable.hbij_guide1, R.drawable.hbij_guide2, R.drawable.hbij_guide3
        )
        adapter = GuideAdapter(images)
        binding.vpGuide.setAdapter(adapter)
        // Hidden at first because the pager opens on page 0.
        binding.tvNext.visibility = View.GONE
        // The finish button is only shown on the last guide page
        binding.vpGuide.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With three images, only position 2 shows the button.
                if (position == images.size - 1) {
                    binding.tvNext.visibility = View.VISIBLE
                } else {
                    binding.tvNext.visibility = View.GONE
                }
            }
        })
        binding.tvNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LogUtils.onEvent(
                    StringDecoder.decode("", ""), StringDecoder.decode(
                        "", ""
                    )
                )
                LogUtils.onEvent(
                    StringDecoder.decode("", ""), StringDecoder.decode(
                        "", ""
                    )
                )
                AppPreferences.saveHasShowGuide(true)
                router.clearBackStack()
                // elapsedRealtime is monotonic, so the difference cannot go negative if the wall
                // clock changes.
                val endTime = SystemClock.elapsedRealtime()
                LogUtils.onEvent(
                    StringDecoder.decode("", ""), StringDecoder.decode(
                        "", ""
                    ), null, null, endTime - startTime, null
                )
            }
        })
        // Logged once each time the guide is set up, apart from any click.
        LogUtils.onEvent(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = GuideFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated() {
        super.onViewCreated()
        setupGuide()
    }
}
