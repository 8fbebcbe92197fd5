/*
 * Checks GridMapEventGenerator in several cases. Each point gives one single-event list holding
 * the date and the samples of the depth, arrival, duration and depth-velocity grids. A null grid
 * leaves its field undefined, and null points or a failing sample end the stream at once.
 */
package hec2.fia.computations.events.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import hec2.fia.computations.Event;
import hec2.fia.computations.EventProvider.EventIterator;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class GridMapEventGeneratorTest {

    private static final Duration LIMIT = Duration.ofSeconds(5);
    /**
     * X and Y hold different values, so a generator that swapped coordinates would read other
     * values from PlaneGridMap.
     */
    private static final double[] X = {1, 2, 3};
    private static final double[] Y = {0.5, 0.25, 0};

    @Test
    void samplesEveryGridOneEventPerPointInOrder() {
        Date date = new Date(1000);
        // The bases 0, 100, 0.5 and 200 keep the four grids apart, so a grid wired to the wrong
        // field fails its assertion.
        GridMapEventGenerator generator = new GridMapEventGenerator(date, new PlaneGridMap(0),
                new PlaneGridMap(100), new PlaneGridMap(0.5f), new PlaneGridMap(200));
        assertTimeoutPreemptively(LIMIT, () -> {
            EventIterator<List<Event>> events = generator.getEvents(X, Y, null, null);
            for (int i = 0; i < X.length; ++i) {
                List<Event> list = events.next();
                assertEquals(1, list.size());
                Event e = list.get(0);
                // For the first point, grid = 10 × 1 + 0.5 = 10.5. That makes arrival 110.5, depth
                // velocity 210.5 and duration 0.5 + 10.5 = 11 hours, or 39,600,000 ms.
                float grid = (float) (10 * X[i] + Y[i]);
                assertEquals(date, e.getEventDate());
                assertEquals(grid, e.getDepth());
                assertEquals(100 + grid, e.getArrivalTime());
                assertEquals(200 + grid, e.getDepthVelocity());
                assertEquals(Duration.ofMillis((long) ((0.5f + grid) * 3600 * 1000)), e.getDuration());
            }
            assertNull(events.next());
        });
    }

    @Test
    void missingGridsAndUnsetFieldsAreUndefined() {
        GridMapEventGenerator generator = new GridMapEventGenerator(new Date(), null, null, null, null);
        assertTimeoutPreemptively(LIMIT, () -> {
            EventIterator<List<Event>> events = generator.getEvents(X, Y, null, null);
            Event e = events.next().get(0);
            assertEquals(e.getUndefinedValue(), e.getDepth());
            assertEquals(e.getUndefinedValue(), e.getArrivalTime());
            assertEquals(e.getUndefinedValue(), e.getDepthVelocity());
            assertEquals(e.getUndefinedValue(), e.getArrivalTimeAtGroundElevation());
            // A null duration grid gives a zero duration rather than the undefined value.
            assertEquals(Duration.ZERO, e.getDuration());
        });
    }

    @Test
    void nullPointsEndAtOnce() {
        GridMapEventGenerator generator = new GridMapEventGenerator(new Date(), new PlaneGridMap(0),
                null, null, null);
        assertTimeoutPreemptively(LIMIT, () -> {
            // If either coordinate array is null, the stream ends before any event.
            assertNull(generator.getEvents(null, Y, null, null).next());
            assertNull(generator.getEvents(X, null, null, null).next());
        });
    }

    @Test
    void failedSampleEndsTheStream() {
        GridMapEventGenerator generator = new GridMapEventGenerator(new Date(), new PlaneGridMap(0),
                null, null, null);
        // One y for three x: sampling the grid throws inside runGenerator.
        assertTimeoutPreemptively(LIMIT,
                () -> assertNull(generator.getEvents(X, new double[] {0}, null, null).next()));
    }
}
