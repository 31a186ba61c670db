/*
 * Saves YUV camera frames as JPEG screenshots and deletes them, implementing OutputChannel.
 * writeBytes compresses the frame with YuvBitmapConverter, writes it with FileOperationHandler,
 * then has MediaRefresher rescan the path. writeText deletes the named file instead, and rescans
 * only when the delete succeeded.
 */
package com.jalveria.ito.core.interactors.output

import logging.core.Logger

/**
 * This class handles the saving and deleting of screenshot files,
 * utilizing a bitmap converter, file operation handler,
 * and media refresher.
 *
 */
class ScreenshotFileManager(
    private val mediaRefresher: MediaRefresher,
    private val fileOperationHandler: FileOperationHandler,
    private val bitmapConverter: YuvBitmapConverter,
    private val pathToScreenshotFolder: String
) : OutputChannel {

    /**
     * Plain concatenation with no separator added, so the folder path must end with a slash: "/x/"
     * plus "a.jpg" gives "/x/a.jpg".
     */
    private fun resolveFilePath(fileName: String): String = "$pathToScreenshotFolder$fileName"

    private fun deleteAndRefresh(path: String) {
        if (fileOperationHandler.deleteFile(path)) {
            Logger.log("File deleted: %s", path)
            mediaRefresher.refreshMediaFile(path)
        } else {
            Logger.log("File not deleted: %s", path)
        }
    }

    override fun writeText(fileName: String) = deleteAndRefresh(resolveFilePath(fileName))

    override fun writeBytes(fileName: String, data: ByteArray, width: Int, height: Int) {
        val bytes = bitmapConverter.compressToJpeg(
            data = data,
            width = width,
            height = height
        )
        fileOperationHandler.saveBytesToFile(
            pathToFile = resolveFilePath(fileName),
            pathToScreenshotFolder = pathToScreenshotFolder,
            bytes = bytes
        )
        mediaRefresher.refreshMediaFile(resolveFilePath(fileName))
    }
}
