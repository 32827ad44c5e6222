/*
 * Drives a home screen that shows a paged product list with pull-to-refresh, plus shortcut images,
 * a login banner and timing analytics. initViews wires the list and its two LiveData observers,
 * then bindClickListeners wires taps, the refresh and load-more callbacks, and the login banner.
 * Loads go through loadFirstPage or loadNextPage, which share the page counter and the loading
 * flag with the observers: a request sets loading, and only an observer delivery clears it. Login
 * results posted on LoginResultEventBus both redraw the rows and toggle the banner.
 */
package com.tb.hbij.fragment

import StringConstants.core.core.core.StringDecoder
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tb.hbij.WxLoginActivity
import com.tb.hbij.adapter.HomeGoodAda
import com.tb.hbij.binding.HomeFragmentBinding
import com.tb.hbij.entity.GoodsInfo
import com.tb.shoplink.utils.AppPreferences
import com.tb.shoplink.utils.LoginResultEventBus
import com.tb.shoplink.utils.GoodsLoginHelper
import com.tb.shoplink.utils.LogUtils
import com.tb.hbij.vm.HbijViewModel
import com.tb.tool.minor.global.constant.Constants
import com.tb.tool.minor.global.utils.HjBaseFragment
import com.tb.tool.minor.global.utils.TabSwitchEvent

@Route(path = "/module_flavors/home")
class HbijHomeFragment : HjBaseFragment() {

    /**
     * Set on each resume from the monotonic elapsed-realtime clock, so the duration logged on
     * pause is not skewed by wall-clock changes.
     */
    var startTime: Long = 0
    private lateinit var binding: HomeFragmentBinding
    private val viewModel: HbijViewModel by viewModels()
    /**
     * True while a goods request is outstanding. Both load methods return early while it is set,
     * and only the goods or refreshGoods observers reset it, so overlapping gestures cannot start
     * a second request.
     */
    private var loading = false
    private val goodsList = mutableListOf<GoodsInfo>()
    /**
     * Page number of the last request. It starts at 0, so the first loadNextPage asks for page 1.
     */
    private var page = 0
    /**
     * The adapter is built over goodsList. The observers change that list in place and then call
     * notifyDataSetChanged, so the list must not be reassigned.
     */
    private val goodsAdapter = HomeGoodAda(
        goods = goodsList,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        startTime = SystemClock.elapsedRealtime()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // Milliseconds since the latest onResume, sent as the p3 value of the event.
        val duration = SystemClock.elapsedRealtime() - startTime
        LogUtils.onEvent(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            p3 = duration,
        )
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // The guide route opens only while AppPreferences reports the guide as unseen; setup below
        // continues either way.
        if (!AppPreferences.hasShowGuide()) {
            router.navigate(
                StringDecoder.decode("", ""),
            )
        }
        initViews()
        bindClickListeners()
        LogUtils.onEvent(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
        )


    }

    private fun initViews() {
        binding.rvThingList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvThingList.adapter = goodsAdapter
        goodsAdapter.itemClickListener = {
            logEvent(StringDecoder.decode("", ""))
            GoodsLoginHelper.purchaseGoods(
                router,
                extractGoodsId(it.goodsLink),
            )
        }
        binding.sflThing.setEnableRefresh(true)
        binding.sflThing.setEnableLoadMore(true)
        // Load-more results are appended and never replace earlier rows. Paging stops when a page
        // comes back empty or when page reaches 5. The initial call asks for page 1, so after four
        // load-more gestures page is 5 and no more data is marked; at six items per request that
        // is at most 30 items.
        viewModel.goods.observe(viewLifecycleOwner) { goods ->
            loading = false
            goodsList.addAll(goods)
            goodsAdapter.notifyDataSetChanged()
            binding.sflThing.finishLoadMore()
            if (page == 5 || goods.isEmpty()){
                //没有更多了
                binding.sflThing.finishLoadMoreWithNoMoreData()
            }

        }
        // Pull-to-refresh results replace the list only when non-empty. An empty response keeps
        // the old rows and leaves any no-more-data state as it was, while the refresh spinner
        // stops in both cases.
        viewModel.refreshGoods.observe(viewLifecycleOwner) { goods ->
            loading = false
            binding.sflThing.finishRefresh()
            if (goods.isNotEmpty()) {
                goodsList.clear()
                goodsList.addAll(goods)
                goodsAdapter.notifyDataSetChanged()
                binding.sflThing.resetNoMoreData()
            }

        }
        // Redraws every row whenever a login result is posted, whatever its value.
        LoginResultEventBus.observe(
            this,
            object : androidx.lifecycle.Observer<Boolean> {
                override fun onChanged(it: Boolean) {
                    goodsAdapter.notifyDataSetChanged()
                }
            })


        // Requests the first page only after both observers are registered.
        loadNextPage()
    }

