/*
 * A full-width confirmation dialog with a cancel button and an exit button, inflated from its own
 * layout. Only the exit button runs the onExit callback, and it dismisses the dialog first. Each
 * time the dialog starts while it has a host activity, onStart widens the window and clears its
 * background.
 */
package com.zalbefen.android.ui.main.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zalbefen.android.R

/**
 * Asks before signing out; onExit runs only when the user confirms.
 */
class ConfirmExitDialog : DialogFragment() {
    /**
     * The caller sets this before showing the dialog; while it is null, confirming only closes the
     * dialog. It is a plain field, so a dialog the fragment manager rebuilds starts without it.
     */
    var onExit: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_confirm_exit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel only closes the dialog and never calls onExit.
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.exit).setOnClickListener {
            // Dismissed first, so the dialog is closing when onExit opens the sign-in screen.
            dismiss()
            onExit?.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        if (activity != null) {
            // MATCH_PARENT width lets the layout span the screen, and the transparent drawable
            // removes the default window frame so the layout's own background shows.
            dialog?.window?.run {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
