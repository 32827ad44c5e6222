/*
 * Shows a list of scan records loaded through HbijViewModel, opens an item's goods on tap, and
 * offers an edit mode for selecting and deleting records. initViews connects the RecyclerView, the
 * login-result bus and two LiveData observers before requesting data, and bindListeners adds the
 * toolbar actions. One mutable list, scanItems, is shared with ScanGoodAda and changed only in
 * place, each change followed by notifyDataSetChanged. The editMode and allSelected flags hold UI
 * state between clicks.
 */
package com.tb.hbij.fragment

import StringConstants.core.core.core.StringDecoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tb.hbij.R
import com.tb.hbij.adapter.ScanGoodAda
import com.tb.hbij.binding.ScanListBinding
import com.tb.hbij.entity.ScanBean
import com.tb.hbij.vm.HbijViewModel
import com.tb.shoplink.utils.LoginResultEventBus
import com.tb.shoplink.utils.GoodsLoginHelper
import com.tb.tool.minor.global.utils.HjBaseFragment
import kotlin.jvm.JvmField

@Route(path = "/module_flavors/scan_list")
class HbijScanListFragment : HjBaseFragment() {

    /**
     * Filled by ARouter injection from the fragment arguments; stays 0 if injection never runs.
     */
    @Autowired
    @JvmField
    var index = 0
    /**
     * This same list object is handed to the adapter and is never reassigned, only cleared,
     * refilled or trimmed.
     */
    private val scanItems = mutableListOf<ScanBean>()
    private val adapter: ScanGoodAda = ScanGoodAda(scanItems)
    private var editMode = false
    private var allSelected = false
    private lateinit var binding: ScanListBinding
    private val viewModel: HbijViewModel by viewModels()

    private fun loadData() { viewModel.loadScanList() }

    private fun initViews() {
        binding.rvThingList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvThingList.adapter = adapter
        adapter.itemClickListener = { goods ->
            GoodsLoginHelper.purchaseGoods(router, goods.goodsId)
        }
        
        // Unselecting any row while select-all is on turns the select-all flag and icon off;
        // selecting rows back never turns it on again.
        adapter.selectClickListener = { position, select ->
            if (!select && allSelected) {
                allSelected = false
                binding.ivAllSelect.setImageResource(R.drawable.hbij_scan_unselect_src)
            }
        }
        
        // The posted Boolean is ignored; any login result simply redraws every row.
        LoginResultEventBus.observe(viewLifecycleOwner, Observer<Boolean> {
            adapter.notifyDataSetChanged()
        })
        
        // Setup ViewModel observers
        viewModel.scanList.observe(viewLifecycleOwner, Observer<List<ScanBean>> { list ->
            if (list.isEmpty()) {
                Toast.makeText(requireContext(), StringDecoder.decode("", ""), Toast.LENGTH_LONG).show()
            } else {
                scanItems.clear()
                scanItems.addAll(list)
                adapter.notifyDataSetChanged()
            }
        })
        
        // Removal matches by ScanBean equality, so only items equal to the returned ones
        // disappear.
        viewModel.deletedScans.observe(viewLifecycleOwner, Observer<List<ScanBean>> { deletedItems ->
            scanItems.removeAll(deletedItems)
            adapter.notifyDataSetChanged()
        })
        
        // Load data after setting up observers
        loadData()
    }
    
    private fun hideEditControls() {
        binding.ivAllSelect.visibility = View.GONE
        binding.tvAllSelect.visibility = View.GONE
        binding.tvDelete.visibility = View.GONE
    }
    
    private fun showEditControls() {
        binding.ivAllSelect.visibility = View.VISIBLE
        binding.tvAllSelect.visibility = View.VISIBLE
        binding.tvDelete.visibility = View.VISIBLE
    }
    
    /**
     * Flips the flag, then applies it to every item, so rows picked one by one are overwritten.
     */
    private fun onSelectAllClick() {
        allSelected = !allSelected
        if (allSelected) {
            binding.ivAllSelect.setImageResource(R.drawable.hbij_scan_select_src)
        } else {
            binding.ivAllSelect.setImageResource(R.drawable.hbij_scan_unselect_src)
        }
        
        // Update all items selection state
        scanItems.forEach { it.select = allSelected }
        adapter.notifyDataSetChanged()
    }
    
    private fun onDeleteClick() {
        // With nothing selected, an empty list is still passed to the view model.
        val selectedItems = scanItems.filter { it.select }
        viewModel.deleteScans(selectedItems)
    }
    
    private fun bindListeners() {
        binding.ivBack.setOnClickListener {
            // Handle back navigation
            router.clearBackStack()
        }
        
        // Toggles edit mode; item select flags are left as they are when leaving it.
        binding.tvNote.setOnClickListener {
            editMode = !editMode
            if (editMode) {
                binding.tvNote.text = StringDecoder.decode("", "")
                adapter.selectMode = true
                showEditControls()
            } else {
                binding.tvNote.text = StringDecoder.decode("", "")
                adapter.selectMode = false
                hideEditControls()
            }
            adapter.notifyDataSetChanged()
        }
        
        binding.tvDelete.setOnClickListener {
            onDeleteClick()
        }
        
        binding.ivAllSelect.setOnClickListener {
            onSelectAllClick()
        }
    }


    // Base method implementations
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScanListBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    /**
     * Runs after onCreateView; both helpers read binding, which must already be inflated or
     * lateinit access throws.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        initViews()
        bindListeners()
    }
}
