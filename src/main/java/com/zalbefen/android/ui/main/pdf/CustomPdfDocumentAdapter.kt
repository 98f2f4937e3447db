package com.zalbefen.android.ui.main.pdf

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Класс для кастомного PdfDocumentAdapter
 *
 * @property file, файл документа для печати
 *
 */
class CustomPdfDocumentAdapter(private val file: File) : PrintDocumentAdapter() {
    // Метод, который вызывается при подготовке печатного задания
    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        // Checked before building the info, so a cancelled job reports cancellation instead of a
        // layout result.
        if (cancellationSignal?.isCanceled == true) {
            // Задание на печать было отменено
            callback?.onLayoutCancelled()
            return
        }
        // Создание PrintDocumentInfo и передача его в callback
        val documentInfo =
            PrintDocumentInfo.Builder(file.path).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build()

        // True marks the content as changed, so the framework calls onWrite after this layout
        // pass.
        callback?.onLayoutFinished(documentInfo, true)
    }

    // Метод для записи содержимого документа в файл дескриптор
    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?
    ) {
        if (destination != null) {
            // Подготовка файлов для чтения и записи, потоки закрываются автоматически
            FileOutputStream(destination.fileDescriptor).use { outputStream ->
                FileInputStream(file).use { inputStream ->
                    // Чтение и запись данных в буфер
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (true) {
                        // Checked before each chunk, so a cancel stops the copy within one
                        // 1024-byte buffer; returning here still closes both streams through use.
                        if (cancellationSignal?.isCanceled == true) {
                            // Задание на печать было отменено
                            callback?.onWriteCancelled()
                            return
                        }

                        bytesRead = inputStream.read(buffer)
                        // A negative count means end of file; an empty file goes straight here and
                        // still reports ALL_PAGES.
                        if (bytesRead < 0) {
                            // Завершение записи
                            callback?.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                            break
                        }

                        // Only bytesRead bytes are written because the last chunk is usually
                        // short: a 2500-byte file is copied as 1024, 1024 and 452 bytes.
                        outputStream.write(buffer, 0, bytesRead)
                    }
                }
            }
        }
    }
}
