// Stands in for androidx.webkit.WebMessageCompat: a string (type 0) or array-buffer (type 1) message.
package webmessage;

public class WebMessageData {
    public final int type;
    public final String text;
    public final byte[] bytes;

    public WebMessageData(String text) {
        this.type = 0;
        this.text = text;
        this.bytes = null;
    }

    public WebMessageData(byte[] bytes) {
        this.type = 1;
        this.text = null;
        this.bytes = bytes;
    }
}
