/*
 * Stores a single token string in its own private SharedPreferences file. Each get reads the file
 * fresh, and each set commits synchronously through an editor opened once in init.
 */
package com.welvivia.journey.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class TokenPrefe @SuppressLint("CommitPrefEdits") constructor(private val context: Context) {

    companion object {
        // Sharedpref file name
        private var PREF_NAME = "fabtblack"
        // All Shared Preferences Keys

        private var KEY_TOKEN = "refelgvblck"

        private val KEY_IS_Key= "is_leyptblck"

    }

    private var PRIVATE_MODE: Int = Context.MODE_PRIVATE
    private val pref:SharedPreferences
    private val editor: SharedPreferences.Editor

    /**
     * Reads as an empty string when no token has been saved.
     */
    var _TOKEN:String
        get()=pref.getString(KEY_TOKEN,"")
        @SuppressLint("CommitPrefEdits")
        set(token){
            editor.putString(KEY_TOKEN,token)
            editor.commit()
        }

    init{
        pref=context.getSharedPreferences(PREF_NAME,PRIVATE_MODE)
        editor=pref.edit()
    }

}
