/*
 * Shows an untitled confirmation dialog on a transparent window. Cancel only dismisses it, while
 * confirm runs the callback and then dismisses. show builds and displays the dialog in one call.
 */
package com.tb.hbij.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Window
import com.tb.hbij.R
import com.tb.hbij.binding.UserCleanBinding

class HbijCleanDialog(activity: Activity, private val callback: () -> Unit) : Dialog(activity) {

    init {
        // Window features must be requested before setContentView, or Android throws, so this line
        // has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.run {
            setBackgroundDrawableResource(R.color.transparent)
        }
        val binding = UserCleanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.confirm.setOnClickListener {
            callback()
            dismiss()
        }
    }

    companion object {
        fun show(activity: Activity, callback: () -> Unit) {
            HbijCleanDialog(activity, callback).show()
        }
    }
}
