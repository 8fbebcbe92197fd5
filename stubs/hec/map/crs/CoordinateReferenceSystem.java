// Stand-in for the maker's CoordinateReferenceSystem, a library this project does not bring in.
// The event code only names and hands on the type, so it holds no members.
package hec.map.crs;

public class CoordinateReferenceSystem {
}
