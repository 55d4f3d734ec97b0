/*
 * Reply of ApiInterface.Task with seven string fields read from JSON. clikTot has a getter and no
 * backing field, so Gson neither fills nor writes it; only the private clikTotal takes the ClikTot
 * key.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TaskResponce {

    @SerializedName("ex")
    @Expose
    val ex: String? = null
    @SerializedName("InstllTot")
    @Expose
    val instllTot: String? = null
    @SerializedName("InstllLeft")
    @Expose
    val instllLeft: String? = null
    /**
     * Holds the parsed ClikTot; clikTot reads it.
     */
    @SerializedName("ClikTot")
    @Expose
    private val clikTotal: String? = null
    // Reports the parsed ClikTot.
    val clikTot: String?
        get() = clikTotal
    @SerializedName("ClikLeft")
    @Expose
    val clikLeft: String? = null
    @SerializedName("VwTot")
    @Expose
    val vwTot: String? = null
    @SerializedName("VwLeft")
    @Expose
    val vwLeft: String? = null

}
