/*
 * Extends p8.l so MediaItem, CancelEntry, SyncResult, HashResult and CloudIdResult are written as
 * a type byte from 129 to 133 followed by their toList fields, then rebuilt with fromList. Other
 * values and type bytes go to the superclass. codec() returns the object for Java callers.
 */
package sync

import app.media.hash.CancelEntry
import app.media.hash.CloudIdResult
import app.media.hash.HashResult
import app.media.hash.MediaItem
import app.media.hash.SyncResult
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** The native sync channels' codec: the standard format, with the sync data classes written as lists. */
object MediaCodecs : p8.l() {

    @JvmStatic
    fun codec(): p8.l = this

    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        // The byte is signed, so 129 arrives as -127; masking with 0xff restores 129 before the
        // range check.
        if (type.toInt() and 0xff !in 129..133) return super.readValueOfType(type, buffer)
        @Suppress("UNCHECKED_CAST")
        val fields = readValue(buffer) as List<Any?>
        // After the range check, anything that is not 129 to 132 must be 133.
        return when (type.toInt() and 0xff) {
            129 -> MediaItem.fromList(fields)
            130 -> CancelEntry.fromList(fields)
            131 -> SyncResult.fromList(fields)
            132 -> HashResult.fromList(fields)
            else -> CloudIdResult.fromList(fields)
        }
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        val (type, fields) = when (value) {
            is MediaItem -> 129 to value.toList()
            is CancelEntry -> 130 to value.toList()
            is SyncResult -> 131 to value.toList()
            is HashResult -> 132 to value.toList()
            is CloudIdResult -> 133 to value.toList()
            else -> return super.writeValue(stream, value)
        }
        // The type byte goes first because readValueOfType reads the field list right after it.
        stream.write(type)
        writeValue(stream, fields)
    }
}
