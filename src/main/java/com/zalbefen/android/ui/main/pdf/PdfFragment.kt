/*
 * Shows a lesson's PDF file, taken from the navigation arguments, in a dialog with a PDFView and a
 * print button. The fragment registers itself as the ViewModel's navigator and binds that
 * ViewModel to the layout in onCreateView. onViewCreated then loads the file and sends link taps
 * to other apps through ACTION_VIEW intents. On click, the button passes the same file to the
 * system print service through CustomPdfDocumentAdapter.
 */
package com.zalbefen.android.ui.main.pdf

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.print.PrintManager
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.LinkHandler
import com.github.barteksc.pdfviewer.model.LinkTapEvent
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zalbefen.android.R
import com.zalbefen.android.databinding.FragmentPdfBinding

/**
 * Фрагмент для отображения Вью Pdf
 */
class PdfFragment : DialogFragment(), PdfNavigator {
    //Подключение ViewModel
    lateinit var viewModel: PdfViewModel

    //Установка стиля диалога при создании
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, so it goes in onCreate rather than
        // in onCreateView.
        setStyle(STYLE_NORMAL,  R.style.FilterDialog)
    }

    // Функция для создания пользовательской верстки
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Инициализация ViewModelProvider
        viewModel = ViewModelProvider(this).get(PdfViewModel::class.java)
        // The ViewModel can outlive this fragment, so navigator is set again each time the view is
        // created; reading the lateinit field before this throws.
        viewModel.navigator = this

        // Привязка данных к разметке
        val binding: FragmentPdfBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pdf, container, false
        )
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    // Отображение данных на вью
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Отображение Вью
        val pdf = requireView().findViewById<PDFView>(R.id.pdfView)
        pdf.fromFile(PdfFragmentArgs.fromBundle(requireArguments()).lesson.realFile)
        .linkHandler(object : LinkHandler {
            override fun handleLinkEvent(event: LinkTapEvent?) {
                try {
                    // A link with no URI makes Uri.parse throw, and so does a link that no app can
                    // open; the catch below swallows both.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event?.link?.uri))
                    startActivity(intent)
                } catch (e: Exception) {
                    // Ссылку невозможно открыть — игнорируем
                }
            }
        })
            .load()
        // Печать
        activity?.let { activity ->
            val btn = requireView().findViewById<FloatingActionButton>(R.id.printButton)
            btn.setOnClickListener {
                // The safe cast yields null if the service is missing, and print is then silently
                // skipped.
                val printManager = activity.getSystemService(Context.PRINT_SERVICE) as? PrintManager
                // The file is checked on every click, so a file removed after loading shows a
                // message instead of starting a print job.
                if(PdfFragmentArgs.fromBundle(requireArguments()).lesson.realFile.exists()){
                    // Null attributes leave paper size and other print settings to the system
                    // print dialog.
                    printManager?.print(getString(R.string.app_name) + " Document",
                        CustomPdfDocumentAdapter(PdfFragmentArgs.fromBundle(requireArguments()).lesson.realFile), null)
                }
                else{
                    // The context can be null once the fragment is detached, and then no message
                    // is shown.
                    context?.let { Toast.makeText(it, "Файл отсутствует", Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }
}
