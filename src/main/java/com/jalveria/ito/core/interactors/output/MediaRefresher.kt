package com.jalveria.ito.core.interactors.output

import android.content.Context
import android.media.MediaScannerConnection

/**
 * Handles refreshing media files in the specified context.
 */
class MediaRefresher(private val context: Context, pathToScreenshots: String) {

    /**
     * Refreshes the specified media file.
     */
    fun refreshMediaFile(pathToRefresh: String) {
        // Asks the media scanner to index the path. No completion callback is given, so the result
        // is never observed.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(pathToRefresh),
            null,
            null
        )
    }
}
