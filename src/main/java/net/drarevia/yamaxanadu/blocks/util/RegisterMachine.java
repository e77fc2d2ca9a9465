/*
 * Holds three integer registers indexed by the Register ordinal and changes them through act,
 * addOverflow, setAll, randomize and dispatchViaDye, which maps each listed class_1767 constant to
 * one of those operations. CODEC saves the registers as the fields red, green and blue and
 * rebuilds them through the three-argument constructor, so the order of fields in group must match
 * that constructor's parameters.
 */
package net.drarevia.yamaxanadu.blocks.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1767;
import net.minecraft.class_5819;

public class RegisterMachine {
  /**
   * Indexes 0, 1 and 2 must line up with RED, GREEN and BLUE, since every accessor indexes by
   * ordinal; reordering the enum would remap saved values.
   */
  private int[] registerValues = {0, 0, 0};

  public enum Register {
    RED, GREEN, BLUE;
  }

  public enum RegisterAction {
    INC, ZERO, EXCHANGE_OTHERS;
  }

  public RegisterMachine() {}

  public RegisterMachine(int r, int g, int b) {
    registerValues[0] = r;
    registerValues[1] = g;
    registerValues[2] = b;
  }

  public static Codec<RegisterMachine> CODEC = RecordCodecBuilder.<RegisterMachine>create(
      instance -> instance.group(
          Codec.INT.fieldOf("red").forGetter(m -> m.registerValues[0]),
          Codec.INT.fieldOf("green").forGetter(m -> m.registerValues[1]),
          Codec.INT.fieldOf("blue").forGetter(m -> m.registerValues[2]))
      .apply(instance, RegisterMachine::new));

  public int getValue(Register which) {
    return registerValues[which.ordinal()];
  }

  public void setAll(int val) {
    for (int i = 0; i < registerValues.length; i++) {
      registerValues[i] = val;
    }
  }

  public void randomize(class_5819 source) {
    for (int i = 0; i < registerValues.length; i++) {
      registerValues[i] = source.method_43048(16);
    }
  }

  public void dispatchViaDye(class_1767 color, class_5819 rng) {
    // Constants not listed here leave the registers unchanged, since this switch has no default.
    switch (color) {
      case field_7952 -> setAll(0);
      case field_7963 -> setAll(15);
      case field_7966 -> act(Register.BLUE, RegisterAction.INC);
      case field_7964 -> act(Register.RED, RegisterAction.INC);
      case field_7942 -> act(Register.GREEN, RegisterAction.INC);
      case field_7954 -> act(Register.RED, RegisterAction.ZERO);
      case field_7961 -> act(Register.GREEN, RegisterAction.ZERO);
      case field_7951 -> act(Register.BLUE, RegisterAction.ZERO);
      case field_7955 -> act(Register.RED, RegisterAction.EXCHANGE_OTHERS);
      case field_7945 -> act(Register.GREEN, RegisterAction.EXCHANGE_OTHERS);
      case field_7947 -> act(Register.BLUE, RegisterAction.EXCHANGE_OTHERS);
      case field_7946 -> addOverflow(Register.RED, Register.GREEN);
      case field_7958 -> addOverflow(Register.RED, Register.BLUE);
      case field_7957 -> randomize(rng);
    }
  }

  // Adds from into to, wrapping around within the 0-15 range.
  private void addOverflow(Register to, Register from) {
    int i = to.ordinal();
    // Example: to holds 9 and from holds 10, giving 19, and 19 & 0b1111 leaves 3.
    registerValues[i] = (registerValues[i] + registerValues[from.ordinal()]) & 0b1111;
  }

  public void act(Register register, RegisterAction action) {
    int i = register.ordinal();
    switch (action) {
      // Saturates rather than wrapping: 15 stays 15, unlike addOverflow.
      case INC -> registerValues[i] = Math.min(15, registerValues[i] + 1);
      case ZERO -> registerValues[i] = 0;
      case EXCHANGE_OTHERS -> {
        // Swap the two registers other than the given one.
        int a = (i + 1) % 3;
        int b = (i + 2) % 3;
        int tmp = registerValues[b];
        registerValues[b] = registerValues[a];
        registerValues[a] = tmp;
      }
    }
  }
}
