/*
 * Reply read by Gson; its only field is flag, which stays null when the key is absent.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DateResponce {

    @SerializedName("flag")
    @Expose
    val flag: String? = null

}
