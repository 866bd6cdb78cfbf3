// Stand-in for the Aviary SDK (com.aviary.android.feather.library.utils.DecodeUtils).
package com.aviary.android.feather.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class DecodeUtils {

    /**
     * Reads the image at uri, scaled down by a power of two until it fits maxWidth x maxHeight; puts its
     * full size in sizes. Null if it cannot be read.
     */
    public static Bitmap decode(Context context, Uri uri, int maxWidth, int maxHeight, ImageSizes sizes) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            read(context, uri, o);
            if (o.outWidth <= 0 || o.outHeight <= 0) return null;
            if (sizes != null) {
                sizes.width = o.outWidth;
                sizes.height = o.outHeight;
            }
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            while (maxWidth > 0 && maxHeight > 0 && (o.outWidth / o.inSampleSize > maxWidth || o.outHeight / o.inSampleSize > maxHeight)) o.inSampleSize *= 2;
            return read(context, uri, o);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static Bitmap read(Context context, Uri uri, BitmapFactory.Options o) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot open " + uri);
        try {
            return BitmapFactory.decodeStream(in, null, o);
        } finally {
            in.close();
        }
    }
}
