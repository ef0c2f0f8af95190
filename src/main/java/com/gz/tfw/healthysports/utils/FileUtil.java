/*
 * Reads a whole asset file into a UTF-8 string.
 */
package com.gz.tfw.healthysports.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    /**
     * The text of an asset file, or null when it cannot be read.
     */
    public static String getAssets(Context context, String fileName) {
        // try-with-resources closes the stream on success and on failure alike.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the file. Only the count actually read is written,
            // since the last chunk rarely fills the 4096-byte buffer.
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
