/*
 * Stateless static helpers: reading an image file into a drawable, saving a bitmap as a JPEG and
 * registering it with the media store, and deleting a file. Others handle locale queries, a
 * localized toast, input checks for passwords, digits, e-mail addresses, nicknames and phone
 * numbers, and a lookup of an image URL in Glide's DiskLruCache. Each validator compiles its
 * pattern on every call and uses matches, so the whole string must fit the pattern, not just part
 * of it.
 */
package com.fenrelia.evvorix.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.signature.EmptySignature;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import swl.com.requestframe.device.AppInfo;
import swl.com.requestframe.log.ErrorMessageUtil;

public class CommonUtils {

    /**
     * 从SD卡读取图片并生Drawable
     */
    public static BitmapDrawable loadDrawableFromFile(Context context, File file) throws IOException {
        BitmapDrawable drawable = null;
        // A missing file returns null. Read errors still propagate as IOException, after the
        // stream is closed.
        if (!file.exists()) {
            return null;
        }
        // The whole file is buffered in memory in 1 KB chunks and decoded in one call;
        // BitmapFactory returns null for data it cannot decode.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        InputStream is = new FileInputStream(file);
        try {
            while ((len = is.read(buffer)) != -1) {
                byteOut.write(buffer, 0, len);
            }
        } finally {
            is.close();
        }
        buffer = byteOut.toByteArray();
        Bitmap b = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        drawable = new BitmapDrawable(context.getResources(), b);
        return drawable;
    }

    /**
     * Writes a full-quality JPEG named after the current time in milliseconds, adds it to
     * MediaStore and asks the media scanner to index it. Returns the absolute path, or an empty
     * string if creating or writing the file fails.
     */
    public static String saveBitmapToGallery(Context context, Bitmap bmp) {
        String picfileName = "";
        try {
            // The target is a folder named sdcard inside the external storage directory; mkdir
            // creates only that last level.
            File picfileDir = new File(Environment.getExternalStorageDirectory(), "/sdcard");
            if (!picfileDir.exists()) {
                picfileDir.mkdir();
            }
            String picfileFile = System.currentTimeMillis() + ".jpg";
            File file = new File(picfileDir, picfileFile);
            FileOutputStream out = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            picfileName = file.getAbsolutePath();
            MediaStore.Images.Media.insertImage(context.getContentResolver(), picfileName, picfileFile, null);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + picfileName)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return picfileName;
    }

    /**
     * 本地化提示
     */
    public static void showLocalizedToast(Context context, String defaultMessage) {
        String toastMsg = ErrorMessageUtil.getDefaultErrorMessage(context, defaultMessage);
        ToastUtils.Companion.showToast(toastMsg);
    }

    /**
     * 删除文件
     */
    public static void deleteFileIfExists(File file) {
        // Directories are left alone, since isFile is true only for regular files.
        if (file == null) return;
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }

    /** Whether the device's language is Chinese of the mainland (simplified script). */
    public static boolean isSimplifiedChinese() {
        java.util.Locale locale = java.util.Locale.getDefault();
        // Both conditions are needed, so a Chinese locale with country TW gives false; the country
        // is compared without case.
        return LocaleUtils.isChinese() && "CN".equalsIgnoreCase(locale.getCountry());
    }

    /**
     * 判断当前网络
     */
    public static boolean isNetworkAvailable() {
        return LocaleUtils.isChinese();
    }

    /**
     * 仅支持6-20位数字或字母的密码检查
     */
    public static boolean isAlphanumericPassword(String password) {
        // "abc123" passes, while "abc12" (five characters) and "abc_123" (underscore) fail.
        Pattern pattern = Pattern.compile("[0-9A-Za-z]{6,20}");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * 国家码+手机号的有效性检查
     */
    public static boolean isValidPhoneNumber(final String iddCode, final String phoneNumber) {
        try {
            // Long.valueOf and Integer.parseInt throw NumberFormatException on null, empty or
            // non-numeric input, which returns false. Parsing drops leading zeros of the number
            // before libphonenumber checks it against the country's rules.
            final Phonenumber.PhoneNumber pn = new Phonenumber.PhoneNumber().setNationalNumber(Long.valueOf(phoneNumber)).setCountryCode(Integer.parseInt(iddCode));
            final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            return phoneNumberUtil.isValidNumber(pn);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 检查字符串是否只由数字组成
     */
    public static boolean isDigitsOnly(String str) {
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 邮箱检查
     */
    public static boolean isValidEmail(String str) {
        Pattern pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 昵称检查，仅支持中文、字母、数字,，3-20个字符
     */
    public static boolean isValidNickname(String nickname) {
        // The Chinese range is the CJK ideographs U+4E00 to U+9FA5, each counting as one
        // character; spaces and punctuation fail.
        Pattern pattern = Pattern.compile("[A-Za-z0-9\\u4e00-\\u9fa5]{3,20}");
        Matcher matcher = pattern.matcher(nickname);
        return matcher.matches();
    }

    /**
     * 获取缓存图片文件
     */
    public static File getCachedImageFile(String url) {
        // The key comes from the URL with an empty signature. The cache folder is opened for this
        // single lookup and closed again.
        UrlCacheKey urlKey = new UrlCacheKey(url, EmptySignature.obtain());
        DiskCacheKeyFactory diskCacheKeyFactory = new DiskCacheKeyFactory();
        String key = diskCacheKeyFactory.getDiskCacheKey(urlKey);

        File file;
        try {
            DiskLruCache diskLruCache = DiskLruCache.open(new File(AppInfo.appContext.getCacheDir(), "image_manager_disk_cache"), 1, 1, 250 * 1024 * 1024);
            try {
                DiskLruCache.Value value = diskLruCache.get(key);
                // get returns null for a missing entry; otherwise file 0 is the only value stored
                // per entry, matching the value count of 1.
                file = value == null ? null : value.getFile(0);
            } finally {
                // Closing in finally releases the cache even if get throws; an IOException from
                // open, get or close yields null.
                diskLruCache.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }
}
