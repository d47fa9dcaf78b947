/*
 * Wraps a value as UnsignedLong: false maps to UnsignedLong.zero, otherwise its Int form goes
 * through LongParser.parse.
 */
package app.adapters

import numbers.LongParser
import numbers.UnsignedLong

object LongAdapter : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (value == false) {
            return UnsignedLong(UnsignedLong.zero)
        }
        return UnsignedLong(LongParser.parse(value as Int))
    }
}
