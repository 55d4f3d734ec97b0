/*
 * Reply read by Gson that holds an ex string and a Childs list. Each entry carries mUsrName, mUsr,
 * child and signinId. Values come only from JSON keys that match the SerializedName tags. Any key
 * missing from the reply leaves its field null, including the whole list.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GroupResponce {
    inner class Childs {
        @SerializedName("mUsrName")
        @Expose
        private val mUsrName: String? = null
        @SerializedName("mUsr")
        @Expose
        private val mUsr: String? = null
        @SerializedName("child")
        @Expose
        val child: String? = null
        @SerializedName("signinId")
        @Expose
        val signinId: String? = null

        fun getmUsrName(): String? {
            return mUsrName
        }

        fun getmUsr(): String? {
            return mUsr
        }

    }
    @SerializedName("ex")
    @Expose
    internal var ex: String? = null
    @SerializedName("Childs")
    @Expose
    internal var childs: List<Childs>? = null

    fun getEx(): String? {
        return ex
    }

    fun getChilds(): List<Childs>? {
        return childs
    }

    fun setChilds(childs: List<Childs>) {
        this.childs = childs
    }
}
