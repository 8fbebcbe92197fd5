/*
 * Builds one event per point from up to four optional grids: depth, arrival time, duration in
 * hours and depth-velocity. runGenerator runs on the EventGenerator base thread and samples each
 * present grid once for all points. It then queues one single-event list per point and finishes
 * with END_OF_QUEUE, after which the iterator returns null.
 */
package hec2.fia.computations.events.impl;

import hec.map.crs.CoordinateReferenceSystem;

import hec2.fia.computations.Event;
import hec2.fia.computations.events.EventGenerator;
import hec2.fia.computations.model.ComputationalGridMap;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;

public class GridMapEventGenerator extends EventGenerator {

    private final Date mEventDate;
    private final ComputationalGridMap mDepthGridMap;
    private final ComputationalGridMap mArrivalTimeGridMap;
    private final ComputationalGridMap mDurationGridMap;
    private final ComputationalGridMap mDepthVelocityGridMap;

    public GridMapEventGenerator(Date eventDate, ComputationalGridMap depthGrid, ComputationalGridMap arrivalTimeGrid,
            ComputationalGridMap durationGrid, ComputationalGridMap depthVelocityGrid) {
        mEventDate = eventDate;
        mDepthGridMap = depthGrid;
        mArrivalTimeGridMap = arrivalTimeGrid;
        mDurationGridMap = durationGrid;
        mDepthVelocityGridMap = depthVelocityGrid;
    }

    @Override
    protected void runGenerator(double[] xpoints, double[] ypoints, double[] zpoints, CoordinateReferenceSystem crs) {
        // Both coordinate arrays are required; without them only the end marker is queued and no
        // events are produced.
        if (xpoints == null || ypoints == null) {
            addEventList(END_OF_QUEUE);
            return;
        }

        // A null grid leaves its array null, and the loop then falls back to the undefined marker,
        // or to Duration.ZERO for duration.
        float[] arrival = (mArrivalTimeGridMap != null) ? mArrivalTimeGridMap.getElevation(ypoints, xpoints) : null;
        float[] duration = (mDurationGridMap != null) ? mDurationGridMap.getElevation(ypoints, xpoints) : null;
        float[] depth = (mDepthGridMap != null) ? mDepthGridMap.getElevation(ypoints, xpoints) : null;
        float[] dv = (mDepthVelocityGridMap != null) ? mDepthVelocityGridMap.getElevation(ypoints, xpoints) : null;

        // Each sampled array is indexed up to xpoints.length, so every present grid must return at
        // least one value per x point.
        for (int i = 0; i < xpoints.length; ++i) {
            Event e = new Event();
            // All events share the same Date instance that was passed to the constructor.
            e.setEventDate(mEventDate);
            // duration grid values are in hours
            // 2.5 hours gives 2.5 * 3600 * 1000 = 9,000,000 ms; the cast drops fractional milliseconds.
            e.setDuration((duration != null)
                    ? Duration.ofMillis((long) (duration[i] * 60 * 60 * 1000))
                    : Duration.ZERO);
            // A missing grid gives negative infinity, the Event undefined marker, which stays
            // distinct from a sampled depth of zero.
            e.setDepth((depth != null) ? depth[i] : e.getUndefinedValue());
            e.setArrivalTime((arrival != null) ? arrival[i] : e.getUndefinedValue());
            e.setDepthVelocity((dv != null) ? dv[i] : e.getUndefinedValue());
            addEventList(Collections.singletonList(e));
        }

        addEventList(END_OF_QUEUE);
    }


}
