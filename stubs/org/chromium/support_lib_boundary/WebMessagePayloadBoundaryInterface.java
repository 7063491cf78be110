// Stands in for the androidx.webkit boundary interface WebMessagePayloadBoundaryInterface (the served webkit lacks the array-buffer message API).
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
