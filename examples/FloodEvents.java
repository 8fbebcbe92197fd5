/*
 * Builds four small grids in memory, samples them at three points with GridMapEventGenerator and
 * then with ElevationMapEventGenerator, and prints every event each one yields. ArrayGridMap
 * answers the generators' coordinate-array lookups by flooring each coordinate to a cell index.
 * print drains an event iterator until it returns null.
 */
import com.rma.io.RmaFile;
import hec.map.WorldPt;
import hec.map.WorldRect;
import hec2.fia.computations.Event;
import hec2.fia.computations.EventProvider;
import hec2.fia.computations.events.impl.ElevationMapEventGenerator;
import hec2.fia.computations.events.impl.GridMapEventGenerator;
import hec2.fia.computations.model.ComputationalGridMap;
import rma.util.lookup.Lookup;

import java.util.Date;
import java.util.List;

/** Samples small in-memory grids at a few points with both generators and prints each event. */
public class FloodEvents {

    /** A grid of unit cells with its origin at (0, 0); cells[row][col] holds the value at y = row, x = col. */
    static class ArrayGridMap implements ComputationalGridMap {
        private final float[][] mCells;

        ArrayGridMap(float[][] cells) {
            mCells = cells;
        }

        @Override
        public float[] getElevation(double[] yPoints, double[] xPoints) {
            float[] values = new float[xPoints.length];
            for (int i = 0; i < values.length; ++i) {
                // Flooring, not an int cast, sends coordinates just below zero to -1, so they fall
                // outside the grid instead of into cell 0. For example, y 1.5 and x 2.5 give row
                // 1, col 2, which is 6.0 in the depth grid.
                int row = (int) Math.floor(yPoints[i]);
                int col = (int) Math.floor(xPoints[i]);
                // The row test runs first, so mCells[row] is never indexed out of range. Columns
                // are checked against each row's own length, so ragged arrays also work.
                boolean inside = row >= 0 && row < mCells.length && col >= 0 && col < mCells[row].length;
                // Points off the grid get the no-data value -9999 instead of throwing.
                values[i] = inside ? mCells[row][col] : (float) getNoDataValue();
            }
            return values;
        }

        @Override
        public float getElevation(WorldPt point) {
            throw new UnsupportedOperationException("sampled by coordinate arrays only");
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

    public static void main(String[] args) {
        double[] x = {0.5, 1.5, 2.5};
        double[] y = {0.5, 1.5, 0.5};
        // This is the epoch; %tF prints its day in the JVM's default time zone.
        Date date = new Date(0);
        ComputationalGridMap depth = new ArrayGridMap(new float[][] {{1.0f, 2.0f, 3.0f}, {4.0f, 5.0f, 6.0f}});
        ComputationalGridMap arrival = new ArrayGridMap(new float[][] {{0.5f, 1.0f, 1.5f}, {2.0f, 2.5f, 3.0f}});
        ComputationalGridMap duration = new ArrayGridMap(new float[][] {{12f, 24f, 36f}, {48f, 60f, 72f}});
        ComputationalGridMap depthVelocity = new ArrayGridMap(new float[][] {{0.1f, 0.2f, 0.3f}, {0.4f, 0.5f, 0.6f}});

        System.out.println("GridMapEventGenerator:");
        // Going by GridMapEventGeneratorTest, the duration grid is read in hours, so the 12 at the
        // first point becomes a 12-hour duration.
        print(new GridMapEventGenerator(date, depth, arrival, duration, depthVelocity).getEvents(x, y, null, null));
        System.out.println("ElevationMapEventGenerator (1.5 days):");
        // 1.5 days gives every event a 36-hour duration and an arrival time of 0, as
        // ElevationMapEventGeneratorTest checks.
        print(new ElevationMapEventGenerator(depth, date, 1.5f).getEvents(x, y, null, null));
    }

    private static void print(EventProvider.EventIterator<List<Event>> events) {
        for (List<Event> list = events.next(); list != null; list = events.next()) {
            for (Event e : list) {
                System.out.printf("  date=%tF depth=%s arrival=%s duration=%s depthVelocity=%s arrivalAtGround=%s%n",
                        e.getEventDate(), e.getDepth(), e.getArrivalTime(), e.getDuration(),
                        e.getDepthVelocity(), e.getArrivalTimeAtGroundElevation());
            }
        }
    }
}
