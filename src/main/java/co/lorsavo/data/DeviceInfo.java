package co.lorsavo.data;

/**
 * The identity of this phone towards the nodes.
 */
public class DeviceInfo {
	private final String deviceId;

	DeviceInfo(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceId() {
		return deviceId;
	}
}
