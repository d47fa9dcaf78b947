// Stand-in for androidx.credentials' generateHiddenActivityIntent
package intents;

public final class HiddenActivityIntents {
    public static void prepare(android.os.ResultReceiver resultReceiver, android.content.Intent intent, String type) {
        intent.putExtra("TYPE", type);
        intent.putExtra("RESULT_RECEIVER", resultReceiver);
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
