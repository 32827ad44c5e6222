/*
 * Fills HbijGoodListFragment's index from its arguments when ARouter injects it.
 */
package com.tb.hbij.fragment

import StringConstants.core.core.core.StringDecoder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `HbijGoodListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as HbijGoodListFragment
        // Throws if target is another type or arguments is null; a missing key yields getInt's
        // default 0, which maps to request type 3.
        substitute.index = substitute.arguments!!
            .getInt(StringDecoder.decode("", ""))
    }
}
