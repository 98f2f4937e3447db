/*
 * A full-width dialog that asks before deleting one downloaded file, inflated from its own layout.
 * Only the delete button runs the edit action set through setOnEdit, and it does so before
 * dismissing; cancel just closes. Each time the dialog starts while it has a host activity,
 * onStart widens the window and clears its background.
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
 * Asks before deleting one downloaded file; the edit action runs only on delete.
 */
class FileDialog : DialogFragment() {
    /**
     * Private and set only through setOnEdit. While it is null, delete only closes the dialog, and
     * a rebuilt dialog starts without it.
     */
    private var onEdit: (() -> Unit)? = null

    fun setOnEdit(onEdit: () -> Unit) {
        this.onEdit = onEdit
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_file, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        // Here the action runs before dismiss, the reverse of the exit dialog's order.
        requireView().findViewById<TextView>(R.id.delete).setOnClickListener {
            onEdit?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (activity != null) {
            dialog?.window?.run {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
