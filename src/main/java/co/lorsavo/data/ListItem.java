package co.lorsavo.data;

/**
 * One row of the applications, services or sessions list. param is the name the row's controls
 * send to the node.
 */
public class ListItem {
	public String title;
	public String subtitle;
	public String state;
	public String param;

	public ListItem(String title, String subtitle, String state, String param) {
		this.title = title;
		this.subtitle = subtitle;
		this.state = state;
		this.param = param;
	}
}
