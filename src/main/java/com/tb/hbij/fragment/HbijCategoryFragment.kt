/*
 * Shows a two-pane category browser: a vertical list of categories beside a two-column grid of the
 * selected category's subcategories. Each emission of the view model's categories list refills
 * both lists, selects the first category and fills the grid with its subcategories. Tapping a
 * category swaps the grid contents in place. Tapping a subcategory logs an event and navigates
 * through the router with the selected category id and the subcategory's id and name. Pulling to
 * refresh requests the categories again, and the time between resume and pause is logged as an
 * event.
 */
package com.tb.hbij.fragment

import StringConstants.core.core.core.StringDecoder

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tb.hbij.adapter.CategoryDescAda
import com.tb.hbij.adapter.CategoryTitAda
import com.tb.hbij.binding.FragmentCategoryBinding
import com.tb.hbij.entity.CategoryInfo
import com.tb.hbij.entity.SubcategoryInfo
import com.tb.shoplink.utils.LogUtils
import com.tb.hbij.vm.HbijViewModel
import com.tb.tool.minor.global.utils.HjBaseFragment

@Route(path = "/module_flavors/category")
class HbijCategoryFragment : HjBaseFragment() {
    /**
     * Set in onResume; onPause subtracts it to get the visible time, so resuming at 10000 ms and
     * pausing at 13500 ms logs 3500.
     */
    var resumeTime: Long = 0
    private lateinit var binding: FragmentCategoryBinding
    private val viewModel: HbijViewModel by viewModels()
    private val categories: MutableList<CategoryInfo> = mutableListOf()
    /**
     * The adapter holds this same list, so code changes it in place and notifies the adapter
     * instead of replacing it.
     */
    private val categoryAdapter: CategoryTitAda = CategoryTitAda(categories)
    private val subcategories: MutableList<SubcategoryInfo> = mutableListOf()
    private val subcategoryAdapter: CategoryDescAda = CategoryDescAda(subcategories)
    /**
     * Stays empty until the first non-empty emission or a category tap.
     */
    private var selectedCategoryId: String = ""
    private var selectedCategoryName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // elapsedRealtime is monotonic, so changes to the wall clock do not skew the measured
        // duration.
        resumeTime = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        super.onPause()
        val time = SystemClock.elapsedRealtime() - resumeTime
        LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), p3 = time)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        initViews()
        initData()
        LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initViews() {
        // 设置分类列表
        binding.titleList.layoutManager = LinearLayoutManager(requireContext())
        binding.titleList.adapter = categoryAdapter
        // Stores the tapped category's id and name, which later subcategory taps send with their
        // navigation arguments.
        categoryAdapter.setOnItemClickListener {
            this.selectedCategoryId = it.cid.toString()
            this.subcategories.clear()
            this.subcategories.addAll(it.subcategories)
            this.subcategoryAdapter.notifyDataSetChanged()
            this.selectedCategoryName = it.cname
            LogUtils.onEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                p1 = selectedCategoryName
            )
        }
        // 设置子分类列表
        binding.descList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.descList.adapter = subcategoryAdapter
        subcategoryAdapter.setOnItemClickListener {
            LogUtils.onEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                p1 = selectedCategoryName,
                p2 = it.subcname.toString()
            )
            // 参数: key, value
            val myArgs = mapOf<String, Any>(
                StringDecoder.decode("", "") to this.selectedCategoryId,
                StringDecoder.decode("", "") to it.subcid,
                StringDecoder.decode("", "") to it.subcname
            )
            // router is inherited from HjBaseFragment.
            router.navigate(StringDecoder.decode("", ""), myArgs)
        }
        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed.
        viewModel.categories.observe(viewLifecycleOwner, Observer<List<CategoryInfo>> {
            categories.clear()
            categories.addAll(it)
            categoryAdapter.notifyDataSetChanged()
            // Stops the refresh indicator after both the first load and a pull-to-refresh.
            binding.categoryLayout.finishRefresh()
            // Every emission resets the selection to the first category, so a refresh drops the
            // earlier choice.
            if (it.isNotEmpty()) {
                this.selectedCategoryId = it[0].cid.toString()
                this.selectedCategoryName = it[0].cname
                subcategories.clear()
                subcategories.addAll(it[0].subcategories)
                subcategoryAdapter.notifyDataSetChanged()
                binding.categoryLayout.visibility = View.GONE
            } else {
                binding.categoryLayout.visibility = View.VISIBLE
            }
        })
        // Requested after the observer is registered, so the result is rendered when it arrives.
        viewModel.takeCategory()
        binding.categoryLayout.setEnableRefresh(true)
        // Only pull-to-refresh is enabled, and the whole list comes back in one request.
        binding.categoryLayout.setEnableLoadMore(false)
        binding.categoryLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.takeCategory()
            }
        })
    }

    private fun initData() {}
}
