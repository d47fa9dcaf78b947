/*
 * Declares plain value holders for grouped and detailed records, and a table of converters that
 * turn a decoded Any? into one of those record types. Each ConverterEntry only wraps a function.
 * The registry's functions cast, so a value of another type, or null, makes the call throw rather
 * than yield null.
 */
package app.adapters

import details.EntryRecord
import details.ExtraRecord
import details.MetaRecord
import modes.ModeValue
import numbers.StatusValue
import records.AttributeRecord
import records.FlagRecord
import records.LimitRecord
import records.PriorityRecord
import records.RangeRecord
import records.ResultRecord
import timestamps.TimestampValue

class OptionalTag

class ObjectHolder

class BooleanWrapper(val value: Boolean)

class TaggedValue(val key: String, val meta: OptionalTag?)

class GroupRecord(
    val header: Long,
    val size: Long,
    val timestamp: Long,
    val range: RangeRecord?,
    val enabled: BooleanWrapper?,
    val flag: FlagRecord?,
    val count: Int,
    val index: Long,
    val result: ResultRecord?
)

class RichRecord(
    val id: Long,
    val createdAt: Long,
    val entry: EntryRecord?,
    val meta: MetaRecord?,
    val extra: ExtraRecord?,
    val unused: Any?,
    val name: String?,
    val updatedAt: Long,
    val attribute: AttributeRecord?,
    val priority: PriorityRecord?,
    val mode: ModeValue?,
    val size: Long,
    val limit: LimitRecord?,
    val status: StatusValue?
)

/**
 * The function is the entry's only state; the entry adds no checks of its own.
 */
class ConverterEntry(val converter: (Any?) -> Any?)

/**
 * Converters for the nested values of places 0-2. Values already of the target type pass as they
 * are; a timestamp may also come as a number.
 */
object AdapterRegistry {
    val optionalTag = ConverterEntry { it as OptionalTag }
    /**
     * A TimestampValue is returned as it is; any other value must be a Number. For example, Int
     * 1700 becomes TimestampValue(1700L) and Double 12.9 becomes TimestampValue(12), since toLong
     * drops the fraction; a non-number throws.
     */
    val timestampHolder = ConverterEntry { it as? TimestampValue ?: TimestampValue((it as Number).toLong()) }
    val rangeConverter = ConverterEntry { it as RangeRecord }
    val flagConverter = ConverterEntry { it as FlagRecord }
    val entryConverter = ConverterEntry { it as EntryRecord }
    val attributeConverter = ConverterEntry { it as AttributeRecord }
    val priorityConverter = ConverterEntry { it as PriorityRecord }
    val modeConverter = ConverterEntry { it as ModeValue }
    val limitConverter = ConverterEntry { it as LimitRecord }
    val statusConverter = ConverterEntry { it as StatusValue }
}
