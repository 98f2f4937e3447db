package com.zalbefen.android.ui.main.pdf

/**
 * Интерфейс для навигации
 */
interface PdfNavigator {

}
