/*
 * Reads a whole file from the app's assets into a string.
 */
package me.alnofen.mangofranchisees.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 下的 JSON 文件
 */
public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {
        // try-with-resources closes the asset stream on both the normal path and the error path.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop. Each chunk is at most
            // 4096 bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The collected bytes are decoded as UTF-8.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // An asset that is missing or unreadable is logged, and the caller gets an empty
            // string instead of an exception.
            Logger.e(e.getMessage());
            return "";
        }
    }
}
