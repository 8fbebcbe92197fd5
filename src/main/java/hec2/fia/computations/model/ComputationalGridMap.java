/*
 * A gridded map with a file, an extent and a no-data value. It is sampled at one point or at
 * parallel y and x arrays, y first.
 */
package hec2.fia.computations.model;

import com.rma.io.RmaFile;

import hec.map.WorldPt;
import hec.map.WorldRect;

import rma.util.lookup.Lookup;

public interface ComputationalGridMap {

    Lookup getLookup();

    RmaFile getFile();

    WorldRect getExtent();

    float getElevation(WorldPt point);

    float[] getElevation(double[] yPoints, double[] xPoints);

    double getNoDataValue();
    
}
