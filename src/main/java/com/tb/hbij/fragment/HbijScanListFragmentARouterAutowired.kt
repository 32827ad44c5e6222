/*
 * Copies HbijScanListFragment's routed index argument into its index field through ARouter's
 * ISyringe injection.
 */
package com.tb.hbij.fragment

import StringConstants.core.core.core.StringDecoder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HbijScanListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(fragment: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any object other than this fragment fails the cast.
        val substitute = fragment as HbijScanListFragment

        // Arguments must be set or the !! throws; a missing key yields 0.
        substitute.index = substitute.getArguments()!!.getInt(StringDecoder.decode("", ""))
    }
}
