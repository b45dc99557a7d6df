// Stand-in for DataFixerUpper's com.mojang.datafixers.DataFixUtils.
package com.mojang.datafixers;

public final class DataFixUtils {
    public static int makeKey(int version) {
        return makeKey(version, 0);
    }

    public static int makeKey(int version, int subVersion) {
        return version * 10 + subVersion;
    }
}
