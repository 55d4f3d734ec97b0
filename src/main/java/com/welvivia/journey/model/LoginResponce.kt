/*
 * Login reply read by Gson that carries the strings flag, info, mUsr and mUsrReferal. Each getter
 * returns null when its key is absent from the reply. Each setter overwrites the parsed value, so
 * a caller can change the reply after parsing.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginResponce {
    @SerializedName("flag")
    @Expose
     private var flag: String? = null
    @SerializedName("info")
    @Expose
     private var info: String? = null
    @SerializedName("mUsr")
    @Expose
     private var mUsr: String? = null
    @SerializedName("mUsrReferal")
    @Expose
     private var mUsrReferal: String? = null

    fun getFlag(): String? {
        return flag
    }

    fun setFlag(flag: String) {
        this.flag = flag
    }

    fun getInfo(): String? {
        return info
    }

    fun setInfo(info: String) {
        this.info = info
    }

    fun getmUsrReferal(): String? {
        return mUsrReferal
    }

    fun setmUsrReferal(mUsrReferal: String) {
        this.mUsrReferal = mUsrReferal
    }

    fun getmUsr(): String? {
        return mUsr
    }

    fun setmUsr(mUsr: String) {
        this.mUsr = mUsr
    }
}
