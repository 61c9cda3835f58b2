/*
 * Static file helpers on top of java.io.File for copying files and directory trees, deleting,
 * creating directories, reading bytes or text, and writing bytes, text or streams to a path.
 * Copying a directory recurses down to single files, and each file is copied by opening it and
 * handing the stream to writeStream. deleteFile and cleanDirectory both rely on deleteRecursively,
 * readString reads through readBytes, and writeString goes through writeBytes. The write methods
 * create missing parent directories through createParentDir before writing. Most failures come
 * back as false or null, with exceptions caught and then logged or ignored.
 */
package app.file;

import android.text.TextUtils;

import app.log.Logger;
import app.settings2.AppUtils;
import app.common.util.text.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 * Has only static methods and no fields, so calls share no state beyond the file system itself.
 */
public final class FileUtils {
    /**
     * Copies one file, or a whole directory tree when sourcePath is a directory, and returns true
     * only if every attempted copy succeeded. An empty or missing path gives false.
     */
    public static boolean copy(String sourcePath, String targetPath, boolean overwriteIfExists) {
        if (!TextUtils.isEmpty(sourcePath) && !TextUtils.isEmpty(targetPath)) {
            File sourceFile = new File(sourcePath);
            if (!sourceFile.exists()) {
                return false;
            } else if (sourceFile.isDirectory()) {
                // A trailing separator is added so child names can be joined directly, for example
                // "src" and "a.txt" become "src/a.txt".
                if (!sourcePath.endsWith(File.separator)) {
                    sourcePath = StringUtils.concat(sourcePath, File.separator);
                }

                if (!targetPath.endsWith(File.separator)) {
                    targetPath = StringUtils.concat(targetPath, File.separator);
                }

                // File.list() returns null when the path can't be listed, and this is treated as
                // failure. An empty directory yields an empty array and returns true without
                // creating anything at the target.
                String[] names = sourceFile.list();
                if (names == null) {
                    return false;
                } else {
                    boolean allSuccess = true;

                    for (String name : names) {
                        String oldName = StringUtils.concat(sourcePath, name);
                        String newName = targetPath + name;
                        // Because of the short-circuit &&, once one entry fails, copy is no longer
                        // called for the remaining entries, so they are left uncopied.
                        allSuccess = allSuccess && copy(oldName, newName, overwriteIfExists);
                    }

                    return allSuccess;
                }
            } else if (sourcePath != null && targetPath != null) {
                File sourceCopy = new File(sourcePath);
                if (sourceCopy.exists() && sourceCopy.isFile()) {
                    // Source and target resolving to the same file counts as copied
                    try {
                        File targetFile = new File(targetPath);
                        // Canonical paths resolve "." and ".." segments and are compared ignoring
                        // case. If getCanonicalPath throws, the copy reports false.
                        if (sourceCopy.getCanonicalPath().equalsIgnoreCase(targetFile.getCanonicalPath())) {
                            return true;
                        }
                    } catch (Exception e) {
                        return false;
                    }

                    FileInputStream inputStream = null;

                    boolean result;
                    try {
                        inputStream = new FileInputStream(sourceCopy);
                        // closeAfterWrite is true, so writeStream closes the input itself.
                        // overwriteIfExists decides whether an existing target file is rejected.
                        result = writeStream(targetPath, inputStream, true, overwriteIfExists);
                    } catch (Exception e) {
                        result = false;
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception e) {
                                ;
                            }
                        }

                    }

                    return result;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns true when the file has no parent, for example new File("data.txt"), when the parent
     * already exists, or when mkdirs creates it. Any exception, including a null argument, gives
     * false.
     */
    public static boolean createParentDir(File targetFile) {
        try {
            File parentDir = targetFile.getParentFile();
            return parentDir == null || parentDir.exists() || parentDir.mkdirs();
        } catch (Exception e) {
            Logger.debugWithThrowable("FileUtils", "createParentDir()| error happened", e);
            return false;
        }
    }

    /**
     * Empties an existing directory but keeps the directory itself. It returns true even if some
     * deletes fail, and false for an empty path, a missing path or a regular file.
     */
    public static boolean cleanDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            File directory = new File(path);
            if (directory.exists() && directory.isDirectory()) {
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file != null) {
                            if (file.isDirectory()) {
                                // Subdirectories go through deleteRecursively so their contents
                                // are removed first. File.delete fails on a non-empty directory.
                                deleteRecursively(file);
                            } else {
                                file.delete();
                            }
                        }
                    }
                }

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Deletes depth-first: children are removed before their parent. The result only says whether
     * the target existed, because the boolean returned by each delete is ignored. A null target
     * throws.
     */
    public static boolean deleteRecursively(File target) {
        if (target.exists()) {
            if (target.isDirectory()) {
                File[] files = target.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file != null) {
                            if (file.isDirectory()) {
                                deleteRecursively(file);
                            } else {
                                file.delete();
                            }
                        }
                    }
                }
            }

            target.delete();
            return true;
        } else {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        // Unlike deleteRecursively, a null path is handled here and returns false instead of
        // throwing.
        return path == null ? false : deleteRecursively(new File(path));
    }

    public static String getFileName(String path) {
        if (path == null) {
            return null;
        } else {
            // Returns the text after the last separator, for example "/a/b/c.txt" gives "c.txt". A
            // path ending in a separator gives "", and a path with no separator is returned
            // unchanged.
            return path.contains(File.separator) ? path.substring(path.lastIndexOf(File.separator) + 1) : path;
        }
    }

    public static boolean fileExists(String name) {
        // An empty or null name gives false without calling StringUtils.
        return TextUtils.isEmpty(name) ? false : StringUtils.fileExists(name);
    }

    public static boolean makeDirs(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            try {
                File dirFile = new File(path);
                // exists() is also true for a regular file, so an existing file at the path counts
                // as success.
                return dirFile.exists() || dirFile.mkdirs();
            } catch (Exception e) {
                Logger.debugWithThrowable("FileUtils", "mkDirs()| error happened", e);
                return false;
            }
        }
    }

    /**
     * Drains the stream in chunks into memory and returns all bytes read. It returns null if
     * reading throws, and an empty array for an empty stream.
     */
    public static byte[] readBytes(InputStream in, boolean closeAfterRead) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] result = null;

        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The 8192-byte buffer only sets the chunk size. read may fill less of it, so only
            // realCount bytes are copied each time.
            byte[] buf = new byte[8192];

            int realCount;
            while((realCount = in.read(buf)) != -1) {
                byteArrayOutputStream.write(buf, 0, realCount);
            }

            result = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            Logger.debugWithThrowable("FileUtils", "readByteArrayFromStream()| error happened", e);
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    ;
                }
            }

            // The caller's stream is closed only on request, so callers that manage the stream
            // themselves pass false.
            if (closeAfterRead) {
                try {
                    in.close();
                } catch (IOException e) {
                    ;
                }
            }

        }

        return result;
    }

    /**
     * Returns the whole file as text, or null for an empty path, a missing path, a directory or a
     * read failure. An empty file gives "".
     */
    public static String readString(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        } else {
            File file = new File(filePath);
            if (file.exists() && !file.isDirectory()) {
                byte[] bytes = null;

                if(file.exists()) {
                    FileInputStream in = null;

                    try {
                        in = new FileInputStream(file);
                        // false is passed because the finally block below closes this stream.
                        bytes = readBytes(in, false);
                    } catch (Exception e) {
                        Logger.debugWithThrowable("FileUtils", "readByteArrayFromFile()| error happened", e);
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                                ;
                            }
                        }

                    }
                }
                String result = null;
                if (bytes != null) {
                    try {
                        // detectCharset is handed the file path and may return a charset name. If
                        // it throws, result stays null.
                        result = AppUtils.detectCharset(file.getAbsolutePath());
                    } catch (Exception e) {
                        Logger.errorWithThrowable("FileUtils", "[readStringFromFile1]", e);
                    }

                    try {
                        // With no charset name the platform default charset is used. If the name
                        // isn't supported, the text is decoded again with the default charset.
                        result = result != null ? new String(bytes, result) : new String(bytes);
                    } catch (UnsupportedEncodingException e) {
                        result = new String(bytes);
                        Logger.errorWithThrowable("FileUtils", "[readStringFromFile2]", e);
                    }
                }

                return result;
            } else {
                return null;
            }
        }
    }

    /**
     * Refuses when the source is missing, or when the target exists and overwriteIfExists is
     * false. Otherwise the outcome is whatever File.renameTo reports, which depends on the
     * platform.
     */
    public static boolean rename(String oldName, String newName, boolean overwriteIfExists) {
        if (oldName != null && newName != null) {
            File sourceFile = new File(oldName);
            File targetFile = new File(newName);
            if (!sourceFile.exists()) {
                return false;
            } else if (targetFile.exists() && !overwriteIfExists) {
                return false;
            } else {
                boolean result = sourceFile.renameTo(targetFile);
                return result;
            }
        } else {
            return false;
        }
    }

    /**
     * Writes the bytes to filePath and returns true only after write and flush succeed. A null
     * path or array gives false, while an empty array still creates the file.
     */
    public static boolean writeBytes(String filePath, byte[] datas, boolean append, boolean overwrite) {
        if (filePath != null && datas != null) {
            File targetFile = new File(filePath);
            // An existing file is refused only when both append and overwrite are false.
            if (targetFile.exists()) {
                if (append) {
                    // An existing file is written again; overwrite is passed on as the append mode.
                } else if (!overwrite) {
                    return false;
                }
            } else {
                boolean createDirResult = createParentDir(targetFile);
                if (!createDirResult) {
                    Logger.warn("FileUtils", "writeByteArrayToFile()| the dir can not find or mkdir");
                    return false;
                }

                boolean createFileDtResult = false;
                try {
                    // createNewFile returns false if the file appeared in the meantime, and an
                    // IOException is printed and also ends in false.
                    createFileDtResult = targetFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (!createFileDtResult) {
                    Logger.warn("FileUtils", "writeByteArrayToFile()| create file failed");
                    return false;
                }
            }

            FileOutputStream fileOutputStream = null;

            try {
                // The second constructor argument chooses between appending to the current content
                // and truncating it.
                fileOutputStream = new FileOutputStream(targetFile, overwrite);
                fileOutputStream.write(datas);
                fileOutputStream.flush();
                return true;
            } catch (Exception e) {
                Logger.debugWithThrowable("FileUtils", "writeByteArrayToFile()| error happened", e);
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        ;
                    }
                }

            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Same flow as writeBytes, but text is encoded with the named encoding. A null path, or a
     * null, empty or whitespace-only string, is refused up front.
     */
    public static boolean writeStringToFile(String sourceString, String filePath, String encoding, boolean append, boolean overwrite) {
        if (filePath != null && !TextUtils.isEmpty(sourceString) && !TextUtils.isEmpty(sourceString.trim())) {
            File targetFile = new File(filePath);
            if (targetFile.exists()) {
                if (append) {
                    // An existing file is written again; overwrite is passed on as the append mode.
                } else if (!overwrite) {
                    return false;
                }
            } else {
                boolean result = createParentDir(targetFile);
                if (!result) {
                    Logger.warn("FileUtils", "writeByteArrayToFile()| the dir can not find or mkdir");
                    return false;
                }

                boolean createFileResult = false;
                try {
                    createFileResult = targetFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (!createFileResult) {
                    Logger.warn("FileUtils", "writeByteArrayToFile()| create file failed");
                    return false;
                }
            }

            OutputStreamWriter outputStreamWriter = null;

            try {
                // An unknown or null encoding name makes the writer constructor throw, which is
                // caught below and turns into false.
                outputStreamWriter = new OutputStreamWriter(new FileOutputStream(targetFile, overwrite), encoding);
                outputStreamWriter.write(sourceString);
                outputStreamWriter.flush();
                return true;
            } catch (Exception e) {
                Logger.debugWithThrowable("FileUtils", "writeByteArrayToFile()| error happened", e);
            } finally {
                if (outputStreamWriter != null) {
                    try {
                        outputStreamWriter.close();
                    } catch (IOException e) {
                        ;
                    }
                }

            }

            return false;
        } else {
            return false;
        }
    }

    public static boolean writeString(String sourceString, String filePath, boolean append, boolean overwrite) {
        // Bytes come from the platform default charset. A null sourceString throws here instead of
        // returning false, and an empty string is accepted, unlike in writeStringToFile.
        return writeBytes(filePath, sourceString.getBytes(), append, overwrite);
    }

    /**
     * Copies the whole input stream into filePath in chunks, and reads the stream to its end
     * unless the target is refused.
     */
    public static boolean writeStream(String filePath, InputStream in, boolean closeAfterWrite, boolean overwrite) {
        File targetFile = new File(filePath);
        if (targetFile.exists()) {
            // Even on this early refusal the stream is closed when closeAfterWrite is set, so
            // callers can rely on that flag on every return.
            if (!overwrite) {
                if (closeAfterWrite) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        ;
                    }
                }

                return false;
            }
        } else {
            // The result is ignored here. If the parent can't be created, opening the output
            // stream throws and the method returns false.
            createParentDir(targetFile);
        }

        FileOutputStream fileOutputStream = null;

        boolean result;
        byte[] writeBytes;
        try {
            // The target is always opened for truncation; overwrite only decides whether an
            // existing target is rejected up front. If the copy fails after the target was opened,
            // the target is deleted, even one that existed before.
            fileOutputStream = new FileOutputStream(targetFile, false);
            writeBytes = new byte[8192];

            int withReadCount;
            // Loops until read returns -1, writing only the bytes actually read in each pass.
            while((withReadCount = in.read(writeBytes)) != -1) {
                fileOutputStream.write(writeBytes, 0, withReadCount);
            }

            fileOutputStream.flush();
            result = true;
        } catch (Exception e) {
            // Drop the partially written target
            if (fileOutputStream != null) {
                // The delete happens only when the output had been opened, so a failure to open it
                // leaves any existing file untouched.
                deleteRecursively(targetFile);
            }
            result = false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    ;
                }
            }

            if (closeAfterWrite) {
                try {
                    in.close();
                } catch (IOException e) {
                    ;
                }
            }

        }

        return result;
    }
}
