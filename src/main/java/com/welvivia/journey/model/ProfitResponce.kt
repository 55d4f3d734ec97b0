/*
 * Holds a reply with four string fields, each filled by Gson from the JSON key named in its
 * annotation.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfitResponce {

    @SerializedName("EnCrntBal")
    @Expose
    val enCrntBal: String? = null
    @SerializedName("EnAll")
    @Expose
    val enAll: String? = null
    @SerializedName("EnUsed")
    @Expose
    val enUsed: String? = null
    @SerializedName("ex")
    @Expose
    val ex: String? = null

}
