package com.tb.shoplink.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

object BooleanEventBus2 {

    fun observe2(owner: LifecycleOwner, observer: Observer<Boolean>) {
        LiveEventBus.get(BooleanEventBus2::class.java.simpleName, Boolean::class.java).observe(owner, observer)
    }

    fun post2(value: Boolean) {
        LiveEventBus.get(BooleanEventBus2::class.java.simpleName, Boolean::class.java).post(value)
    }

}
