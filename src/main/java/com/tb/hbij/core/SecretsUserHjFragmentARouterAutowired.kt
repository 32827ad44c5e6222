/*
 * Sets a SecretsUserHjFragment's url from the "url" key of its arguments, through ARouter's
 * ISyringe inject. The current url is kept when the key is absent.
 */
package com.tb.hbij.core

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `SecretsUserHjFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as SecretsUserHjFragment
        // arguments!! throws if the fragment has no arguments bundle, so one must be set before
        // inject runs.
        substitute.url = substitute.arguments!!
            .getString("url", substitute.url)
    }
}
