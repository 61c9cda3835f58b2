/*
 * Loads and saves reader configuration as JSON text files with Gson, synchronously on the caller's
 * thread. The per-book position lives in read_config.data inside the book's MD5-keyed catalog
 * directory. The user's reading preferences live in a single file under the storage root.
 */
package app.library.db;

import android.text.TextUtils;

import app.file.FileUtils;
import app.reader.model.CatalogPosition;
import app.reader.model.ReaderSettings;
import app.log.Logger;
import app.reader.storage.StoragePaths;
import app.settings2.AppUtils;
import app.common.ui.widget.toast.util.ToastUtils;

public class ReadConfigHelper {

    // 加载阅读配置
    public CatalogPosition loadReadConfig(String bookPath) {
        Logger.debug("ReadConfigHelperImpl", "loadReadConfig");
        String md5 = ToastUtils.md5(bookPath);
        String configFilePath = StoragePaths.instance.getBookCatalogDir(md5) + "/read_config.data";
        String configString = FileUtils.readString(configFilePath);
        // isEmpty treats null and an empty string alike; in either case callers get null rather
        // than a default config.
        if (TextUtils.isEmpty(configString)) {
            Logger.error("ReadConfigHelperImpl", "loadReadConfig | because configString is null, so return.");
            return null;
        }
        // Malformed JSON makes Gson throw JsonSyntaxException here instead of returning null.
        CatalogPosition readConfig = AppUtils.mapGson.fromJson(configString, CatalogPosition.class);
        return readConfig;
    }

    // 加载用户阅读偏好配置
    public ReaderSettings loadUserConfig() {
        Logger.debug("ReadConfigHelperImpl", "loadUserConfig");
        String configFilePath = StoragePaths.rootDir + "/.user_config/user_config.data";
        String configString = FileUtils.readString(configFilePath);
        if (TextUtils.isEmpty(configString)) {
            Logger.error("ReadConfigHelperImpl", "loadUserConfig | because configString is null, so return.");
            return null;
        }
        // Uses defaultGson, the same instance saveUserConfig writes with, so load and save stay
        // consistent; the per-book config uses mapGson instead.
        ReaderSettings userConfig = AppUtils.defaultGson.fromJson(configString, ReaderSettings.class);
        return userConfig;
    }

    // 保存用户阅读偏好配置
    public void saveUserConfig(ReaderSettings config) {
        Logger.debug("ReadConfigHelperImpl", "saveUserConfig");
        String configString = AppUtils.defaultGson.toJson(config);
        String configFilePath = StoragePaths.rootDir + "/.user_config/user_config.data";
        FileUtils.writeString(configString, configFilePath,
                true, false);
    }
}
