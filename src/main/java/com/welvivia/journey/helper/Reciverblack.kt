/*
 * Flips a shared flag on each broadcast it receives and calls
 * EducationActivity.setInstalling(true) only on odd-numbered receipts: the first, the third, and
 * so on.
 */
package com.welvivia.journey.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welvivia.journey.activity.EducationActivity

class Reciverblack : BroadcastReceiver() {
    companion object {
        private var firstConnect = true

    }
    override fun onReceive(context: Context, intent: Intent) {
        if (firstConnect){
            firstConnect=false
            EducationActivity.setInstalling(true)
        }else{
            firstConnect=true
        }
    }
}
