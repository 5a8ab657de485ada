/*
 * Stand-in for the APV PDF viewer's PDF document (the viewer and its native library are not served here):
 * a document is valid when its file exists and starts with "%PDF"; it never asks for a password.
 */
package cx.hell.android.lib.pdf;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDF {
    private final boolean valid;

    public PDF(File file, int box) {
        this.valid = startsWithPdfHeader(file);
    }

    private static boolean startsWithPdfHeader(File file) {
        byte[] head = new byte[4];
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return in.read(head) == 4 && "%PDF".equals(new String(head, "US-ASCII"));
        } catch (IOException e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isInvalidPassword() {
        return false;
    }
}
