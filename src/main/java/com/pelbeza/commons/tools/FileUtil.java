/*
 * File helpers for an Android app. They choose a cache directory among external storage, a
 * secondary SD card and internal storage, read and write whole files as text or bytes, rewrite
 * local HTML so remote images point at downloaded copies, extract zip archives and save bitmaps.
 * Most methods print exceptions and return a default (an empty string, an empty or partial list,
 * or nothing written) instead of throwing; store and getFileWithLocalPic throw IOException. Text
 * reading goes through file2String, and the mount scan and the HTML rewriting both work on its
 * joined-line output.
 */
package com.pelbeza.commons.tools;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.velvafen.mobile.library.http.FileLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * @des 文件操作
 */
public class FileUtil {

    /**
     * Size of the read buffer and the buffered streams used by unzip.
     */
    private static final int BUFFER_SIZE = 4096;

    /**
     * 获取缓存
     */
    public static File getAutoCacheDir(Context context) {
        File cacheDir = null;
        // Order of preference: the app's external cache when primary storage is mounted, then
        // <package>/cache/ on a writable secondary card found by getExternalSdCardPath, then the
        // internal cache.
        if (isSDCardMounted()) {
            cacheDir = context.getExternalCacheDir();
        } else {
            String optionalPath = FileUtil.getExternalSdCardPath();
            if (!TextUtils.isEmpty(optionalPath)) {
                File externalCache = new File(optionalPath, context.getPackageName() + "/cache/");
                if (!externalCache.exists()) {
                    externalCache.mkdirs();
                }
                cacheDir = externalCache.getAbsoluteFile();
            } else {
                cacheDir = context.getCacheDir();
            }
        }
        return cacheDir;
    }

    public static File getAutoCacheDir(String name) {
        // Named subdirectory under the chosen cache root, created on demand; the context comes
        // from Container.getContext().
        File cache = new File(getAutoCacheDir(Container.getContext()), name);
        if (!cache.exists())
            cache.mkdirs();
        return cache;
    }

    private static boolean isSDCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean hasOneSDCardMounted() {
        // True whenever getExternalSdCardPath finds any writable path, including primary storage
        // when it is mounted.
        String path = getExternalSdCardPath();
        return !TextUtils.isEmpty(path);
    }


