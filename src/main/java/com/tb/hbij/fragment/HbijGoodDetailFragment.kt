/*
 * Shows one product's detail page. It requests the product by the routed goodsId and fills the
 * views when the detail arrives, then requests the product's code string and records the scan. The
 * detail observer sets goodsSign and starts the code request. The code observer stores tpwd, which
 * the buy button copies to the clipboard before launching another app. A loading image animates
 * from onViewCreated until the first detail result or the view's destruction hides it, and buying
 * needs a confirmation that is remembered in Constants.
 */
package com.tb.hbij.fragment

import StringConstants.core.core.core.StringDecoder
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tb.hbij.R
import com.tb.hbij.adapter.GoodDetailPicAdapter
import com.tb.hbij.binding.GoodDetailBinding
import com.tb.hbij.dialog.HbijOpenTBDialog
import com.tb.hbij.entity.GoodDetailInfo
import com.tb.hbij.entity.ScanBean
import com.tb.shoplink.utils.AppLauncher
import com.tb.shoplink.utils.GoodsLinkHelper
import com.tb.shoplink.utils.loadCenterCrop
import com.tb.shoplink.utils.loadCircle
import com.tb.hbij.vm.HbijViewModel
import com.tb.tool.minor.global.constant.Constants
import com.tb.tool.minor.global.utils.HjBaseFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/module_flavors/good_detail")
class HbijGoodDetailFragment : HjBaseFragment() {

    private val viewModel: HbijViewModel by viewModels()
    private lateinit var binding: GoodDetailBinding

    /**
     * Marked for ARouter injection; this value is passed unchanged to takeGoodDetail, so an empty
     * id is requested as is.
     */
    @Autowired
    @JvmField
    var goodsId: String = ""      // 商品ID
    /**
     * Not injected; set from the loaded detail in the goodDetail observer.
     */
    var goodsSign: String = ""      // 商品Sign
    /**
     * Stays empty until taoCode delivers a non-null value, and openTaobao does nothing while it is
     * empty.
     */
    var tpwd: String = ""           // 口令

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GoodDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * observeViewModel ends by starting the detail request, so both observers are registered
     * before any result can arrive.
     */
    override fun onViewCreated() {
        super.onViewCreated()

        // 1. 初始化监听
        observeViewModel()

        // 2. 初始化
        initClicks()

        binding.pbLoading.startRotateAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.pbLoading.hideAndStopAnimation()
    }

    /**
     * Builds a view intent from decoded strings; if starting it throws, tpwd is opened as a URL
     * instead, which can be empty if no code has arrived yet.
     */
    fun openItemInApp(itemId: String) {
        val uri = Uri.parse(StringDecoder.decode("", ""))
        val intent = Intent(StringDecoder.decode("", ""), uri)
        try {
            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            // 打开失败时把口令当作链接打开
            openUrl(tpwd)
        }
    }

