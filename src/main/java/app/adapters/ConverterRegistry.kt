/*
 * Wraps TypeConverter kinds 3, 4 and 5 as converter entries.
 */
package app.adapters

object ConverterRegistry {
    val booleanConverter = ConverterEntry(TypeConverter(3))
    val countConverter = ConverterEntry(TypeConverter(4))
    val resultConverter = ConverterEntry(TypeConverter(5))
}
