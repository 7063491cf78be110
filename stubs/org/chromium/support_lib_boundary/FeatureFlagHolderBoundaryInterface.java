// Stands in for the androidx.webkit boundary interface FeatureFlagHolderBoundaryInterface (the served webkit lacks the array-buffer message API).
package org.chromium.support_lib_boundary;

public interface FeatureFlagHolderBoundaryInterface {
    String[] getSupportedFeatures();
}
