// Stand-in for AndroidX biometric's error relay (a LiveData of error codes)
package prompt;

public class CodeRelay {
    public Integer value;

    public void post(int code) {
        value = code;
    }
}
