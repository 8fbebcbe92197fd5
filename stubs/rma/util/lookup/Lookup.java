// Stand-in for the maker's Lookup, a library this project does not bring in.
// ComputationalGridMap only names the type, so it holds no members.
package rma.util.lookup;

public class Lookup {
}
