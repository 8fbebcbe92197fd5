/*
 * Turns one gridded map into one single-event list per sampled point. runGenerator runs on the
 * EventGenerator base thread. It stores each sampled value as the event depth, with a fixed date,
 * a duration converted from days and an arrival time of zero, then queues END_OF_QUEUE.
 */
package hec2.fia.computations.events.impl;

import hec.map.crs.CoordinateReferenceSystem;

import hec2.fia.computations.Event;
import hec2.fia.computations.events.EventGenerator;
import hec2.fia.computations.model.ComputationalGridMap;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;

/**
 * Generates events using a gridded map to define the depth and a fixed
 * duration given in days.
 *
 */
public class ElevationMapEventGenerator extends EventGenerator {

    private final ComputationalGridMap mElevationMap;
    private final Date mEventDate;
    private final float mDuration;

    public ElevationMapEventGenerator(ComputationalGridMap map, Date date, float durationDays) {
        mElevationMap = map;
        mEventDate = date;
        mDuration = durationDays;
    }

    @Override
    protected void runGenerator(double[] xpoints, double[] ypoints, double[] zpoints, CoordinateReferenceSystem crs) {
        // With no map or no coordinates, only the end marker is queued, so the iterator's first
        // next() returns null.
        if (mElevationMap == null || xpoints == null || ypoints == null) {
            addEventList(END_OF_QUEUE);
            return;
        }
        // getElevation takes y before x, the reverse of runGenerator's argument order.
        float[] elevation = mElevationMap.getElevation(ypoints, xpoints);
        for (int i = 0; i < elevation.length; ++i) {
            Event e = new Event();
            e.setDepth(elevation[i]);
            e.setEventDate(mEventDate);
            // For 1.5 days this gives 1.5 * 86400 = 129,600 seconds; the cast to long drops any
            // fractional second.
            e.setDuration(Duration.ofSeconds((long) (mDuration * 24 * 60 * 60)));
            e.setArrivalTime(0);
            addEventList(Collections.singletonList(e));
        }

        addEventList(END_OF_QUEUE);
    }

}
