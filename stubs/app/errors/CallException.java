// Stand-in for AndroidX credentials' GetCredentialException
package app.errors;

public class CallException extends Exception {
}
