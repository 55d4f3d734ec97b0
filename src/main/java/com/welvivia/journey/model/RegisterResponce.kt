/*
 * Reply of ApiInterface.Register: a flag and an info string, both parsed from JSON and mutable.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterResponce {

    @SerializedName("flag")
    @Expose
    var flag: String? = null

    @SerializedName("info")
    @Expose
    var info: String? = null

}
