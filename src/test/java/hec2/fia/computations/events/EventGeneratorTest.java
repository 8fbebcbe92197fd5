/*
 * Checks that EventGenerator, given a queue that holds only one list, still delivers every list a
 * generator adds, in the order added. It also checks that next() returns null on every call after
 * the last list.
 */
package hec2.fia.computations.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import hec.map.crs.CoordinateReferenceSystem;

import hec2.fia.computations.Event;
import hec2.fia.computations.EventProvider.EventIterator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.jupiter.api.Test;

class EventGeneratorTest {

    /** Queues one single-event list per x point into a queue of capacity 1. */
    static class BoundedGenerator extends EventGenerator {
        @Override
        protected BlockingQueue<List<Event>> createEventQueue() {
            // With capacity 1, the four lists and END_OF_QUEUE can never all sit in the queue at
            // once, so the reader must take lists while the generator is still adding.
            return new ArrayBlockingQueue<>(1);
        }

        @Override
        protected void runGenerator(double[] xpoints, double[] ypoints, double[] zpoints,
                CoordinateReferenceSystem crs) {
            for (double x : xpoints) {
                Event e = new Event();
                e.setDepth((float) x);
                addEventList(Collections.singletonList(e));
            }
            // END_OF_QUEUE is the marker after which next() is expected to return null.
            addEventList(END_OF_QUEUE);
        }
    }

    @Test
    void boundedQueueDeliversEveryListThenNullAgainAndAgain() {
        // Runs the body on another thread and fails after five seconds, so a blocked producer or
        // reader fails the test instead of hanging it.
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
            EventIterator<List<Event>> events = new BoundedGenerator().getEvents(
                    new double[] {1, 2, 3, 4}, new double[4], null, null);
            // Lets the generator fill the queue before the first next().
            Thread.sleep(200);
            List<Float> depths = new ArrayList<>();
            for (List<Event> list = events.next(); list != null; list = events.next()) {
                depths.add(list.get(0).getDepth());
            }
            assertEquals(Arrays.asList(1f, 2f, 3f, 4f), depths);
            assertNull(events.next());
        });
    }
}
