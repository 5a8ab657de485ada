package com.ixsarix.android.elec.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.widget.ImageView;

import com.b.a.b.d_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class ImageLoader {
    private static int rotation = 0;
    private static final com.b.a.b.g imageLoader = com.b.a.b.g.a();
    private static Logger logger = Logger.forClass(ImageLoader.class);
    private static final d_2 displayOptions = new com.b.a.b.f()
            .a(2130837709)
            .b(2130837699).c(2130837700)
            .a(false).b(true).a(Bitmap.Config.RGB_565).a();

    private static final d_2 fallbackOptions = new com.b.a.b.f()
            .a(2130837953)
            .b(2130837953).c(2130837953).a(false)
            .b(true).a();

    public static int getExifRotation(String path) {
        int degree = 0;
        try {
            ExifInterface e = new ExifInterface(path);
            int orientation = e.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return degree;
    }

    private static Bitmap rotateAndCompress(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        if (rotation > 0) {
            Matrix matrix = new Matrix();
            if (rotation == 90) {
                matrix.postRotate(90);
            } else if (rotation == 180) {
                matrix.postRotate(180);
            } else if (rotation == 270) {
                matrix.postRotate(270);
            }
            /* begin to rotate */
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        }

        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, output);
        /* 暂定大小为100KB */
        while (output.toByteArray().length / 1024 > 100) {
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 10;
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(output
                .toByteArray()), null, null);
    }

    public static Bitmap loadCompressedBitmap(String imagePath, float width,
                                              float height) {

        rotation = getExifRotation(imagePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int orginalWidth = options.outWidth;
        int orginalHeight = options.outHeight;
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        return rotateAndCompress(bitmap);
    }

    public static void displayImage(Context c, String uri, ImageView imageView) {
        if (c == null) {
            return;
        }
        com.bumptech.glide.j.b(c).a(uri).h().b()
                .a(2130837709)
                .b(2130837700)
                .a(imageView);
        logger.verbose("displayImage", "" + uri);
    }

    public static void saveBitmap(android.graphics.Bitmap bitmap, String uri) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;

        File file = new File(uri);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void displayImageDefault(String uri, ImageView imageView) {
        imageLoader.a(uri, imageView, displayOptions);
    }

    public static void displayImageWithSize(String uri, ImageView imageView,
                                            int width, int height) {
        d_2 options = new com.b.a.b.f()
                .a(2130837709)
                .b(width).c(height)
                .a(true).b(true).a();
        imageLoader.a(uri, imageView, options);
    }

    public static void displayGif(final Context c, final String imagePath,
                                  final ImageView imageView) {
        if (c == null) return;
        logger.verbose("displayGif", "" + imagePath);
        com.bumptech.glide.j.b(c).a(imagePath).h()
                .a(new GlideBitmapTarget(512, 348, imageView, c, imagePath));
    }

    public static void displayImageFallback(String uri, ImageView imageView) {
        imageLoader.a(uri, imageView, fallbackOptions);
    }
}
