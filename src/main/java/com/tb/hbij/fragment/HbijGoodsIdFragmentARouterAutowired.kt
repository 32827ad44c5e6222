/*
 * Reads cids, title and subcid from a HbijGoodsIdFragment's arguments into its fields through
 * ARouter's ISyringe inject. The two string fields keep their current values when their keys are
 * missing.
 */
package com.tb.hbij.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `HbijGoodsIdFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as HbijGoodsIdFragment
        substitute.cids = substitute.arguments!!
            .getString("cids", substitute.cids)
        substitute.title = substitute.arguments!!
            .getString("title", substitute.title)
        // Unlike the strings, subcid has no fallback: Bundle.getInt gives 0 for a missing key,
        // which overwrites any value already set.
        substitute.subcid = substitute.arguments!!
            .getInt("subcid")
    }
}
