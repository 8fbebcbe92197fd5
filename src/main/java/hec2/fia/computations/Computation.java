/*
 * Declares the contract for a cancellable computation. It has boolean-returning prepare, compute
 * and post-compute steps, progress and message reporting to ComputeProgressListener objects, and a
 * convergedMC query.
 */
package hec2.fia.computations;

import com.rma.model.ComputeProgressListener;

import java.util.List;

public interface Computation {

    boolean compute();

    boolean prepareCompute();

    boolean postCompute();

    void setComputeListeners(List<ComputeProgressListener> listeners);

    void addComputeListeners(List<ComputeProgressListener> listeners);

    void addComputeMessage(String message);

    void addErrorMessage(String message);

    void setComputeProgress(int i);

    void cancelCompute();

    boolean isCanceled();

    boolean convergedMC();
    
}
