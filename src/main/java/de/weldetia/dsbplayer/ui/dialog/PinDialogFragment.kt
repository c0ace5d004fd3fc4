/*
 * Shows a PIN entry dialog, built as an AlertDialog around an inflated layout, and checks the
 * finished input against the "pin" string in the injected SharedPreferences. A match calls the
 * listener given to setTargetCallback. A mismatch shakes the dialog view. Volume keys are
 * consumed, and touching outside the dialog does not close it.
 */
package de.weldetia.dsbplayer.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import dagger.android.support.AndroidSupportInjection

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.ui.customview.MenuItemView
import de.weldetia.dsbplayer.ui.customview.pinview.PinView
import de.weldetia.dsbplayer.util.shakeAnimation

import javax.inject.Inject

/**
 * Pin dialog that checks the entered pin
 */
class PinDialogFragment : DialogFragment(), PinView.TextCompletionListener {

    /**
     * Inflated in onCreateDialog and used again by onTextComplete to shake the layout after a
     * wrong PIN.
     */
    private lateinit var mDialogView: View

    private lateinit var target: PinDialogListener
    @Inject
    lateinit var sharedPrefs: SharedPreferences

    interface PinDialogListener {
        fun onPinInputCorrect()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Consume the volume keys while the dialog is shown
        dialog?.setOnKeyListener { _, keyCode, _ ->
            (keyCode == KeyEvent.KEYCODE_VOLUME_UP
                    || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                    || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so sharedPrefs is set before the fragment finishes
        // attaching.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // This runs after onCreateDialog has set the window to match parent, so the resumed dialog
        // ends up wrap-content sized and centred.
        val window = dialog?.window
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }

    //need this to change the input mode to softinputmode_adjust
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_pin, null)
        //set listener for pin input
        mDialogView.findViewById<PinView>(R.id.pinView).addTextCompletionListener(this)

        //add listener to the cancel button
        mDialogView.findViewById<MenuItemView>(R.id.btn_cancel).setOnClickListener {
            dialog?.cancel()
        }

        val builder = AlertDialog.Builder(context!!, R.style.DSBDialog)
        val dialog = builder
            .setView(mDialogView)
            .create()
        // Focus is requested only once the dialog is shown, so the pin view is focused from the
        // start and takes the typed digits.
        dialog.setOnShowListener {
            mDialogView.findViewById<PinView>(R.id.pinView).requestFocus()
        }
        // Only the cancel button or the back key closes the dialog, not touches outside it.
        dialog.setCanceledOnTouchOutside(false)
        //Use the whole screen
        dialog.window?.run {
            //get layout attributes and set height and width to match parent
            this.attributes = this.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            //set the softinputmode to display a resized layout
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return dialog
    }

    override fun onTextComplete(text: CharSequence) {
        // With no stored pin, the input is compared with "-1". For example, with "1234" stored,
        // typing "1234" calls onPinInputCorrect and typing "1235" shakes the view.
        if (text.toString() == sharedPrefs.getString("pin", "-1")) {
            target.onPinInputCorrect()
        } else {
            mDialogView.shakeAnimation()
        }
    }

    /**
     * Call this before any PIN can be completed, because target is lateinit and onTextComplete
     * reads it on a match.
     */
    fun setTargetCallback(listener: PinDialogListener) {
        target = listener
    }
}
