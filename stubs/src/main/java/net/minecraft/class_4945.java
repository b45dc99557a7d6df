// Stand-in for Minecraft's net.minecraft.data.client.TextureKey (intermediary class_4945).
package net.minecraft;

public record class_4945(String name, class_4945 parent) {
    public static final class_4945 field_23012 = new class_4945("particle", null);
    /**
     * Side has no parent here, while in Minecraft it falls back to the all key.
     */
    public static final class_4945 field_23018 = new class_4945("side", null);
    public static final class_4945 field_23023 = new class_4945("up", null);
    public static final class_4945 field_23024 = new class_4945("down", null);
    public static final class_4945 NORTH = new class_4945("north", field_23018);
    public static final class_4945 SOUTH = new class_4945("south", field_23018);
    public static final class_4945 EAST = new class_4945("east", field_23018);
    public static final class_4945 WEST = new class_4945("west", field_23018);
    public static final class_4945 LAYER0 = new class_4945("layer0", null);
}
