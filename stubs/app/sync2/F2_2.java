// Stand-in for the background_downloader plugin's Updates (what a task reports)
package app.sync2;

public enum F2_2 {
    none, status, progress, statusAndProgress
}
