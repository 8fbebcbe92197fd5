// Stand-in for the maker's RmaFile, a library this project does not bring in.
// ComputationalGridMap only names the type, so it holds no members.
package com.rma.io;

public class RmaFile {
}
