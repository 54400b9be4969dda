package co.lorsavo;

/**
 * An error answered by a node, or found in its answer (2103: missing or invalid answer): the code
 * that Utils.getErrorMessage turns into text, and the node's message.
 */
public class ErrorCodeException extends Exception {
	private final int code;

	public ErrorCodeException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
