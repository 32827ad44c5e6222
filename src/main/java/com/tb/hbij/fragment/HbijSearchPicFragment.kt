/*
 * Shows the results of a product search by image. The image path injected by the router is decoded
 * into a bitmap and handed to the view model, and the results it publishes fill a two-column grid.
 * While the search runs, the loading image spins. When results arrive, the spinner is hidden, the
 * source image is shown in a circle, and either the grid is filled or the empty-state views
 * appear. Each outcome is logged as an event. Tapping an item pulls an id from its link and starts
 * a purchase.
 */
package com.tb.hbij.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tb.hbij.adapter.PicGoodAda
import com.tb.hbij.binding.FragmentSearchPicBinding
import com.tb.hbij.entity.PicSearchInfo
import com.tb.hbij.vm.HbijViewModel
import com.tb.shoplink.utils.GoodsLoginHelper
import com.tb.shoplink.utils.ImageUtils
import com.tb.shoplink.utils.LogUtils
import com.tb.shoplink.utils.loadCircle
import com.tb.tool.minor.global.utils.HjBaseFragment
import StringConstants.core.core.core.StringDecoder

@Route(path = "/module_flavors/search_pic")
class HbijSearchPicFragment : HjBaseFragment() {
    private lateinit var binding: FragmentSearchPicBinding
    private val viewModel: HbijViewModel by viewModels()
    /**
     * The adapter receives this list at construction. The observer appends to it and never clears
     * it, so repeated emissions add to earlier rows.
     */
    private val searchResults = ArrayList<PicSearchInfo>()

    private val adapter = PicGoodAda(searchResults)

    @JvmField
    @Autowired
    var imgPath = ""


    /**
     * The visibility check turns repeated calls into no-ops, for example when the observer and
     * onDestroyView both call it.
     */
    private fun hideImageView(imageView: ImageView) {
        // Only act if it's not already hidden
        if (imageView.visibility != View.GONE) {
            imageView.visibility = View.GONE

            // Cancel any ongoing animation
            imageView.animate().cancel()
            imageView.clearAnimation()
        }
    }

    private fun extractGoodsId(link: String): String {
        val regex = Regex(StringDecoder.decode("", ""))
        val matchResult = regex.find(link)
        // Returns capture group 1 of the first match, or an empty string when the link does not
        // match.
        return matchResult?.groupValues?.get(1) ?: ""
    }

    private fun bindClickListeners() {

        binding.back.setOnClickListener {
            router.clearBackStack()
        }

    }

    private fun initViews() {

        binding.thingList.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.thingList.adapter = adapter
        // The id passed on is whatever extractGoodsId returns, including an empty string when the
        // link does not match.
        adapter.itemClickListener = {

            GoodsLoginHelper.purchaseGoods(router, extractGoodsId(it.itemLink))

        }

        // Using viewLifecycleOwner stops delivery after the view is destroyed, so the binding is
        // only touched while it exists.
        viewModel.picSearchResults.observe(viewLifecycleOwner) { results ->
            binding.cameraSrc.loadCircle(imgPath)
            binding.loading.visibility = View.GONE
            binding.viewTop.visibility = View.VISIBLE
            hideImageView(binding.loading)

            // The chosen branch yields the label sent as the third argument of the shared event
            // below.
            val state = if (results.isNotEmpty()) {
                searchResults.addAll(results)
                adapter.notifyDataSetChanged()
                LogUtils.onEvent(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                )
                StringDecoder.decode("", "")
            } else {
                binding.searchEmptyIcon.visibility = View.VISIBLE
                binding.searchEmptyText.visibility = View.VISIBLE
                StringDecoder.decode("", "")

            }
            LogUtils.onEvent(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    state,
                )

        }

        // A search starts only when the bitmap decodes to a non-null value. Otherwise the spinner
        // keeps running and no results arrive.
        ImageUtils.loadBitmap(requireActivity(), imgPath) {

            if (it != null) {
                viewModel.takeSearchPic(it)

            }

        }

    }

    private fun startSpinAnimation(imageView: ImageView) {
        // Rotates through 0 to 360 degrees every 2000 ms at constant speed, restarting without
        // end.
        val animator = ObjectAnimator.ofFloat(imageView, StringDecoder.decode("", ""), 0f, 360f).apply {
            duration = 2000L              // one full rotation duration (ms)
            interpolator = LinearInterpolator()   // constant speed
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        animator.start()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchPicBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * initViews relies on the binding that onCreateView assigned, so these calls must follow view
     * inflation.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        initViews()
        bindClickListeners()
        startSpinAnimation(binding.loading)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideImageView(binding.loading)
    }

}
