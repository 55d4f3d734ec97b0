/*
 * Reply of ApiInterface.Recharge, carrying one info string parsed from JSON.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RechargeResponce {

    @SerializedName("info")
    @Expose
    val info: String? = null

}
