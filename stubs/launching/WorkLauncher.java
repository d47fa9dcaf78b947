// Stand-in for WorkManager's WorkLauncher
package launching;

import workprocessing.WorkToken;

public interface WorkLauncher {
    void stopWork(WorkToken token, int stopReason);
}
