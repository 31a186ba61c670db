package com.jalveria.ito.core.interactors.output

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

/**
 * This class handles the conversion of planar YUV 4:2:0 data to a Bitmap.
 *
 * After conversion, the Bitmap can be compressed to a JPEG format.
 *
 */
class YuvBitmapConverter {

    /**
     * Converts planar YUV 4:2:0 data to a Bitmap.
     *
     * @return The Bitmap representation.
     */
    private fun toBitmap(data: ByteArray, width: Int, height: Int): Bitmap {
        val arr = yuvToArgb(data, width, height)
        // ARGB_8888 matches the AARRGGBB ints built by yuvPixelToArgb.
        return Bitmap.createBitmap(arr, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Converts the data to a Bitmap and compresses it to a JPEG format.
     *
     * @return The compressed JPEG data.
     */
    fun compressToJpeg(data: ByteArray, width: Int, height: Int): ByteArrayOutputStream {
        val bitmap = toBitmap(data, width, height)
        val baos = ByteArrayOutputStream()
        // JPEG quality 80 on the 0..100 scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        return baos
    }

    /**
     * Converts a YUV image to the ARGB color format.
     *
     * @return The ARGB color array.
     */
    private fun yuvToArgb(yuv: ByteArray, width: Int, height: Int): IntArray {
        // Expects I420 layout: width*height luma bytes, then a U plane and a V plane of
        // pixelCount/4 bytes each. Width and height must be even, or the 2x2 reads go out of
        // bounds.
        val pixelCount = width * height
        val pixels = IntArray(pixelCount)
        var y1 = 0
        var color = 0

        // each chroma sample covers a 2x2 block of luma samples
        while (y1 < pixelCount) {
            val luma1 = yuv[y1].toInt() and 0xFF
            val y2 = y1 + 1
            val luma2 = yuv[y2].toInt() and 0xFF
            val y3 = width + y1
            val luma3 = yuv[y3].toInt() and 0xFF
            val y4 = y3 + 1
            val luma4 = yuv[y4].toInt() and 0xFF
            // color counts 2x2 blocks, so it indexes the U plane directly. For a 4x2 image, U is
            // at 8..9 and V is at 10..11.
            val uvs = pixelCount + color
            val up = yuv[uvs].toInt() and 0xFF
            val unsignedV: Int = (yuv[uvs + pixelCount / 4].toInt() and 0xFF) - 128
            val unsignedU: Int = up - 128

            // build pixels
            pixels[y1] = yuvPixelToArgb(luma1, unsignedU, unsignedV)
            pixels[y2] = yuvPixelToArgb(luma2, unsignedU, unsignedV)
            pixels[y3] = yuvPixelToArgb(luma3, unsignedU, unsignedV)
            pixels[y4] = yuvPixelToArgb(luma4, unsignedU, unsignedV)

            // at the end of a row skip the second row of the block
            if (y1 != 0 && (y1 + 2) % width == 0) {
                y1 = y3
            }

            // step to next block
            y1 += 2
            color++
        }
        return pixels
    }

    /**
     * Converts a YUV pixel to the ARGB color format.
     *
     * @return The ARGB color value.
     */
    private fun yuvPixelToArgb(y: Int, u: Int, v: Int): Int {
        // These are the full-range BT.601 (JFIF) coefficients. Each channel is clamped to 0..255
        // below.
        val red = (1.402f * v).toInt() + y
        val green = y - (u * 0.344f + 0.714f * v).toInt()
        val blue = y + (u * 1.772f).toInt()

        // convert
        var blue1 = when {
            blue > 255 -> {
                255
            }
            blue < 0 -> {
                0
            }
            else -> {
                blue
            }
        }

        var green1 = when {
            green > 255 -> {
                255
            }
            green < 0 -> {
                0
            }
            else -> {
                green
            }
        }

        var red1 = when {
            red > 255 -> 255
            red < 0 -> 0
            else -> red
        }

        // -0x1000000 is 0xFF000000, which gives fully opaque alpha.
        return -0x1000000 or (red1 shl 16) or (green1 shl 8) or blue1
    }
}
