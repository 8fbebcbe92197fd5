/*
 * Checks that ElevationMapEventGenerator turns each grid sample into one event's depth, with
 * arrival time 0, the given date and a fixed duration. It also checks that a missing map ends the
 * stream.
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

class ElevationMapEventGeneratorTest {

    private static final Duration LIMIT = Duration.ofSeconds(5);

    @Test
    void sampleBecomesDepthWithFixedDurationInDays() {
        Date date = new Date(1000);
        double[] x = {1, 2};
        double[] y = {0.5, 0};
        // PlaneGridMap(3) gives 3 + 10x + y, so the first point reads 13.5 and the second reads
        // 23.
        ElevationMapEventGenerator generator = new ElevationMapEventGenerator(new PlaneGridMap(3), date, 1.5f);
        assertTimeoutPreemptively(LIMIT, () -> {
            EventIterator<List<Event>> events = generator.getEvents(x, y, null, null);
            for (int i = 0; i < x.length; ++i) {
                Event e = events.next().get(0);
                assertEquals((float) (3 + 10 * x[i] + y[i]), e.getDepth());
                // The 1.5 passed to the constructor is in days: 1.5 × 24 = 36 hours.
                assertEquals(Duration.ofHours(36), e.getDuration());
                assertEquals(0, e.getArrivalTime());
                assertEquals(date, e.getEventDate());
            }
            assertNull(events.next());
        });
    }

    @Test
    void noMapEndsAtOnce() {
        // With no map, the first next() returns null without yielding any event.
        ElevationMapEventGenerator generator = new ElevationMapEventGenerator(null, new Date(), 1);
        assertTimeoutPreemptively(LIMIT,
                () -> assertNull(generator.getEvents(new double[] {1}, new double[] {1}, null, null).next()));
    }
}
