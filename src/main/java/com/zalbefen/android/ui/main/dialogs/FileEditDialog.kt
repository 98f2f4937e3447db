/*
 * Shows a file action dialog with cancel, download and delete buttons. Download and delete report
 * their action name through the optional onEdit callback and then close, while cancel only closes.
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

class FileEditDialog : DialogFragment() {
    /**
     * Receives "download" or "delete". It lives only in this instance, not in the arguments or
     * saved state.
     */
    var onEdit: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_file_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.download).setOnClickListener {
            // Unlike DayDialog, the callback runs before dismiss. It is optional, so a dialog
            // without onEdit just closes.
            onEdit?.invoke("download")
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.delete).setOnClickListener {
            onEdit?.invoke("delete")
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Same window setup as DayDialog: full width, content height and a transparent window
        // background.
        if (activity != null) {
            dialog?.window?.run {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

}
