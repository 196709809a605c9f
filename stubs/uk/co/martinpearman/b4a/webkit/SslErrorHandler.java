// Stand-in for the WebView library: the type of a ReceivedSslError event's handler.
package uk.co.martinpearman.b4a.webkit;

public class SslErrorHandler {
}
