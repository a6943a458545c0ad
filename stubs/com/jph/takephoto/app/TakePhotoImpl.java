// Stand-in for TakePhoto 4.x (com.jph.takephoto), not served by Maven Central: camera and gallery
// picks by activity result; the picked image is copied into the caller's file.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    static final int PICK_FROM_CAPTURE = 1001;
    static final int PICK_FROM_GALLERY = 1002;
    private static final String KEY_OUT_PUT_URI = "outPutUri";

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUT_PUT_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_PUT_URI, outPutUri);
    }

    /**
     * Empty in this stub, so the config is ignored and nothing is compressed, unlike TakePhoto,
     * which compresses each picked image to these limits.
     */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    /**
     * The crop options are ignored here and in the gallery pick below, so the image is never
     * cropped, unlike TakePhoto, which crops it to these options.
     */
    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, PICK_FROM_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_FROM_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_CAPTURE && requestCode != PICK_FROM_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        String path = outPutUri == null ? null : outPutUri.getPath();
        TResult result = TResult.of(TImage.of(path));
        if (path == null) {
            listener.takeFail(result, "no output file");
            return;
        }
        if (requestCode == PICK_FROM_GALLERY) {
            Uri picked = data == null ? null : data.getData();
            if (picked == null) {
                listener.takeFail(result, "no image picked");
                return;
            }
            try (InputStream in = activity.getContentResolver().openInputStream(picked);
                 OutputStream out = new FileOutputStream(new File(path))) {
                byte[] buffer = new byte[8192];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                listener.takeFail(result, e.toString());
                return;
            }
        }
        listener.takeSuccess(result);
    }
}
