// Stand-in for Minecraft's StatusEffectInstance (host stand-in, not part of the mod).
package net.minecraft;

public record class_1293(String effect, int duration, int amplifier) {
}
