/*
 * Shows a dialog with download and delete actions, whose colors and enabled state depend on a
 * status passed through the constructor and stored in the fragment arguments. A click closes the
 * dialog and then reports "download" or "delete" through the optional onClick callback, which the
 * caller sets after construction.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.zalbefen.android.R

class DayDialog() : DialogFragment() {
    // Kept in the arguments, so a dialog the system makes again keeps its status.
    constructor(status: Int) : this() {
        arguments = Bundle().apply { putInt("status", status) }
    }

    val status: Int get() = requireArguments().getInt("status")
    var onClick: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_day, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Status 0 allows only download, 1 allows both actions, and any other value allows only
        // delete. A disabled action is grayed and does not fire its click listener.
        when (status) {
            0 -> {
                requireView().findViewById<TextView>(R.id.download).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.blue
                    )
                )
                requireView().findViewById<TextView>(R.id.delete).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray
                    )
                )
                requireView().findViewById<TextView>(R.id.delete).isEnabled = false
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.download).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.blue
                    )
                )
                requireView().findViewById<TextView>(R.id.delete).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red
                    )
                )
            }
            else -> {
                requireView().findViewById<TextView>(R.id.download).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray
                    )
                )
                requireView().findViewById<TextView>(R.id.download).isEnabled = false
                requireView().findViewById<TextView>(R.id.delete).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red
                    )
                )
            }
        }
        requireView().findViewById<TextView>(R.id.delete).setOnClickListener {
            // The dialog is dismissed before the callback, so the caller's reaction runs while the
            // dialog is already closing.
            dismiss()
            // A dialog the system made again has no onClick, and then only closes.
            onClick?.invoke("delete")
        }
        requireView().findViewById<TextView>(R.id.download).setOnClickListener {
            dismiss()
            onClick?.invoke("download")
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so it is sized here. It is full width and as tall
        // as its content, and the transparent drawable replaces the window's default background so
        // only the inflated layout shows.
        if (activity != null) {
            dialog?.window?.run {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
