// Stand-in for Minecraft's net.minecraft.util.ActionResult (intermediary class_1269), with Pass (class_9859) and Success (class_9860).
package net.minecraft;

/**
 * Minecraft also has a PASS_TO_DEFAULT_BLOCK_ACTION result, and its successes carry a swing source
 * and item context rather than a name.
 */
public interface class_1269 {
    class_9860 field_5812 = new class_9860("SUCCESS");
    class_9860 field_52422 = new class_9860("SUCCESS_SERVER");
    class_9860 field_21466 = new class_9860("CONSUME");
    class_9859 field_5811 = new class_9859();
    Fail FAIL = new Fail();

    default boolean method_23665() {
        return false;
    }

    final class class_9860 implements class_1269 {
        private final String name;

        private class_9860(String name) {
            this.name = name;
        }

        @Override
        public boolean method_23665() {
            return true;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    final class class_9859 implements class_1269 {
        @Override
        public String toString() {
            return "PASS";
        }
    }

    final class Fail implements class_1269 {
        @Override
        public String toString() {
            return "FAIL";
        }
    }
}
