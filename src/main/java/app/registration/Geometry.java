package app.registration;

/** The geometry of a geofence feature (GeoJSON): a Polygon or a MultiPolygon. */
public abstract class Geometry {
}
