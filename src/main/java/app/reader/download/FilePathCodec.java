package app.reader.download;

public class FilePathCodec {
	public String fileMd5;
	public String fileSize;
	public String fileName;
	/**
	 * Names without "#&#" pass through unchanged. Otherwise the name part loses its last four
	 * characters: "m#&#10#&#book.txt" gives "book".
	 */
	public static String stripExtension(String filePath) {
		if (!filePath.contains("#&#")) {
			return filePath;
		}
		FilePathCodec filePathCodec = FilePathCodec.parse(filePath);
		String temp = filePathCodec.fileName;
		return temp.substring(0, temp.length() - 4);
	}

	/**
	 * Expects md5#&#size#&#name. With fewer parts, the index reads throw.
	 */
	public static FilePathCodec parse(String filePath) {
		String[] temp = filePath.split("#&#");
		FilePathCodec filePathCodec = new FilePathCodec();
		filePathCodec.fileMd5 = temp[0];
		filePathCodec.fileSize = temp[1];
		filePathCodec.fileName = temp[2];
		return filePathCodec;
	}
}
