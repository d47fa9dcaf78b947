// Stand-in for AndroidX ProfileInstaller's DiagnosticsCallback
package install;

public interface InstallListener {
    void logCompressedDiagnostic();

    void reportResult(int code, Object error);
}
