/*
 * Wraps one LiveEventBus channel of Boolean values. Both methods key it by this object's simple
 * class name, so posts and observers meet on the same channel without callers naming a key.
 */
package com.tb.shoplink.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

object BooleanEventBus {
    fun post(
        value: Boolean
    ) {
        LiveEventBus
            .get(
                this::class.java.simpleName,
                Boolean::class.java
            )
            .post(value)
    }
    fun observe(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Boolean>
    ) {
        LiveEventBus
            .get(
                this::class.java.simpleName,
                Boolean::class.java
            )
            .observe(
                lifecycleOwner,
                observer
            )
    }
}
