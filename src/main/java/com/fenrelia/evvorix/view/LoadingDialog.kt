package com.fenrelia.evvorix.view

import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.os.Bundle

/**
 * Modal loading indicator shared by the whole app: show() puts it up over the given screen,
 * hidden() takes it down again.
 */
class LoadingDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        if (savedInstanceState != null) {
            current = this
            manager = fragmentManager
        }
        return LiveLoadingDialog(activity)
    }

    companion object {
        private const val TAG = "LoadingDialog"
        private var current: LoadingDialog? = null
        private var manager: FragmentManager? = null

        fun show(fragmentManager: FragmentManager) {
            hidden()
            val dialog = LoadingDialog()
            current = dialog
            manager = fragmentManager
            fragmentManager.beginTransaction().add(dialog, TAG).commitAllowingStateLoss()
        }

        /**
         * A dialog whose showing is still pending is removed by a transaction queued after it.
         */
        fun hidden() {
            val dialog = current ?: return
            if (dialog.isAdded) {
                dialog.dismissAllowingStateLoss()
            } else {
                manager?.beginTransaction()?.remove(dialog)?.commitAllowingStateLoss()
            }
            current = null
            manager = null
        }
    }
}
