/*
 * Re-encodes an image file as JPEG and saves it next to the original.
 */
package me.alnofen.mangofranchisees.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureUtil {
    /**
     * 按给定质量压缩为 JPEG，写在原图旁，返回新文件路径；读不出图片时返回原路径
     */
    public static String compressImage(String path, int quality) {
        // The whole image is decoded at full size. A file that can't be decoded yields null.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        // The output goes in the source file's directory, named with the current time in
        // milliseconds, for example compress_1700000000000.jpg.
        File out = new File(new File(path).getParentFile(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            return out.getPath();
        } catch (IOException e) {
            // On a write failure the error is logged and the untouched original path is returned,
            // so callers always get a usable path.
            Logger.e(e.getMessage());
            return path;
        }
    }
}
