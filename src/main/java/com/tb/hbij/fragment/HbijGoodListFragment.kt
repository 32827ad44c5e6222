/*
 * Shows a paged goods list with pull-to-refresh and load-more, where the injected index picks the
 * request type, the title and the log page name. The first page is requested through loadNextPage;
 * later pages are appended when the goods LiveData fires, and refreshes replace the list when
 * refreshGoods fires. currentPage and isLoading are shared by both paths, so only one request runs
 * at a time, and each observer clears isLoading. Tapping an item pulls an id out of its link and
 * passes it to the purchase helper.
 */
package com.tb.hbij.fragment

import StringConstants.core.core.core.StringDecoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tb.hbij.adapter.HomeGoodAda
import com.tb.hbij.binding.FragmentGoodListBinding
import com.tb.hbij.entity.GoodsInfo
import com.tb.shoplink.utils.LoginResultEventBus
import com.tb.shoplink.utils.GoodsLoginHelper
import com.tb.shoplink.utils.LogUtils
import com.tb.hbij.vm.HbijViewModel
import com.tb.tool.minor.global.utils.HjBaseFragment
import com.tb.tool.minor.global.utils.TabSwitchEvent
import kotlin.jvm.JvmField

@Route(path = "/module_flavors/good_list")
class HbijGoodListFragment : HjBaseFragment() {
    /**
     * Set by ARouter from the arguments bundle before the view is built, and read by
     * getRequestType, getTitleText and getPageName.
     */
    @JvmField
    @Autowired
    var index: Int = 0

    private lateinit var binding: FragmentGoodListBinding
    private val viewModel: HbijViewModel by viewModels()

    /**
     * Stays 0 until the first load, which moves it to 1.
     */
    private var currentPage = 0
    /**
     * Blocks a second request until one of the observers reports a result.
     */
    private var isLoading = false

    // 商品列表
    private val goodsList = ArrayList<GoodsInfo>()
    /**
     * goodsList is only changed in place and never reassigned, and each change is followed by
     * notifyDataSetChanged.
     */
    private val adapter = HomeGoodAda(goodsList)

    // 请求类型
    private fun getRequestType(): Int {
        // For example, index 0 or any value outside 1 to 3 gives type 3.
        return when (index) {
            1 -> 8
            2 -> 9
            3 -> 11
            else -> 3
        }
    }

    // 加载第一页
    private fun loadFirstPage() {
        // If a load is already running, the refresh sends no request.
        if (isLoading) return
        // Turns load-more back on in case an earlier page had switched it off with no-more-data.
        binding.sflThing.setEnableLoadMore(true)
        currentPage = 1
        isLoading = true
        val type = getRequestType()
        viewModel.takeGoodRefresh(type, currentPage)
    }

    // 解析链接，取第一个匹配分组
    private fun parseGoodsId(url: String): String {
        val pattern = StringDecoder.decode("", "")
        val regex = Regex(pattern)
        // Returns an empty string when the link has no match.
        return regex.find(url)?.groupValues?.get(1) ?: ""
    }

    // 加载下一页
    private fun loadNextPage() {
        if (isLoading) return
        currentPage++
        isLoading = true
        val type = getRequestType()
        viewModel.takeGoods(type, currentPage)
    }

    private fun initRecyclerView() {
        binding.rvThingList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvThingList.adapter = adapter
        // Fires on item taps; the id parsed from the item's link goes to purchaseGoods together
        // with the router.
        adapter.itemClickListener = { it ->
            val productId = parseGoodsId(it.goodsLink)
            GoodsLoginHelper.purchaseGoods(router, productId)
        }

        // 上拉加载更多
        viewModel.goods.observe(viewLifecycleOwner) { newGoods ->
            isLoading = false
            goodsList.addAll(newGoods) // 追加数据
            adapter.notifyDataSetChanged()
            binding.sflThing.finishLoadMore()
            // Paging stops after page 5 even if it returned items, or earlier on the first empty
            // page.
            if (currentPage == 5 || newGoods.isEmpty()) {
                binding.sflThing.finishLoadMoreWithNoMoreData() // 没有更多数据
            }
        }

        // 下拉刷新
        viewModel.refreshGoods.observe(viewLifecycleOwner) { newGoods ->
            isLoading = false
            binding.sflThing.finishRefresh() // 结束刷新动画
            // An empty refresh keeps the old items and the no-more-data state, but the refresh
            // animation still ends.
            if (newGoods.isNotEmpty()) {
                goodsList.clear() // 清空旧数据
                goodsList.addAll(newGoods) // 添加新数据
                adapter.notifyDataSetChanged() // 刷新列表
                binding.sflThing.resetNoMoreData() // 重置加载状态
            }
        }

        // Login result events redraw every row without reloading data.
        LoginResultEventBus.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        // The first load moves currentPage from 0 to 1 through takeGoods, so its items arrive in
        // the append observer, not the refresh one.
        loadNextPage()
        binding.tvTitle.text = getTitleText()
    }

    private fun initListeners() {
        binding.ivBack.setOnClickListener {
            router.clearBackStack()
        }
        // 加载更多、刷新
        binding.sflThing.setOnLoadMoreListener {
            loadNextPage()
        }
        binding.sflThing.setOnRefreshListener {
            loadFirstPage()
        }
        binding.viewTop.setOnClickListener {
            router.navigate(StringDecoder.decode("", ""))
        }
        binding.ivCameraSrc.setOnClickListener {
            // Records the time, then posts tab 2 and clears the back stack.
            LogUtils.lastTime = System.currentTimeMillis()
            TabSwitchEvent.postValue(2)
            router.clearBackStack()
        }
        LogUtils.logTag = getPageName()
    }

    private fun getTitleText(): String {
        return when (index) {
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }
    }

    private fun getPageName(): String {
        return when (index) {
            0 -> StringDecoder.decode("", "")
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoodListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initRecyclerView must run after onCreateView has set binding, and before initListeners.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        initRecyclerView()
        initListeners()
    }

}
