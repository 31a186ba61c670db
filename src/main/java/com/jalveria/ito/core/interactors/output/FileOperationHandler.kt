package com.jalveria.ito.core.interactors.output

import logging.core.Logger

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * This class handles file operations within a specified directory.
 *
 * It supports creating directories, deleting files, and saving
 * byte content to a specified file path.
 *
 */
class FileOperationHandler(
    mediaRefresher: MediaRefresher
) {

    /**
     * Ensures that the specified directory exists, creating it if necessary.
     */
    private fun ensureDirectory(path: String) {
        val directory = File(path)
        if (!directory.exists()) {
            // The result of mkdirs is not checked. If it fails, the later write fails and is only
            // logged.
            directory.mkdirs()
        }
    }

    /**
     * Deletes the specified file.
     *
     * @return True if the file was successfully deleted, false otherwise.
     */
    fun deleteFile(pathToFile: String): Boolean {
        val file = File(pathToFile)

        // A missing file returns false without attempting a delete, the same result as a failed
        // delete.
        if (!file.exists()) {
            return false
        }

        return file.delete()
    }

    /**
     * Saves byte content to the specified file, ensuring the directory exists.
     */
    fun saveBytesToFile(pathToFile: String, pathToScreenshotFolder: String, bytes: ByteArrayOutputStream) {
        ensureDirectory(pathToScreenshotFolder)

        val file = File(pathToFile)
        try {
            // createNewFile leaves an existing file in place. The stream then truncates it and
            // overwrites it.
            file.createNewFile()
            val fos = FileOutputStream(file)
            fos.write(bytes.toByteArray())
            fos.close()
        } catch (e: Exception) {
            // Every failure is only logged at debug level, so the caller never learns that the
            // save failed.
            Logger.debug(e)
        }
    }
}
