// Stand-in for Cronet's UrlResponseInfo
package app.net.wrappers;

public class ResponseInfo {
}
