/*
 * Sets a HbijSearchPicFragment's imgPath from the "imgPath" argument through ARouter's ISyringe
 * inject, keeping the current path when the key is absent. A fragment without arguments makes
 * arguments!! throw.
 */
package com.tb.hbij.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `HbijSearchPicFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as HbijSearchPicFragment
        substitute.imgPath = substitute.arguments!!
            .getString("imgPath", substitute.imgPath)
    }
}
