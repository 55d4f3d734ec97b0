/*
 * Reply of ApiInterface.Remuneration with five string fields read from JSON; a key missing from
 * the reply leaves its field null.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemunerationResponce {

    @SerializedName("RechargeAmt")
    @Expose
    val rechargeAmt: String? = null
    @SerializedName("PRID")
    @Expose
    val PRID: String? = null
    @SerializedName("ex")
    @Expose
    val ex: String? = null
    @SerializedName("flag")
    @Expose
    val flag: String? = null
    @SerializedName("info")
    @Expose
    val info: String? = null

}
