/*
 * Reply read by Gson with an ex string and a WdAppealList array. Each entry carries No, Date,
 * ReqstAmt and IsGiven as plain strings, and each is null when its key is absent.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HistoryResponce {
    inner class WdAppealList {

        @SerializedName("No")
        @Expose
        val no: String? = null
        @SerializedName("Date")
        @Expose
        val date: String? = null
        @SerializedName("ReqstAmt")
        @Expose
        val reqstAmt: String? = null
        @SerializedName("IsGiven")
        @Expose
        private val isGiven: String? = null

        /**
         * isGiven is private, so this getter is its only reader. It returns the raw IsGiven string
         * without turning it into a boolean.
         */
        fun getIsGiven(): String? {
            return isGiven
        }

    }
    @SerializedName("WdAppealList")
    @Expose
    private var wdAppealLists: List<WdAppealList>? = null
    @SerializedName("ex")
    @Expose
    val ex: String? = null

    // Null when the reply has no list, as an error reply carrying only ex.
    fun getWdAppealLists(): List<WdAppealList>? {
        return this.wdAppealLists
    }

    fun setWdAppealLists(wdAppealLists: List<WdAppealList>) {
        this.wdAppealLists = wdAppealLists
    }
}
