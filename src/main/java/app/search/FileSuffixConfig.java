package app.search;

/**
 * @ClassName: FileSuffixConfig
 */
public class FileSuffixConfig{

    /**
     * 文件后缀名
     */
    public String[] suffixes;
}
