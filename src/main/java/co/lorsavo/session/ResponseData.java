package co.lorsavo.session;

/**
 * Holds one registration: URL, timing, code, message, the keys and ids sent and answered, and any
 * error.
 */
public class ResponseData {
	private String message;
	private Exception error;
	private int code;
	private byte[] deviceKey;
	private byte[] regId;
	private byte[] trailer;
	private byte[] regToken;
	private String url;
	private long timeMs;
	private boolean secure;
	private byte[] gesture;
	private int authMode;
	private String token;
	/**
	 * Success-path constructor: no error, not secure, no gesture.
	 */
	public ResponseData(String url, long t) {
		this.url = url;
		this.timeMs = t;
		this.error = null;
		this.secure = false;
		this.gesture = null;
	}
	/**
	 * Error-only constructor: the URL stays null, and code and auth mode stay zero.
	 */
	public ResponseData(Exception e) {
		this.error = e;
	}
	public void setAuthMode(int authMode) {
		this.authMode = authMode;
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
	public void setGesture(byte[] gesture) {
		this.gesture = gesture;
	}
	public byte[] getGesture() {
		return gesture;
	}
	public int getAuthMode() {
		return authMode;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setRegToken(byte[] regToken) {
		this.regToken = regToken;
	}
	public void setRegId(byte[] regId) {
		this.regId = regId;
	}
	public byte[] getRegToken() {
		return regToken;
	}
	public void setTrailer(byte[] trailer) {
		this.trailer = trailer;
	}
	public byte[] getRegId() {
		return regId;
	}
	public String getToken() {
		return token;
	}	
	public void setDeviceKey(byte[] deviceKey) {
		this.deviceKey = deviceKey;
	}
	public int getCode() {
		return code;
	}

	public byte[] getDeviceKey() {
		return deviceKey;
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
	 * Leaves code, message and regToken untouched.
	 */
	public void clearError() {
		this.error = null;
	}
}
