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
import com.scwang.smart.refresh.layout.kZfwr.i84XqQ
import com.scwang.smart.refresh.layout.kZfwr.ja3iXq
import com.scwang.smart.refresh.layout.oe8CS.hxlSAu
import com.tb.hbij.WxLoginActivity
import com.tb.hbij.adapter.HomeGoodAda
import com.tb.hbij.binding.HomeFragmentBinding
import com.tb.hbij.entity.GoodsInfo
import com.tb.shoplink.utils.AppPreferences
import com.tb.shoplink.utils.BooleanEventBus2
import com.tb.shoplink.utils.GoodsLoginHelper
import com.tb.shoplink.utils.LogUtils
import com.tb.hbij.vm.HbijViewModel
import com.tb.tool.minor.global.constant.Constants
import com.tb.tool.minor.global.utils.HjBaseFragment
import com.tb.tool.minor.global.utils.TabSwitchEvent

@Route(path = "/module_flavors/home")
class HbijHomeFragment : HjBaseFragment() {

    var startTime: Long = 0
    private lateinit var binding: HomeFragmentBinding
    private val viewModel: HbijViewModel by viewModels()
    private var loading = false
    private val goodsList = mutableListOf<GoodsInfo>()
    private var page = 0
    private val goodsAdapter = HomeGoodAda(
        dataList = goodsList,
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

    override fun onInvisible() {
        super.onInvisible()
        val duration = SystemClock.elapsedRealtime() - startTime
        LogUtils.onEvent(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            duration = duration,
        )
    }

    override fun onViewCreated() {
        super.onViewCreated()
        if (!AppPreferences.hasShowGuide) {
            getRouter().navigate(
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
        binding.thingList.layoutManager = LinearLayoutManager(requireContext())
        binding.thingList.adapter = goodsAdapter
        goodsAdapter.setItemClickListener {
            logEvent(StringDecoder.decode("", ""))
            GoodsLoginHelper.purchaseGoods(
                getRouter(),
                extractGoodsId(it.goodsLink),
            )
        }
        binding.thingRefreshLayout.xpIscrn(true)
        binding.thingRefreshLayout.uFOAT1I(true)
        viewModel.goods.observe(viewLifecycleOwner) { goods ->
            loading = false
            goodsList.addAll(goods)
            goodsAdapter.notifyDataSetChanged()
            binding.thingRefreshLayout.GZI5BfQ()
            if (page == 5 || goods.isEmpty()){
                //没有更多了
                binding.thingRefreshLayout.APR1N6Q()
            }

        }
        viewModel.refreshGoods.observe(viewLifecycleOwner) { goods ->
            loading = false
            binding.thingRefreshLayout.ucAPCTz()
            if (goods.isNotEmpty()) {
                goodsList.clear()
                goodsList.addAll(goods)
                goodsAdapter.notifyDataSetChanged()
                binding.thingRefreshLayout.BDbWV24()
            }

        }
        BooleanEventBus2.observe2(
            this,
            object : androidx.lifecycle.Observer<Boolean> {
                override fun onChanged(it: Boolean) {
                    goodsAdapter.notifyDataSetChanged()
                }
            })


        requestPage()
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
        return pattern.toRegex().find(link)?.groupValues?.get(1) ?: ""
    }

    private fun bindClickListeners() {
        binding.thingImage1.setOnClickListener {
            logEvent(StringDecoder.decode("", ""))
            getRouter().navigate(
                StringDecoder.decode("", ""),
                mapOf(
                    StringDecoder.decode("", "") to 0,
                ),
            )
        }
        binding.thingImage2.setOnClickListener {
            logEvent(StringDecoder.decode("", ""))
            getRouter().navigate(
                StringDecoder.decode("", ""),
                mapOf(
                    StringDecoder.decode("", "") to 1,
                ),
            )
        }
        binding.thingImage3.setOnClickListener {
            logEvent(StringDecoder.decode("", ""))
            getRouter().navigate(
                StringDecoder.decode("", ""),
                mapOf(
                    StringDecoder.decode("", "") to 2,
                ),
            )
        }
        binding.thingImage4.setOnClickListener {
            logEvent(StringDecoder.decode("", ""))
            getRouter().navigate(
                StringDecoder.decode("", ""),
                mapOf(
                    StringDecoder.decode("", "") to 3,
                ),
            )
        }
        binding.thingRefreshLayout.cdH3sOg(
            object : ja3iXq {
                override fun NhHBgxb(refreshLayout: hxlSAu) {
                    requestPage()
                }
            },
        )
        binding.thingRefreshLayout.RD5gpJS(
            object : i84XqQ {
                override fun GFaNVfg(refreshLayout: hxlSAu) {
                    loadMore()
                }
            },
        )
        binding.topView.setOnClickListener {
            logEvent(StringDecoder.decode("", ""))
            getRouter().navigate(StringDecoder.decode("", ""))
        }
        binding.cameraSrcImage.setOnClickListener {
            logEvent(StringDecoder.decode("", ""))
            LogUtils.lastTime = System.currentTimeMillis()
            LogUtils.logTag = StringDecoder.decode("", "")
            TabSwitchEvent.postValue(2)
        }
        binding.loginLayout.setOnClickListener {
            navigateToLogin()
        }

        BooleanEventBus2.observe2(
            this,
            object : androidx.lifecycle.Observer<Boolean> {
                override fun onChanged(it: Boolean) {
                    setLoadingVisible(it)
                }
            },
        )

        setLoadingVisible(Constants.isLoggingEnabled)
    }

    private fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            binding.loginLayout.visibility = View.GONE
        } else {
            binding.loginLayout.visibility = View.VISIBLE
        }

    }

    private fun navigateToLogin() {
        Constants.versionCode = 2
        val intent = Intent(requireContext(), WxLoginActivity::class.java)
        requireContext().startActivity(intent)
    }

    private fun loadMore() {
        if (loading) return
        binding.thingRefreshLayout.uFOAT1I(true)
        page = 1
        loading = true
        viewModel.loadGoodsPage(6, page )
    }

    private fun requestPage() {
        if (loading) return
        page++
        loading = true
        viewModel.fetchGoodsPage(6, page)

    }


}
