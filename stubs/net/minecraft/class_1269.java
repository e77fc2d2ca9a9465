// Stand-in for Minecraft's ActionResult (host stand-in, not part of the mod).
package net.minecraft;

public enum class_1269 {
    field_5812, field_5814, PASS;

    public boolean method_23665() {
        return this == field_5812;
    }
}
