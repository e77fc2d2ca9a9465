// Stand-in for Minecraft's VertexConsumer (keeps what was drawn into it) (host stand-in, not part of the mod).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4588 {
    public final List<class_778.Draw> draws = new ArrayList<>();
}
