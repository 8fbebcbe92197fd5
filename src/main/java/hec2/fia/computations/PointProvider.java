/*
 * Exposes an indexed set of points in one coordinate reference system, each with an identifier of
 * type Z.
 */
package hec2.fia.computations;

import hec.map.crs.CoordinateReferenceSystem;

import java.awt.geom.Point2D;

public interface PointProvider<Z> {

    CoordinateReferenceSystem getCoordinateReferenceSystem();

    int getNumberPoints();

    Point2D getPointAt(int i, Point2D pt);

    Z getIdAt(int i);

}
