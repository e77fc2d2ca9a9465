// Stand-in for Minecraft's BakedModel (named by the state it was made for) (host stand-in, not part of the mod).
package net.minecraft;

public record class_1087(class_2680 state) {
}
