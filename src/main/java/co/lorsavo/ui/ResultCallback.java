package co.lorsavo.ui;

/**
 * What HeaderFragment calls back with once its title is set.
 */
public interface ResultCallback {
	void onResult(int screenIndex);
}
