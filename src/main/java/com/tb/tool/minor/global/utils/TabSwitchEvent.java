/*
 * Broadcasts a tab position over LiveEventBus on a channel keyed by this class's simple name.
 * postValue sends an int, and each observer registered through observe receives it according to
 * its LifecycleOwner. @Keep preserves the class name, and with it the channel key.
 */
package com.tb.tool.minor.global.utils;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

@Keep
public class TabSwitchEvent {
    public static void observe(LifecycleOwner owner, Observer<Integer> observer) {
        LiveEventBus.get(TabSwitchEvent.class.getSimpleName(), Integer.TYPE).observe(owner, observer);
    }

    public static void postValue(int position) {
        LiveEventBus.get(TabSwitchEvent.class.getSimpleName(), Integer.TYPE).post(position);
    }
}
