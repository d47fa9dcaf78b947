/*
 * One Observer carries several unrelated roles, chosen by the constructor and recorded in type: a
 * character writer, a key-event completion callback, a text-direction check, a holder that
 * finishes a SignInHubActivity, and a SparseBooleanArray builder or main-thread Handler built by
 * createTarget. Each method casts target to the type its role needs, so calling a method from
 * another role throws ClassCastException. The shared consumed flag means something different in
 * each role: a one-shot guard, a re-entrancy marker, a gate, or a fallback answer.
 */
package app.core2

import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity

open class EventWriter(
    @JvmField var type: Int,
    @JvmField val target: Any?,
    @JvmField var consumed: Boolean,
) : Observer<Void?> {
    constructor(writer: D5.a_2) : this(7, writer, true)

    constructor(onKeyEventHandledCallback: R1.h_2) : this(5, onKeyEventHandledCallback, false)

    constructor(interpreterResultsObserver: L1.e_2?, allowCancellation: Boolean) : this(1, interpreterResultsObserver, allowCancellation)

    constructor(owner: g6.d_2, holder: e8.I_2) : this(2, holder, false)

    constructor(kind: Int) : this(kind, createTarget(kind), false)

    fun reset() {
        consumed = false
    }

    override fun toString(): String =
        when (type) {
            2 -> (target as e8.I_2).toString()
            else -> super.toString()
        }

    fun writeChar(c: Char) {
        val writer = target as D5.a_2
        // d is called with the current end position z and a count of 1 before the char is stored
        // at z and z moves past it.
        writer.d(writer.z, 1)
        writer.A[writer.z++] = c
    }

    fun writeInt(i: Int) {
        val writer = target as D5.a_2
        writer.h(i.toLong().toString())
    }

    fun writeLong(l: Long) {
        val writer = target as D5.a_2
        writer.h(l.toString())
    }

    fun writeShort(s: Short) {
        val writer = target as D5.a_2
        writer.h(s.toLong().toString())
    }

    fun onStart() {
        // no impl
    }

    fun onStop() {
        // no impl
    }

    fun writeString(value: String) {
        val writer = target as D5.a_2
        writer.h(value)
    }

    fun writeByte(b: Byte) {
        val writer = target as D5.a_2
        writer.h(b.toLong().toString())
    }

    fun build(): R2.n_2 {
        // consumed stays false until the first build, so markSet and build pass true to u6.d_2.u
        // before it and false after; reset clears the flag again.
        u6.d_2.u(!consumed)
        consumed = true
        return R2.n_2(target as SparseBooleanArray)
    }

    fun markSet(index: Int) {
        u6.d_2.u(!consumed)
        (target as SparseBooleanArray).append(index, true)
    }

    fun isFinished(): Boolean = consumed

    suspend fun dispatchDelta(start: Long, available: Long): l1.q_2 {
        var result = 0L
        // When consumed is false, nothing is dispatched and the result is 0. A blocked sink also
        // leaves result at 0 before it is combined with available.
        if (consumed) {
            val sink = target as ScrollSink
            if (!sink.isBlocked) {
                result = sink.consume(available).a
            }
            result = l1.q_2.d(available, result)
        }
        return l1.q_2(result)
    }

    fun finishKeyEvent(eventHandled: Boolean) {
        check(!consumed) { "The onKeyEventHandledCallback should be called exactly once." }
        consumed = true
        val state = target as R1.h_2
        val remaining = --state.b
        state.c = state.c or eventHandled
        val keyEvent = state.d
        if (remaining == 0 && state.c == false) {
            (state.e as A7.a_2).I(keyEvent as KeyEvent)
        }
    }

    fun isLeftToRight(index: Int, text: CharSequence?): Boolean {
        if (text == null || index < 0 || text.length - index < 0) {
            throw IllegalArgumentException()
        }
        // With no state object, or when no strong direction is found, the answer is the current
        // consumed flag.
        val state = target as L1.e_2?
        if (state == null) {
            return isFinished()
        }
        var direction = 2
        var i = 0
        // The scan covers text[0 until index] and stops at the first LTR, RTL, Arabic RTL,
        // embedding or override character. Example: "ab" with index 2 stops after 'a' as LTR and
        // returns false; a run of digits stays undetermined.
        while (i < index) {
            if (direction != 2) break
            val directionality = Character.getDirectionality(text[i])
            L1.f.a
            direction = if (directionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT && directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    if (directionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING && directionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE) {
                        if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING && directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE) 2 /* undetermined */ else 0 /* RTL */
                    } else 1 /* LTR */
                } else 0 /* RTL */
            } else 1 /* LTR */
            i++
        }
        return when (direction) {
            0 /* RTL */ -> true
            1 /* LTR */ -> false
            else /* undetermined */ -> isFinished()
        }
    }

    @Synchronized
    fun runOnceOrPost(resource: r5.y_2, isInitialization: Boolean) {
        // A nested call made from inside resource.b() sees consumed true because the monitor is
        // reentrant, and like every initialization call it is sent as message 1 to the Handler
        // instead of running inline; other threads block until b() returns.
        if (consumed || isInitialization) {
            (target as Handler).obtainMessage(1, resource).sendToTarget()
        } else {
            consumed = true
            resource.b()
            consumed = false
        }
    }

    fun writeQuotedString(value: String) {
        val writer = target as D5.a_2
        // Room for the value and both quotes is reserved up front. Example: "ab" with no escapes
        // at z = 10 puts quotes at 10 and 13, the letters at 11 and 12, and leaves z at 14.
        val knownMinLength = value.length + 2
        writer.d(writer.z, knownMinLength)
        val dest = writer.A
        var pos = writer.z
        dest[pos++] = '\"'
        val firstChar = pos
        val fastPathLimit = pos + value.length
        value.toCharArray(dest, pos, 0, value.length)
        while (pos < fastPathLimit) {
            val c = dest[pos]
            if (c.code < s9.m_2.b.size && s9.m_2.b[c.code] != 0.toByte()) {
                // an escape is needed: rewrite the rest of the string from here on
                for (i in (pos - firstChar) until value.length) {
                    writer.d(pos, 2)
                    val v = value[i]
                    if (v.code < s9.m_2.b.size) {
                        val escapeCode = s9.m_2.b[v.code]
                        if (escapeCode != 0.toByte()) {
                            // Entry 1 takes the replacement string from s9.m_2.a; any other
                            // nonzero entry is written as a backslash followed by that entry as a
                            // char.
                            if (escapeCode == 1.toByte()) {
                                val escape = s9.m_2.a[v.code]!!
                                writer.d(pos, escape.length)
                                escape.toCharArray(writer.A, pos, 0, escape.length)
                                pos += escape.length
                            } else {
                                val buffer = writer.A
                                buffer[pos] = '\\'
                                buffer[pos + 1] = escapeCode.toInt().toChar()
                                pos += 2
                            }
                            writer.z = pos
                            continue
                        }
                    }
                    writer.A[pos++] = v
                }
                writer.d(pos, 1)
                writer.A[pos] = '\"'
                writer.z = pos + 1
                return
            }
            pos++
        }
        dest[fastPathLimit] = '\"'
        writer.z = fastPathLimit + 1
    }

    /**
     * The emitted value is ignored; the held activity gets setResult with its a0 code and b0 data,
     * then finishes.
     */
    override fun onChanged(v: Void?) {
        consumed = true
        val holder = target as e8.I_2
        val activity = holder.z as SignInHubActivity
        activity.setResult(activity.a0, activity.b0)
        activity.finish()
    }

    companion object {
        private fun createTarget(type: Int): Any =
            when (type) {
                // Messages posted by runOnceOrPost are handled by this callback on the main
                // thread.
                6 -> Handler(Looper.getMainLooper(), k7.a_2(1))
                else -> SparseBooleanArray()
            }
    }
}
