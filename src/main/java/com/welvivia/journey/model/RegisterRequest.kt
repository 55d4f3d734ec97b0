/*
 * Request body whose six fields start out as strings returned by native functions.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose

class RegisterRequest {

    @Expose
    var signinId: String = Uid()


    @Expose
    var mUsrReferal: String = Ref()

    @Expose
    var mUserEmail: String = Uemail()

    @Expose
    var firstName: String = Fnm()

    @Expose
    var mUsrIMEI: String = UIMEI()

    @Expose
    var signinPwd: String = Pwd()

    // Default field values are supplied by the native library.
    external fun Uid(): String
    external fun Ref(): String
    external fun Uemail(): String
    external fun Fnm(): String
    external fun UIMEI(): String
    external fun Pwd(): String


    /**
     * The companion's init runs when the class is initialized, before any constructor, so the
     * library is loaded before the field initializers call the external functions.
     */
    companion object {

        init {
            System.loadLibrary("native-lib")

        }
    }


}
