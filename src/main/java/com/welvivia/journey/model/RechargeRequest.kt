/*
 * Mutable request body for ApiInterface.Recharge; callers set each field before the call, and Gson
 * writes it under the key named in its annotation.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RechargeRequest {

    @SerializedName("mUsr")
    @Expose
    var mUsr: String? = null

    @SerializedName("Enamt")
    @Expose
    var enamt: String? = null

    @SerializedName("Alter")
    @Expose
    var alter: String? = null

    @SerializedName("PRID")
    @Expose
    var PRID: String? = null

    @SerializedName("OpId")
    @Expose
    var opId: String? = null

    @SerializedName("signinId")
    @Expose
    var signinId: String? = null


}
