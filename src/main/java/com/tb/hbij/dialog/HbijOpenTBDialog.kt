/*
 * Asks a two-way question in an untitled dialog on a transparent window and reports the answer
 * through the callback: 0 for cancel, 1 for confirm. Either button then dismisses the dialog.
 */
package com.tb.hbij.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Window
import com.tb.hbij.R
import com.tb.hbij.binding.OpenTaoBaoDialogBinding

class HbijOpenTBDialog(activity: Activity, private val callback: (Int) -> Unit) : Dialog(activity) {

    init {
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.run {
            setBackgroundDrawableResource(R.color.transparent)
        }
        val binding = OpenTaoBaoDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog showing.
            callback(0)
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            callback(1)
            dismiss()
        }
    }

    companion object {
        fun show(activity: Activity, callback: (Int) -> Unit) {
            HbijOpenTBDialog(activity, callback).show()
        }
    }
}
