// Stand-in for AndroidX browser's CustomTabsIntent (intent and start options)
package app.records;

public class ExtendedRecord {
    public Object data;
    public Object options;
}
