// Stand-in for an unidentified library record with a comparable level and a threshold record
package text;

public final class EntryRecord {
    public static EntryRecord threshold;

    public final Integer level;

    public EntryRecord(int level) {
        this.level = level;
    }
}
