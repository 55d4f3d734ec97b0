/*
 * Request body that Gson writes as mUsr and Alter. Both stay null, and by default are left out,
 * until their setters run.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GroupRequest {

    @SerializedName("mUsr")
    @Expose
    private var mUsr: String? = null
    @SerializedName("Alter")
    @Expose
    private var alter: String? = null

    fun setmUsr(mUsr: String) {
        this.mUsr = mUsr
    }

    fun setAlter(alter: String) {
        this.alter = alter
    }

}
