// Stand-in for DataStore's MutablePreferences
package prefs;

public class MutablePrefs extends m2.b_2 {
    public void set(PrefKey key, Object value) {
        values.put(key, value);
    }
}
