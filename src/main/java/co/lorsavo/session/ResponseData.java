package co.lorsavo.session;

/**
 * Holds one response: URL, timing, code, message, raw parts and any error.
 */
public class ResponseData {
	private String message;
	private Exception error;
	private int code;
	private byte[] data;
	private byte[] header;
	private byte[] trailer;
	private byte[] body;
	private String url;
	private long timeMs;
	private boolean secure;
	private byte[] cookie;
	private int retries;
	private String token;
	/**
	 * Success-path constructor: no error, not secure, no cookie.
	 */
	public ResponseData(String url, long t) {
		this.url = url;
		this.timeMs = t;
		this.error = null;
		this.secure = false;
		this.cookie = null;
	}
	/**
	 * Error-only constructor: the URL stays null, and code and retries stay zero.
	 */
	public ResponseData(Exception e) {
		this.error = e;
	}
	public void setRetries(int retries) {
		this.retries = retries;
	}
	public void setError(Exception error) {
		this.error = error;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setSecure(boolean secure) {
		this.secure = secure;
	}
	public void setCookie(byte[] cookie) {
		this.cookie = cookie;
	}
	public byte[] getCookie() {
		return cookie;
	}
	public int getRetries() {
		return retries;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setBody(byte[] body) {
		this.body = body;
	}
	public void setHeader(byte[] header) {
		this.header = header;
	}
	public byte[] getBody() {
		return body;
	}
	public void setTrailer(byte[] trailer) {
		this.trailer = trailer;
	}
	public byte[] getHeader() {
		return header;
	}
	public String getToken() {
		return token;
	}	
	public void setData(byte[] data) {
		this.data = data;
	}
	public int getCode() {
		return code;
	}

	public byte[] getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}
	public Exception getError() {
		return error;
	}
	public String getUrl() {
		return url;
	}
	/**
	 * Leaves code, message and body untouched.
	 */
	public void clearError() {
		this.error = null;
	}
}
