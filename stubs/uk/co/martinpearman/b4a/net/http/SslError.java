// Stand-in for the WebView library: the type of a ReceivedSslError event's error.
package uk.co.martinpearman.b4a.net.http;

public class SslError {
}
