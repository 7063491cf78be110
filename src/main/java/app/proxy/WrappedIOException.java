package app.proxy;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException {

	public final IOException cause;
	/**
	 * Starts out the same as cause; it is the only field that can be reassigned.
	 */
	public IOException pendingCause;

	public WrappedIOException(IOException exception) {
		super(exception);
		cause = exception;
		pendingCause = exception;
	}

}
