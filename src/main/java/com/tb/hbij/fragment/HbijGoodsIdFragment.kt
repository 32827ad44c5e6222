/*
 * Shows a list of goods for the category ids and sub-id given as route arguments, with a title and
 * an empty-state view. After onCreateView inflates the binding, onViewCreated runs initViews and
 * then bindListeners. initViews wires the adapter, observes the view model's goodsById, then asks
 * the view model to load. Tapping an item pulls an id out of its link and passes it with the
 * router to GoodsLoginHelper.purchaseGoods.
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
import com.tb.hbij.binding.FragmentGoodsBinding
import com.tb.hbij.entity.GoodsInfo
import com.tb.shoplink.utils.GoodsLoginHelper
import com.tb.hbij.vm.HbijViewModel
import com.tb.tool.minor.global.utils.HjBaseFragment
import kotlin.jvm.JvmField

@Route(path = "/module_flavors/goods_id")
class HbijGoodsIdFragment : HjBaseFragment() {
    /**
     * Route arguments; these defaults stand when no value is supplied for them.
     */
    @Autowired
    @JvmField
    var cids = ""
    @Autowired
    @JvmField
    var title = ""
    @Autowired
    @JvmField
    var subcid = 0

    private lateinit var binding: FragmentGoodsBinding

    private val viewModel by viewModels<HbijViewModel>()
    /**
     * The adapter holds this same list, so results are copied into it in place and the adapter is
     * notified, not replaced.
     */
    private val goodsList = ArrayList<GoodsInfo>()

    private val adapter = HomeGoodAda(goodsList)


    private fun initViews() {
        binding.rvShopList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvShopList.adapter = adapter
        adapter.itemClickListener = {
            GoodsLoginHelper.purchaseGoods(router, extractId(it.goodsLink))
        }
        viewModel.goodsById.observe(viewLifecycleOwner){
            // An empty result only swaps the views; goodsList keeps any earlier items.
            if(it.isEmpty()){
                binding.rvShopList.visibility = View.INVISIBLE
                binding.ivSearchEmpty.visibility = View.VISIBLE
                binding.tvSearchEmpty.visibility = View.VISIBLE
            }else{
                binding.rvShopList.visibility = View.VISIBLE
                binding.ivSearchEmpty.visibility = View.INVISIBLE
                binding.tvSearchEmpty.visibility = View.INVISIBLE
                goodsList.clear()
                goodsList.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
        // Loading starts after the observer is registered, so the result reaches the list.
        viewModel.takeGoodsById(cids,subcid)
        binding.tvTitle.text = title
    }

    /**
     * 从商品链接中提取商品ID
     */
    private fun extractId(link: String): String {
        // 使用正则表达式查找ID模式
        val pattern = StringDecoder.decode("", "")
        val regex = Regex(pattern)
        val matchResult = regex.find(link)
        
        // Returns capture group 1 of the first match, or an empty string when the link has no
        // match.
        return matchResult?.groupValues?.get(1) ?: ""
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener {
            // Back clears the router's whole back stack, not just this screen.
            router.clearBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated() {
        super.onViewCreated()
        initViews()
        bindListeners()
    }


}
