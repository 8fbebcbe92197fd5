/*
 * Computes a linear function of the coordinates instead of reading stored cells, so every point
 * has a value and the no-data value is never returned. Tests derive their expected values from the
 * same formula.
 */
package hec2.fia.computations.events.impl;

import com.rma.io.RmaFile;

import hec.map.WorldPt;
import hec.map.WorldRect;

import hec2.fia.computations.model.ComputationalGridMap;

import rma.util.lookup.Lookup;

/**
 * The caller's part in the tests: the value at (x, y) is base + 10 * x + y, so swapped
 * coordinates give other values.
 */
class PlaneGridMap implements ComputationalGridMap {

    private final float mBase;

    PlaneGridMap(float base) {
        mBase = base;
    }

    @Override
    public float[] getElevation(double[] yPoints, double[] xPoints) {
        // Output length follows xPoints. A shorter yPoints throws ArrayIndexOutOfBoundsException,
        // which failedSampleEndsTheStream relies on.
        float[] values = new float[xPoints.length];
        for (int i = 0; i < values.length; ++i) {
            // Computed in double, then narrowed to float. For example, base 0.5 at x 3, y 0 gives
            // 30.5.
            values[i] = (float) (mBase + 10 * xPoints[i] + yPoints[i]);
        }
        return values;
    }

    @Override
    public float getElevation(WorldPt point) {
        throw new UnsupportedOperationException();
    }

    @Override
    public double getNoDataValue() {
        return -9999;
    }

    @Override
    public Lookup getLookup() {
        return null;
    }

    @Override
    public RmaFile getFile() {
        return null;
    }

    @Override
    public WorldRect getExtent() {
        return null;
    }
}
