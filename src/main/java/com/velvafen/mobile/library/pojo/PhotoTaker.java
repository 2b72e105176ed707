package com.velvafen.mobile.library.pojo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.pelbeza.commons.tools.FileUtil;
import com.pelbeza.commons.tools.Toasts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Takes one picture (from the camera or the album) for upload and remembers where it is.
 * <p>
 * showDialog starts the camera (writing to an origin file) or the album picker with this
 * taker's request codes; the activity's onActivityResult then calls compressPhoto, which decodes
 * the picture, scales it down and writes it as a JPEG at getFilePath(). After the upload the
 * caller stores the picture's URL with setNetworkUrl. Serializable, so an activity can keep it
 * across recreation.
 */
public class PhotoTaker implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final int REQUEST_CODE_BASE = 0x700;
    private static final int MAX_SIDE = 1024;
    private static final int JPEG_QUALITY = 80;

    private final int index;
    /** File the camera writes to; empty for an album pick. */
    private String originFilePath;
    /** The compressed JPEG to upload. */
    private String filePath;
    private String networkUrl;

    /**
     * @param index tells several takers of one screen apart; it gives each its own request codes
     */
    public PhotoTaker(int index) {
        this.index = index;
    }

    public int getCameraRequestCode() {
        return REQUEST_CODE_BASE + index * 2;
    }

    public int getAlbumRequestCode() {
        return REQUEST_CODE_BASE + index * 2 + 1;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getNetworkUrl() {
        return networkUrl;
    }

    public void setNetworkUrl(String networkUrl) {
        this.networkUrl = networkUrl;
    }

    public void setOriginFilePath(String originFilePath) {
        this.originFilePath = originFilePath;
    }

    /** Offers the camera or the album. */
    public void showDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            takePhoto(activity);
                        } else {
                            pickFromAlbum(activity);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Offers to send the picture already taken again, or to take or pick another. */
    public void showFailedDialog(final Activity activity, final OnClickReUploadListener listener) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"重新上传", "拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            if (listener != null) {
                                listener.onClickReUpload();
                            }
                        } else if (which == 1) {
                            takePhoto(activity);
                        } else {
                            pickFromAlbum(activity);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    void takePhoto(Activity activity) {
        File origin = new File(photoDir(activity), "origin_" + index + "_" + System.currentTimeMillis() + ".jpg");
        originFilePath = origin.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(origin));
        try {
            activity.startActivityForResult(intent, getCameraRequestCode());
        } catch (ActivityNotFoundException e) {
            Toasts.shortToastWarn(activity, "没有找到相机");
        }
    }

    void pickFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(intent, getAlbumRequestCode());
        } catch (ActivityNotFoundException e) {
            Toasts.shortToastWarn(activity, "没有找到相册");
        }
    }

    /**
     * Reads the picture of a camera or album result (the origin file when set, else the intent's
     * data or thumbnail), scales it to at most MAX_SIDE pixels a side and writes it as a JPEG,
     * whose path getFilePath() then gives; empty when the picture cannot be read. Blocks: call it
     * off the main thread.
     */
    public void compressPhoto(Activity activity, Intent data) {
        filePath = "";
        Bitmap bitmap = null;
        int rotation = 0;
        try {
            if (!TextUtils.isEmpty(originFilePath) && new File(originFilePath).exists()) {
                bitmap = decodeSampled(activity, Uri.fromFile(new File(originFilePath)));
                rotation = readRotation(originFilePath);
            } else if (data != null && data.getData() != null) {
                bitmap = decodeSampled(activity, data.getData());
            } else if (data != null && data.getParcelableExtra("data") instanceof Bitmap) {
                bitmap = data.getParcelableExtra("data");
            }
            if (bitmap == null) {
                return;
            }
            bitmap = scaleAndRotate(bitmap, rotation);
            File out = new File(photoDir(activity), "photo_" + index + "_" + System.currentTimeMillis() + ".jpg");
            OutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
            } finally {
                stream.close();
            }
            filePath = out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    private static Bitmap decodeSampled(Activity activity, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = activity.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = activity.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static int readRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap scaleAndRotate(Bitmap bitmap, int rotation) {
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float scale = longSide > MAX_SIDE ? (float) MAX_SIDE / longSide : 1f;
        if (scale == 1f && rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static File photoDir(Activity activity) {
        File dir = new File(FileUtil.getAutoCacheDir(activity), "photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public interface OnClickReUploadListener {
        void onClickReUpload();
    }
}
