/*
 * Request body holding only mUsr, shared by the SubSCribe and Jointelegram calls.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubScribeRequest {

    @SerializedName("mUsr")
    @Expose
    var mUsr: String? = null

}
