package com.jalveria.ito.core.interactors.output

import android.content.Context

/**
 * Provides the folder path for the flow screenshots inside the app's
 * external files directory.
 *
 */
object ScreenshotPathProvider {

    /**
     * Gets the folder path for the flow screenshots.
     *
     * @return The path to the flow screenshots directory, ending with a slash.
     */
    fun getFlowFolderPath(context: Context): String {
        val relativeScreenshotsPath = "Acme_Flow"
        val directory = context.getExternalFilesDir(relativeScreenshotsPath)
        // If getExternalFilesDir returns null because storage is unavailable, this yields the
        // string "null/".
        return directory?.path + "/"
    }
}
