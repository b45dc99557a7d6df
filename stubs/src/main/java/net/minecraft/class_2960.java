// Stand-in for Minecraft's net.minecraft.util.Identifier (intermediary class_2960).
package net.minecraft;

public final class class_2960 {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        // Stores both parts unchecked, unlike Minecraft, which throws InvalidIdentifierException
        // for characters outside the allowed sets.
        return new class_2960(namespace, path);
    }

    public static class_2960 ofVanilla(String path) {
        return new class_2960("minecraft", path);
    }

    /** Parses "ns:path"; a bare path gets the minecraft namespace. */
    public static class_2960 of(String id) {
        int i = id.indexOf(':');
        return i < 0 ? ofVanilla(id) : new class_2960(id.substring(0, i), id.substring(i + 1));
    }

    public String method_12836() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }
}
