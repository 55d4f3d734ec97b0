/*
 * Request body shared by Task and Remuneration; both fields are lateinit, so reading one before it
 * is set throws.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TaskRequest {

    @SerializedName("mUsr")
    @Expose
    lateinit var mUsr: String

    @SerializedName("Alter")
    @Expose
    lateinit var alter: String

}
