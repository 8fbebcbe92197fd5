// Stand-in for the maker's ComputeProgressListener, a library this project does not bring in.
// Computation only names the type, so it holds no members.
package com.rma.model;

public interface ComputeProgressListener {
}
