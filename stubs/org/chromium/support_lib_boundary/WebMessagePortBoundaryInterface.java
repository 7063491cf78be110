// Stands in for the androidx.webkit boundary interface WebMessagePortBoundaryInterface (the served webkit lacks the array-buffer message API).
package org.chromium.support_lib_boundary;

/**
 * Declares no methods here, unlike the real boundary interface.
 */
public interface WebMessagePortBoundaryInterface {
}
