package app.common.util

/** The checksums of the BLE protocol: CRC-16/CCITT-FALSE of a frame, and the CRC-8 table (polynomial 0x07) of a location id. */
class Crc16 {

    companion object {
        const val TAG = "Crc16"

        @JvmField
        val DEFAULT = Crc16()

        @JvmField
        val table: IntArray = crc8Table()

        private fun crc8Table(): IntArray {
            val table = IntArray(256)
            for (i in 0 until 256) {
                var crc = i
                for (bit in 0 until 8) {
                    crc = if (crc and 0x80 != 0) (crc shl 1) xor 0x07 else crc shl 1
                }
                table[i] = crc and 0xFF
            }
            return table
        }

        @JvmStatic
        fun checksum(data: ByteArray): Short {
            var crc = 0xFFFF
            for (b in data) {
                crc = crc xor ((b.toInt() and 0xFF) shl 8)
                for (bit in 0 until 8) {
                    crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1
                }
                crc = crc and 0xFFFF
            }
            return crc.toShort()
        }
    }
}
