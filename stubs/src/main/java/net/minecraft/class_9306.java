// Stand-in for Minecraft's net.minecraft.village.TradedItem (intermediary class_9306): what a trade asks for.
package net.minecraft;

public record class_9306(class_1935 item, int count) {
    public class_1799 itemStack() {
        return new class_1799(item, count);
    }
}
