/*
 * Collects key-value pairs and joins them into one query-style string in key order. getSignature
 * consumes the pairs by clearing them, so each string covers only what was set since the previous
 * call.
 */
package reader.signature;

import app.log.Logger;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class SignatureHelperImpl implements SignatureHelper {
    /**
     * TreeMap keeps keys in natural String order; a repeated key keeps its last value.
     */
    public SortedMap<String, String> mKeys = new TreeMap<>();

    public void setParam(String key, String value) {
        Logger.debug("SignatureHelperImpl", "setParam | key = " + key + ", value = " + value);
        mKeys.put(key, value);
    }



    public String getSignature() {
        StringBuilder stringBuilder = new StringBuilder();
        Logger.debug("SignatureHelperImpl", "getSignature | mKeys size = " + mKeys.size());
        for (Map.Entry<String, String> entry : mKeys.entrySet()) {
            // Example: setting b=2 then a=1 builds "a=1&b=2&" before the trailing ampersand is
            // cut; with no pairs the result is empty.
            stringBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        String stringBuilderStr = stringBuilder.toString();
        Logger.debug("SignatureHelperImpl", "getSignature | stringBuilder = " + stringBuilderStr);
        // Drop the trailing "&"
        String result = stringBuilderStr.isEmpty()
                ? stringBuilderStr
                : stringBuilderStr.substring(0, stringBuilderStr.length() - 1);
        Logger.debug("SignatureHelperImpl", "getSignature | result string = " +result);
        mKeys.clear();
        Logger.debug("SignatureHelperImpl", "getSignature | clear, mKeys size = " + mKeys.size());
        return result;
    }
}