    /**
     * 观察ViewModel数据变化
     */
    private fun observeViewModel() {
        viewModel.goodDetail.observe(viewLifecycleOwner) { data ->
            // 1. 关闭加载动画
            binding.pbLoading.hideAndStopAnimation()
            // A null detail only reveals the empty-state layout; contentRoot keeps its current
            // visibility.
            if (data == null) {
                // 无商品数据
                binding.contentWu.visibility = View.VISIBLE
            } else {
                binding.contentRoot.visibility = View.VISIBLE
                binding.ivPicSrc.loadCenterCrop(data.mainPic, R.drawable.hbij_good_detail_wu_bg)
                binding.tvTitle.text = data.title
                binding.tvPriceRealy.text =
                    StringDecoder.decode("", "") + data.actualPrice
                binding.tvPriceOriNum.text = data.originalPrice.toString()
                binding.tvSellNum.text =
                    StringDecoder.decode("", "") + data.monthSales.toString() + ""
                binding.tvShipName.text = data.shopName
                binding.tvShipDesc.text =
                    StringDecoder.decode("", "") + data.dsrScore +
                        StringDecoder.decode("", "") + data.shipScore +
                        StringDecoder.decode("", "") + data.serviceScore
                binding.ivShipSrc.loadCircle(data.shopLogo)

                // Each piece of imgs between decoded separators becomes one adapter item, so a
                // string with no separator gives a single-item list.
                val imgUrls = data.imgs.split(StringDecoder.decode("", ""))
                binding.rvShipPic.layoutManager = LinearLayoutManager(requireActivity())
                binding.rvShipPic.adapter = GoodDetailPicAdapter(imgUrls)
                // The code request uses the sign from the loaded detail, so no code is fetched
                // unless a detail arrives.
                goodsSign = data.goodsSign
                // 获取商品口令
                viewModel.takeGoodTaoCode(goodsSign)

                // 保存扫码信息
                saveScanInfo(data)
            }

        }
        // A null result leaves tpwd unchanged, so an earlier code, or the empty default, stays in
        // use.
        viewModel.taoCode.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                tpwd = data.tpwd
            }
        }

        // 2. 初始化商品详情
        viewModel.takeGoodDetail(goodsId)
    }

    /**
     * Runs on GlobalScope, so the save is not tied to this fragment's lifecycle; goodsId comes
     * from the route, the other fields from the detail.
     */
    private fun saveScanInfo(data: GoodDetailInfo) {
        GlobalScope.launch {
            val scanBean = ScanBean(
                mainPic = data.mainPic,
                title = data.title,
                actualPrice = data.actualPrice,
                originalPrice = data.originalPrice,
                shopName = data.shopName,
                shopLogo = data.shopLogo,
                goodsId = goodsId,
                itemLink = data.itemLink
            )
            viewModel.saveScanInfo(scanBean)
        }
    }

    private fun initClicks() {
        // Both back buttons, on the content page and on the empty page, clear the router back
        // stack.
        binding.ivBack.setOnClickListener {
            router.clearBackStack()
        }
        binding.ivGoodWuBack.setOnClickListener {
            router.clearBackStack()
        }

        binding.tvBuy.setOnClickListener {
            // 1. 判断是否已同意协议
            if (Constants.openTaobaoConfirmed) {
                // 立即开通-使用口令跳转
                openTaobao()
            } else {
                // 3. 弹出说明框
                HbijOpenTBDialog.show(requireActivity()) { res ->
                    if (res == 1) {
                        // Setting the shared flag before opening means later taps skip the dialog;
                        // any result other than 1 leaves it unset and opens nothing.
                        Constants.openTaobaoConfirmed = true
                        openTaobao()
                    }
                }
            }
        }
    }

    /**
     * 复制口令后启动应用
     */
    private fun openTaobao() {
        // Copying happens before the launch so the code is already on the clipboard when the other
        // app starts.
        if (!TextUtils.isEmpty(tpwd)) {
            // 复制tpwd到粘贴板
            copyTpwdToClipboard()

            // 调用跳转taobao
            AppLauncher.launchApp(requireActivity())
        }
    }

    private fun openItemLink(itemLink: String) {
        // A link that parses to product info goes to the helper; anything else falls back to
        // openUrl.
        val product = GoodsLinkHelper.parseProductInfo(itemLink)
        if (product != null) {
            GoodsLinkHelper.openGoodsLink(requireActivity(), itemLink)
        } else {
            openUrl(itemLink)
        }
    }

    // 把 tpwd 复制到剪贴板
    private fun copyTpwdToClipboard() {
        val clipboard = context?.getSystemService(StringDecoder.decode("", ""))
                as ClipboardManager
        // Replaces the primary clip with a plain-text clip holding tpwd.
        val clip = ClipData.newPlainText(StringDecoder.decode("", ""), tpwd)
        clipboard.setPrimaryClip(clip)
    }

    private fun openUrl(url: String) {
        try {
            // NEW_TASK is added to the intent; if startActivity throws, a short toast is shown
            // instead.
            val intent = Intent(StringDecoder.decode("", ""), Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                requireActivity(),
                StringDecoder.decode("", ""),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun ImageView.startRotateAnimation() {
        // Animates a decoded property from 0 to 360 over 2000 ms, linearly, restarting endlessly.
        ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), 0f, 360f).apply {
            duration = 2000 // 2秒转一圈
            interpolator = LinearInterpolator() // 匀速转动
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            start()
        }
    }

    private fun ImageView.hideAndStopAnimation() {
        // The visibility check makes repeat calls no-ops, since both the detail observer and
        // onDestroyView call this.
        if (this.visibility != View.GONE) {
            this.visibility = View.GONE
            this.animate().cancel()
            this.clearAnimation()
        }
    }

}
