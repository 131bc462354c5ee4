// Stand-in for Forge's Dist (shared by Forge 36 and 47).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
