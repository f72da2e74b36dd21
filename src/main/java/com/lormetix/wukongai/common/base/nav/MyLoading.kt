package com.lormetix.wukongai.common.base.nav

import android.app.Dialog

/**
 * The loading dialog shown while an ad loads; the ad flows close it once the load has ended.
 */
object MyLoading {
    var dialog: Dialog? = null

    fun closeDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
