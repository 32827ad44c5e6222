/*
 * Goods search screen that shows hot words and search history, suggests terms while the user
 * types, lists matching goods, and lets the user pick one gallery image to hand on to another
 * route. Each list lives in a mutable list owned by the fragment and passed to its adapter at
 * construction, so the view-model observers refill that list in place and then notify the adapter.
 * Taps on history, hot words or suggestions all go through applyKeyword, which fills the field and
 * searches at once. Typing goes through the TextWatcher, which schedules searchRunnable on the
 * main-thread handler. The image button checks three permissions, requests them on the first try,
 * and after any permission result opens a dialog that leads to app settings instead.
 */
package com.tb.hbij.fragment

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.dialog.PictureCustomDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.PermissionChecker
import com.tb.hbij.R
import com.tb.hbij.adapter.HomeGoodAda
import com.tb.hbij.adapter.SearchDescAda
import com.tb.hbij.adapter.SearchShopAda
import com.tb.hbij.binding.GoodSearchBinding
import com.tb.hbij.entity.GoodsInfo
import com.tb.hbij.entity.SearchSuppInfo
import com.tb.shoplink.utils.GoodsLoginHelper
import com.tb.shoplink.utils.ImageLoader
import com.tb.hbij.vm.HbijViewModel
import com.tb.tool.minor.global.utils.HjBaseFragment
import StringConstants.core.core.core.StringDecoder

/**
 * Registers the fragment under this path so the router can open it by path rather than by class.
 */
