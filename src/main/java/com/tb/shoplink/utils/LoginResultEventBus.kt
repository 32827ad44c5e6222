/*
 * Carries login results as Boolean events over one LiveEventBus channel, keyed by this object's
 * simple class name. post and observe use the same key and type, which is what lets them meet.
 */
package com.tb.shoplink.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

object LoginResultEventBus {

    fun observe(owner: LifecycleOwner, observer: Observer<Boolean>) {
        LiveEventBus.get(LoginResultEventBus::class.java.simpleName, Boolean::class.java).observe(owner, observer)
    }

    fun post(value: Boolean) {
        LiveEventBus.get(LoginResultEventBus::class.java.simpleName, Boolean::class.java).post(value)
    }

}
