/*
 * Holds a process-wide installing flag in its companion, read and written through two accessors
 * and not persisted anywhere.
 */
package com.welvivia.journey.activity

import android.support.v7.app.AppCompatActivity

class EducationActivity : AppCompatActivity() {
    companion object {
        // Set by Reciverblack when a package is installed.
        private var installing = false

        fun setInstalling(installing: Boolean) {
            this.installing = installing
        }

        fun isInstalling(): Boolean {
            return installing
        }
    }
}
