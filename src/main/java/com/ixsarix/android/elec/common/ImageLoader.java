/*
 * Puts images into ImageViews and shrinks local photos. Display calls go to Glide when a Context
 * is given, and for GIFs through GlideBitmapTarget. Other display calls go to the shared Universal
 * Image Loader instance, using one of two fixed option sets or options built per call. The decode
 * path reads the EXIF rotation into a static field, samples the file down, rotates it and
 * re-encodes it as JPEG near 100 KB. The short methods at the end forward to these few
 * implementations.
 */
package com.ixsarix.android.elec.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import com.ixsarix.android.elec.R;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class ImageLoader {
    /**
     * Written by loadCompressedBitmap and read by rotateAndCompress. It is one static value for
     * all callers, so rotateAndCompress sees whatever the most recent loadCompressedBitmap call
     * stored.
     */
    private static int rotation = 0;
    private static final com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    private static Logger logger = Logger.forClass(ImageLoader.class);
    /**
     * RGB_565 stores two bytes per pixel with no alpha, half of ARGB_8888. Only disk caching is
     * on, so each display decodes again from the disk cache.
     */
    private static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_loading)
            .showImageForEmptyUri(R.drawable.image_empty).showImageOnFail(R.drawable.image_failed)
            .cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Loading, empty-URI and failure states all show image_default; unlike displayOptions it sets
     * no bitmap config.
     */
    private static final DisplayImageOptions fallbackOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_default)
            .showImageForEmptyUri(R.drawable.image_default).showImageOnFail(R.drawable.image_default).cacheInMemory(false)
            .cacheOnDisk(true).build();

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 for the three rotate values. It returns 0
     * for normal, a missing tag, mirrored or transposed values, and when the file can't be read,
     * since the IOException is only printed.
     */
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

    /**
     * Rotates by the static rotation, then encodes to JPEG in memory and decodes the bytes back.
     * The returned bitmap therefore carries JPEG loss and is a new object, not the input.
     */
    private static Bitmap rotateAndCompress(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Only 90, 180 and 270 add a rotation; any other positive value keeps the identity matrix
        // and just copies the bitmap.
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
        // The first pass encodes at quality 30. The loop re-encodes from quality 100 downward in
        // steps of 10 only while the size, by integer division, exceeds 100 KB. So anything under
        // 103,424 bytes passes (103,423 / 1024 = 100), and a 150 KB first result is retried at
        // 100, 90, 80 and so on until one fits.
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

    /**
     * Sets the static rotation from EXIF first, then decodes the file and hands the bitmap to
     * rotateAndCompress, which depends on that order.
     */
    public static Bitmap loadCompressedBitmap(String imagePath, float width,
                                              float height) {

        rotation = getExifRotation(imagePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels. The flag
        // must be cleared before the real decode, or that decode would also return no bitmap.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int orginalWidth = options.outWidth;
        int orginalHeight = options.outHeight;
        // inSampleSize 4 keeps every fourth pixel in each direction, e.g. a 4000×3000 photo
        // decodes to 1000×750.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        return rotateAndCompress(bitmap);
    }

    /**
     * Returns without loading when the Context is null. Otherwise Glide center-crops the image
     * into the view, with image_loading while pending and image_failed on error, and logs the URI
     * at verbose level under the suffix displayImage.
     */
    public static void displayImage(Context c, String uri, ImageView imageView) {
        if (c == null) {
            return;
        }
        com.bumptech.glide.Glide.with(c).load(uri).asBitmap().centerCrop()
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_failed)
                .into(imageView);
        logger.verbose("displayImage", "" + uri);
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to the given path, replacing any existing file.
     * Failures are printed, not thrown, and the stream is flushed and closed in finally only if it
     * was opened.
     */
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
        imageLoader.displayImage(uri, imageView, displayOptions);
    }

    /**
     * Builds fresh options on each call. width is passed as the empty-URI drawable resource and
     * height as the failure drawable resource, which is how the emptyRes/failRes overloads below
     * feed it. This is the only path here that also caches in memory.
     */
    public static void displayImageWithSize(String uri, ImageView imageView,
                                            int width, int height) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_loading)
                .showImageForEmptyUri(width).showImageOnFail(height)
                .cacheInMemory(true).cacheOnDisk(true).build();
        imageLoader.displayImage(uri, imageView, options);
    }

    /**
     * A null Context returns before logging. Otherwise Glide loads a bitmap at 512×348 into a new
     * GlideBitmapTarget, which issues the GIF load once that frame arrives.
     */
    public static void displayGif(final Context c, final String imagePath,
                                  final ImageView imageView) {
        if (c == null) return;
        logger.verbose("displayGif", "" + imagePath);
        com.bumptech.glide.Glide.with(c).load(imagePath).asBitmap()
                .into(new GlideBitmapTarget(512, 348, imageView, c, imagePath));
    }

    public static void displayImageFallback(String uri, ImageView imageView) {
        imageLoader.displayImage(uri, imageView, fallbackOptions);
    }

    /**
     * Each method from here on forwards unchanged to displayImageDefault, displayImageWithSize,
     * the Context displayImage, displayGif or loadCompressedBitmap, so behavior changes belong in
     * those targets.
     */
    public static void displayImage(String uri, ImageView imageView) { displayImageDefault(uri, imageView); }

    public static void displayImage(String uri, ImageView imageView, int emptyRes, int failRes) { displayImageWithSize(uri, imageView, emptyRes, failRes); }

    public static void display(String uri, ImageView imageView) { displayImageDefault(uri, imageView); }

    public static void display(String uri, ImageView imageView, int emptyRes, int failRes) { displayImageWithSize(uri, imageView, emptyRes, failRes); }

    public static void display(Context c, String uri, ImageView imageView) { displayImage(c, uri, imageView); }

    public static void load(String uri, ImageView imageView) { displayImageDefault(uri, imageView); }

    public static void load(Context c, String uri, ImageView imageView) { displayImage(c, uri, imageView); }

    public static void loadImage(String uri, ImageView imageView) { displayImageDefault(uri, imageView); }

    public static void loadImage(Context c, String uri, ImageView imageView) { displayImage(c, uri, imageView); }

    public static void loadImage(String uri, ImageView imageView, int emptyRes, int failRes) { displayImageWithSize(uri, imageView, emptyRes, failRes); }

    public static void loadInto(String uri, ImageView imageView, int emptyRes, int failRes) { displayImageWithSize(uri, imageView, emptyRes, failRes); }

    public static void loadGif(Context c, String imagePath, ImageView imageView) { displayGif(c, imagePath, imageView); }

    /**
     * All three decode forms reach loadCompressedBitmap and so share its static rotation state.
     */
    public static Bitmap decodeBitmap(String imagePath, float width, float height) { return loadCompressedBitmap(imagePath, width, height); }

    public static Bitmap decodeSampled(String imagePath, float width, float height) { return loadCompressedBitmap(imagePath, width, height); }

    public static Bitmap decodeScaledBitmap(String imagePath, float width, float height) { return loadCompressedBitmap(imagePath, width, height); }
}
