// Stand-in for Minecraft's ScheduledTickView (host stand-in, not part of the mod).
package net.minecraft;

public interface class_10225 {
    void method_64310(class_2338 pos, class_2248 block, int delay);
}
