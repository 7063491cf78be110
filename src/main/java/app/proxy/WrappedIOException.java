package app.proxy;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException {

	public final IOException firstConnectException;
	/**
	 * Starts out the same as firstConnectException; it is the only field that can be reassigned.
	 */
	public IOException lastConnectException;

	public WrappedIOException(IOException exception) {
		super(exception);
		firstConnectException = exception;
		lastConnectException = exception;
	}

}
