/*
 * Performs one fixed conversion per instance, chosen by the place number given at construction.
 * Each invoke call runs only the branch for that place. List inputs are read by position into
 * records such as TaggedValue, GroupRecord and RichRecord, and nested entries pass through
 * converters from AdapterRegistry and ConverterRegistry. Other branches test single characters,
 * format cookies, read a StatementReader, notify listeners, or map enums to and from ordinals. A
 * Boolean false inside a list stands for an absent optional entry, and unchecked casts make a
 * value of the wrong shape throw.
 */
package app.adapters

import app.media.hash.MediaItemWithBucket
import app.media.hash.ResultValue
import app.sync2.EnumKind
import app.sync2.EnumState
import app.sync2.ValueHolder
import configs.ConfigMarker
import configs.ConfigSource
import details.EntryRecord
import details.ExtraRecord
import details.MetaRecord
import events.EventRecord
import events.ListenerRegistry
import modes.ModeValue
import numbers.LongParser
import numbers.StatusValue
import numbers.UnsignedLong
import okhttp3.Cookie
import records.AttributeRecord
import records.CountRecord
import records.FlagRecord
import records.HeaderRecord
import records.IndexRecord
import records.KeyRecord
import records.LimitRecord
import records.PriorityRecord
import records.RangeRecord
import records.ResultRecord
import records.SizeRecord
import statements.StatementReader
import timestamps.TimestampValue

/**
 * place is not range-checked; any value outside 0 through 28, including a negative one, falls to
 * the last branch, which decodes an EnumState ordinal.
 */