    private fun logEvent(event: String) {
        LogUtils.onEvent(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            event,
        )
    }

    // Returns the first capture group of the pattern in the link, or an empty string.
    private fun extractGoodsId(link: String): String {
        val pattern = StringDecoder.decode("", "")
        // A failed match yields an empty id. The pattern must have at least one capture group,
        // since get(1) on a match without one throws.
        return pattern.toRegex().find(link)?.groupValues?.get(1) ?: ""
    }

    private fun bindClickListeners() {
        // The four shortcut images share the same handler shape and differ only in the index, 0 to
        // 3, sent as the route argument.
        binding.ivThing01.setOnClickListener {
            logEvent(StringDecoder.decode("", ""))
            router.navigate(
                StringDecoder.decode("", ""),
                mapOf(
                    StringDecoder.decode("", "") to 0,
                ),
            )
        }
        binding.ivThing02.setOnClickListener {
            logEvent(StringDecoder.decode("", ""))
            router.navigate(
                StringDecoder.decode("", ""),
                mapOf(
                    StringDecoder.decode("", "") to 1,
                ),
            )
        }
        binding.ivThing03.setOnClickListener {
            logEvent(StringDecoder.decode("", ""))
            router.navigate(
                StringDecoder.decode("", ""),
                mapOf(
                    StringDecoder.decode("", "") to 2,
                ),
            )
        }
        binding.ivThing04.setOnClickListener {
            logEvent(StringDecoder.decode("", ""))
            router.navigate(
                StringDecoder.decode("", ""),
                mapOf(
                    StringDecoder.decode("", "") to 3,
                ),
            )
        }
        binding.sflThing.setOnLoadMoreListener(
            object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadNextPage()
                }
            },
        )
        binding.sflThing.setOnRefreshListener(
            object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadFirstPage()
                }
            },
        )
        binding.viewTop.setOnClickListener {
            logEvent(StringDecoder.decode("", ""))
            router.navigate(StringDecoder.decode("", ""))
        }
        binding.ivCameraSrc.setOnClickListener {
            logEvent(StringDecoder.decode("", ""))
            LogUtils.lastTime = System.currentTimeMillis()
            LogUtils.logTag = StringDecoder.decode("", "")
            // Stores the time and tag in LogUtils first, then posts 2 to TabSwitchEvent instead of
            // navigating through the router.
            TabSwitchEvent.postValue(2)
        }
        binding.flLoginView.setOnClickListener {
            navigateToLogin()
        }

        LoginResultEventBus.observe(
            this,
            object : androidx.lifecycle.Observer<Boolean> {
                override fun onChanged(it: Boolean) {
                    updateLoginView(it)
                }
            },
        )

        // Applies the current Constants.loggedIn value at once, so the banner is correct before
        // any login event is posted.
        updateLoginView(Constants.loggedIn)
    }

    /**
     * The login banner is visible only while logged out.
     */
    private fun updateLoginView(loggedIn: Boolean) {
        if (loggedIn) {
            binding.flLoginView.visibility = View.GONE
        } else {
            binding.flLoginView.visibility = View.VISIBLE
        }

    }

    private fun navigateToLogin() {
        Constants.loginEntry = 2
        val intent = Intent(requireContext(), WxLoginActivity::class.java)
        requireContext().startActivity(intent)
    }

    private fun loadFirstPage() {
        // Refresh restarts at page 1, so a following load-more asks for page 2. Load-more is
        // switched back on before the request.
        if (loading) return
        binding.sflThing.setEnableLoadMore(true)
        page = 1
        loading = true
        viewModel.takeGoodRefresh(6, page )
    }

    private fun loadNextPage() {
        if (loading) return
        // page is bumped before the request and never rolled back, so each call asks for the page
        // after the previous one.
        page++
        loading = true
        viewModel.takeGoods(6, page)

    }


}
