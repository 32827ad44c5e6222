package com.tb.hbij.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HbijSearchPicFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(fragment: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = fragment as HbijSearchPicFragment

        substitute.imgPath = substitute.getArguments()!!.getString("imgPath", substitute.imgPath)
    }
}
