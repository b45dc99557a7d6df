/*
 * Builds the cutting-board background text once at class load, keeping the first element of the
 * pair that polydexBackground("0") returns. register() has an empty body, so calling it only
 * forces that static setup.
 */
package com.dorronia.borukvafish.polydex;

import com.dorronia.borukvafish.ui.UiResourceCreator;

import net.minecraft.class_2561;
import net.minecraft.class_3545;

public class PolydexTextures {
    public static final class_2561 FISHING_CUTTING_BOARD;

    static {
        class_3545<class_2561, class_2561> background = UiResourceCreator.polydexBackground("0");
        FISHING_CUTTING_BOARD = background.method_15442();
    }

    public static void register() {
    }
}
