/*
 * Fixed table of six font size levels keyed 0 to 5. The size falls as the level rises, from 530 at
 * level 0 to 200 at level 5.
 */
package app.bookread.presenter;

import java.util.HashMap;
import java.util.Map;

public class FontSizeTable {
    /**
     * Each key equals its entry's level field. Looking up any key outside 0 to 5 returns null from
     * the map.
     */
    public static final Map<Integer, SizeLevel> levels = new HashMap<>(6);
    static {
        levels.put(0, new SizeLevel(0, 530));
        levels.put(1, new SizeLevel(1, 460));
        levels.put(2, new SizeLevel(2, 390));
        levels.put(3, new SizeLevel(3, 320));
        levels.put(4, new SizeLevel(4, 270));
        levels.put(5, new SizeLevel(5, 200));
    }

    public static class SizeLevel {
        public final int level;
        public final int size;

        public SizeLevel(int level, int size) {
            this.level = level;
            this.size = size;
        }
    }
}
