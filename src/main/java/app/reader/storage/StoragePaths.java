/*
 * Builds fixed paths under one root directory for catalogs, TTS temporary data, background music
 * and downloaded images. The constructor stores the root in a static field, so init must run
 * before any path method is called. The paths are plain strings, and nothing here creates the
 * directories.
 */
package app.reader.storage;

import android.content.Context;

import java.io.File;

/** 集中管理存储路径 */
public class StoragePaths {

    public static volatile StoragePaths instance;
    /** 数据根目录 */
    public static String rootDir;

    /** 初始化单例 */
    public static void init(Context context) {

        if (instance == null) {
            synchronized (StoragePaths.class) {
                if (instance == null) {
                    instance = new StoragePaths(context);
                }
            }
        }
    }

    public StoragePaths(Context context) {

        super();

        String tempRootDir;

        try {
            // getExternalFilesDir can return null when external storage is unavailable; the
            // exception that follows is caught and the fallback root is used.
            tempRootDir = context.getExternalFilesDir(null).getAbsolutePath();
        } catch (Throwable e) {
            tempRootDir = new File("/sdcard/").getAbsolutePath();
        }

        rootDir = tempRootDir;
    }

    /** 获取某本书的catalog map信息存放处 */
    public String getCatalogMapInfoPath(String bookPath) {
        return getBookCatalogDir(bookPath) + "/catalog_map_info.data";
    }

    /** 某本书的catalog存放文件夹 */
    public String getBookCatalogDir(String bookPath) {
        // bookPath is added as given, so a bookPath that contains separators produces nested
        // directories.
        return rootDir + "/.book_catalog_dir/" + bookPath;
    }

    /** TTS临时文件存放文件夹 */
    public String getTtsTempDir() {
        return rootDir + "/.tts_temp";
    }

    /** TTS合成临时文件 */
    public String getTtsMergePath() {
        return getTtsTempDir() + "/tts_merge.data";
    }

    public String getTtsMixPath() {
        return getTtsTempDir() + "/tts_mix.data";
    }

    /** 背景音乐解码临时文件 */
    public String getBgMusicDecoderPath() {
        return getTtsTempDir() + "/bg_music_decoder.data";
    }

    /** 空音频数据 */
    public String getEmptyBgMusicPath() {
        return rootDir + "/.empty_bg_music/empty_bg_music.data";
    }

    /** 图片下载存放文件夹 */
    public String getImgDownloadDir() {
        return rootDir + "/.img_download";
    }
}
