// Stand-in for Minecraft's net.minecraft.component.type.FoodComponents (intermediary class_4176).
package net.minecraft;

public class class_4176 {
    public static final class_4174 COD = new class_4174.class_4175().method_19238(2).method_19237(0.1F).method_19242();
    public static final class_4174 SALMON = new class_4174.class_4175().method_19238(2).method_19237(0.1F).method_19242();
    public static final class_4174 PUFFERFISH = new class_4174.class_4175().method_19238(1).method_19237(0.1F).method_19242();
    public static final class_4174 field_18637 = new class_4174.class_4175().method_19238(1).method_19237(0.1F).method_19242();
}
