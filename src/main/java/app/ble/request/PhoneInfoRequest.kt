/*
 * Builds the phone-info request from device data read from Build, plus the caller's app id and
 * version. The device fields are joined with semicolons. If the result is longer than 50
 * characters, each field is cut to a fixed share. Four tagged parts are then returned.
 */
package app.ble.request

import android.os.Build
import app.ble.frame.MessagePart
import ble.protocol.DataTag
import ble.protocol.MessageType

class PhoneInfoRequest(appId: String, appVersion: String)
    : BaseRequest(MessageType.PHONE_INFO.requestCode, encoder.encodeParams(appId, appVersion)) {

    override fun toString(): String {
        return "PhoneInfoRequest()"
    }

    companion object {
        private val encoder = PhoneInfoEncoder()
    }


    class PhoneInfoEncoder {

        fun encodeParams(appId: String, appVersion: String): Array<MessagePart> {
            val manufacturer = Build.MANUFACTURER
            val brand = Build.BRAND
            val model = Build.MODEL
            val version = Build.VERSION.RELEASE

            var combined = "$manufacturer;$brand;$model;$version"

            // Specifică limita maximă de lungime (50 de caractere)
            val maxLength = 50

            // When the string is over 50, every field is cut to its share, even if only one field
            // is long. The shares 11+11+18+7 plus three separators total exactly 50.
            if (combined.length > maxLength) {
                // Truncează fiecare componentă manual dacă este necesar
                val manufacturerMax = 11
                val brandMax = 11
                val modelMax = 18
                val versionMax = 7

                val truncatedManufacturer = manufacturer.take(manufacturerMax)
                val truncatedBrand = brand.take(brandMax)
                val truncatedModel = model.take(modelMax)
                val truncatedVersion = version.take(versionMax)

                combined = "$truncatedManufacturer;$truncatedBrand;$truncatedModel;$truncatedVersion"
            }

            // Parts go in a fixed order: device string, app id, SDK level as decimal text and app
            // version, each encoded by String.toByteArray in UTF-8.
            return arrayOf(
                MessagePart.create(DataTag.MODEL.value, combined.toByteArray()),
                MessagePart.create(DataTag.ID.value, appId.toByteArray()),
                MessagePart.create(DataTag.OS_VER.value, Build.VERSION.SDK_INT.toString().toByteArray()),
                MessagePart.create(DataTag.APP_VER.value, appVersion.toByteArray())
            )
        }
    }
}
