/*
 * Event carrying a single file path, put into the map even when null.
 */
package reader.datastat.event;

import java.util.Map;

//URL数据统计信息
public class FilePathEvent extends BaseEvent {
    public String filePath;

    @Override
    public void fillParams(Map<String, Object> params) {
        params.put("filePath", filePath);
    }
}
