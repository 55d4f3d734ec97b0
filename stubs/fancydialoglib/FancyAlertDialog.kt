/*
 * Stand-in for the FancyAlertDialog library (com.shashank.sony.fancydialoglib), which no registry
 * here serves: the Builder calls that CustumDrawerActivity makes, shown as an AppCompat AlertDialog
 * whose title band takes the background colour and whose buttons call their listeners. It has no
 * animation.
 */
package com.shashank.sony.fancydialoglib

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.support.v7.app.AlertDialog
import android.widget.TextView

/**
 * This stub has only SIDE, while FancyAlertDialog's Animation also offers POP and SLIDE.
 */
enum class Animation { SIDE }

enum class Icon { Visible }

interface FancyAlertDialogListener {
    fun OnClick()
}

class FancyAlertDialog {

    class Builder(private val activity: Activity) {
        private val builder = AlertDialog.Builder(activity)
        private var title = ""
        private var backgroundColor = Color.BLACK
        private var positiveText = ""
        private var negativeText = ""
        private var positiveColor = Color.BLACK
        private var negativeColor = Color.BLACK
        private var positiveListener: FancyAlertDialogListener? = null
        private var negativeListener: FancyAlertDialogListener? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun setMessage(message: String) = apply { builder.setMessage(message) }
        fun setPositiveBtnText(text: String) = apply { positiveText = text }
        fun setNegativeBtnText(text: String) = apply { negativeText = text }
        fun setPositiveBtnBackground(color: Int) = apply { positiveColor = color }
        fun setNegativeBtnBackground(color: Int) = apply { negativeColor = color }
        /**
         * The animation is ignored in this stub, unlike FancyAlertDialog, which plays it when the
         * dialog appears.
         */
        fun setAnimation(animation: Animation) = this
        fun isCancellable(cancellable: Boolean) = apply { builder.setCancelable(cancellable) }
        fun setIcon(icon: Int, visibility: Icon) = apply { if (visibility == Icon.Visible) builder.setIcon(icon) }
        fun OnPositiveClicked(listener: FancyAlertDialogListener) = apply { positiveListener = listener }
        fun OnNegativeClicked(listener: FancyAlertDialogListener) = apply { negativeListener = listener }

        fun build(): AlertDialog {
            val titleView = TextView(activity)
            titleView.text = title
            titleView.setPadding(32, 32, 32, 32)
            paint(titleView, backgroundColor)
            val dialog = builder.setCustomTitle(titleView)
                    .setPositiveButton(positiveText) { _, _ -> positiveListener?.OnClick() }
                    .setNegativeButton(negativeText) { _, _ -> negativeListener?.OnClick() }
                    .show()
            paint(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveColor)
            paint(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeColor)
            return dialog
        }

        // The given colour as background, with white or black text, whichever reads on it.
        private fun paint(view: TextView, color: Int) {
            view.setBackgroundColor(color)
            val light = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000
            view.setTextColor(if (light) Color.BLACK else Color.WHITE)
        }
    }
}
