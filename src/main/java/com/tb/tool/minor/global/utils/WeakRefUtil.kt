/*
 * Property delegate that keeps its value only through a WeakReference, so a read returns null once
 * the referent is collected.
 */
package com.tb.tool.minor.global.utils

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakRefUtil<T>(initializer: () -> T? = { null }) {

    private var weakReference = WeakReference<T?>(initializer())

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = weakReference.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        weakReference = WeakReference(value)
    }
}
