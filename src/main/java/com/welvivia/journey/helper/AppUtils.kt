/*
 * Shared helpers for a network check, a single progress dialog and error reporting, kept in one
 * object so the dialog reference is shared across screens.
 */
package com.welvivia.journey.helper

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.widget.Toast

object AppUtils {
    // One progress dialog at a time: a new one replaces the one showing.
    private var progressDialog: ProgressDialog? = null

    fun isConnAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when an active network exists and reports connected; no active network gives
        // false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun progressDialog(context: Context) {
        dismissProgressDialog()
        progressDialog = ProgressDialog.show(context, null, "Please wait...")
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Logs the exception under the caller's tag with the signed-in mobile, and tells the user.
     */
    fun GetException1(context: Context, ex: Exception, tag: String, mobile: String) {
        // Example: tag "Subscribe" and mobile 9000000001 log "mobile 9000000001" at error level
        // with the stack trace.
        Log.e(tag, "mobile $mobile", ex)
        Toast.makeText(context, "Something went wrong, please try again", Toast.LENGTH_LONG).show()
    }
}
