/*
 * Expresses a breadth-first search as one step function: step gets a state and uses its Visit to
 * queue more states or emit results, and floodAll drives the queue and passes each emitted value
 * to the consumer.
 */
package net.drarevia.yamaxanadu.blocks.util;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.function.Consumer;

@FunctionalInterface
public interface FloodFill<T, U> {
  interface Visit<T, U> {
    void step(U value);
    void emit(T value);
  }

  void step(U state, Visit<T, U> visit);

  // Breadth-first walk from init; each distinct state is stepped at most once.
  default void floodAll(U init, Consumer<T> cont) {
    final var seen = new HashSet<>();
    final Queue<U> schedule = new ArrayDeque<U>();
    schedule.add(init);
    while (!schedule.isEmpty()) {
      var state = schedule.poll();
      // Duplicates are dropped when polled rather than when queued, so states need equals and
      // hashCode; emitted values are not deduplicated.
      if (!seen.add(state)) {
        continue;
      }
      this.step(state, new Visit<T, U>() {
        @Override
        public void step(U value) {
          schedule.add(value);
        }

        @Override
        public void emit(T value) {
          cont.accept(value);
        }
      });
    }
  }
}
