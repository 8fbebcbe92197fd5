// Stand-in for the maker's WorldPt, a library this project does not bring in.
// ComputationalGridMap only names the type, so it holds no members.
package hec.map;

public class WorldPt {
}