@Route(path = "/module_flavors/good_search")
class HbijGoodSearchFragment : HjBaseFragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: GoodSearchBinding
    private val viewModel: HbijViewModel by viewModels()

    // Search history
    private val historyWords = mutableListOf<String>()
    /**
     * The adapter keeps a reference to historyWords, so the history observer must change that same
     * list rather than replace it.
     */
    private val historyAdapter = SearchShopAda(historyWords)

    // Hot words
    private val hotWords = mutableListOf<String>()
    private val hotWordAdapter = SearchShopAda(hotWords)

    // Suggestions shown while typing
    private val suggestionList = mutableListOf<SearchSuppInfo>()
    private val suggestionAdapter = SearchDescAda(suggestionList)

    // Goods search results
    private val goodsList = mutableListOf<GoodsInfo>()
    private val goodsAdapter = HomeGoodAda(goodsList)

    /**
     * Bound to the main looper, so searchRunnable runs on the UI thread and can be cancelled from
     * the text and click callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The last text the watcher or applyKeyword recorded; searchRunnable reads it when it runs,
     * not when it is posted.
     */
    private var pendingQuery: String = ""

    private fun performSearch(desc: String) {
        viewModel.takeSearchGoods(desc)
        // Hides the hot-word and history blocks as soon as a search starts, before any result
        // arrives.
        hideResultViews()
    }

    private fun parseGoodsId(link: String): String {
        val pattern = StringDecoder.decode("", "").toRegex()
        val match = pattern.find(link)
        // Returns the first capture group of the first match, or an empty string when the link has
        // no match.
        return match?.groupValues?.get(1) ?: ""
    }

    private fun hideResultViews() {
        setResultViewsVisibility(View.INVISIBLE)
    }

    private fun showResultViews() {
        setResultViewsVisibility(View.VISIBLE)
    }

    /**
     * Switches the hot-word and history blocks (icon, title, action and list) together; INVISIBLE
     * keeps their layout space.
     */
    private fun setResultViewsVisibility(visibility: Int) {
        binding.ivHotShop.visibility = visibility
        binding.tvHotShop.visibility = visibility
        binding.tvHotAdd.visibility = visibility
        binding.rvHotNote.visibility = visibility
        binding.ivHistoryShop.visibility = visibility
        binding.tvHistoryShop.visibility = visibility
        binding.tvHistoryClear.visibility = visibility
        binding.rvHistoryNote.visibility = visibility
    }

    val searchRunnable = Runnable {
        viewModel.takeSearchSuggestion(pendingQuery)
    }

    private fun applyKeyword(desc: String) {
        // setText fires the TextWatcher, which sees new text and posts a delayed suggestion
        // lookup.
        binding.etGood.setText(desc)
        pendingQuery = desc
        // Cancels the lookup that setText just scheduled, so a chosen keyword runs a search and
        // doesn't also open the suggestion dropdown.
        handler.removeCallbacks(searchRunnable)
        performSearch(desc)
    }

    private fun openPictureSelector(position: Int) {
        // Opens the gallery only when all three permissions are already held; otherwise the else
        // branch asks for them or explains.
        if (PermissionChecker.checkSelfPermission(requireActivity(), StringDecoder.decode("", ""))
            && PermissionChecker.checkSelfPermission(requireActivity(), StringDecoder.decode("", ""))
            && PermissionChecker.checkSelfPermission(requireActivity(), StringDecoder.decode("", ""))
        ) {
            PictureSelector.create(this@HbijGoodSearchFragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoader.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .isPreviewImage(true)
                .isSingleDirectReturn(true)
                .forResult(PictureResultCallback(position))
        } else {
            // After one permission result has come back, it sends the user to the settings dialog
            // instead of requesting again.
            if (permissionAsked) {
                showPermissionDialog(getString(R.string.picture_jurisdiction))
            } else {
                // position doubles as the request code, and onRequestPermissionsResult passes it
                // on to PictureResultCallback.
                requestStoragePermission(position)
            }
        }
    }

    /**
     * Set in onRequestPermissionsResult whatever the outcome; once true, openPictureSelector stops
     * requesting permissions.
     */
    var permissionAsked = false

    override fun onViewCreated() {
        super.onViewCreated()
        setupRecyclerViews()
        setupListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = GoodSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    // ==================== Setup ====================

    private fun setupRecyclerViews() {
        // History shows three words per row and hot words four.
        binding.rvHistoryNote.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rvHistoryNote.adapter = historyAdapter
        historyAdapter.itemClickListener = { desc -> applyKeyword(desc) }

        binding.rvHotNote.layoutManager = GridLayoutManager(requireActivity(), 4)
        binding.rvHotNote.adapter = hotWordAdapter
        hotWordAdapter.itemClickListener = { desc -> applyKeyword(desc) }

        binding.rvSearchList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvSearchList.adapter = suggestionAdapter
        // Picking a suggestion also closes the dropdown and its overlay, which the suggestions
        // observer had opened.
        suggestionAdapter.itemClickListener = { desc ->
            applyKeyword(desc)
            binding.rvSearchList.visibility = View.INVISIBLE
            binding.viewSearchFloat.visibility = View.INVISIBLE
        }

        binding.rvShopList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvShopList.adapter = goodsAdapter
        // An empty id is passed when goodsLink has no match.
        goodsAdapter.itemClickListener = { info ->
            GoodsLoginHelper.purchaseGoods(router, parseGoodsId(info.goodsLink))
        }

        viewModel.displayedHotWords.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                hotWords.clear()
                hotWords.addAll(list)
                hotWordAdapter.notifyDataSetChanged()
            }
        }

        viewModel.suggestions.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                binding.rvSearchList.visibility = View.VISIBLE
                binding.viewSearchFloat.visibility = View.VISIBLE
                suggestionList.clear()
                suggestionList.addAll(list)
                suggestionAdapter.notifyDataSetChanged()
            }
        }

        viewModel.searchGoods.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                binding.rvShopList.visibility = View.VISIBLE
                binding.ivSearchEmpty.visibility = View.INVISIBLE
                binding.tvSearchEmpty.visibility = View.INVISIBLE
                goodsList.clear()
                goodsList.addAll(list)
                goodsAdapter.notifyDataSetChanged()
            } else {
                binding.rvShopList.visibility = View.INVISIBLE
                binding.ivSearchEmpty.visibility = View.VISIBLE
                binding.tvSearchEmpty.visibility = View.VISIBLE
            }
            // Runs for both branches, so the hot-word and history blocks stay hidden while results
            // or the empty state show.
            hideResultViews()
        }

        // Unlike the other observers this one also applies an empty list, so clearing history
        // empties the grid.
        viewModel.searchHistory.observe(viewLifecycleOwner) { list ->
            historyWords.clear()
            historyWords.addAll(list)
            historyAdapter.notifyDataSetChanged()
        }

        viewModel.takeHotShops(1)
        viewModel.takeSearchHistory()
    }

    private fun setupListeners() {
        binding.ivBack.setOnClickListener {
            router.clearBackStack()
        }

        binding.tvHotAdd.setOnClickListener {
            viewModel.takeHotShops(1)
        }

        binding.tvSearch.setOnClickListener {
            // A blank field starts no search, but the dropdown still closes and any pending lookup
            // is cancelled.
            val desc = binding.etGood.text.toString()
            if (desc.isNotEmpty()) {
                performSearch(desc)
            }
            binding.rvSearchList.visibility = View.INVISIBLE
            binding.viewSearchFloat.visibility = View.INVISIBLE
            // Without this, a lookup posted by the last keystroke could reopen the dropdown after
            // the user pressed search.
            handler.removeCallbacks(searchRunnable)
        }

        binding.etGood.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Debounce: each keystroke cancels the pending lookup, so typing "a" then "ab"
                // within 800 ms sends one lookup for "ab", 800 ms after the last key.
                handler.removeCallbacks(searchRunnable)
                // Only changed text reschedules; clearing the field still schedules a lookup with
                // the empty string.
                if (s.toString() != pendingQuery) {
                    pendingQuery = s.toString()
                    handler.postDelayed(searchRunnable, 800)
                }
                // An empty field returns to the start view, hiding results, suggestions and the
                // empty state and showing the hot-word and history blocks.
                if (s.toString().isEmpty()) {
                    binding.rvShopList.visibility = View.INVISIBLE
                    binding.rvSearchList.visibility = View.INVISIBLE
                    binding.ivSearchEmpty.visibility = View.INVISIBLE
                    binding.tvSearchEmpty.visibility = View.INVISIBLE
                    showResultViews()
                }
                // pendingQuery equals the current text at this point, so the cursor is kept at the
                // end.
                binding.etGood.setSelection(pendingQuery.length)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.viewSearchFloat.setOnClickListener {
            binding.viewSearchFloat.visibility = View.INVISIBLE
            binding.rvSearchList.visibility = View.INVISIBLE
        }

        binding.tvHistoryClear.setOnClickListener {
            // Passes the fragment's own history list to the view model.
            viewModel.cleanSearchHistory(historyWords)
        }

        binding.ivCameraSrc.setOnClickListener {
            openPictureSelector(0)
        }
    }

    // ==================== Permissions ====================

    fun requestStoragePermission(requestCode: Int) {
        // Shows the explanation panel while the system dialog is up; onRequestPermissionsResult
        // hides it again.
        binding.flCameraDesc.visibility = View.VISIBLE
        this.requestPermissions(
            arrayOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ), requestCode
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        binding.flCameraDesc.visibility = View.GONE
        permissionAsked = true
        // A cancelled request returns no results, and that counts as denied here.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            PictureSelector.create(this@HbijGoodSearchFragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoader.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .isPreviewImage(true)
                .isSingleDirectReturn(true)
                .forResult(PictureResultCallback(requestCode))
        } else {
            Toast.makeText(
                requireActivity(),
                StringDecoder.decode("", ""),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Returns at once if the activity is finishing; otherwise shows a dialog that can't be
     * dismissed by back or an outside tap.
     */
    protected fun showPermissionDialog(errorMsg: String?) {
        if (requireActivity().isFinishing) return
        val dialog = PictureCustomDialog(requireContext(), R.layout.picture_wind_base_dialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        val btnCommit = dialog.findViewById<Button>(R.id.btn_commit)
        btnCommit.text = getString(R.string.picture_go_setting)
        val title = dialog.findViewById<TextView>(R.id.tvTitle)
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        title.text = getString(R.string.picture_prompt)
        content.text = errorMsg
        btnCancel.setOnClickListener {
            if (!requireActivity().isFinishing) dialog.dismiss()
        }
        btnCommit.setOnClickListener {
            if (!requireActivity().isFinishing) dialog.dismiss()
            // The settings screen opens even when the dismiss above is skipped.
            PermissionChecker.launchAppDetailsSettings(requireContext())
        }
        dialog.show()
    }

    // ==================== Picture Callback ====================

    private inner class PictureResultCallback(type: Int) : OnResultCallbackListener<LocalMedia> {
        @SuppressLint("LogNotTimber")
        override fun onResult(result: List<LocalMedia>) {
            // Only the first picked item is used; an empty selection does nothing.
            if (result.isNotEmpty()) {
                val path = result[0].path
                // Navigates with a single argument that carries the picked file path.
                router.navigate(
                    StringDecoder.decode("", ""),
                    mapOf(StringDecoder.decode("", "") to path)
                )
            }
        }

        /**
         * Cancelling the picker leaves the screen as it was.
         */
        override fun onCancel() {}
    }
}
