/*
 * Reply read by Gson with an ex string and a Notificationlist array whose entries each hold one
 * Note string. getNotificationlists returns null, not an empty list, when the key is missing.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotiResponce {

    inner class Notificationlist {

        @SerializedName("Note")
        @Expose
        val note: String? = null

    }
    @SerializedName("Notificationlist")
    @Expose
    private var notificationlists: List<Notificationlist>? = null
    @SerializedName("ex")
    @Expose
    val ex: String? = null

    fun getNotificationlists(): List<Notificationlist>? {
        return this.notificationlists
    }

    fun setNotificationlists(notificationlists: List<Notificationlist>) {
        this.notificationlists = notificationlists
    }
}
