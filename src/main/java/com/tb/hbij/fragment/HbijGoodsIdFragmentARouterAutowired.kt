package com.tb.hbij.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HbijGoodsIdFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(fragment: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = fragment as HbijGoodsIdFragment

        substitute.cids = substitute.getArguments()!!.getString("cids", substitute.cids)
        substitute.title = substitute.getArguments()!!.getString("title", substitute.title)
        substitute.subcid = substitute.getArguments()!!.getInt("subcid")
    }
}
