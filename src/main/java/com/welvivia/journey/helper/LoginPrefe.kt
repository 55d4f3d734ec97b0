/*
 * Keeps a user's mobile number, uid, referral code, IMEI, login flag and a salted password hash in
 * one private SharedPreferences file. One editor is opened in init and shared by every setter, and
 * each setter commits synchronously before it returns. Readers give an empty string or false for a
 * key that was never stored.
 */
package com.welvivia.journey.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class LoginPrefe @SuppressLint("CommitPrefEdits") constructor(private val context: Context) {
    private val PREF_NAME = "lgn_keyword"
    private var PRIVATE_MODE: Int = Context.MODE_PRIVATE

    // Shared preferences
    private val pref: SharedPreferences
    // Editor for Shared preferences

    private val editor: SharedPreferences.Editor

    private val Key_MOb = "mobgblack"
    private val KEY_UId = "uidptblack"
    private val Key_Pass = "passblack"
    private val Key_IMEI = "imeiblack"

    private val KEY_IS_Login = "is_lgncyber"
    private val KeyReferal = "referblack"


    val key_MOb: String
        get() = pref.getString(Key_MOb, "")

    fun setKey_MOb(mob_no: String) {
        editor.putString(Key_MOb, mob_no)
        editor.commit()
    }

    fun getKEY_Referral(): String {
        return pref.getString(KeyReferal, "")
    }

    fun setKEY_Referral(referral:String){
        editor.putString(KeyReferal,referral)
        editor.commit()
    }
    fun islogin(): Boolean {
        return pref.getBoolean(KEY_IS_Login, false)
    }
    fun setUserlogin(login: Boolean) {
        editor.putBoolean(KEY_IS_Login, login)
        editor.commit()
    }
    /**
     * Removes every key in this file, not just the login flag, so mobile, uid, referral, IMEI and
     * the password hash are gone as well.
     */
    fun clearSession(){
        editor.clear()
        editor.commit()
    }



    fun getKEY_UId(): String {
        return pref.getString(KEY_UId, "")
    }

    fun setKEY_UId(uid: String) {
        editor.putString(KEY_UId, uid)
        editor.commit()
    }

    // The salt and hash that setKey_Pass keeps, not the password.
    fun getKey_Pass(): String {
        return pref.getString(Key_Pass, "")
    }

    // Keeps a salted PBKDF2 hash of the password, never the password itself.
    fun setKey_Pass(pass: String) {
        val salt = ByteArray(16)
        SecureRandom().nextBytes(salt)
        // 10000 iterations and a 256-bit key give a 32-byte hash, so the stored value is 16 salt
        // bytes plus 32 hash bytes: 48 bytes, or 64 Base64 characters. A fresh salt on each call
        // means the same password never gives the same stored string. A checker must split off the
        // first 16 bytes as the salt and repeat these exact settings.
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(PBEKeySpec(pass.toCharArray(), salt, 10000, 256)).encoded
        editor.putString(Key_Pass, Base64.encodeToString(salt + hash, Base64.NO_WRAP))
        editor.commit()
    }

    fun getKey_IMEI(): String {
        return pref.getString(Key_IMEI, "")
    }

    fun setKey_IMEI(imei: String) {
        editor.putString(Key_IMEI, imei)
        editor.commit()
    }

    /**
     * PREF_NAME and PRIVATE_MODE are declared above this block, and Kotlin runs property
     * initializers and init blocks in source order, so both are set when this runs.
     */
    init {
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = pref.edit()
    }
}
