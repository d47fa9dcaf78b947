// Stand-in for AndroidX credentials' GetCredentialResponse
package app.credentials;

public class CredentialResponse {
}
