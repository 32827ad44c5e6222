/*
 * Robolectric matches the shadow by class name, so the target class need not be visible at compile
 * time. The empty run returns at once.
 */
package com.tb.hbij;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for HbijApplication's runnable that calls Looper.loop() forever: under Robolectric the
 * main looper is the test's own thread, so that loop would never return. Nothing else is shadowed.
 */
@Implements(className = "com.tb.hbij.HbijApplication$LooperLoopRunnable")
public class ShadowLooperLoopRunnable {
    @Implementation
    protected void run() {
    }
}
