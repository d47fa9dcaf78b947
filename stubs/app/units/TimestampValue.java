// Stand-in for Compose's TextUnit helpers (the same helper as text.TimestampValue)
package app.units;

public class TimestampValue extends text.TimestampValue {
}
