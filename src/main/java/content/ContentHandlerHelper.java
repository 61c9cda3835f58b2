/*
 * Splits a request's text into an ordered list of TtsChildInfo segments for synthesis.
 * splitToChildInfos first cuts the content right after each punctuation or newline symbol, then
 * findHalt separates "[number s]" pause marks into type 2 items and leaves the rest as type 1
 * text. Text pieces are joined until maxPreLength chars is reached, each result gets the request's
 * audio settings through createChildInfo, overlong text with no split symbol is cut into
 * fixed-size chunks, and beginIndex gets running char offsets. The instance fields are shared
 * settings for every call: the length target, the pause-number bounds and the mark symbols.
 */
package content;

import android.text.TextUtils;

import app.log.Logger;
import app.settings2.AppUtils;
import model.TtsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContentHandlerHelper implements ContentHandler {
    /**
     * Target length in chars for a text segment; joining stops once it is reached and chunk
     * cutting divides by it, so it must be above 0.
     */
    public int maxPreLength = 40;
    /**
     * Each symbol is one char; a cut is made right after each occurrence, so the symbol stays at
     * the end of the piece before it.
     */
    public static final String[] splitSymbols = new String[]{"，", ",", "。", "！", "!", "？", "?", "；", ";", "\n"};
    /**
     * Inclusive bounds for an accepted pause number; both start at 0, so only a value of 0 passes
     * until they are set.
     */
    public float maxValue;
    public float minValue;
    /**
     * Only the position of beginSymbol is used and the number is read from the char after it, so
     * it is taken as one char long.
     */
    public String beginSymbol = "[";
    public String endSymbol = "s]";
    /**
     * True as soon as any split symbol occurs in the string; the string must be non-null.
     */
    public boolean containsSplitSymbol(String string) {
        boolean contain = false;
        String[] symbols = splitSymbols;

        for (String splitSymbol : symbols) {
            if (string.contains(splitSymbol)) {
                contain = true;
                break;
            }
        }
        return contain;
    }

    // collects the position right after each occurrence of substring
    public final void findSymbolPositions(int fromIndex, String substring, String string, List<Integer> list) {
        // A negative fromIndex is treated as 0 by indexOf, which is how the caller starts the
        // search at -1.
        int index = string.indexOf(substring, fromIndex);
        if (index != -1) {
            list.add(index + substring.length());
            // The search restarts one char past the match, one recursion level per occurrence; for
            // "a,b," and "," it adds 2 then 4.
            findSymbolPositions(index + 1, substring, string, list);
        }

    }


    /**
     * Copies only the audio settings; content, type, index, engineType and beginIndex are left for
     * the caller to set.
     */
    public final TtsChildInfo createChildInfo(TtsParams ttsParams) {
        TtsChildInfo childInfo = new TtsChildInfo();
        childInfo.volume = ttsParams.volume;
        childInfo.speed = ttsParams.speed;
        childInfo.sampleRate = ttsParams.sampleRate;
        childInfo.pitch = ttsParams.pitch;
        childInfo.muteDuration = ttsParams.muteDuration;
        childInfo.voiceName = ttsParams.voiceName;
        childInfo.audioFormat = ttsParams.audioFormat;
        childInfo.emoCatalog = ttsParams.emoCatalog;
        childInfo.emoIntensity = ttsParams.emoIntensity;
        return childInfo;
    }

    // splits the content at the split symbols and halt marks into child infos of at most maxPreLength chars
    public List<TtsChildInfo> splitToChildInfos(TtsParams ttsParams) {
        Logger.debug("ContentHandlerHelperImpl","string2List");
        List<TtsChildInfo> ttsChildInfoList;
        // Must be non-null, since indexOf is called on it.
        String content = ttsParams.content;
        List<Integer> list = new ArrayList<>();
        String[] symbols = splitSymbols;

        for (String splitSymbol : symbols) {
            findSymbolPositions(-1, splitSymbol, content, list);
        }

        Logger.debug("ContentHandlerHelperImpl", "string2List | list size = " + list.size() + ", detail = " + list);
        // Positions are gathered symbol by symbol, so sorting restores text order; each position
        // follows a single char, so no duplicates arise.
        Collections.sort(list);
        Logger.debug("ContentHandlerHelperImpl", "string2List | sort, list detail = " + list);
        List<String> stringList = new ArrayList<>();
        int fromIndex = 0;

        int size = 0;
        // The update fromIndex = i++ stores the old i, so fromIndex names the previous cut;
        // "ab,cd。e" gives cuts [3, 6] and pieces "ab," and "cd。".
        for (int i = 0; i < list.size(); fromIndex = i++) {
            size = list.get(i);
            if (i == 0) {
                stringList.add(content.substring(0, size));
            } else {
                stringList.add(content.substring(list.get(fromIndex), size));
            }
        }

        // Adds the tail after the last cut, "e" in that example since 6 <= 6; with no cuts size
        // stays 0 and the whole content becomes one piece, while empty content adds nothing.
        if (size <= content.length() - 1) {
            Logger.debug("ContentHandlerHelperImpl", "string2List | last symbol position is not in last on content.");
            stringList.add(content.substring(size));
        }

        Logger.debug("ContentHandlerHelperImpl", "string2List | size = " + stringList.size() + ", stringList = " + stringList);

        // Pause marks are searched per piece, so a mark holding a split symbol, such as "[1,5s]",
        // is already broken apart and stays text.
        List<TtsChildInfo> haltList = new ArrayList<>();
        for (String part : stringList) {
            findHalt(part, 0, beginSymbol, endSymbol, haltList);
        }

        Logger.debug("ContentHandlerHelperImpl", "string2List | size = " + haltList.size() + ", ttsChildInfoList = " + AppUtils.defaultGson.toJson(haltList));
        List<TtsChildInfo> finalList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        TtsChildInfo previous = null;
        int count = 0;

        // Joins consecutive text items until maxPreLength chars or the last item; a pause item
        // first flushes pending text into the last text item seen, then is added on its own, and
        // the index given here is replaced in the final pass.
        for (TtsChildInfo temp : haltList) {
            ++count;
            if (temp.type == 2) {
                if (previous != null && sb.length() > 0) {
                    previous.index = haltList.size();
                    previous.content = sb.toString();
                    finalList.add(previous);
                    sb = new StringBuilder();
                }

                temp.index = haltList.size();
                finalList.add(temp);
            } else {
                sb.append(temp.content);
                // With maxPreLength 40, pieces of 25 and 20 chars join into one of 45, so joined
                // text can exceed the limit and contain split symbols.
                if (sb.length() >= this.maxPreLength || count == haltList.size()) {
                    temp.index = haltList.size();
                    temp.content = sb.toString();
                    finalList.add(temp);
                    sb = new StringBuilder();
                }

                previous = temp;
            }
        }
        Logger.debug("ContentHandlerHelperImpl", "string2List | size = " + finalList.size() + ", finalStringList = " + AppUtils.defaultGson.toJson(finalList));
        ttsChildInfoList = new ArrayList<>();
        boolean isFirst = true;

        // Each joined item gets a fresh child from the request; the index is the list size before
        // adding, so indices stay contiguous even when blank text is dropped.
        for (TtsChildInfo m : finalList) {
            TtsChildInfo childInfo = createChildInfo(ttsParams);
            if (isFirst) {
                isFirst = false;
            }

            childInfo.engineType = ttsParams.engineType;
            // Pause items are always kept, whatever their length.
            if (m.type == 2) {
                childInfo.index = ttsChildInfoList.size();
                childInfo.type = m.type;
                childInfo.content = m.content;
                ttsChildInfoList.add(childInfo);
                Logger.debug("ContentHandlerHelperImpl", "againConfirmTtsChildInfoLength | is time symbol type, so continue");
            } else if (m.content.length() <= this.maxPreLength) {
                childInfo.index = ttsChildInfoList.size();
                childInfo.type = m.type;
                childInfo.content = m.content;
                if (!TextUtils.isEmpty(childInfo.content) && !TextUtils.isEmpty(childInfo.content.trim())) {
                    ttsChildInfoList.add(childInfo);
                }

                Logger.debug("ContentHandlerHelperImpl", "againConfirmTtsChildInfoLength | content length <= mMaxPreHandlerLength, so continue");
            } else if (this.containsSplitSymbol(m.content)) {
                childInfo.index = ttsChildInfoList.size();
                childInfo.type = m.type;
                childInfo.content = m.content;
                if (!TextUtils.isEmpty(childInfo.content) && !TextUtils.isEmpty(childInfo.content.trim())) {
                    ttsChildInfoList.add(childInfo);
                }

                Logger.debug("ContentHandlerHelperImpl", "againConfirmTtsChildInfoLength | content contain split symbol, so continue");
            } else {
                int splitCount;

                // Every '.' becomes ',', which is a split symbol, so text that had a '.' always
                // takes the next branch and is kept whole; only text with none of the symbols is
                // cut.
                if (m.content.contains(".")) {
                    m.content = m.content.replaceAll("\\.", ",");
                }

                if (this.containsSplitSymbol(m.content)) {
                    childInfo.index = ttsChildInfoList.size();
                    childInfo.type = m.type;
                    childInfo.content = m.content;
                    if (!TextUtils.isEmpty(childInfo.content) && !TextUtils.isEmpty(childInfo.content.trim())) {
                        ttsChildInfoList.add(childInfo);
                    }

                    Logger.debug("ContentHandlerHelperImpl", "againConfirmTtsChildInfoLength | content contain split symbol, so continue");
                } else {
                    // Ceiling of length / maxPreLength: 95 chars with 40 give 3 chunks, [0,40),
                    // [40,80) and [80,95), while 80 chars give 2.
                    if (m.content.length() % this.maxPreLength == 0) {
                        splitCount = m.content.length() / this.maxPreLength;
                    } else {
                        splitCount = m.content.length() / this.maxPreLength + 1;
                    }

                    Logger.debug("ContentHandlerHelperImpl", "againConfirmTtsChildInfoLength | splitCount = " + splitCount);
                    int start = 0;
                    for(int n = 0; n < splitCount; ++n) {
                        childInfo.index = ttsChildInfoList.size();
                        childInfo.type = m.type;
                        if (n == splitCount - 1) {
                            childInfo.content = m.content.substring(start);
                        } else {
                            childInfo.content = m.content.substring(start, maxPreLength + start);
                            start += this.maxPreLength;
                        }

                        if (!TextUtils.isEmpty(childInfo.content) && !TextUtils.isEmpty(childInfo.content.trim())) {
                            ttsChildInfoList.add(childInfo);
                        }

                        // A new child is made after each chunk so the one just added is not
                        // overwritten by the next chunk.
                        childInfo = createChildInfo(ttsParams);
                        childInfo.engineType = ttsParams.engineType;
                    }
                }
            }
        }

        // beginIndex is the running sum of content lengths: "ab,", "1.5" and "cd" get 0, 3 and 6,
        // pause items counting with their number text.
        int start = 0;
        for (TtsChildInfo info : ttsChildInfoList) {
            info.beginIndex = start;
            start += info.content.length();
        }

        return ttsChildInfoList;
    }

    /**
     * Appends the text before each mark as a type 1 item and the mark's number as a type 2 item,
     * then recurses past the mark; with bounds 0 to 5, "hi[1.5s]yo" yields "hi", "1.5" and "yo",
     * and empty text is never added.
     */
    public final void findHalt(String content, int fromIndex, String sOB, String sOE, List<TtsChildInfo> haltList) {
        Logger.debug("ContentHandlerHelperImpl",  "findHalt | content = " + content + ", index = " + fromIndex + ", beginSymbol = " + sOB + ", endSymbol = " + sOE);
        String temString;
        int beginIndex;
        TtsChildInfo temp = new TtsChildInfo();
        beginIndex = content.indexOf(sOB, fromIndex);
        if (beginIndex == -1) {
            Logger.error("ContentHandlerHelperImpl","findHalt | beginIndex = -1, so return.");
            temp.index = haltList.size();
            temString = content.substring(fromIndex);
            temp.content = temString;
            temp.type = 1; // text segment
            if (!TextUtils.isEmpty(temString)) {
                Logger.error("ContentHandlerHelperImpl","findHalt | beginIndex, ttsContent is not empty.");
                haltList.add(temp);
            }
        } else{
            // The end mark is searched from the begin mark on; without one, the rest from
            // fromIndex, "[" included, stays a single text item.
            int endIndex = content.indexOf(sOE, beginIndex);
            if (endIndex == -1) {
                Logger.error("ContentHandlerHelperImpl","findHalt | endIndex = -1, so return.");
                temp.index = haltList.size();
                temString = content.substring(fromIndex);
                temp.content = temString;
                temp.type = 1; // text segment
                if (!TextUtils.isEmpty(temString)) {
                    Logger.error("ContentHandlerHelperImpl","findHalt | endIndex, ttsContent is not empty.");
                    haltList.add(temp);
                }
            } else{
                temp.index = haltList.size();
                temString = content.substring(fromIndex, beginIndex);
                temp.content = temString;
                temp.type = 1; // text segment
                if (!TextUtils.isEmpty(temString)) {
                    Logger.error("ContentHandlerHelperImpl","findHalt | beginIndex, endIndex, ttsContent is not empty.");
                    haltList.add(temp);
                }

                TtsChildInfo temp2 = new TtsChildInfo();
                // The text between the begin char and "s]", so "[2s]" gives "2".
                String numberString = content.substring(beginIndex + 1, endIndex);
                Logger.debug("ContentHandlerHelperImpl", "findHalt | numberString = " + numberString);

                try{
                    float haltValue = Float.parseFloat(numberString);
                    // A number outside the bounds drops the whole mark; it is not kept as text
                    // either.
                    if (haltValue >= minValue && haltValue <= maxValue) {
                        temp2.index = haltList.size();
                        // Stores the float's string form, so "[2s]" yields "2.0".
                        temp2.content = String.valueOf(haltValue);
                        temp2.type = 2; // halt segment
                        haltList.add(temp2);
                    } else {
                        Logger.error("ContentHandlerHelperImpl","findHalt | haltValue is not correct value, so ignore, haltValue = "+ haltValue + ", minValue = " + minValue + ", maxValue = "+ maxValue);
                    }
                } catch (Exception ignored) {
                    // When the text between the marks is not a number, as in "[abs]", the whole
                    // mark including "s]" is kept as a text item.
                    temp2.index = haltList.size();
                    temp2.content = content.substring(beginIndex, endIndex + sOE.length());
                    temp2.type = 1; // text segment
                    haltList.add(temp2);
                }

                // Continues right after "s]", so later marks in the same piece are found too.
                findHalt(content, endIndex + sOE.length(), sOB, sOE, haltList);
            }
        }
    }
}
