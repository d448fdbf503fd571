package com.soldadex.pclone.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CacheUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** A byte count as text, e.g. 1536 gives "1.50KB"; a negative count keeps its sign. */
    public static String getFormatSize(double size) {
        double value = Math.abs(size);
        int unit = 0;
        // TB is the last unit, so 2048 TB stays "2048.00TB" and is not scaled further.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Plain bytes get no decimals, e.g. 512 gives "512B"; every larger unit gets two.
        String text = BigDecimal.valueOf(value).setScale(unit == 0 ? 0 : 2, RoundingMode.HALF_UP).toPlainString();
        return (size < 0 ? "-" : "") + text + UNITS[unit];
    }
}
