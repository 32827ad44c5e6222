/*
 * Copies the starting intent's "url" and "type" extras into a WebViewActivity's fields through
 * ARouter's ISyringe inject. Each field keeps its current value as the default when its extra is
 * missing.
 */
package com.tb.hbij

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as WebViewActivity
        // An intent can carry no extras bundle at all. getString needs that bundle, so in that
        // case url keeps its current value.
        substitute.url = if (substitute.intent.extras == null) substitute.url else substitute.intent.extras!!
            .getString("url", substitute.url)
        substitute.type = substitute.intent
            .getIntExtra("type", substitute.type)
    }
}
