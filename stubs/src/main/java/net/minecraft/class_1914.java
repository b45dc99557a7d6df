// Stand-in for Minecraft's net.minecraft.village.TradeOffer (intermediary class_1914).
package net.minecraft;

public record class_1914(class_9306 firstBuyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
}
