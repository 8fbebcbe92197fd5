/*
 * Supplies event lists for coordinate arrays in a given reference system through an iterator that
 * yields them one at a time.
 */
package hec2.fia.computations;

import hec.map.crs.CoordinateReferenceSystem;

import java.util.List;

public interface EventProvider {

    public static interface EventIterator<T> {

        T next();

    }

    EventIterator<List<Event>> getEvents(double[] xpoints, double[] ypoints, double[] zpoints, CoordinateReferenceSystem crs);
}
