package co.lorsavo.format;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls public methods by name through reflection and swallows lookup, access and invocation
 * failures.
 */
public class ReflectionUtils {
	/**
	 * Only public no-argument methods are found. defaultValue is returned when the method is
	 * missing, not accessible, or throws.
	 */
	public static Object invokeOrDefault(Object object, String methodName,
			Object defaultValue) {

		Object obj;
		obj = defaultValue;
		try {
			Method method = object.getClass().getMethod(methodName,
					new Class[] {});
			obj = method.invoke(object, new Object[0]);
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}

		return obj;
	}

	/**
	 * Returns null on the same failures, so a failure looks the same as a method that returns null
	 * or void.
	 */
	public static Object invokeMethod(Object object, String methodName,
			Class[] parameter, Object... args) {
		Object obj = null;

		try {
			Method method = object.getClass().getMethod(methodName, parameter);
			obj = method.invoke(object, args);
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}

		return obj;
	}
}
