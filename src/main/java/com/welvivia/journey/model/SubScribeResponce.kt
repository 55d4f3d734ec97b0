/*
 * Reply shared by ApiInterface.SubSCribe and Jointelegram, carrying a link and a description
 * parsed from JSON.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubScribeResponce {

    @SerializedName("link")
    @Expose
    val link: String? = null

    @SerializedName("description")
    @Expose
    val description: String? = null

}
