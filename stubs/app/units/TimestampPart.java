// Stand-in for Compose's TextUnitType equality (the same helper as text.TimestampPart)
package app.units;

public class TimestampPart extends text.TimestampPart {
}
