// Stand-in for the game (stubs/, see README).
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        ResourceLocation id = tryBuild(namespace, path);
        if (id == null) throw new IllegalArgumentException("Bad id " + namespace + ":" + path);
        return id;
    }
    public static ResourceLocation withDefaultNamespace(String path) { return fromNamespaceAndPath("minecraft", path); }
    public static ResourceLocation parse(String id) {
        ResourceLocation rl = tryParse(id);
        if (rl == null) throw new IllegalArgumentException("Bad id " + id);
        return rl;
    }
    public static ResourceLocation tryParse(String id) {
        if (id == null) return null;
        int colon = id.indexOf(':');
        return colon < 0 ? tryBuild("minecraft", id) : tryBuild(colon == 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
    }
    public static ResourceLocation tryBuild(String namespace, String path) {
        // Each regex needs at least one character, so an empty namespace or path gives null here,
        // whereas the game accepts an empty one.
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new ResourceLocation(namespace, path) : null;
    }
    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
}