class TypeConverter(
    val place: Int
) : (Any?) -> Any? {

    /**
     * The marker argument is ignored; instances built this way use place 17, whose branch throws
     * NotImplementedError on every call.
     */
    constructor(
        marker: ConfigMarker
    ) : this(
        17
    )

    override fun invoke(
        value: Any?
    ): Any? = when (
        place
    ) {

        0 -> {

            val list = (
                value
                    as List<*>
            )

            // Expects a String key at index 0 and an optional tag at index 1; for example ["id",
            // false] gives meta null, while a non-Boolean entry goes to the optionalTag converter.
            TaggedValue(

                key = (
                    list[
                        0
                    ] as String
                ),

                meta = (

                    list[
                        1
                    ].takeIf {

                        // as? binds before !=, so only a Boolean false is dropped; null passes
                        // takeIf but skips let, and true or any non-Boolean is converted.
                        it as? Boolean != false
                    }?.let {

                        AdapterRegistry.optionalTag.converter(
                            it
                        ) as OptionalTag?

                    }
                )

            )

        }

        1 -> {

            val list = (
                value
                    as List<*>
            )

            // Reads nine entries by position; indices 0, 1 and 7 must already be typed records
            // whose value is unwrapped.
            GroupRecord(
                (
                    list[
                        0
                    ] as HeaderRecord
                ).value,
                (
                    list[
                        1
                    ] as SizeRecord
                ).value,
                (
                    list[
                        2
                    ]?.let {

                        // A null at index 2 skips the converter and then fails the non-null
                        // TimestampValue cast, so this entry is required.
                        AdapterRegistry.timestampHolder.converter(
                            it
                        )

                    } as TimestampValue
                ).value,
                list[
                    3
                ].takeIf {
                    it as? Boolean != false
                }?.let {

                    // Entries 3, 4, 5 and 8 become null when they hold false or null.
                    AdapterRegistry.rangeConverter.converter(
                        it
                    ) as RangeRecord?

                },
                list[
                    4
                ].takeIf {
                    it as? Boolean != false
                }?.let {

                    ConverterRegistry.booleanConverter.converter(
                        it
                    ) as BooleanWrapper?

                },
                list[
                    5
                ].takeIf {
                    it as? Boolean != false
                }?.let {

                    AdapterRegistry.flagConverter.converter(
                        it
                    ) as FlagRecord?

                },
                (
                    list[
                        6
                    ].takeIf {
                        // The result is cast to non-null CountRecord, so false or null here throws
                        // instead of giving null.
                        it as? Boolean != false
                    }?.let {

                        ConverterRegistry.countConverter.converter(
                            it
                        )

                    } as CountRecord
                ).value,
                (
                    list[
                        7
                    ] as IndexRecord
                ).value,
                list[
                    8
                ].takeIf {
                    it as? Boolean != false
                }?.let {

                    ConverterRegistry.resultConverter.converter(
                        it
                    ) as ResultRecord?

                }
            )

        }

        2 -> {

            // Expects at least 14 entries; a shorter list throws IndexOutOfBoundsException, and
            // indices 3, 4 and 6 get only nullable casts with no conversion.
            val list = (
                value
                    as List<*>
            )

            // Index 5 is not read; null is passed in its place.
            RichRecord(
                (
                    list[
                        0
                    ]?.let {

                        // Same mapping as LongAdapter: false becomes UnsignedLong.zero, other
                        // values must be Int; null fails the cast below.
                        if (it == false) UnsignedLong(UnsignedLong.zero)
                        else UnsignedLong(LongParser.parse(it as Int))

                    } as UnsignedLong
                ).value,
                (
                    list[
                        1
                    ]?.let {

                        AdapterRegistry.timestampHolder.converter(
                            it
                        )

                    } as TimestampValue
                ).value,
                list[
                    2
                ].takeIf {
                    it as? Boolean != false
                }?.let {

                    AdapterRegistry.entryConverter.converter(
                        it
                    ) as EntryRecord?

                },
                list[
                    3
                ] as MetaRecord?,
                list[
                    4
                ] as ExtraRecord?,
                null,
                list[
                    6
                ] as String?,
                (
                    list[
                        7
                    ]?.let {

                        // Like index 1, index 7 is required to be non-null.
                        AdapterRegistry.timestampHolder.converter(
                            it
                        )

                    } as TimestampValue
                ).value,
                list[
                    8
                ].takeIf {
                    it as? Boolean != false
                }?.let {

                    AdapterRegistry.attributeConverter.converter(
                        it
                    ) as AttributeRecord?

                },
                list[
                    9
                ].takeIf {
                    it as? Boolean != false
                }?.let {

                    AdapterRegistry.priorityConverter.converter(
                        it
                    ) as PriorityRecord?

                },
                list[
                    10
                ].takeIf {
                    it as? Boolean != false
                }?.let {

                    AdapterRegistry.modeConverter.converter(
                        it
                    ) as ModeValue?

                },
                (
                    list[
                        11
                    ]?.let {

                        // Index 11 uses the same false-to-zero mapping as index 0 and also rejects
                        // null.
                        if (it == false) UnsignedLong(UnsignedLong.zero)
                        else UnsignedLong(LongParser.parse(it as Int))

                    } as UnsignedLong
                ).value,
                list[
                    12
                ].takeIf {
                    it as? Boolean != false
                }?.let {

                    AdapterRegistry.limitConverter.converter(
                        it
                    ) as LimitRecord?

                },
                list[
                    13
                ].takeIf {
                    it as? Boolean != false
                }?.let {

                    AdapterRegistry.statusConverter.converter(
                        it
                    ) as StatusValue?

                }
            )

        }

        3 -> {

            val list = (
                value
                    as List<*>
            )

            // A null or non-Boolean first entry throws here.
            val flag = list[
                0
            ] as Boolean

            // The second entry is only checked, not used.
            list[
                1
            ] as ObjectHolder

            BooleanWrapper(
                flag
            )

        }

        4 -> CountRecord(
            value
                as Int
        )

        5 -> {

            val list = (
                value
                    as List<*>
            )

            // The second entry must be a non-null Boolean.
            ResultRecord(
                (
                    list[
                        0
                    ] as KeyRecord
                ).value,
                list[
                    1
                ] as Boolean
            )

        }

        // Formats a cookie as name=value, the pair form of a Cookie request header; name sid and
        // value abc give sid=abc. Branch 7 returns the same string.
        6 -> {

            (
                value
                    as Cookie
            ).let {

                "${it.name}=${it.value}"

            }

        }

        7 -> {

            (
                value
                    as Cookie
            ).let {

                "${it.name}=${it.value}"

            }

        }

        // True only for null; false or any other value gives false.
        8 -> value == null

        // Branches 9 through 14 cast to Char, so a String such as "-" throws instead of matching.
        9 -> (
            value
                as Char
            ) == '-'

        10 -> (
            value
                as Char
            ) == '-'

        11 -> (
            value
                as Char
            ).let {
            it == 'T' || it == 't'
        }

        12 -> (
            value
                as Char
            ) == ':'

        13 -> (
            value
                as Char
            ) == ':'

        // Only ASCII '0' to '9' match; other Unicode digits that Char.isDigit accepts return
        // false.
        14 -> (
            value
                as Char
            ).let {

                (
                    it
                        in '0'..'9'
                    )
            }

        // Other ResultValue types give null, but a null or non-ResultValue input still throws.
        15 -> (
            (
                value
                    as ResultValue
                ) as? MediaItemWithBucket
            )?.value

        // The safe cast returns null for null input or for a value of another type.
        16 -> (
            value
                as H8.f?
            ) as? d9.u

        17 -> {

            // A non-ConfigSource value throws ClassCastException before NotImplementedError is
            // reached.
            value as ConfigSource

            throw NotImplementedError()
        }

        18 -> (
            value
                as StatementReader
            ).step()

        19 -> buildList {

            (
                value
                    as StatementReader
                ).apply {

                // Drains the reader, appending column 0 of each row; a reader with no rows gives
                // an empty list.
                while (
                    step()
                ) {

                    // toInt keeps only the low 32 bits, so 4294967297 becomes 1.
                    add(
                        element = (
                            getLong(0)
                        ).toInt()
                    )

                }

            }

        }

        20 -> {

            // Only the type is checked; the string is discarded.
            value as String

            Unit
        }

        21 -> value

        22 -> {

            // The lock stops code that takes the same lock from changing the list mid-loop; the
            // range end is read once, before the first call.
            synchronized(ListenerRegistry.lock) {
                val listeners = ListenerRegistry.listeners
                for (index in 0 until listeners.size) {
                    // Each listener receives the same value, and its return value is ignored.
                    listeners[index](
                        value
                    )
                }
            }

            Unit
        }

        23 -> {

            // Accepts null or an EventRecord, then discards it.
            value as EventRecord?

            Unit
        }

        // Inverse of branch 25: an EnumKind becomes its ordinal.
        24 -> (
            value
                as EnumKind
            ).ordinal

        25 -> (
            value
                as Int
            ).let { ordinal ->

            EnumKind.entries.first {
                // first throws NoSuchElementException when no entry has this ordinal, such as -1
                // or a value at least entries.size.
                it.ordinal == ordinal
            }
        }

        // Branch 27 reads the count of the same state.
        26 -> (
            value
                as ValueHolder
            ).state.label

        27 -> (
            value
                as ValueHolder
            ).state.count

        // Pairs with the else branch, which maps the ordinal back to an EnumState.
        28 -> (
            value
                as EnumState
            ).ordinal

        else -> (
            value
                as Int
            ).let { ordinal ->

            EnumState.entries.first {
                // An ordinal with no matching EnumState throws NoSuchElementException.
                it.ordinal == ordinal
            }
        }

    }

}