    /**
     * 使用Picasso的图片缓存位置
     * @param context
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void picassoDiskCache(Context context) {
        File httpCacheDir = new File(getAutoCacheDir(context), "picasso-cache");
        // 10 * 1024 * 1024 = 10,485,760 bytes. Catching Throwable covers errors as well as
        // exceptions; on any failure no cache is installed.
        long httpCacheSize = 10 * 1024 * 1024; // 10 MB
        try {
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void store(File path, byte[] data) throws IOException {
        if (!path.exists()) {
            path.createNewFile();
        }
        // The stream truncates any existing content, so data replaces the whole file.
        FileOutputStream fos = new FileOutputStream(path);
        try {
            fos.write(data);
        } finally {
            fos.close();
        }
    }

    /**
     * @return sd card path, or null if no writable one is found.
     */
    public static String getExternalSdCardPath() {
        String path = null;
        if (isSDCardMounted()) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            // When primary storage is not mounted, candidates come from the vold mount table; a
            // directory counts only if a timestamped test_ directory can be created in it and then
            // deleted.
            ArrayList<String> list = getDevMountList();
            // The loop does not stop on success, so the last writable directory in the list
            // decides the result, and a failed probe there resets path to null.
            for (String paths : list) {
                File f = new File(paths);
                if (f.isDirectory() && f.canWrite()) {
                    path = f.getAbsolutePath();
                    // check if we actually can write to the directory !
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss");
                    String date = simpleDateFormat.format(new Date());
                    File file = new File(path, "test_" + date);
                    if (file.mkdirs()) {
                        file.delete();
                    } else {
                        path = null;
                    }
                }
            }
        }
        return path;
    }

    private static ArrayList<String> getDevMountList() {
        // file2String joins the lines with no separator, and the text is split on single spaces;
        // the token two places after dev_mount is the mount point, so dev_mount sdcard /mnt/sdcard
        // auto yields /mnt/sdcard if that path exists. A missing file gives an empty string and
        // thus an empty list.
        String[] toSearch = FileUtil.file2String("/etc/vold.fstab").split(" ");
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; i < toSearch.length; i++) {
            if (toSearch[i].contains("dev_mount")) {
                if (new File(toSearch[i + 2]).exists()) {
                    out.add(toSearch[i + 2]);
                }
            }
        }
        return out;
    }

    /**
     * 把html中的图片变成本地连接
     *
     * @param path   原始html路径
     * @param target 替换本地路径后的html的路径
     * @throws IOException Jsoup解析错误
     */
    public static void getFileWithLocalPic(String path, String target) throws IOException {
        //HTML文件
        Document doc = Jsoup.parse(new File(path), "utf-8");
        // Jsoup is used only to find the img src values; the replacement itself is done on the raw
        // text from file2String.
        Elements elements = doc.select("img");
        String html = FileUtil.file2String(path);
        for (Element element : elements) {
            String url = element.attr("src");
            //是网络图片才执行本地化
            if (url != null && url.startsWith("http")) {
                String filePath = FileLoader.getOrDownload(url).getAbsolutePath();
                filePath = "file://" + filePath;
                DevUtil.d("loadLocalHtml", filePath);
                html = html.replace(url, filePath);
                // target is rewritten after each replacement, so it is created only if at least
                // one remote image was found.
                FileUtil.string2File(html, target);
            }
        }
    }

    public static void replaceContentInFile(String target,String replace,String path){
        String html = FileUtil.file2String(path);
        // replaceAll treats target as a regular expression and replace as a replacement string, in
        // which $ and backslash are special.
        html = html.replaceAll(target, replace);
        FileUtil.string2File(html, path);
    }

    public static void string2File(String res, String filePath) {
        FileOutputStream fou = null;
        try {
            // false opens the file for overwrite. getBytes uses the platform default charset;
            // failures are printed, and the file may be left empty or partly written.
            fou = new FileOutputStream(filePath, false);
            fou.write(res.getBytes());
            fou.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fou != null) {
                try {
                    fou.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String file2String(String fileName) {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(
                    fileName)));
            StringBuffer sb = new StringBuffer();
            String data = null;
            // readLine strips line terminators and they are not added back, so a line a followed
            // by a line b reads as ab; any error, including a missing file, yields an empty
            // string.
            while ((data = br.readLine()) != null) {
                sb.append(data);
            }
            return sb.toString();
        } catch (Exception e) {
        } finally {
            try {
                br.close();
            } catch (Exception e2) {
            }
        }
        return "";
    }

    /**
     * @param zipFile      zip文件路径名称
     * @param unzipFileDir 解压到哪里
     * @return 解压的文件列表
     */
    public static List<String> unzip(String zipFile, String unzipFileDir) {
        List<String> files = new ArrayList<String>();

        try {

            byte data[] = new byte[BUFFER_SIZE];

            // A trailing slash lets entry names be appended directly, so out plus dir/a.txt gives
            // out/dir/a.txt.
            if (!unzipFileDir.endsWith("/")) {
                unzipFileDir = unzipFileDir + "/";
            }

            File f = new File(unzipFileDir);
            if (!f.isDirectory()) {
                f.mkdirs();
            }
            // Canonical base path, and the same path with a separator added, for comparison
            // against each entry's canonical path below.
            String baseDir = f.getCanonicalPath();
            String basePrefix = baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator;

            ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile), BUFFER_SIZE));
            ZipEntry zipEntry = null;

            try {
                int count;
                while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                    String fileName = zipEntry.getName();
                    fileName = unzipFileDir + fileName;

                    File file = new File(fileName);
                    String entryPath = file.getCanonicalPath();
                    // Entries whose resolved path leaves the target directory are skipped:
                    // ../x.txt under /data/out resolves to /data/x.txt, which lacks the /data/out/
                    // prefix.
                    if (!entryPath.equals(baseDir) && !entryPath.startsWith(basePrefix)) {
                        continue;
                    }
                    // The list holds the joined, non-canonical path and includes directory
                    // entries.
                    files.add(fileName);
                    if (zipEntry.isDirectory()) {
                        if (!file.isDirectory()) {
                            file.mkdirs();
                        }
                    } else {
                        File parentDir = file.getParentFile();
                        if (parentDir != null && !parentDir.isDirectory()) {
                            parentDir.mkdirs();
                        }
                        FileOutputStream fileOut = new FileOutputStream(file, false);
                        BufferedOutputStream bufferOut = new BufferedOutputStream(fileOut, BUFFER_SIZE);
                        try {
                            while ((count = zipInputStream.read(data, 0, BUFFER_SIZE)) != -1) {
                                bufferOut.write(data, 0, count);
                            }
                            zipInputStream.closeEntry();
                        } finally {
                            bufferOut.flush();
                            bufferOut.close();
                        }
                    }
                }
            } finally {
                zipInputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return files;
    }

    /**
     * 获取app的缓存目录
     * @return 文件路径
     */
    public static String getAppCash() {
        // File(parent, child) treats the name with a leading slash as a child, giving <cache
        // root>/dada.
        return getAutoCacheDir("/dada").getAbsolutePath();
    }

    /**
     * 清空app缓存
     */
    public static void clearAppCash() {
        File file = new File(getAppCash());
        if (file.exists()) {
            File[] files = file.listFiles();
            // Only direct children are deleted; File.delete fails on non-empty subdirectories, so
            // their contents remain.
            for (File f : files) {
                f.delete();
            }
        }
    }

    public static void copy(File sourceFile, File targetFile) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(sourceFile);
            // The target is truncated, data is copied in 4 KB chunks, and both streams are closed
            // in finally.
            out = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024 * 4];
            int len = 0;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存图片
     * @param bitmap 图片对象
     * @param path 图片保存路径
     * @param filename 文件名称
     * @param onSaveLisetner 保存监听
     */
    public static void saveBitmapAsFile(final Bitmap bitmap, String path,
                                        String filename, FileUtil.OnSaveLisetner onSaveLisetner) {
        File dir = new File(path);
        // mkdir creates only the last path component, so a missing parent makes the open fail and
        // onFiled run.
        if (!dir.exists())
            dir.mkdir();
        try {
            // For example, path /sdcard/pics and filename a give /sdcard/pics/a.png.
            final String filePath = dir.getAbsoluteFile() + "/" + filename + ".png";
            FileOutputStream out = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // onSuccess runs only after the stream is closed, so the file is complete when the
            // listener reads it.
            onSaveLisetner.onSuccess(filePath);
        } catch (FileNotFoundException e) {
            onSaveLisetner.onFiled();
            e.printStackTrace();
        } catch (IOException e) {
            onSaveLisetner.onFiled();
            e.printStackTrace();
        }
    }

    /**
     * 图片保存监听
     */
    public interface OnSaveLisetner {
        /**
         * @param path the saved file
         */
        void onSuccess(String path);

        /**
         * Called when opening or writing the file throws; the exception is also printed.
         */
        void onFiled();
    }

}
