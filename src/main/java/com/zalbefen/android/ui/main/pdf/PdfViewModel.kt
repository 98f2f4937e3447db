package com.zalbefen.android.ui.main.pdf

import androidx.lifecycle.ViewModel

/**
 * Класс для ViewModel
 *
 * @property navigator, интерфейс для навигации
 */
class PdfViewModel: ViewModel() {
    /**
     * Assigned by PdfFragment in onCreateView; reading it earlier throws.
     */
    lateinit var navigator: PdfNavigator
}
