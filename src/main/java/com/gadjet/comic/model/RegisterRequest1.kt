/*
 * Plain holder for the sign-up fields; @Expose lets Gson serialize each when it filters by that
 * annotation.
 */
package com.gadjet.comic.model

import com.google.gson.annotations.Expose

/**
 * The SignUp body: mUsrReferal is the referral code of the user who invited this one.
 */
class RegisterRequest1 {

    @Expose
    var signinId: String? = null

    @Expose
    var signinPwd: String? = null

    @Expose
    var firstName: String? = null

    @Expose
    var mUsrReferal: String? = null

}
